package com.sollatix.developingpanda.models.invitepagedata;

import com.google.a.a.a_2;
import com.google.a.a.c;

/**
 * Wraps the error flag and the invite page data object.
 */
public class InvitePageContent {

@a_2
@c(a = "error")
private Boolean error;
@a_2
@c(a = "getInvitePageData")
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
