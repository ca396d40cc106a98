/*
 * Checks the daily play reminder from start to finish. Session times stored as a JSON list in
 * shared preferences feed SessionTracker, whose most common hour sets the alarm that
 * ReminderScheduler plans, and firing that alarm posts the notification. The tests write the
 * stored list directly and reset the tracker's static instance, so each getInstance call records
 * one new session. They read the alarm manager and notification manager through Robolectric
 * shadows.
 */
package com.veldenex.crossover.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.veldenex.crossover.AndroidLauncher;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AppHarness;
import unnamed.ReminderPrefs;
import unnamed.ReminderScheduler;
import unnamed.SessionTracker;

/** The daily reminder, the session times it is scheduled by, and its notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The preferences file and key the tracker reads its past sessions from, so tests can seed the
     * list and read it back.
     */
    private final SharedPreferences sessions = context.getSharedPreferences("user_track_data", Context.MODE_PRIVATE);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    /**
     * The tracker's stored stamps are parsed with this, so it must match the format they are
     * written in: minute precision, a 12-hour clock and an AM/PM marker.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm a");

    @Before
    public void freshTracker() throws Exception {
        Field instance = SessionTracker.class.getDeclaredField("instance"); // one per process, as on a device
        instance.setAccessible(true);
        // Clearing the static field makes the next getInstance build a new tracker, as a fresh
        // process would, instead of reusing one from an earlier test.
        instance.set(null, null);
    }

    private String stamp(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Only the day, hour and minute vary; the formatted text drops the seconds.
        c.set(2020, Calendar.JANUARY, day, hour, minute);
        return format.format(c.getTime());
    }

    /** Stores the given session times, starts a session and returns the stored list. */
    private JSONArray track(String... stored) throws Exception {
        // Resets first so that getInstance below creates a tracker that reads the seeded list and
        // adds this session to it.
        freshTracker();
        sessions.edit().putString("SESSION_CREATED", new JSONArray(Arrays.asList(stored)).toString()).commit();
        SessionTracker.getInstance(context);
        return new JSONArray(sessions.getString("SESSION_CREATED", null));
    }

    @Test
    public void launchSchedulesTheReminderAtTheUsualHourAndItsAlarmNotifies() throws Exception {
        // Three hours ahead of now, wrapped past midnight by % 24; for example, 22 gives 1.
        int usual = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24;
        // Three sessions at the usual hour and one an hour later. The launch adds one at the
        // current hour, so the usual hour wins 3 to 1.
        sessions.edit().putString("SESSION_CREATED", new JSONArray(Arrays.asList(stamp(1, usual, 5),
                stamp(2, usual, 10), stamp(3, usual, 15), stamp(4, (usual + 1) % 24, 0))).toString()).commit();
        try (AppHarness app = AppHarness.launch()) {
            List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
            assertEquals(1, scheduled.size());
            Calendar trigger = Calendar.getInstance();
            trigger.setTimeInMillis(scheduled.get(0).getTriggerAtMs());
            // The trigger is on the hour, because the best hour carries no minutes.
            assertEquals(usual, trigger.get(Calendar.HOUR_OF_DAY));
            assertEquals(0, trigger.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());

            // Firing the alarm sends its broadcast to AlarmReceiver; idling the main looper lets
            // notification 100 be posted before it is read.
            alarms.fireAlarm(scheduled.get(0));
            ShadowLooper.idleMainLooper();
            Notification n = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .getNotification(100);
            assertEquals("CrossOver", n.extras.getString(Notification.EXTRA_TITLE));
            assertTrue(Arrays.asList(ReminderPrefs.messages).contains(n.extras.getString(Notification.EXTRA_TEXT)));
            // Tapping the reminder opens the launcher activity.
            assertEquals(AndroidLauncher.class.getName(),
                    shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void sessionTrackerKeepsTenDistinctTimes() throws Exception {
        String[] ten = new String[10];
        // Ten stamps on days 1 to 10, at 9:00 through 9:09.
        for (int i = 0; i < 10; i++) ten[i] = stamp(i + 1, 9, i);
        JSONArray kept = track(ten);
        // With this session the list would hold 11, so the oldest, ten[0], is dropped, ten[1]
        // comes first and the new session is last.
        assertEquals(10, kept.length());
        assertEquals(ten[1], kept.getString(0));
        long age = System.currentTimeMillis() - format.parse(kept.getString(9)).getTime();
        assertTrue(kept.getString(9), age >= 0 && age < 120000); // the newest is this session

        String now;
        do {
            now = format.format(new Date());
            // The stored list ends with the current minute, so the new session matches it and is
            // not added again; two entries remain, not three.
            kept = track(ten[0], now);
        } while (!now.equals(format.format(new Date()))); // again if the minute turned meanwhile
        assertEquals(2, kept.length());
    }

    @Test
    public void bestHourIsTheMostCommonOneOnTheDayClock() throws Exception {
        // Four sessions near 20:00 and two near 8:00. Both hours print as 08 in the 12-hour stamp,
        // so only the AM/PM marker tells them apart. The session started here adds at most one,
        // and 20 stays ahead.
        track(stamp(1, 20, 5), stamp(2, 20, 6), stamp(3, 20, 7), stamp(4, 20, 8), stamp(5, 8, 5), stamp(6, 8, 6));
        Date best = SessionTracker.getInstance(context).getBestHour();
        assertEquals(20, best.getHours());
        assertEquals(0, best.getMinutes());
    }

    @Test
    public void schedulingReplacesTheDailyAlarmAndMovesPastTimesToTomorrow() {
        // The receiver component whose enabled state the scheduler switches on and off.
        ComponentName receiver = new ComponentName(context, AlarmReceiver.class);
        Bundle data = new Bundle();
        data.putString("title", "t");
        Calendar soon = Calendar.getInstance();
        // Two minutes ahead is still today, so the alarm must fire within three minutes.
        soon.add(Calendar.MINUTE, 2);
        ReminderScheduler.scheduleDaily(context, AlarmReceiver.class, null,
                soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE), data);
        long wait = alarms.getScheduledAlarms().get(0).getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(wait + " ms", wait > 0 && wait < 3 * 60000);

        Calendar past = Calendar.getInstance();
        // Two minutes ago has already passed today, so the alarm moves to tomorrow. The lower
        // bound leaves slack for the seconds within the minute and the test's own running time.
        past.add(Calendar.MINUTE, -2);
        ReminderScheduler.scheduleDaily(context, AlarmReceiver.class, null,
                past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE), data);
        // Scheduling again replaces the earlier alarm instead of adding a second one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        wait = alarms.getScheduledAlarms().get(0).getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(wait + " ms", wait > AlarmManager.INTERVAL_DAY - 4 * 60000 && wait < AlarmManager.INTERVAL_DAY);
        // Scheduling enables the receiver; cancelling below removes the alarm and disables the
        // receiver again.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(receiver));

        ReminderScheduler.cancelAlarm(context, AlarmReceiver.class);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                context.getPackageManager().getComponentEnabledSetting(receiver));
    }
}
