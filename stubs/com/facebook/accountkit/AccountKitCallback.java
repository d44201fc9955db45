/*
 * Stand-in for Facebook Account Kit's AccountKitCallback: the answer of an Account Kit request,
 * either a result or an error.
 */
package com.facebook.accountkit;

public interface AccountKitCallback<RESULT> {
    void onSuccess(RESULT result);

    void onError(AccountKitError error);
}
