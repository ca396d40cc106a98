/*
 * Lists the requests the game core sends to its host platform: ads, purchases, analytics, rating,
 * sharing, app promotion, orientation and exit. CheckersScreen checks for a null listener before
 * each call it makes.
 */
package unnamed;

import com.veldenex.crossover.util.Apps;

public interface GameListener {

    void setScreenOrientation(int orientation);

    void showAppPromo(Apps apps);

    void setFlag(String key, boolean value);

    void showAd(boolean interstitial, RewardCallback callback);

    void trackEvent(String category, String action);

    boolean isAdAvailable(boolean rewarded);

    void setAdsVisible(boolean visible);

    void onGameStart();
    void onGameEnd();

    void hideBanner();
    void showBanner();
    void showInterstitial();

    void onRateRequest();
    void onShareRequest();

    void onExit();

    boolean isPurchaseReady();

    /**
     * The rating prompt's feedback after a low rating: an email to the given address.
     */
    void onEmailFeedback(String email, String subject, String message);
}
