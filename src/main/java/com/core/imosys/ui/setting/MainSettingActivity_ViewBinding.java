/*
 * Wires MainSettingActivity to its layout. The constructor looks up four fields by id and ten
 * clickable views, and gives every clickable view a listener that forwards to target.onViewClicked
 * with the clicked view, whose id picks the action. unbind reverses this exactly once, clearing
 * the fields, detaching the listeners and dropping the held views; a second call throws. The
 * description strings passed to ViewFinder name the field or method each lookup serves.
 */
package com.core.imosys.ui.setting;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

public class MainSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value afterward marks the bindings as
     * cleared.
     */
    private MainSettingActivity target;

    private View actionBackView;
    private View sourceView;
    private View featureView;
    private View notificationView;
    private View alertView;
    private View updateView;
    private View languageView;
    private View unitView;
    private View aboutView;
    private View privacyView;

    public MainSettingActivity_ViewBinding(MainSettingActivity target, View view) {
        this.target = target;
        // Fields are assigned directly, which works because they are package-private in
        // MainSettingActivity and this class shares its package.
        target.screenTitle = ViewFinder.findRequiredViewAsType(view, R.id.screen_title, "field 'screenTitle'", TextView.class);
        target.currentTimeUpdate = ViewFinder.findRequiredViewAsType(view, R.id.current_time_update, "field 'currentTimeUpdate'", TextView.class);
        target.currentLanguage = ViewFinder.findRequiredViewAsType(view, R.id.current_language, "field 'currentLanguage'", TextView.class);
        // The lookup is typed by MoPubView.class, so the banner_view element in the layout must be
        // a MoPubView.
        target.bannerAdView = ViewFinder.findRequiredViewAsType(view, R.id.banner_view, "field 'bannerAdView'", MoPubView.class);

        // All ten listeners forward the same way, and the shared onViewClicked tells them apart by
        // view id. Adding a button therefore means adding both a lookup here and a case in that
        // switch.
        actionBackView = ViewFinder.findRequiredView(view, R.id.action_back, "method 'onViewClicked'");
        actionBackView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This uses the constructor's target parameter, captured by the anonymous class,
                // not the field that unbind clears.
                target.onViewClicked(clickedView);
            }
        });
        sourceView = ViewFinder.findRequiredView(view, R.id.cmd_source, "method 'onViewClicked'");
        sourceView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        featureView = ViewFinder.findRequiredView(view, R.id.cmd_feature, "method 'onViewClicked'");
        featureView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        notificationView = ViewFinder.findRequiredView(view, R.id.cmd_notification, "method 'onViewClicked'");
        notificationView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        alertView = ViewFinder.findRequiredView(view, R.id.cmd_alert, "method 'onViewClicked'");
        alertView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        updateView = ViewFinder.findRequiredView(view, R.id.cmd_update, "method 'onViewClicked'");
        updateView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        languageView = ViewFinder.findRequiredView(view, R.id.cmd_lang, "method 'onViewClicked'");
        languageView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        unitView = ViewFinder.findRequiredView(view, R.id.cmd_unit, "method 'onViewClicked'");
        unitView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        aboutView = ViewFinder.findRequiredView(view, R.id.cmd_about, "method 'onViewClicked'");
        aboutView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        privacyView = ViewFinder.findRequiredView(view, R.id.cmd_privacy, "method 'onViewClicked'");
        privacyView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {

        // Copied to a local so the field can be cleared first while the old target is still
        // reachable for the resets below.
        MainSettingActivity target = this.target;

        // Second and later calls fail here, because the first call nulled the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these resets, the activity no longer points at the views of the layout it was
        // bound to.
        target.screenTitle = null;
        target.currentTimeUpdate = null;
        target.currentLanguage = null;
        target.bannerAdView = null;

        // Each listener is removed before its reference is dropped; from then on, clicks no longer
        // reach onViewClicked.
        actionBackView.setOnClickListener(null);
        actionBackView = null;
        sourceView.setOnClickListener(null);
        sourceView = null;
        featureView.setOnClickListener(null);
        featureView = null;
        notificationView.setOnClickListener(null);
        notificationView = null;
        alertView.setOnClickListener(null);
        alertView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        languageView.setOnClickListener(null);
        languageView = null;
        unitView.setOnClickListener(null);
        unitView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
