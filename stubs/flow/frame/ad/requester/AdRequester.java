package flow.frame.ad.requester;

import android.util.Log;

/**
 * Stand-in for the ad SDK's requester: load() fills it at once, destroy() empties it.
 */
public class AdRequester {
    private boolean loaded;

    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void resume() {
    }

    public void destroy() {
        loaded = false;
        Log.i("AdStandIn", "destroy requester");
    }

    public static class AdListenerAdapter {

        public void onAdShown(AdRequester ad) {
        }

        public void onAdClicked(AdRequester ad) {
        }

        public void onAdClosed(AdRequester ad) {
        }
    }
}
