// Stand-in for Google Play services' GoogleCloudMessaging (not served by any registry): plain.
// register() makes a fresh token on this device on each call instead of asking Google's servers.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.UUID;

public class GoogleCloudMessaging {
    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public String register(String... senderIds) {
        return "standin-" + UUID.randomUUID();
    }
}
