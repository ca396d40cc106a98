/*
 * Records when the app is opened and estimates the hour of day it is used most. Creating the
 * singleton saves one timestamp, at minute resolution, into a JSON array of at most 10 entries
 * held in shared preferences. getBestHour reads those entries back, groups them by hour and
 * returns a Date set to the most frequent hour.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class SessionTracker {
    private static SessionTracker instance;
    private final SharedPreferences prefs;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");

    private SessionTracker(Context context) {
        prefs = context.getSharedPreferences("user_track_data", Context.MODE_PRIVATE);
        // Only the first getInstance call in a process creates the tracker, so one session is
        // recorded per process.
        saveSession();
    }

    private void saveSession() {
        try {
            // Two openings in the same minute give the same string and count once; the commit is
            // the last step in the try, so any exception leaves the stored list as it was.
            JSONArray sessionList = loadSessions();
            String currentTimestamp = currentTimestamp();
            // keep at most 10 distinct session timestamps, dropping the oldest one when full
            if (sessionList.length() == 0) {
                sessionList.put(currentTimestamp);
            } else if (!containsSession(sessionList, currentTimestamp)) {
                if (sessionList.length() >= 10) {
                    // JSONArray.remove exists only from KITKAT on; older versions copy every entry
                    // but the first into a new array.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        sessionList.remove(0);
                    } else {
                        JSONArray _list = new JSONArray();
                        for (int i = 1; i < sessionList.length(); i++) {
                            _list.put(sessionList.get(i));
                        }
                        sessionList = _list;
                    }
                }
                sessionList.put(currentTimestamp);
            }
            prefs.edit().putString("SESSION_CREATED", sessionList.toString()).commit();
        } catch (Exception e) {
            // mostly might be JSON exceptions
        }
    }

    private boolean containsSession(JSONArray sessionList, String currentTimestamp) {
        boolean exists = false;
        String lastSession;
        for (int i = 0; i < sessionList.length(); i++) {
            lastSession = sessionList.optString(i);
            if (lastSession.equals(currentTimestamp)) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Formats with the shared 12-hour pattern, for example "08:30 PM" for the time part; it
     * returns null if formatting throws.
     */
    private String currentTimestamp() {
        String timestamp = null;
        try {
            timestamp = dateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * The first caller's context decides the preferences used for the whole process.
     */
    public synchronized static SessionTracker getInstance(Context context) {
        if (instance == null) {
            instance = new SessionTracker(context);
        }
        return instance;
    }

    /**
     * A missing key reads as "[]", and unparsable stored text also gives an empty array.
     */
    private JSONArray loadSessions() {
        JSONArray array;
        try {
            array = new JSONArray(prefs.getString("SESSION_CREATED", "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
            array = new JSONArray();
        }
        return array;
    }

    /**
     * Returns today's date set to the top hour, with minutes at 0 and the seconds left as now;
     * with no entries that parse, it returns the current time unchanged.
     */
    public Date getBestHour() {
        Date date = new Date();
        ArrayList<String> times = new ArrayList<String>();

        JSONArray sessions = loadSessions();
        Date date1;
        for (int i = 0; i < sessions.length(); i++) {
            try {
                SimpleDateFormat dg = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                date1 = dg.parse(sessions.optString(i));
                // Re-formatting as 24-hour "HH:mm" turns a stored "08:30 PM" into "20:30", so the
                // hour key is "20" and AM and PM hours stay apart.
                dg.applyPattern("HH:mm");
                times.add(dg.format(date1));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (times.size() > 0) {
            HashMap<String, Integer> hoursGroup = countByHour(times);

            Map<String, Integer> sortedHoursGroup = sortByCount(hoursGroup, false);
            // Only the first key, which has the highest count, is used; ties go to whichever came
            // first in the HashMap's order, since the sort is stable.
            for (String key : sortedHoursGroup.keySet()) {
                date.setHours(Integer.parseInt(key));
                date.setMinutes(0);
                break;
            }
        }
        return date;
    }

    /**
     * Sorts ascending when order is true and descending when false, and a LinkedHashMap keeps the
     * sorted order for iteration.
     */
    private static Map<String, Integer> sortByCount(Map<String, Integer> unsortMap, final boolean order) {
        List<Map.Entry<String, Integer>> list = new LinkedList<Map.Entry<String, Integer>>(unsortMap.entrySet());

        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                if (order) {
                    return o1.getValue().compareTo(o2.getValue());
                } else {
                    return o2.getValue().compareTo(o1.getValue());
                }
            }
        });

        Map<String, Integer> sortedMap = new LinkedHashMap<String, Integer>();
        for (Map.Entry<String, Integer> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }

    private HashMap<String, Integer> countByHour(ArrayList<String> source) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        String hour;
        for (String s : source) {
            // The first two characters of "HH:mm" are the zero-padded hour, so "08" and "20" are
            // counted apart.
            hour = s.substring(0, 2);
            if (map.containsKey(hour)) {
                map.put(hour, map.get(hour) + 1);
            } else {
                map.put(hour, 1);
            }
        }
        return map;
    }
}
