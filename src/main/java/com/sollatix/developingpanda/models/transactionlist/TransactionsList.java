package com.sollatix.developingpanda.models.transactionlist;

import java.util.List;

/**
 * Wraps the transactions of one device.
 */
public class TransactionsList {

    /**
     * Null until something fills it in; check it before iterating.
     */
    private List<Redeemhistory> redeemhistory = null;

    public List<Redeemhistory> getRedeemhistory() {
        return redeemhistory;
    }

}
