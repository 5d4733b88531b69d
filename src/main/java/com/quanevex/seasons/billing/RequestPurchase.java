/*
 * BillingRequest for one product, built with start id -1. Its REQUEST_PURCHASE bundle always
 * carries ITEM_ID. DEVELOPER_PAYLOAD and ITEM_TYPE are added only when they are non-null, so a
 * missing value leaves its key out instead of storing null.
 */
package com.quanevex.seasons.billing;

import android.os.Bundle;

/**
 * Asks the market to buy one item.
 */
class RequestPurchase extends BillingRequest {
    private final String productId;
    private final String developerPayload;
    private final String itemType;

    RequestPurchase(BillingService service, String productId, String developerPayload, String itemType) {
        super(service, -1);
        this.productId = productId;
        this.developerPayload = developerPayload;
        this.itemType = itemType;
    }

    @Override
    Bundle makeRequestBundle() {
        Bundle request = makeRequestBundle("REQUEST_PURCHASE");
        request.putString("ITEM_ID", productId);
        if (developerPayload != null) {
            request.putString("DEVELOPER_PAYLOAD", developerPayload);
        }
        if (itemType != null) {
            request.putString("ITEM_TYPE", itemType);
        }
        return request;
    }
}
