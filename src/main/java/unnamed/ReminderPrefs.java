/*
 * Stores the daily reminder time as an hour and a minute in the private "RemindMePref"
 * preferences, defaulting to 20:00, and holds the texts for reminder messages.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class ReminderPrefs {
    public static String[] messages = {"Hey! Its time to refresh your mind.",
            "Its time to rejoice your childhood days.", "Hey! Its time to refresh your mind.",
            "All time favorite CrosssOver game is missing you, come and play :)"};

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * One editor is kept and reused; each setter commits at once, writing synchronously.
     */
    public ReminderPrefs(Context context) {
        prefs = context.getSharedPreferences("RemindMePref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public int getHour() {
        return prefs.getInt("hour", 20);
    }

    public void setHour(int h) {
        editor.putInt("hour", h);
        editor.commit();
    }

    public int getMinute() {
        return prefs.getInt("min", 0);
    }

    public void setMinute(int m) {
        editor.putInt("min", m);
        editor.commit();
    }

    /**
     * Uses the Date getters, which read the hour and minute in the default time zone; the two
     * commits happen one after the other.
     */
    public void setTime(Date date) {
        setHour(date.getHours());
        setMinute(date.getMinutes());
    }
}
