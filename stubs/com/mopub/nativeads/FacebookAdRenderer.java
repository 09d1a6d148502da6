// Stand-in for MoPub's FacebookAdRenderer (Facebook Audience Network adapter): neither SDK is
// served. Renders the placeholder ad into the Facebook binder's layout like the static renderer.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class FacebookAdRenderer implements MoPubAdRenderer {
    private final FacebookViewBinder viewBinder;

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return NativeAd.inflateOrPlaceholder(context, parent, viewBinder.layoutId);
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        NativeAd.setAdText(view, viewBinder.titleId);
        NativeAd.setAdText(view, viewBinder.textId);
    }

    public static class FacebookViewBinder {
        final int layoutId;
        final int titleId;
        final int textId;

        private FacebookViewBinder(Builder builder) {
            layoutId = builder.layoutId;
            titleId = builder.titleId;
            textId = builder.textId;
        }

        public static class Builder {
            private final int layoutId;
            private int titleId;
            private int textId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            public Builder titleId(int titleId) {
                this.titleId = titleId;
                return this;
            }

            public Builder textId(int textId) {
                this.textId = textId;
                return this;
            }

            public Builder mediaViewId(int id) {
                return this;
            }

            public Builder adIconViewId(int id) {
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                return this;
            }

            public Builder advertiserNameId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(this);
            }
        }
    }
}
