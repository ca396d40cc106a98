package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Builds the PendingIntent that opens the app from a notification: the intent set last, or else
 * the activity set last.
 */
public class NotificationHelper {
    private static NotificationHelper instance;
    private final Context context;
    private Class<?> activity;
    private Intent intent;

    private NotificationHelper(Context context) {
        this.context = context;
    }

    /** One helper per application. */
    public static synchronized NotificationHelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new NotificationHelper(app);
        }
        return instance;
    }

    public void setActivity(Class<?> activity) {
        this.activity = activity;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public PendingIntent getPendingIntent(int requestCode, int flags) {
        Intent target = intent != null ? intent : new Intent(context, activity);
        return PendingIntent.getActivity(context, requestCode, target, flags);
    }
}
