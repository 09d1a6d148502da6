/*
 * Binds an UpdateDialog to its layout. The constructor looks up each required view by id, stores
 * the title, radio buttons, container and radio group into the dialog's fields, and routes clicks
 * on the four radio buttons and on cancel to onViewClicked. It keeps its own reference to every
 * clickable view so that unbind can remove the listeners. unbind clears the dialog's fields and
 * those listeners, and it can succeed only once per binding.
 */
package com.core.imosys.ui.dialog.update;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View rd30View;

  private View rd1hView;

  private View rd2hView;

  private View rd3hView;

  private View cmdCancelView;

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    target.dilogTitle = ViewFinder.findRequiredViewAsType(source, R.id.dilog_title, "field 'dilogTitle'", TextView.class);
    View view;
    // Each radio button is looked up once, cast into its field and kept as the listener holder, so
    // one view serves both the field and the click route.
    view = ViewFinder.findRequiredView(source, R.id.rd_30, "field 'rd30' and method 'onViewClicked'");
    target.rd30 = ViewFinder.castView(view, R.id.rd_30, "field 'rd30'", RadioButton.class);
    rd30View = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rd_1h, "field 'rd1h' and method 'onViewClicked'");
    target.rd1h = ViewFinder.castView(view, R.id.rd_1h, "field 'rd1h'", RadioButton.class);
    rd1hView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rd_2h, "field 'rd2h' and method 'onViewClicked'");
    target.rd2h = ViewFinder.castView(view, R.id.rd_2h, "field 'rd2h'", RadioButton.class);
    rd2hView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rd_3h, "field 'rd3h' and method 'onViewClicked'");
    target.rd3h = ViewFinder.castView(view, R.id.rd_3h, "field 'rd3h'", RadioButton.class);
    rd3hView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollview = ViewFinder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LinearLayout.class);
    target.radioGroup = ViewFinder.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Cancel is bound only for its click, so the dialog has no field for it to fill or clear.
    view = ViewFinder.findRequiredView(source, R.id.cmd_cancel, "method 'onViewClicked'");
    cmdCancelView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // Nulling target right after this check makes any second unbind throw here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dilogTitle = null;
    target.rd30 = null;
    target.rd1h = null;
    target.rd2h = null;
    target.rd3h = null;
    target.scrollview = null;
    target.radioGroup = null;

    rd30View.setOnClickListener(null);
    rd30View = null;
    rd1hView.setOnClickListener(null);
    rd1hView = null;
    rd2hView.setOnClickListener(null);
    rd2hView = null;
    rd3hView.setOnClickListener(null);
    rd3hView = null;
    cmdCancelView.setOnClickListener(null);
    cmdCancelView = null;
  }
}
