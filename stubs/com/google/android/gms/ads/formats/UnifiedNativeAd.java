// Stand-in for the ad SDK's native ad.
package com.google.android.gms.ads.formats;

/**
 * This stub has only four getters; the ad SDK's class has more, such as getAdvertiser and
 * getStarRating.
 */
public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);

    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract NativeAd.Image getIcon();

    public abstract String getCallToAction();

}
