package com.sollatix.developingpanda.models.showcardscratched;

import java.util.List;

/**
 * Wraps the scratch card states of today, sent as a one-element list.
 */
public class ShowCardScratchedResponse {

    /**
     * Only the first element is used, and the list can be null, so check it before calling get(0).
     */
    private List<Message> message = null;

    public List<Message> getMessage() {
        return message;
    }

}
