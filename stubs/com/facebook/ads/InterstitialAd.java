// Stand-in for the Audience Network SDK (not served here). It serves no real ads: a load
// answers a moment later on the main thread, as a network would, and since there is no ad
// screen, a shown ad is dismissed at once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {

    /** How long a load takes to answer. */
    private static final long LOAD_DELAY_MILLIS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        // The SDK fetches an ad over the network. Here a fixed 2000 ms delayed post answers
        // instead, and it fails only when the placement id is empty. Calling loadAd again before
        // the answer posts a second answer.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(InterstitialAd.this, new AdError("No placement id."));
                    return;
                }
                loaded = true;
                listener.onAdLoaded(InterstitialAd.this);
            }
        }, LOAD_DELAY_MILLIS);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * True only after destroy here; the SDK also reports a loaded ad that has expired.
     */
    public boolean isAdInvalidated() {
        return destroyed;
    }

    /**
     * The SDK's show returns a boolean, and its dismissed callback waits for the user to close the
     * ad. This void version fires displayed, impression and dismissed at once, and does nothing
     * before a load.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
