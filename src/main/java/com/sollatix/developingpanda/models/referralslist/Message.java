/*
 * Holds one referral row; Gson maps the JSON keys "Username" and "DateOfReg" onto the fields, and
 * the date stays the string as sent.
 */
package com.sollatix.developingpanda.models.referralslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One referred user: name and registration date.
 */
public class Message {

    @Expose
    @SerializedName("Username")
    private String username;
    @Expose
    @SerializedName("DateOfReg")
    private String dateOfReg;

    public String getUsername() {
        return username;
    }

    public String getDateOfReg() {
        return dateOfReg;
    }

}
