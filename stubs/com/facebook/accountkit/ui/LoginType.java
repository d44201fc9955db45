/*
 * Stand-in for Facebook Account Kit's LoginType: sign in by email or by phone number.
 */
package com.facebook.accountkit.ui;

public enum LoginType {
    EMAIL,
    PHONE
}
