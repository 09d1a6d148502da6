/*
 * Connects a DailyDialog to its layout. The constructor looks up four required views into the
 * dialog's fields and routes clicks on cmd_switch and cmd_close to onViewClicked, and unbind
 * reverses all of it. The two clicked views are kept in private fields so that unbind can detach
 * their listeners after the dialog's own fields are cleared.
 */
package com.core.imosys.ui.dialog.daily;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.core.imosys.ui.custom.section.SectionPhotoView;
import com.weather.realtimeforecast.accuracy.R;

public class DailyDialog_ViewBinding implements Unbinder {

    private DailyDialog target;
    private View cmdSwitchView;
    private View cmdCloseView;

    public DailyDialog_ViewBinding(final DailyDialog target, View source) {
        this.target = target;
        View view;
        target.sectionAds = ViewFinder.findRequiredViewAsType(source, R.id.section_ads, "field 'sectionAds'", FrameLayout.class);
        target.adContainer = ViewFinder.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", LinearLayout.class);
        target.sectionPhoto = ViewFinder.findRequiredViewAsType(source, R.id.section_photo, "field 'sectionPhoto'", SectionPhotoView.class);
        // cmd_switch is both a bound field and a click target, so it is looked up once and then
        // cast to SwitchCompat.
        view = ViewFinder.findRequiredView(source, R.id.cmd_switch, "field 'cmdSwitch' and method 'onViewClicked'");
        target.cmdSwitch = ViewFinder.castView(view, R.id.cmd_switch, "field 'cmdSwitch'",
                SwitchCompat.class);
        cmdSwitchView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cmd_close, "method 'onViewClicked'");
        cmdCloseView = view;
        // Both listeners call the same method, which tells the two buttons apart by view id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DailyDialog target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.sectionAds = null;
        target.adContainer = null;
        target.sectionPhoto = null;
        target.cmdSwitch = null;

        cmdSwitchView.setOnClickListener(null);
        cmdSwitchView = null;
        cmdCloseView.setOnClickListener(null);
        cmdCloseView = null;
    }
}
