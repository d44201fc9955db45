/*
 * Stand-in for Facebook Account Kit's AccountKitError: what went wrong, as an error Type with a
 * message. Only the type the stand-in reports (no connection to Facebook) is here.
 */
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountKitError implements Parcelable {
    public enum Type {
        NETWORK_CONNECTION_ERROR("A request failed due to a network error");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorType.ordinal());
    }

    public static final Creator<AccountKitError> CREATOR = new Creator<AccountKitError>() {
        @Override
        public AccountKitError createFromParcel(Parcel source) {
            return new AccountKitError(Type.values()[source.readInt()]);
        }

        @Override
        public AccountKitError[] newArray(int size) {
            return new AccountKitError[size];
        }
    };
}
