/*
 * Holds one transaction row; Gson maps the capitalised JSON keys onto the fields, and date and
 * status stay the strings as sent.
 */
package com.sollatix.developingpanda.models.transactionlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transaction: what was earned, how much, when, and its status.
 */
public class Redeemhistory {

    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * Boxed Double, so a missing Amount reads as null and must be checked before unboxing.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("Status")
    private String status;

    public String getName() {
        return name;
    }

    public Double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

}
