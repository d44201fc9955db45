/*
 * Part of the Facebook Account Kit stand-in: the AccountKitLoginResult that AccountKitActivity
 * hands back, parcelable so it travels in the result intent.
 */
package com.facebook.accountkit;

import android.os.Parcel;

public final class AccountKitLoginResultImpl implements AccountKitLoginResult {
    private final AccessToken accessToken;
    private final String authorizationCode;
    private final AccountKitError error;
    private final boolean wasCancelled;

    public AccountKitLoginResultImpl(AccessToken accessToken, String authorizationCode, AccountKitError error, boolean wasCancelled) {
        this.accessToken = accessToken;
        this.authorizationCode = authorizationCode;
        this.error = error;
        this.wasCancelled = wasCancelled;
    }

    @Override
    public AccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public String getAuthorizationCode() {
        return authorizationCode;
    }

    @Override
    public AccountKitError getError() {
        return error;
    }

    @Override
    public boolean wasCancelled() {
        return wasCancelled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(accessToken, flags);
        dest.writeString(authorizationCode);
        dest.writeParcelable(error, flags);
        dest.writeInt(wasCancelled ? 1 : 0);
    }

    public static final Creator<AccountKitLoginResultImpl> CREATOR = new Creator<AccountKitLoginResultImpl>() {
        @Override
        public AccountKitLoginResultImpl createFromParcel(Parcel source) {
            AccessToken accessToken = source.readParcelable(AccessToken.class.getClassLoader());
            String authorizationCode = source.readString();
            AccountKitError error = source.readParcelable(AccountKitError.class.getClassLoader());
            return new AccountKitLoginResultImpl(accessToken, authorizationCode, error, source.readInt() == 1);
        }

        @Override
        public AccountKitLoginResultImpl[] newArray(int size) {
            return new AccountKitLoginResultImpl[size];
        }
    };
}
