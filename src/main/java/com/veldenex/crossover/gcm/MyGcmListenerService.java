/*
 * Turns each incoming push message into either a WebView dialog or a status-bar notification.
 * onMessageReceived picks the path by key: "ads" holds HTML, "adsUrl" holds a URL, and any other
 * message goes to sendNotification. sendNotification collects title, body, description and the tap
 * intent. When an "img" URL is present, it waits for the image callback before calling
 * postNotification; otherwise it posts at once. The methods share no fields, and each call builds
 * a fresh notification or dialog.
 */
package com.veldenex.crossover.gcm;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.veldenex.crossover.AndroidLauncher;
import com.veldenex.crossover.R;
import com.google.android.gms.gcm.GcmListenerService;

import unnamed.acb;
import unnamed.acp;
import unnamed.vj;

public class MyGcmListenerService extends GcmListenerService {


    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        Log.d("MyGcmListenerService", "Message: " + message);

        if (from.startsWith("/topics/")) {
            // message received from some topic.
        }

        // "ads" is tested before "adsUrl", so a message carrying both shows the HTML. Only a
        // message with neither key becomes a notification.
        if(data.containsKey("ads")){
            showAdsDialog(data.getString("ads"), true);
        }else if(data.containsKey("adsUrl")){
            showAdsDialog(data.getString("adsUrl"), false);
        }else{
            sendNotification(this, data);
        }

    }


    /**
     * Create and show a simple notification containing the received GCM message.
     */
    public static void sendNotification(Context context, Bundle data) {

        String title;

        // Title and body both prefer the nested "notification" bundle. Example: {title:"A",
        // message:"B"} with no "notification" key gives title "A" and body "B".
        if(data.containsKey("notification")){
            title = data.getBundle("notification").getString("title");
        }else{
            title = data.getString("title");
        }

        String body;

        if(data.containsKey("notification")){
            body = data.getBundle("notification").getString("body");
        }else{
            body = data.getString("message");
        }

        // desc stays null unless "desc" is sent. postNotification then uses the body instead for
        // the summary, the expanded text and the ticker.
        String desc = null;

        if(data.containsKey("desc")){
            desc = data.getString("desc");
        }

        Intent intent = new Intent();

        // A "redirect" value makes a tap open that URI with ACTION_VIEW; without it, the tap
        // brings the launcher activity forward.
        if(data.containsKey("redirect")){
            // redirect to browser
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(data.getString("redirect")));
        }else{
            // default open the main activity
            intent.setClass(context, AndroidLauncher.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        }

        if(data.containsKey("img")){
            // The final copies let the anonymous callback read these locals. Both callback methods
            // post the notification and return true. The first passes a null bitmap, so an image
            // that fails to load still yields a text notification.
            final String finalDesc = desc;
            final String finalBody = body;
            final String finalTitle = title;
            vj.b(context).a(data.getString("img")).d().a(new acb<String, Bitmap>(){
                @Override
                public boolean a(Exception e, String model, acp<Bitmap> target, boolean isFirstResource) {

                    postNotification(context, intent, null, finalDesc, finalBody, finalTitle);

                    return true;
                }

                @Override
                public boolean a(Bitmap resource, String model, acp<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {

                    postNotification(context, intent, resource, finalDesc, finalBody, finalTitle);

                    return true;
                }
            }).c(-1, -1);
        }else{
            postNotification(context, intent, null, desc, body, title);
        }

    }



    private static void postNotification(Context context, Intent intent, Bitmap bitmapFromUrl, String desc, String body, String title) {

        // Both the notification id and the PendingIntent request code come from the current time
        // cut to an int. Posts made at different milliseconds therefore get separate ids and do
        // not replace one another. Each also gets its own PendingIntent instead of reusing an
        // earlier one.
        int notificationId = (int) System.currentTimeMillis();

        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, 0);


        NotificationCompat.Style style = null;
        // With a bitmap, the expanded view shows the picture with desc or body as its summary.
        // Without one, it shows desc or body as long text under the title.
        if(bitmapFromUrl != null){
            style = new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmapFromUrl)
                    .setSummaryText(desc != null ? desc : body);
        }else{
            style = new NotificationCompat.BigTextStyle()
                    .bigText(desc != null ? desc : body)
                    .setBigContentTitle(title);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setSmallIcon(getNotificationIcon())
                .setTicker(desc == null ? body : desc)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setWhen(0L)
                .setStyle(style);

        Notification notification = notificationBuilder.build();

        // These bits are OR-ed onto the built notification. A tap then removes it, and posting
        // plays the default sound and vibration.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(notificationId, notification);
    }


    private static int getNotificationIcon() {
        // From Lollipop on, the round launcher mipmap is the small icon; older versions use the
        // regular launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.ic_launcher_round : R.mipmap.ic_launcher;
    }


    private void showAdsDialog(final String contents, final boolean isHtml){

        System.out.println("showing ads : " + contents);

        // The dialog and WebView are views, so their creation is posted to the main looper's
        // thread rather than run on the thread that delivered the message.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                WebView wv = new WebView(MyGcmListenerService.this);
                // The dialog is built on the service context. The TYPE_SYSTEM_ALERT window type
                // set before show() is what lets it appear without an activity.
                final AlertDialog alertDialog = new AlertDialog.Builder(MyGcmListenerService.this).setView(wv).create();
                wv.getSettings().setJavaScriptEnabled(true);
                wv.getSettings().setLoadWithOverviewMode(true);
                wv.getSettings().setUseWideViewPort(true);

                // Every page in this dialog is requested with this fixed iPhone Safari user agent.
                String ua = "Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3";
                wv.getSettings().setUserAgentString(ua);
                wv.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        Log.i("MyGcmListenerService", "Processing webview url click...");

                        if(url.contains("details?id=")){

                            url = url.substring(url.indexOf("details?id="));

                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + url));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                alertDialog.dismiss();
                            } catch (ActivityNotFoundException anfe) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + url));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                alertDialog.dismiss();
                            }
                        }else {
                            // Any other link is loaded into the same WebView. Returning true tells
                            // the WebView the click has already been handled.
                            view.loadUrl(url);
                        }
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Log.i("MyGcmListenerService", "Finished loading URL: " + url);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        Log.e("MyGcmListenerService", "Error: " + description);

                    }
                });

                // HTML content is loaded as a string with a null base URL; otherwise the contents
                // are treated as a URL to fetch.
                if(!isHtml){
                    wv.loadUrl(contents);
                }else{
                    wv.loadDataWithBaseURL(null, contents, "text/html", "utf-8", null);
                }
                wv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                alertDialog.show();
            }
        });
    }



}
