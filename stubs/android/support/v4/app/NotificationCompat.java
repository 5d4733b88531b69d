// Stand-in for the support library's NotificationCompat: its Builder is a bridge onto android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {

    public static class Builder {

        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            // Passes the channel straight to the framework builder, whose constructor of this form
            // exists only from API 26, unlike the library's builder.
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
