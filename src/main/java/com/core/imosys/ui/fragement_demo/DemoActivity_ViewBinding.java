/*
 * Connects DemoActivity's container field to the FrameLayout with that id under the source view,
 * and clears the field again on unbind.
 */
package com.core.imosys.ui.fragement_demo;

import lorrivan.ViewFinder;

import com.weather.realtimeforecast.accuracy.R;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

public class DemoActivity_ViewBinding implements Unbinder {
    private DemoActivity target;

    public DemoActivity_ViewBinding(DemoActivity target, View source) {
        this.target = target;

        target.container = ViewFinder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DemoActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
