package com.core.imosys.ui.custom;

import lorrivan.ViewFinder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

/**
 * Assigns the four ad views to the card's fields, and unbind nulls them. No listeners are set, so
 * there is nothing else to release.
 */
public class NativeAdsView_ViewBinding implements Unbinder {
    private NativeAdsView target;

    /**
     * source is the card being filled; view is the root searched for the ids.
     */
    public NativeAdsView_ViewBinding(NativeAdsView source, View view) {
        this.target = source;
        source.adsIcon = ViewFinder.findRequiredViewAsType(view, R.id.ads_icon, "field 'adsIcon'", ImageView.class);
        source.adsTitle = ViewFinder.findRequiredViewAsType(view, R.id.ads_title, "field 'adsTitle'", TextView.class);
        source.adsInstall = ViewFinder.findRequiredViewAsType(view, R.id.ads_install, "field 'adsInstall'", Button.class);
        source.adsRoot = ViewFinder.findRequiredViewAsType(view, R.id.ads_root, "field 'adsRoot'", CardView.class);
    }

    @Override
    public void unbind() {
        NativeAdsView target = this.target;
        // Unbinding a second time throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.adsIcon = null;
            target.adsTitle = null;
            target.adsInstall = null;
            target.adsRoot = null;
        }
    }
}
