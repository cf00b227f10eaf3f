package com.sollatix.developingpanda.models.redeemhistory;

import com.google.a.a.a_2;
import com.google.a.a.c;

import java.util.List;

/**
 * Wraps the error flag and the list of redeem history entries.
 */
public class RedeemHistoryResponse {

@a_2
@c(a = "error")
private Boolean error;
@a_2
@c(a = "redeemhistory")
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
