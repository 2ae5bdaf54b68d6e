// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): an interstitial
// that never fills, so isAdLoaded() stays false and callers skip show().
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    /**
     * Both arguments are ignored and no placement id is kept, unlike the SDK.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}
