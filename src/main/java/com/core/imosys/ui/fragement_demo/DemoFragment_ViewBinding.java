/*
 * Connects DemoFragment's nativeAdsView field to the NativeAdsView with that id under the source
 * view, and nulls the field on unbind.
 */
package com.core.imosys.ui.fragement_demo;

import lorrivan.ViewFinder;

import android.view.View;

import butterknife.Unbinder;

import com.core.imosys.ui.custom.NativeAdsView;
import com.weather.realtimeforecast.accuracy.R;

public class DemoFragment_ViewBinding implements Unbinder {
    private DemoFragment target;

    public DemoFragment_ViewBinding(DemoFragment target, View source) {
        this.target = target;

        target.nativeAdsView = ViewFinder.findRequiredViewAsType(source, R.id.nativeAdsView, "field 'nativeAdsView'", NativeAdsView.class);
    }

    @Override
    public void unbind() {
        DemoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field makes any later unbind throw, so each binding is
        // released exactly once.
        this.target = null;

        target.nativeAdsView = null;
    }
}
