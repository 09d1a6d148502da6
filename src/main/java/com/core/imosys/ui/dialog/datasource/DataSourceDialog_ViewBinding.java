/*
 * Wires a DataSourceDialog to its layout. The constructor fills the title, both radio buttons and
 * the radio group, and sends clicks on cmd_save to onViewClicked and clicks on cmd_cancel to
 * cancel. unbind clears those fields and listeners again, and the save and cancel views are held
 * privately only so that their listeners can be removed.
 */
package com.core.imosys.ui.dialog.datasource;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class DataSourceDialog_ViewBinding implements Unbinder {

    private DataSourceDialog target;
    private View saveView;
    private View cancelView;

    public DataSourceDialog_ViewBinding(final DataSourceDialog target, View source) {
        this.target = target;
        View view;
        target.dilogTitle = ViewFinder.findRequiredViewAsType(source, R.id.dilog_title, "field 'dilogTitle'", TextView.class);
        target.rdAccuweather = ViewFinder.findRequiredViewAsType(source, R.id.rd_accuweather, "field 'rdAccuweather'", RadioButton.class);
        target.rdDarksky = ViewFinder.findRequiredViewAsType(source, R.id.rd_darksky, "field 'rdDarksky'", RadioButton.class);
        target.rdGroup = ViewFinder.findRequiredViewAsType(source, R.id.rd_group, "field 'rdGroup'", RadioGroup.class);
        // The save and cancel buttons are click targets only, so they are looked up without a type
        // cast and stored in no dialog field.
        view = ViewFinder.findRequiredView(source, R.id.cmd_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cmd_cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        DataSourceDialog target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.dilogTitle = null;
        target.rdAccuweather = null;
        target.rdDarksky = null;
        target.rdGroup = null;

        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
