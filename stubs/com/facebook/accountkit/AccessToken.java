/*
 * Stand-in for Facebook Account Kit's AccessToken: the token and account id of a signed-in
 * account (made by the stand-in AccountKit when a number is signed in).
 */
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccessToken implements Parcelable {
    private final String token;
    private final String accountId;

    public AccessToken(String token, String accountId) {
        this.token = token;
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(accountId);
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel source) {
            return new AccessToken(source.readString(), source.readString());
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}
