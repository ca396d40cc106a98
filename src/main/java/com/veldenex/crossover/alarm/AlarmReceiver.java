/*
 * Handles an alarm broadcast by reading a title and message from the intent's "data" bundle. It
 * passes them to ReminderScheduler.showNotification, together with the launcher activity class and
 * the white icon.
 */
package com.veldenex.crossover.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.veldenex.crossover.AndroidLauncher;
import com.veldenex.crossover.R;

import unnamed.ReminderScheduler;

public class AlarmReceiver extends BroadcastReceiver {

    String logTag = "AlarmReceiver";

    @Override public void onReceive(Context context, Intent intent) {

        Log.d(logTag, "onReceive: ");

        Class<AndroidLauncher> mainActivityClass = AndroidLauncher.class;

        // The alarm intent must carry a Bundle extra under "data"; the title and message are read
        // from it by the keys "title" and "msg".
        Bundle bundle = intent.getBundleExtra("data");
        String title = bundle.getString("title");
        String msg = bundle.getString("msg");


        ReminderScheduler.showNotification(context, mainActivityClass, title, msg, R.drawable.white_icon);
    }
}
