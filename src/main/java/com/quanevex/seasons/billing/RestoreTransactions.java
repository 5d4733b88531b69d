package com.quanevex.seasons.billing;

import android.os.Bundle;

/**
 * Asks the market to send again every purchase that this app's user owns.
 */
class RestoreTransactions extends BillingRequest {

    RestoreTransactions(BillingService service) {
        super(service, -1);
    }

    @Override
    Bundle makeRequestBundle() {
        Bundle request = makeRequestBundle("RESTORE_TRANSACTIONS");
        request.putLong("NONCE", System.nanoTime());
        return request;
    }
}
