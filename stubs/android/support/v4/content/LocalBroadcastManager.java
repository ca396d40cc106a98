// Replacement for the support library's LocalBroadcastManager as RegistrationIntentService calls it
// (getInstance(context).sendBroadcast(intent)): a real broadcast kept inside the app, handed on to
// context.sendBroadcast with the intent limited to the app's own package.
package android.support.v4.content;

import android.content.Context;
import android.content.Intent;

public class LocalBroadcastManager {
    private final Context context;

    private LocalBroadcastManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(context);
    }

    /** Sends the intent to the app's own receivers. */
    public boolean sendBroadcast(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        return true;
    }
}
