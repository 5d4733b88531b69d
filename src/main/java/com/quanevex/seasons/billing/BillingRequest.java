package com.quanevex.seasons.billing;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/**
 * One request to the market billing service. It runs at once when the service is bound, else it
 * waits in BillingService's queue until the binding is made.
 */
abstract class BillingRequest {
    protected final BillingService service;
    private final int startId;

    BillingRequest(BillingService service, int startId) {
        this.service = service;
        this.startId = startId;
    }

    int getStartId() {
        return startId;
    }

    boolean runRequest() {
        if (runIfConnected()) {
            return true;
        }
        if (service.bindToMarketService()) {
            BillingService.pendingRequests.add(this);
            return true;
        }
        return false;
    }

    /** False when there is no bound service to run on. */
    @SuppressWarnings("unchecked")
    boolean runIfConnected() {
        if (BillingService.service == null) {
            return false;
        }
        try {
            Bundle response = BillingService.service.sendBillingRequest(makeRequestBundle());
            ResponseCode code = ResponseCode.fromOrdinal(response.getInt("RESPONSE_CODE",
                    ResponseCode.RESULT_ERROR.ordinal()));
            long requestId = response.getLong("REQUEST_ID", -1);
            if (code == ResponseCode.RESULT_OK && requestId >= 0) {
                BillingService.requestsById.put(requestId, this);
            } else {
                onResponseCode(code);
            }
            return true;
        } catch (RemoteException e) {
            Log.w("BillingService", "remote billing service crashed");
            BillingService.service = null;
            return false;
        }
    }

    /** The request's own fields added to a bundle that names its method. */
    abstract Bundle makeRequestBundle();

    Bundle makeRequestBundle(String method) {
        Bundle request = new Bundle();
        request.putString("BILLING_REQUEST", method);
        request.putInt("API_VERSION", 1);
        request.putString("PACKAGE_NAME", service.getPackageName());
        return request;
    }

    void onResponseCode(ResponseCode responseCode) {
        Log.i("BillingService", getClass().getSimpleName() + " answered " + responseCode);
    }
}
