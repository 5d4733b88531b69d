/*
 * BillingRequest whose bundle is the shared base bundle (method CONFIRM_NOTIFICATIONS, API version
 * 1, package name) plus the notification ids under NOTIFY_IDS; the start id passes through to
 * BillingRequest unchanged.
 */
package com.quanevex.seasons.billing;

import android.os.Bundle;

/**
 * Tells the market that these purchase notifications have been handled.
 */
class ConfirmNotifications extends BillingRequest {
    private final String[] notifyIds;

    ConfirmNotifications(BillingService service, int startId, String[] notifyIds) {
        super(service, startId);
        this.notifyIds = notifyIds;
    }

    @Override
    Bundle makeRequestBundle() {
        Bundle request = makeRequestBundle("CONFIRM_NOTIFICATIONS");
        request.putStringArray("NOTIFY_IDS", notifyIds);
        return request;
    }
}
