/*
 * Stand-in for Facebook Account Kit's AccountKitActivity (the sign-in screen). The real one asks
 * Facebook's servers to verify a phone number or email; no machine here reaches them, so this one
 * shows nothing and finishes at once with RESULT_CANCELED and an AccountKitLoginResult (under
 * AccountKitLoginResult.RESULT_KEY) carrying a network connection error.
 */
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.AccountKitLoginResultImpl;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType {
        CODE,
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountKitLoginResult result = new AccountKitLoginResultImpl(null, null,
                new AccountKitError(AccountKitError.Type.NETWORK_CONNECTION_ERROR), false);
        Intent data = new Intent();
        data.putExtra(AccountKitLoginResult.RESULT_KEY, result);
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
