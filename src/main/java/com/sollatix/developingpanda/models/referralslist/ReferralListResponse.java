package com.sollatix.developingpanda.models.referralslist;

import java.util.List;

/**
 * Wraps the users referred directly by a refer code.
 */
public class ReferralListResponse {

    /**
     * Null until something fills it in, so a caller must handle a missing list as well as an empty
     * one.
     */
    private List<Message> message = null;

    public List<Message> getMessage() {
        return message;
    }

}
