/*
 * Stand-in for Facebook Account Kit's Account: a signed-in account's id, phone number and email.
 * (Made by the stand-in AccountKit when a number is signed in.)
 */
package com.facebook.accountkit;

public final class Account {
    private final String id;
    private final PhoneNumber phoneNumber;
    private final String email;

    public Account(String id, PhoneNumber phoneNumber, String email) {
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
