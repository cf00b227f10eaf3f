package com.sollatix.developingpanda.models.redeem;

/**
 * Answer of getWalletBalance; no screen reads it yet.
 */
public class BalanceDisplayResponse {
}
