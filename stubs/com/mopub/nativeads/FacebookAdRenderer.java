// Stand-in for MoPub's FacebookAdRenderer (Facebook Audience Network adapter): neither SDK is
// served. Renders the placeholder ad into the Facebook binder's layout as the static renderer does.
package com.mopub.nativeads;

public class FacebookAdRenderer extends MoPubStaticNativeAdRenderer {
    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        super(viewBinder);
    }

    /**
     * A ViewBinder of the Facebook layout: its title and text ids are kept, the others are taken
     * and not used.
     */
    public static class FacebookViewBinder extends ViewBinder {
        private FacebookViewBinder(ViewBinder.Builder builder) {
            super(builder);
        }

        public static class Builder {
            private final ViewBinder.Builder builder;

            public Builder(int layoutId) {
                builder = new ViewBinder.Builder(layoutId);
            }

            public Builder titleId(int titleId) {
                builder.titleId(titleId);
                return this;
            }

            public Builder textId(int textId) {
                builder.textId(textId);
                return this;
            }

            /**
             * The ignored ids leave their views exactly as inflated, so no media, icon, AdChoices,
             * advertiser name or call to action is ever set in them.
             */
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
                return new FacebookViewBinder(builder);
            }
        }
    }
}
