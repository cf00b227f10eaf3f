/*
 * Holds three wallet figures that Gson parses from the keys CurrentBalance, LifeTimeEarned and
 * BalWithdrawed. Each is a boxed Integer that stays null when its key is absent, so code that
 * reads it as an int must check for null first.
 */
package com.sollatix.developingpanda.databinders.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {
    @Expose
    @SerializedName("CurrentBalance")
    private Integer currentBalance;
    @Expose
    @SerializedName("LifeTimeEarned")
    private Integer lifeTimeEarned;
    @Expose
    @SerializedName("BalWithdrawed")
    private Integer balWithdrawed;

    public Integer getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Integer currentBalance) {
        this.currentBalance = currentBalance;
    }

    public Integer getLifeTimeEarned() {
        return lifeTimeEarned;
    }

    public void setLifeTimeEarned(Integer lifeTimeEarned) {
        this.lifeTimeEarned = lifeTimeEarned;
    }

    public Integer getBalWithdrawed() {
        return balWithdrawed;
    }

    public void setBalWithdrawed(Integer balWithdrawed) {
        this.balWithdrawed = balWithdrawed;
    }

}
