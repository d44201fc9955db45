/*
 * Stand-in for Facebook Account Kit's AccountKitConfiguration: how AccountKitActivity signs in
 * (login type, response type), built with AccountKitConfigurationBuilder and passed to the
 * activity as a parcelable extra.
 */
package com.facebook.accountkit.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountKitConfiguration implements Parcelable {
    private final LoginType loginType;
    private final AccountKitActivity.ResponseType responseType;

    private AccountKitConfiguration(LoginType loginType, AccountKitActivity.ResponseType responseType) {
        this.loginType = loginType;
        this.responseType = responseType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(loginType.ordinal());
        dest.writeInt(responseType.ordinal());
    }

    public static final Creator<AccountKitConfiguration> CREATOR = new Creator<AccountKitConfiguration>() {
        @Override
        public AccountKitConfiguration createFromParcel(Parcel source) {
            return new AccountKitConfiguration(LoginType.values()[source.readInt()], AccountKitActivity.ResponseType.values()[source.readInt()]);
        }

        @Override
        public AccountKitConfiguration[] newArray(int size) {
            return new AccountKitConfiguration[size];
        }
    };

    public static class AccountKitConfigurationBuilder {
        private final LoginType loginType;
        private final AccountKitActivity.ResponseType responseType;

        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
            this.loginType = loginType;
            this.responseType = responseType;
        }

        public AccountKitConfiguration build() {
            return new AccountKitConfiguration(loginType, responseType);
        }
    }
}
