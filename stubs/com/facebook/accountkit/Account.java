/*
 * Stand-in for Facebook Account Kit's Account: a signed-in account's id, phone number and email.
 * (The stand-in's AccountKit never signs anyone in, so none is made by it.)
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
