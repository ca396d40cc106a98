// Replacement for the support library's LocalBroadcastManager as RegistrationIntentService calls it
// (by.a(context).a(intent)): a real broadcast kept inside the app, handed on to
// context.sendBroadcast with the intent limited to the app's own package.
package unnamed;

import android.content.Context;
import android.content.Intent;

public class by {
    private final Context context;

    private by(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static by a(Context context) {
        return new by(context);
    }

    /** Sends the intent to the app's own receivers. */
    public boolean a(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        return true;
    }
}
