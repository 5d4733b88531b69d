/*
 * BillingRequest that asks for the signed data of the given notifications: method
 * GET_PURCHASE_INFORMATION on the base bundle, plus a nonce and the ids.
 */
package com.quanevex.seasons.billing;

import android.os.Bundle;

/**
 * Asks the market for the signed purchase data behind these notifications.
 */
class GetPurchaseInformation extends BillingRequest {
    private final String[] notifyIds;

    GetPurchaseInformation(BillingService service, int startId, String[] notifyIds) {
        super(service, startId);
        this.notifyIds = notifyIds;
    }

    @Override
    Bundle makeRequestBundle() {
        Bundle request = makeRequestBundle("GET_PURCHASE_INFORMATION");
        // The nonce is System.nanoTime taken when the bundle is built, so a rebuilt bundle gets a
        // new nonce.
        request.putLong("NONCE", System.nanoTime());
        request.putStringArray("NOTIFY_IDS", notifyIds);
        return request;
    }
}
