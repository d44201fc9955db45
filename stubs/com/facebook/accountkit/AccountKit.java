/*
 * Stand-in for Facebook Account Kit's AccountKit (a sign-in service). The real SDK only talks to
 * Facebook's servers, which no machine here reaches, so nobody is ever signed in:
 * getCurrentAccessToken is null, getCurrentAccount reports a network error to the callback on the
 * main looper, and logOut has no session to end.
 */
package com.facebook.accountkit;

import android.os.Handler;
import android.os.Looper;

public final class AccountKit {
    private AccountKit() {
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public static void getCurrentAccount(final AccountKitCallback<Account> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new AccountKitError(AccountKitError.Type.NETWORK_CONNECTION_ERROR));
            }
        });
    }

    public static void logOut() {
    }
}
