/*
 * Gson-mapped record of one redemption: amount, payment target, payment option, date and username,
 * each with a getter and setter.
 */
package com.sollatix.developingpanda.models.redeemhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Redeemhistory {

    @Expose
    @SerializedName("Amount")
    private Integer amount;
    @Expose
    @SerializedName("UpiOrMobile")
    private String upiOrMobile;
    @Expose
    @SerializedName("PaymentOption")
    private String paymentOption;
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("Username")
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getUpiOrMobile() {
        return upiOrMobile;
    }

    public void setUpiOrMobile(String upiOrMobile) {
        this.upiOrMobile = upiOrMobile;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
