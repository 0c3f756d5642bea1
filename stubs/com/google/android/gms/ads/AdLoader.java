// Stand-in for the ad SDK's ad loader. It fetches nothing: loadAd hands the listener one plain ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public void loadAd(AdRequest request) {
        final GradientDrawable icon = new GradientDrawable();
        icon.setColor(Color.BLUE);
        icon.setSize(48, 48);
        // This stub calls the listener at once, inside loadAd on the calling thread; the ad SDK
        // delivers a loaded ad later, asynchronously.
        listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd() {
            public String getHeadline() {
                return "Stand-in ad";
            }

            public String getBody() {
                return "A plain ad.";
            }

            public NativeAd.Image getIcon() {
                return new NativeAd.Image() {
                    public Drawable getDrawable() {
                        return icon;
                    }
                };
            }

            public String getCallToAction() {
                return "Open";
            }
        });
    }

    public static class Builder {

        private final AdLoader loader = new AdLoader();

        /**
         * Context and ad unit id are ignored here, while the SDK uses them to request ads.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loader.listener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }

    }

}
