/*
 * Schedules, cancels and shows a daily reminder notification through the Android alarm and
 * notification services. scheduleDaily first cancels the old alarm, then enables the receiver
 * component and sets a repeating broadcast; cancelAlarm disables the receiver and cancels that
 * broadcast. Schedule and cancel use the same request code 100 and the same component, so they
 * refer to the same pending broadcast.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.veldenex.crossover.R;

import java.util.Calendar;

public class ReminderScheduler {
    /**
     * Both calendars start at now, and only the hour, minute and second of the target are changed.
     */
    public static void scheduleDaily(Context context, Class<?> clazz, String action, int hour, int minute, Bundle extras) {
        Calendar current = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // Cancelling also disables the receiver, which is why it must run before the receiver is
        // enabled again just below.
        cancelAlarm(context, clazz);

        // current time is after the set time, so add one day
        if (calendar.before(current)) {
            // For example, at 21:15 with a target of 20:00, the first alarm moves to 20:00
            // tomorrow.
            calendar.add(Calendar.DATE, 1);
        }

        ComponentName receiver = new ComponentName(context, clazz);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent alarmIntent = new Intent(context, clazz);

        // The extras travel as a single Bundle under the "data" key.
        if (extras != null)
            alarmIntent.putExtra("data", extras);

        if (action != null)
            alarmIntent.setAction(action);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The inexact repeating alarm wakes the device, and Android may shift each delivery to
        // batch it with other alarms.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    public static void cancelAlarm(Context context, Class<?> clazz) {
        ComponentName receiver = new ComponentName(context, clazz);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent1 = new Intent(context, clazz);
        // FLAG_UPDATE_CURRENT returns a PendingIntent matching the one scheduleDaily made, and
        // cancelling it both on the AlarmManager and on itself clears it.
        PendingIntent sender = PendingIntent.getBroadcast(context, 100, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
        sender.cancel();
    }

    /**
     * The defaults argument is passed to setSmallIcon, so it must be a drawable resource id.
     */
    public static void showNotification(Context context, Class<?> activity, String title, String message, int defaults) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent launchIntent = new Intent(context, activity);
        // CLEAR_TOP makes a tap return to an existing instance of the activity instead of stacking
        // a new one above it.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        NotificationHelper nh = NotificationHelper.getInstance(context);
        nh.setActivity(activity);
        nh.setIntent(launchIntent);

        PendingIntent pendingIntent = nh.getPendingIntent(100, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification n = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setSmallIcon(defaults)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Id 100 is fixed, so each new reminder replaces the one still showing.
        mNM.notify(100, n);
    }
}
