/*
 * Gson-mapped reply carrying an error flag and a list of Redeemhistory entries read from the
 * "redeemhistory" key.
 */
package com.sollatix.developingpanda.models.redeemhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemHistoryResponse {

@Expose
@SerializedName("error")
private Boolean error;
@Expose
@SerializedName("redeemhistory")
private List<Redeemhistory> redeemhistory = null;

public Boolean getError() {
return error;
}

public void setError(Boolean error) {
this.error = error;
}

public List<Redeemhistory> getRedeemhistory() {
return redeemhistory;
}

public void setRedeemhistory(List<Redeemhistory> redeemhistory) {
this.redeemhistory = redeemhistory;
}

}
