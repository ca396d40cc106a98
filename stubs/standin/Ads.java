// Stand-in for the ad network SDK behind GameListener (banner, interstitial, rewarded video): plain,
// nothing is fetched or drawn. An ad is ready unless one is on screen or setReady(false) was called;
// show() puts an ad on screen and close(watchedToEnd) ends it, the viewer's part that a run or a
// test plays; its listener then hears whether it was watched to the end.
package standin;

public class Ads {

    /** Hears how a shown ad ended. */
    public interface Listener {
        void onClosed(boolean watchedToEnd);
    }

    private boolean ready = true;
    private boolean bannerVisible;
    private Listener showing;

    public synchronized boolean isReady(boolean rewarded) {
        return ready && showing == null;
    }

    public synchronized void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Puts an ad on screen; the listener may be null. */
    public synchronized void show(boolean rewarded, Listener listener) {
        showing = listener != null ? listener : new Listener() {
            @Override
            public void onClosed(boolean watchedToEnd) {
            }
        };
    }

    public synchronized boolean isShowing() {
        return showing != null;
    }

    /** Ends the ad on screen, watched to its end or not. */
    public void close(boolean watchedToEnd) {
        Listener listener;
        synchronized (this) {
            listener = showing;
            showing = null;
        }
        if (listener != null) {
            listener.onClosed(watchedToEnd);
        }
    }

    public synchronized void setBannerVisible(boolean visible) {
        bannerVisible = visible;
    }

    public synchronized boolean isBannerVisible() {
        return bannerVisible;
    }
}
