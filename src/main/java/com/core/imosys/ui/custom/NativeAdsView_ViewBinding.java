/*
 * Connects a NativeAdsView to its four child views. The constructor looks up each view by id under
 * source and stores it, with its expected type, in the matching field. unbind clears those fields.
 * unbind works only once, because it nulls the target reference first and a second call throws.
 */
package com.core.imosys.ui.custom;

import lorrivan.ViewFinder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class NativeAdsView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the binding as cleared.
     */
    private NativeAdsView target;

    /**
     * target is the card being filled; source is the root searched for the ids.
     */
    public NativeAdsView_ViewBinding(NativeAdsView target, View source) {
        this.target = target;
        // Each lookup passes the id, a string naming the field being filled, and the type the
        // field expects.
        target.adsIcon = ViewFinder.findRequiredViewAsType(source, R.id.ads_icon, "field 'adsIcon'", ImageView.class);
        target.adsTitle = ViewFinder.findRequiredViewAsType(source, R.id.ads_title, "field 'adsTitle'", TextView.class);
        target.adsInstall = ViewFinder.findRequiredViewAsType(source, R.id.ads_install, "field 'adsInstall'", Button.class);
        target.adsRoot = ViewFinder.findRequiredViewAsType(source, R.id.ads_root, "field 'adsRoot'", CardView.class);
    }

    @Override
    public void unbind() {
        NativeAdsView target = this.target;
        // A second unbind finds target null and throws instead of clearing fields that are already
        // cleared.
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
