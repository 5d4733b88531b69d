/*
 * Runs in-app billing requests against the market's billing service and dispatches the intents the
 * market sends back. Public calls wrap each operation in a request object whose runRequest starts
 * it; requests waiting for a connection sit in the static pendingRequests queue, and the static
 * service field holds the bound interface, so every instance shares them. When the connection
 * comes up, processQueue runs the queued requests in order and stops the service once the queue is
 * empty. Incoming intents are routed by action to confirmation, purchase lookup, purchase state
 * handling or response code delivery.
 */
package com.quanevex.seasons.billing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.market.billing.remote.MarketBillingService;
import com.market.billing.remote.MarketBillingServiceStub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class BillingService extends Service implements ServiceConnection {

    /**
     * Shared by all instances: requests wait here until the market service is bound, and
     * requestsById maps request ids to requests so a later response code can be delivered to the
     * right one.
     */
    static LinkedList pendingRequests = new LinkedList();
    static HashMap requestsById = new HashMap();
    static MarketBillingService service;

    
    /**
     * Gives an instance created with new a base context, which bindService, unbindService and
     * stopSelf need; call it before any request.
     */
    public void attachContext(Context context) {
    	attachBaseContext(context);
    }
    
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The system may restart the service with a null intent, and there is nothing to handle
        // then.
        if (intent == null) {
            return;
        }
        handleCommand(intent, startId);
    }

    public void handleCommand(Intent intent, int startId) {
        String action = intent.getAction();
        Log.i("BillingService", "handleCommand() action: " + action);
        if ("com.quanevex.seasons.billing.CONFIRM_NOTIFICATION".equals(action)) {
            String[] notifyIds = intent.getStringArrayExtra("notification_id");
            confirmNotifications(startId, notifyIds);
        } else if ("com.quanevex.seasons.billing.GET_PURCHASE_INFORMATION".equals(action)) {
            String notifyId = intent.getStringExtra("notification_id");
            String[] notifyIds = new String[]{ notifyId };
            requestPurchaseInformation(startId, notifyIds);
        } else if ("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action)) {
            String signedData = intent.getStringExtra("inapp_signed_data");
            String signature = intent.getStringExtra("inapp_signature");
            handlePurchaseStateChanged(startId, signedData, signature);
        } else if ("com.android.vending.billing.RESPONSE_CODE".equals(action)) {
            // A missing request_id yields -1, which matches no stored request; a missing response
            // code is treated as RESULT_ERROR.
            long requestId = intent.getLongExtra("request_id", -1);
            int responseCodeIndex = intent.getIntExtra("response_code",
                    ResponseCode.RESULT_ERROR.ordinal());
            ResponseCode responseCode = ResponseCode.fromOrdinal(responseCodeIndex);
            notifyResult(requestId, responseCode);
        }
    }
    
    final boolean bindToMarketService() {
        try {
            Log.i("BillingService", "binding to Market billing service");
            Intent intent = new Intent("com.android.vending.billing.MarketBillingService.BIND");
            // Service intents must be explicit since Android 5.0: bind to the market app's service.
            intent.setPackage("com.android.vending");
            // A false result means no matching service was found or binding was refused; a
            // SecurityException from the system is also reported as failure.
            boolean bindResult = bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (bindResult) {
                return true;
            } else {
                Log.e("BillingService", "Could not bind to service.");
            }
        } catch (SecurityException e) {
            Log.e("BillingService", "Security exception: " + e);
        }
        return false;
    }
    
    public boolean requestPurchase(String productId, String developerPayload, String itemType) {
        RequestPurchase request = new RequestPurchase(this, productId, developerPayload, itemType);
        return request.runRequest();
    }

    public boolean restoreTransactions() {
        RestoreTransactions request = new RestoreTransactions(this);
        return request.runRequest();
    }
    
    private boolean confirmNotifications(int startId, String[] notifyIds) {
        ConfirmNotifications request = new ConfirmNotifications(this, startId, notifyIds);
        return request.runRequest();
    }

    private boolean requestPurchaseInformation(int startId, String[] notifyIds) {
        GetPurchaseInformation request = new GetPurchaseInformation(this, startId, notifyIds);
        return request.runRequest();
    }

    @SuppressWarnings("unchecked")
	private void handlePurchaseStateChanged(int startId, String signedData, String signature) {
        ArrayList<VerifiedPurchase> purchases;
        purchases = PurchaseVerifier.verifyPurchase(signedData, signature);
        // A null result from verification means nothing is reported or confirmed.
        if (purchases == null) {
            return;
        }

        // Notification ids are collected across all purchases and confirmed with one request after
        // each purchase has been passed to PurchaseResponseHandler; purchases without a
        // notification id are reported but not confirmed.
        ArrayList<String> confirmations = new ArrayList<String>();
        for (VerifiedPurchase purchase : purchases) {
            if (purchase.notificationId != null) {
                confirmations.add(purchase.notificationId);
            }
            PurchaseResponseHandler.purchaseResponse(this, purchase.purchaseState, purchase.productId,
                    purchase.orderId, purchase.purchaseTime, purchase.developerPayload);
        }
        // When no purchase carried a notification id, no confirmation request is sent.
        if (!confirmations.isEmpty()) {
            String[] notifyIds = confirmations.toArray(new String[confirmations.size()]);
            confirmNotifications(startId, notifyIds);
        }
    }

    private void notifyResult(long requestId, ResponseCode responseCode) {
        // The entry is removed even when no request matches, so each response id is consumed once.
        BillingRequest request = (BillingRequest) requestsById.get(requestId);
        if (request != null) {
            Log.d("BillingService", request.getClass().getSimpleName() + ": " + responseCode);
            request.onResponseCode(responseCode);
        }
        requestsById.remove(requestId);
    }
    
    private void processQueue() {
        // Tracks the highest start id among requests that ran; it stays -1 if none ran, so
        // stopSelf is skipped.
        int lastStartId = -1;
        while (true) {
            BillingRequest request = (BillingRequest) pendingRequests.peek();
            if (request == null) {
                if (lastStartId >= 0) {
                    Log.i("BillingService", "stopping service, startId: " + lastStartId);
                    // stopSelf with a start id stops the service only if no newer start has
                    // arrived since.
                    stopSelf(lastStartId);
                }
                return;
            }
            // The request stays at the head of the queue when it cannot run, keeping its order for
            // the next attempt after binding.
            if (!request.runIfConnected()) {
                break;
            }
            pendingRequests.remove();
            // If requests with start ids 3, 7 and 5 run, lastStartId ends at 7.
            if (lastStartId < request.getStartId()) {
                lastStartId = request.getStartId();
            }
        }
        // A request could not run, so the connection to the market service is needed again.
        bindToMarketService();
    }

    public void onServiceConnected(ComponentName name, IBinder boundService) {
        Log.d("BillingService", "Billing service connected");
        // The binder is wrapped and stored in the shared field before the queue is drained, so
        // queued requests can use it.
        service = MarketBillingServiceStub.asInterface(boundService);
        processQueue();
    }

    public void onServiceDisconnected(ComponentName name) {
        Log.w("BillingService", "Billing service disconnected");
        // Clearing the shared interface marks the connection as lost for every instance.
        service = null;
    }

    
    public void unbind() {
    	try {
        	// unbindService throws IllegalArgumentException when this connection is not bound, for
        	// instance if binding never succeeded; that case is ignored.
        	unbindService(this);
        } catch (IllegalArgumentException e) {
                 
        }
    }
}
