/*
 * Binds NotiAcitivity's views and click handlers from an inflated view tree, and undoes this on
 * unbind. The constructor looks up each required view by id and writes it into the activity's
 * field. For the two rows and the back button it also keeps the view and attaches a click listener
 * that forwards to the matching onViewClicked overload. unbind clears the activity's fields and
 * removes those listeners, and it can run only once per binding.
 */
package com.core.imosys.ui.notification;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

public class NotiAcitivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is also the marker that blocks a second unbind.
     */
    private NotiAcitivity target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View layoutTimePreView;
    private View layoutStatusBarView;
    private View actionBackView;

    public NotiAcitivity_ViewBinding(final NotiAcitivity target, View source) {
        this.target = target;

        View view;
        target.screenTitle = ViewFinder.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
        target.dailyStatusOnoff = ViewFinder.findRequiredViewAsType(source, R.id.daily_status_onoff, "field 'dailyStatusOnoff'", TextView.class);
        target.swTimeHint = ViewFinder.findRequiredViewAsType(source, R.id.sw_time_hint, "field 'swTimeHint'", TextView.class);
        target.swTempHint = ViewFinder.findRequiredViewAsType(source, R.id.sw_temp_hint, "field 'swTempHint'", TextView.class);
        // The description string names the field and method that need this view; the view is
        // looked up once, then cast for the field and reused for the listener.
        view = ViewFinder.findRequiredView(source, R.id.layout_status_bar, "field 'layoutStatusBar' and method 'onViewClicked'");
        target.layoutStatusBar = ViewFinder.castView(view, R.id.layout_status_bar, "field 'layoutStatusBar'", LinearLayout.class);
        layoutStatusBarView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.swDaily = ViewFinder.findRequiredViewAsType(source, R.id.sw_daily, "field 'swDaily'", Switch.class);
        target.swOnGo = ViewFinder.findRequiredViewAsType(source, R.id.sw_on_go, "field 'swOnGo'", Switch.class);
        view = ViewFinder.findRequiredView(source, R.id.layout_time_pre, "field 'layoutTimePre' and method 'onViewClicked'");
        target.layoutTimePre = ViewFinder.castView(view, R.id.layout_time_pre, "field 'layoutTimePre'", LinearLayout.class);
        layoutTimePreView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bannerAdView = ViewFinder.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerAdView'", MoPubView.class);
        // The back button has no field, only a listener that calls the no-argument overload, which
        // finishes the activity.
        view = ViewFinder.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
        actionBackView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override public void unbind() {
        NotiAcitivity target = this.target;
        // A second call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.screenTitle = null;
        target.dailyStatusOnoff = null;
        target.swTimeHint = null;
        target.swTempHint = null;
        target.layoutStatusBar = null;
        target.swDaily = null;
        target.swOnGo = null;
        target.layoutTimePre = null;
        target.bannerAdView = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click classes.
        layoutStatusBarView.setOnClickListener(null);
        layoutStatusBarView = null;
        layoutTimePreView.setOnClickListener(null);
        layoutTimePreView = null;
        actionBackView.setOnClickListener(null);
        actionBackView = null;
    }
}
