/*
 * Stand-in for Facebook Account Kit's AccountKitLoginResult: what AccountKitActivity hands back
 * (under RESULT_KEY in its result intent): an access token or authorization code on success, an
 * error, or that the user cancelled.
 */
package com.facebook.accountkit;

import android.os.Parcelable;

public interface AccountKitLoginResult extends Parcelable {
    String RESULT_KEY = "account_kit_log_in_result";

    AccessToken getAccessToken();

    String getAuthorizationCode();

    AccountKitError getError();

    boolean wasCancelled();
}
