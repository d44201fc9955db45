/*
 * Stand-in for Facebook Account Kit's AccountKit (a sign-in service). The real SDK only talks to
 * Facebook's servers, which no machine here reaches; here the number a person enters in
 * AccountKitActivity becomes the current account (its id fixed per number, a new token each
 * sign-in): getCurrentAccessToken gives its token, getCurrentAccount hands it to the callback on
 * the main looper (an error when nobody is signed in), and logOut ends the session.
 */
package com.facebook.accountkit;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class AccountKit {
    private static Account currentAccount;
    private static AccessToken currentAccessToken;

    private AccountKit() {
    }

    /** Signs the number in (what AccountKitActivity does once the number is entered). */
    public static synchronized AccessToken signIn(PhoneNumber phoneNumber) {
        String accountId = Long.toString(UUID.nameUUIDFromBytes(phoneNumber.toString().getBytes()).getMostSignificantBits() & Long.MAX_VALUE);
        currentAccount = new Account(accountId, phoneNumber, null);
        currentAccessToken = new AccessToken(UUID.randomUUID().toString().replace("-", ""), accountId);
        return currentAccessToken;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void getCurrentAccount(final AccountKitCallback<Account> callback) {
        final Account account;
        synchronized (AccountKit.class) {
            account = currentAccount;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account != null) {
                    callback.onSuccess(account);
                } else {
                    callback.onError(new AccountKitError(AccountKitError.Type.NETWORK_CONNECTION_ERROR));
                }
            }
        });
    }

    public static synchronized void logOut() {
        currentAccount = null;
        currentAccessToken = null;
    }
}
