// Stand-in for the support library's NotificationCompat.Builder (obfuscated name av): a bridge onto android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class av {

    private final Notification.Builder builder;

    public av(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    /** setSmallIcon(int) */
    public av a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** setContentTitle(CharSequence) */
    public av a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** setContentText(CharSequence) */
    public av b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** setOngoing(boolean) */
    public av a(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    /** setAutoCancel(boolean) */
    public av b(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** setContentIntent(PendingIntent) */
    public av a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** setLargeIcon(Bitmap) */
    public av a(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    /** build() */
    public Notification b() {
        return builder.build();
    }
}
