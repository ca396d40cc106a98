package unnamed;

/**
 * Told how a rewarded video ended. Called on the game's thread.
 */
public interface RewardCallback {

    /** The video was closed. */
    void onRewardClosed();

    /** failed is false only when the video was watched to its end. */
    void onRewardResult(boolean failed);
}
