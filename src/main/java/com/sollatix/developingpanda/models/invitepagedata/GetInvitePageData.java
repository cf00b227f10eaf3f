package com.sollatix.developingpanda.models.invitepagedata;

/**
 * The invite page's data; no screen reads it yet.
 */
public class GetInvitePageData {
}
