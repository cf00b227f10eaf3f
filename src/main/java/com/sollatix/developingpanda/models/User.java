/*
 * Holds the profile strings for a user: refer code, username, email, mobile number, status and
 * current version code. They are set once through the constructor and exposed through getters
 * only.
 */
package com.sollatix.developingpanda.models;

public class User {
    /**
     * The field names start with a capital letter, so any name-based mapping must use this exact
     * spelling.
     */
    private String ReferCode;
    private  String Username;
    private  String Email;
    private  String MobileNumber;
    private  String Status;
    /**
     * The version code is stored as a String, so a numeric comparison needs the caller to parse it
     * first.
     */
    private  String CurrentVersionCode;

    public User(String referCode, String username, String email, String mobileNumber, String status, String currentVersionCode) {
        ReferCode = referCode;
        Username = username;
        Email = email;
        MobileNumber = mobileNumber;
        Status = status;
        CurrentVersionCode = currentVersionCode;
    }

    public String getReferCode() {
        return ReferCode;
    }

    public String getUsername() {
        return Username;
    }

    public String getEmail() {
        return Email;
    }

    public String getStatus() {
        return Status;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getCurrentVersionCode() {
        return CurrentVersionCode;
    }
}
