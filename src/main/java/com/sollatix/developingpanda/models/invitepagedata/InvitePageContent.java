/*
 * Gson-mapped reply carrying an error flag and a GetInvitePageData object read from the
 * "getInvitePageData" key.
 */
package com.sollatix.developingpanda.models.invitepagedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitePageContent {

@Expose
@SerializedName("error")
private Boolean error;
/**
 * Stays null when the key is absent. The getter name doubles "get" because the field itself is
 * named getInvitePageData.
 */
@Expose
@SerializedName("getInvitePageData")
private GetInvitePageData getInvitePageData;

public Boolean getError() {
return error;
}

public void setError(Boolean error) {
this.error = error;
}

public GetInvitePageData getGetInvitePageData() {
return getInvitePageData;
}

public void setGetInvitePageData(GetInvitePageData getInvitePageData) {
this.getInvitePageData = getInvitePageData;
}

}
