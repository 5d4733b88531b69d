/*
 * Static observer registry. register adds an observer at most once, unregister removes it, and
 * purchaseResponse passes one purchase's fields to every registered observer in registration
 * order. The list is guarded by the class lock, which the synchronized static methods and the
 * block in purchaseResponse share.
 */
package com.quanevex.seasons.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands verified purchases on to the registered observers.
 */
public final class PurchaseResponseHandler {

    /** Purchase state of a paid order. */
    public static final int PURCHASED = 0;

    public interface Observer {
        void onPurchaseStateChange(int purchaseState, String productId, String orderId,
                long purchaseTime, String developerPayload);
    }

    private static final List<Observer> observers = new ArrayList<Observer>();

    public static synchronized void register(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static synchronized void unregister(Observer observer) {
        observers.remove(observer);
    }

    public static void purchaseResponse(Context context, int purchaseState, String productId,
            String orderId, long purchaseTime, String developerPayload) {
        List<Observer> current;
        synchronized (PurchaseResponseHandler.class) {
            // The list is copied under the lock and the observers are called outside it, so an
            // observer can register or unregister during its own call without breaking the loop.
            current = new ArrayList<Observer>(observers);
        }
        for (Observer observer : current) {
            observer.onPurchaseStateChange(purchaseState, productId, orderId, purchaseTime,
                    developerPayload);
        }
    }
}
