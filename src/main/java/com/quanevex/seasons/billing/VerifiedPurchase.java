package com.quanevex.seasons.billing;

/**
 * One order of a purchase-state notification whose signature was verified.
 */
public class VerifiedPurchase {
    public String notificationId;
    public int purchaseState;
    public String productId;
    public String orderId;
    public long purchaseTime;
    public String developerPayload;
}
