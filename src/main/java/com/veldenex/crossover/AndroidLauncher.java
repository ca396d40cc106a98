package com.veldenex.crossover;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.veldenex.crossover.alarm.AlarmReceiver;
import com.veldenex.crossover.gcm.RegistrationIntentService;
import com.veldenex.crossover.util.Apps;

import java.util.Random;

import standin.Ads;
import standin.Billing;
import unnamed.CheckersScreen;
import unnamed.GameListener;
import unnamed.ReminderPrefs;
import unnamed.ReminderScheduler;
import unnamed.RewardCallback;
import unnamed.SessionTracker;

/**
 * The app's activity: runs the game and answers its platform requests. The game calls these
 * methods on its own thread, so anything that touches the activity runs on the UI thread.
 */
public class AndroidLauncher extends AndroidApplication implements GameListener {
    private static final String TAG = "AndroidLauncher";

    /** Ads (stand-in): a shown ad ends when a run or test calls ads.close(watchedToEnd). */
    public final Ads ads = new Ads();
    /** Billing (stand-in): answers unpaid unless a test's own billing.grant(sku) lets one through. */
    public final Billing billing = new Billing();

    private CheckersScreen game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scheduleReminder();
        startService(new Intent(this, RegistrationIntentService.class));

        game = new CheckersScreen(this);
        initialize(game, new AndroidApplicationConfiguration());
    }

    /**
     * Records this session and schedules the daily reminder at the hour the user plays most, with
     * one of ReminderPrefs' messages.
     */
    private void scheduleReminder() {
        SessionTracker tracker = SessionTracker.getInstance(this);
        ReminderPrefs prefs = new ReminderPrefs(this);
        prefs.setTime(tracker.getBestHour());

        Bundle data = new Bundle();
        data.putString("title", getString(R.string.app_name));
        data.putString("msg", ReminderPrefs.messages[new Random().nextInt(ReminderPrefs.messages.length)]);
        ReminderScheduler.scheduleDaily(this, AlarmReceiver.class, null, prefs.getHour(), prefs.getMinute(), data);
    }

    /**
     * UndoShopScene's pack buttons call this with the pack size (20, 50 or 250): it buys that undo
     * pack, and a paid purchase adds its undos.
     */
    @Override
    public void setScreenOrientation(int undoPack) {
        if (billing.purchase("undo_" + undoPack)) {
            game.setUndoCount(game.getUndoCount() + undoPack);
        } else {
            Log.i(TAG, "undo pack " + undoPack + " not bought");
        }
    }

    /** The no-ads purchase (CheckersScreen.onPurchaseRequest). */
    @Override
    public void setAdsVisible(boolean visible) {
        if (billing.purchase("no_ads")) {
            game.setNoAdsPurchased(true);
            ads.setBannerVisible(false);
        } else {
            Log.i(TAG, "no-ads not bought");
        }
    }

    @Override
    public boolean isPurchaseReady() {
        return billing.isReady();
    }

    @Override
    public boolean isAdAvailable(boolean rewarded) {
        return ads.isReady(rewarded);
    }

    /** UndoShopScene passes true for its rewarded video; the callback hears on the game's thread. */
    @Override
    public void showAd(boolean rewarded, final RewardCallback callback) {
        ads.show(rewarded, new Ads.Listener() {
            @Override
            public void onClosed(final boolean watchedToEnd) {
                if (callback == null) {
                    return;
                }
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        callback.onRewardResult(!watchedToEnd);
                        callback.onRewardClosed();
                    }
                });
            }
        });
    }

    @Override
    public void showBanner() {
        ads.setBannerVisible(true);
    }

    @Override
    public void showInterstitial() {
        ads.show(false, null);
    }

    @Override
    public void hideBanner() {
        ads.setBannerVisible(false);
    }

    @Override
    public void onGameStart() {
        trackEvent("game", "start");
    }

    @Override
    public void onGameEnd() {
        trackEvent("game", "end");
    }

    @Override
    public void trackEvent(String category, String action) {
        Log.i(TAG, "event " + category + ": " + action);
    }

    @Override
    public void setFlag(String key, boolean value) {
        Log.i(TAG, "flag " + key + " = " + value);
    }

    @Override
    public void onRateRequest() {
        openStorePage(getPackageName());
    }

    @Override
    public void onShareRequest() {
        final Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        send.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + getPackageName());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(Intent.createChooser(send, "Share"));
            }
        });
    }

    /** The rating popup's feedback after a low rating: an email to the given address. */
    @Override
    public void onEmailFeedback(String email, String subject, String message) {
        final Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        mail.putExtra(Intent.EXTRA_SUBJECT, subject);
        mail.putExtra(Intent.EXTRA_TEXT, message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    startActivity(mail);
                } catch (ActivityNotFoundException e) {
                    Log.i(TAG, "no email app for feedback to " + email);
                }
            }
        });
    }

    @Override
    public void onExit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /** Opens the promoted app's link, or else its store page. The menus may pass null. */
    @Override
    public void showAppPromo(Apps apps) {
        if (apps == null) {
            return;
        }
        if (apps.click_url != null && apps.click_url.length() > 0) {
            final Uri link = Uri.parse(apps.click_url);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(Intent.ACTION_VIEW, link));
                }
            });
        } else if (apps.pkg != null) {
            openStorePage(apps.pkg);
        }
    }

    /** The store app's page for pkg, or the web page when no store app is there. */
    private void openStorePage(final String pkg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                }
            }
        });
    }
}
