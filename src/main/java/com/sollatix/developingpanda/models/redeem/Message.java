/*
 * Gson-mapped balance summary with current balance, lifetime earnings, amount withdrawn and
 * pending balance. Each value is a double with a getter and setter.
 */
package com.sollatix.developingpanda.models.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

/**
 * These fields are primitive doubles. A key missing from the JSON leaves 0.0, which cannot be told
 * apart from a real zero balance.
 */
@Expose
@SerializedName("CurrentBalance")
private double currentBalance;
@Expose
@SerializedName("LifeTimeEarned")
private double lifeTimeEarned;
/**
 * The key is spelled "BalWithdrawed", and the JSON must use exactly that spelling for the value to
 * bind.
 */
@Expose
@SerializedName("BalWithdrawed")
private double balWithdrawed;
@Expose
@SerializedName("PendingBalance")
private double pendingBalance;

public double getCurrentBalance() {
return currentBalance;
}

public void setCurrentBalance(double currentBalance) {
this.currentBalance = currentBalance;
}

public double getLifeTimeEarned() {
return lifeTimeEarned;
}

public void setLifeTimeEarned(double lifeTimeEarned) {
this.lifeTimeEarned = lifeTimeEarned;
}

public double getBalWithdrawed() {
return balWithdrawed;
}

public void setBalWithdrawed(double balWithdrawed) {
this.balWithdrawed = balWithdrawed;
}

public double getPendingBalance() {
return pendingBalance;
}

public void setPendingBalance(double pendingBalance) {
this.pendingBalance = pendingBalance;
}

}
