/*
 * Connects a DialogRateMe to its views. The constructor looks up the checkbox by id under source
 * and stores it in the dialog's field. It then attaches handlers to the no and yes buttons that
 * forward the clicked view to onViewClicked. unbind reverses this once by clearing the field and
 * detaching both handlers, and a second call throws.
 */
package com.core.imosys.ui.custom;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class DialogRateMe_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the binding as cleared.
     */
    private DialogRateMe target;

    /**
     * The button views are kept here so unbind can detach their click handlers later.
     */
    private View cmdNoView;
    private View cmdYesView;

    public DialogRateMe_ViewBinding(final DialogRateMe target, View source) {
        this.target = target;

        View view;
        target.dontAgain = ViewFinder.findRequiredViewAsType(source, R.id.dont_again, "field 'dontAgain'", CheckBox.class);
        view = ViewFinder.findRequiredView(source, R.id.cmd_no, "method 'onViewClicked'");
        cmdNoView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cmd_yes, "method 'onViewClicked'");
        cmdYesView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DialogRateMe target = this.target;
        // A second unbind finds target null and stops here instead of clearing fields that are
        // already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dontAgain = null;

        cmdNoView.setOnClickListener(null);
        cmdNoView = null;
        cmdYesView.setOnClickListener(null);
        cmdYesView = null;
    }
}
