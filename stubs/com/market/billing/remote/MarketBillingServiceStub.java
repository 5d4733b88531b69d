// Stand-in for the market's in-app billing service binder: a plain market that answers unpaid.
// Billing is supported and each request gets an id, but a purchase request ends with the user
// cancelling, and restoring transactions finds nothing owned. Nothing here signs purchase data.
package com.market.billing.remote;

import android.os.Bundle;
import android.os.IBinder;

public final class MarketBillingServiceStub {
    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;

    private static long nextRequestId = 1;

    private MarketBillingServiceStub() {
    }

    public static MarketBillingService asInterface(IBinder binder) {
        return request -> {
            Bundle answer = new Bundle();
            String method = request.getString("BILLING_REQUEST");
            answer.putInt("RESPONSE_CODE",
                    "REQUEST_PURCHASE".equals(method) ? RESULT_USER_CANCELED : RESULT_OK);
            answer.putLong("REQUEST_ID", nextRequestId++);
            return answer;
        };
    }
}
