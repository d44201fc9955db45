/*
 * Stand-in for Facebook Account Kit's AccountKitActivity (the sign-in screen). The real one asks
 * for a phone number and has Facebook's servers verify it by SMS; no machine here reaches them, so
 * this one asks for the country code and number (views tagged "country_code", "phone_number",
 * "next") and, on Next with a number, signs that number in without a code (AccountKit's current
 * account) and finishes with RESULT_OK and an AccountKitLoginResult (under
 * AccountKitLoginResult.RESULT_KEY) holding the access token. Back finishes with a cancelled result.
 */
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.AccountKitLoginResultImpl;
import com.facebook.accountkit.PhoneNumber;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType {
        CODE,
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText countryCode = new EditText(this);
        countryCode.setTag("country_code");
        countryCode.setInputType(InputType.TYPE_CLASS_PHONE);
        countryCode.setText("62");
        final EditText number = new EditText(this);
        number.setTag("phone_number");
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        number.setHint("Phone number");
        Button next = new Button(this);
        next.setTag("next");
        next.setText("Next");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String digits = number.getText().toString().trim();
                if (digits.isEmpty()) {
                    return;
                }
                finishWith(RESULT_OK, new AccountKitLoginResultImpl(
                        AccountKit.signIn(new PhoneNumber(countryCode.getText().toString().trim(), digits)), null, null, false));
            }
        });
        layout.addView(countryCode);
        layout.addView(number);
        layout.addView(next);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, new AccountKitLoginResultImpl(null, null, null, true));
    }

    private void finishWith(int resultCode, AccountKitLoginResult result) {
        Intent data = new Intent();
        data.putExtra(AccountKitLoginResult.RESULT_KEY, result);
        setResult(resultCode, data);
        finish();
    }
}
