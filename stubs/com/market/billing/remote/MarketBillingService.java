// Stand-in for the market's remote in-app billing service (the old market billing interface).
package com.market.billing.remote;

import android.os.Bundle;
import android.os.RemoteException;

public interface MarketBillingService {
    /** Sends one request (its method under "BILLING_REQUEST") and returns the service's answer. */
    Bundle sendBillingRequest(Bundle request) throws RemoteException;
}
