// Stand-in for the Audience Network SDK (not served here). The stand-in needs no set-up,
// so initialising it does nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /**
     * The SDK's initialize starts its set-up, which it expects to finish before ads load; here the
     * body is empty.
     */
    public static void initialize(Context context) {
    }
}
