// Stand-in for the support library's LocalBroadcastManager under its obfuscated name f: the same registry, reached by f.a(Context) and sent to by a(Intent).
package android.support.v4.content;

import android.content.Context;
import android.content.Intent;

public abstract class f {

    f() {
    }

    /** getInstance(Context) */
    public static f a(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    public abstract boolean sendBroadcast(Intent intent);

    /** sendBroadcast(Intent) */
    public boolean a(Intent intent) {
        return sendBroadcast(intent);
    }
}
