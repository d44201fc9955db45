/*
 * Finishes an Account Kit login once the account details arrive. On success it reads the account
 * id and phone number and stores a fresh push registration id on the fragment. It then signs these
 * values together with the access token from the login result, which is captured at construction,
 * and passes them to the fragment's requestFacebookLogin. On error it logs the error and shows it
 * as a toast.
 */
package com.pririnor.news.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.pririnor.news.Controller.CommonUtils;
import com.pririnor.news.Controller.LogUtils;
import com.umeng.analytics.MobclickAgent;

import android.widget.Toast;

class AccountKitLoginCallback implements com.facebook.accountkit.AccountKitCallback<Account>
{
    final Mine2Fragment fragment;
    final AccountKitLoginResult result;

    AccountKitLoginCallback(Mine2Fragment fragment, AccountKitLoginResult result)
    {
        this.fragment = fragment;
        this.result = result;
    }

    /**
     * Builds the signed login request from the account. The error callback below reports the
     * failure to the user and sends no request.
     */
    @Override
    public void onSuccess(Account account)
    {
        String accountKitId = account.getId();
        PhoneNumber phoneNumber = account.getPhoneNumber();
        // Starts empty so that an account without a phone number signs and sends "" rather than
        // null, which keeps the signature and the request fields identical.
        String phoneNumberString = "";

        if(phoneNumber != null)
        {
            phoneNumberString = phoneNumber.toString();
        }

        // Written onto the fragment as shared state before signing, because the same device id is
        // the last value covered by the signature.
        fragment.deviceId = JPushInterface.getRegistrationID(fragment.getActivity());

        // The email is read only for the debug log below; it is neither signed nor sent.
        String email = account.getEmail();
        String sign = CommonUtils.signParams(fragment.getActivity(), accountKitId, phoneNumberString, result.getAccessToken().getToken(), fragment.deviceId);

        LogUtils.logDebug("MineFragment accountKitId=", accountKitId + ",phoneNumberString=" + phoneNumberString + ",email=" + email + ",sign=" + sign);

        // result.getAccessToken().getToken() must be the same value that went into sign.
        fragment.requestFacebookLogin(accountKitId, phoneNumberString, result.getAccessToken().getToken(), sign);

        // Records the Umeng profile sign-in as soon as the request is issued, without waiting for
        // the server's reply, using the phone string as the user id.
        MobclickAgent.onProfileSignIn("FaceBookLogin", phoneNumberString);
    }

    @Override
    public void onError(AccountKitError accountKitError)
    {
        LogUtils.logDebug("MineFragment accountKitError=", String.valueOf(accountKitError));

        // getActivity() is null once the fragment is detached, so this guard skips the toast
        // instead of passing a null context.
        if(fragment.getActivity() != null)
        {
            Toast.makeText(fragment.getActivity(), String.valueOf(accountKitError), Toast.LENGTH_SHORT).show();
        }
    }
}
