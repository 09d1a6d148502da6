/*
 * Connects a LanguageDialog to its layout. It assigns the title, radio group and cancel button
 * fields and sends clicks on cancel and OK to onViewClicked. unbind clears those fields and
 * listeners, and throws if called a second time.
 */
package com.core.imosys.ui.dialog.language;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class LanguageDialog_ViewBinding implements Unbinder {
  private LanguageDialog target;

  private View viewCmdCancel;

  private View viewCmdOk;

  public LanguageDialog_ViewBinding(final LanguageDialog target, View source) {
    this.target = target;

    View view;
    target.screenTitle = ViewFinder.findRequiredViewAsType(source, R.id.dilog_title, "field 'screenTitle'", TextView.class);
    target.groupLanguage = ViewFinder.findRequiredViewAsType(source, R.id.group_language, "field 'groupLanguage'", RadioGroup.class);
    // The cancel view is looked up once. It serves both as the buttonCancel field, cast to Button,
    // and as a click source.
    view = ViewFinder.findRequiredView(source, R.id.cmd_cancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = ViewFinder.castView(view, R.id.cmd_cancel, "field 'buttonCancel'", Button.class);
    viewCmdCancel = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cmd_ok, "method 'onViewClicked'");
    viewCmdOk = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LanguageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.groupLanguage = null;
    target.buttonCancel = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so these views no
    // longer keep it reachable.
    viewCmdCancel.setOnClickListener(null);
    viewCmdCancel = null;
    viewCmdOk.setOnClickListener(null);
    viewCmdOk = null;
  }
}
