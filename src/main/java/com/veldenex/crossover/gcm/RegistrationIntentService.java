package com.veldenex.crossover.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Locale;

import unnamed.hc;
import unnamed.hj;
import unnamed.hr;
import unnamed.ih;

public class RegistrationIntentService extends IntentService {


    private static final String[] topics = {"global"};

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        try {

            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            String token = gcm.register("YOUR_GCM_SENDER_ID");
            Log.i("RegIntentService", "GCM Registration Token: " + token);

            sendRegistrationToServer(token);

        } catch (Exception e) {
            Log.d("RegIntentService", "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean("SENT_TOKEN_TO_SERVER", false).apply();
        }

        // local broadcast with an empty action
        Intent announceTokenRefreshedIntent = new Intent("");
        LocalBroadcastManager.getInstance(this).sendBroadcast(announceTokenRefreshedIntent);
    }

    /**
     * Sends the registration token to the server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        System.out.println(token);
        // upload token to server
        uploadToken(getApplicationContext(), token, getCountryCode(this));
    }


    /**
     * get the current two-letter country code from the SIM, the network or the locale
     * @param context
     * @return the country code
     */
    public static String getCountryCode(final Context context){
        String country;

        try{
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                country = simCountry.toUpperCase(Locale.US);
            }
            else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    country = networkCountry.toUpperCase(Locale.US);
                }
                else // fall back to the locale
                    country = context.getResources().getConfiguration().locale.getCountry();
            }
            else // fall back to the locale
                country = context.getResources().getConfiguration().locale.getCountry();
        }
        catch (Exception e) {
            country = context.getResources().getConfiguration().locale.getCountry();
        }

        return country;
    }


    /**
     * Call this method to upload the token to server.
     * @param context
     * @param registrationToken
     * @param country the country code
     */
    private void uploadToken(final Context context, final String registrationToken, final String country) {

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        String token = sharedPreferences.getString("token", null);

        String url;

        if(token == null){
            url = "http://gcm.push-server.example/" + "posttoken.php?cmd=add&pkg="+ context.getPackageName() + "&token="+registrationToken+"&country="+country;
        }else{
            url = "http://gcm.push-server.example/" + "posttoken.php?cmd=update&pkg="+ context.getPackageName() + "&token=" + token + "&newtoken=" + registrationToken + "&country=" + country;
        }

        hc.a(url).a(hj.HIGH).a().a(String.class, new ih<String>(){
            @Override
            public void a(String response) {
                if("success".equals(response) || response.contains("Duplicate entry")){ // success
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("token", registrationToken);
                    editor.commit();
                }
                System.out.println(response);
            }

            @Override
            public void a(hr volleyError) {
                // a failed upload is flagged as a failed registration is
                sharedPreferences.edit().putBoolean("SENT_TOKEN_TO_SERVER", false).apply();
            }
        });

    }


}
