/*
 * Binds the radio button of a language row to LanguageAdapter.VLanguage and sends its clicks to
 * the holder's onViewClicked. The found view is also kept in rdButtonView, so unbind can remove
 * the click listener after the holder field is nulled.
 */
package com.core.imosys.ui.adapter;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class LanguageAdapter$VLanguage_ViewBinding implements Unbinder {
  private LanguageAdapter.VLanguage target;

  private View rdButtonView;

  public LanguageAdapter$VLanguage_ViewBinding(final LanguageAdapter.VLanguage target,
      View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.rd_button, "field 'rdButton' and method 'onViewClicked'");
    target.rdButton = ViewFinder.findRequiredViewAsType(view, R.id.rd_button, "field 'rdButton'", RadioButton.class);
    rdButtonView = view;
    // The listener calls the final target captured here, so clicks keep reaching the holder until
    // unbind removes the listener.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LanguageAdapter.VLanguage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdButton = null;

    rdButtonView.setOnClickListener(null);
    rdButtonView = null;
  }
}
