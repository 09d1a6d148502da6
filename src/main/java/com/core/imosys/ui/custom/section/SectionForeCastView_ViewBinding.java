/*
 * Wires a SectionForeCastView to its inflated layout and can later undo that wiring once. The
 * constructor looks up each id in the source view through ViewFinder and writes the result
 * straight into the target's package-visible fields. It then attaches a click listener that
 * forwards the detail button to onViewClicked. unbind reverses all of this: it drops the target,
 * nulls every field it set and removes the click listener.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.core.imosys.ui.custom.LineChartViewDouble;
import com.weather.realtimeforecast.accuracy.R;

import pl.droidsonroids.gif.GifImageView;

public class SectionForeCastView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been undone.
   */
  private SectionForeCastView target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View cmdDetailView;

  /**
   * Each lookup passes the id, a label naming the field or method, and, for fields, the expected
   * view class, so findRequiredViewAsType returns the view already typed.
   */
  public SectionForeCastView_ViewBinding(final SectionForeCastView target, View source) {
    this.target = target;

    // Holds the detail button between its lookup and the listener setup.
    View view;
    target.day1Name = ViewFinder.findRequiredViewAsType(source, R.id.day_1_name, "field 'day1Name'", TextView.class);
    target.day2Name = ViewFinder.findRequiredViewAsType(source, R.id.day_2_name, "field 'day2Name'", TextView.class);
    target.day3Name = ViewFinder.findRequiredViewAsType(source, R.id.day_3_name, "field 'day3Name'", TextView.class);
    target.day4Name = ViewFinder.findRequiredViewAsType(source, R.id.day_4_name, "field 'day4Name'", TextView.class);
    target.day5Name = ViewFinder.findRequiredViewAsType(source, R.id.day_5_name, "field 'day5Name'", TextView.class);
    target.day6Name = ViewFinder.findRequiredViewAsType(source, R.id.day_6_name, "field 'day6Name'", TextView.class);
    target.date1Name = ViewFinder.findRequiredViewAsType(source, R.id.date_1_name, "field 'date1Name'", TextView.class);
    target.date2Name = ViewFinder.findRequiredViewAsType(source, R.id.date_2_name, "field 'date2Name'", TextView.class);
    target.date3Name = ViewFinder.findRequiredViewAsType(source, R.id.date_3_name, "field 'date3Name'", TextView.class);
    target.date4Name = ViewFinder.findRequiredViewAsType(source, R.id.date_4_name, "field 'date4Name'", TextView.class);
    target.date5Name = ViewFinder.findRequiredViewAsType(source, R.id.date_5_name, "field 'date5Name'", TextView.class);
    target.date6Name = ViewFinder.findRequiredViewAsType(source, R.id.date_6_name, "field 'date6Name'", TextView.class);
    // The icon fields are looked up as GifImageView, matching their declared type in the view
    // class.
    target.day1MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.day_1_max_ic_wea, "field 'day1MaxIcWea'", GifImageView.class);
    target.day2MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.day_2_max_ic_wea, "field 'day2MaxIcWea'", GifImageView.class);
    target.day3MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.day_3_max_ic_wea, "field 'day3MaxIcWea'", GifImageView.class);
    target.day4MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.day_4_max_ic_wea, "field 'day4MaxIcWea'", GifImageView.class);
    target.day5MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.day_5_max_ic_wea, "field 'day5MaxIcWea'", GifImageView.class);
    target.day6MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.day_6_max_ic_wea, "field 'day6MaxIcWea'", GifImageView.class);
    // The chart is fetched as LineChartViewDouble so the view can hand it the temperature arrays.
    target.doublineChar = ViewFinder.findRequiredViewAsType(source, R.id.doubline_char, "field 'doublineChar'", LineChartViewDouble.class);
    target.night1MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.night_1_max_ic_wea, "field 'night1MaxIcWea'", GifImageView.class);
    target.night2MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.night_2_max_ic_wea, "field 'night2MaxIcWea'", GifImageView.class);
    target.night3MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.night_3_max_ic_wea, "field 'night3MaxIcWea'", GifImageView.class);
    target.night4MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.night_4_max_ic_wea, "field 'night4MaxIcWea'", GifImageView.class);
    target.night5MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.night_5_max_ic_wea, "field 'night5MaxIcWea'", GifImageView.class);
    target.night6MaxIcWea = ViewFinder.findRequiredViewAsType(source, R.id.night_6_max_ic_wea, "field 'night6MaxIcWea'", GifImageView.class);
    target.section7Days = ViewFinder.findRequiredViewAsType(source, R.id.section_7_days, "field 'section7Days'", LinearLayout.class);
    // The button is looked up without a type because only setOnClickListener is needed on it.
    view = ViewFinder.findRequiredView(source, R.id.cmd_detail, "method 'onViewClicked'");
    cmdDetailView = view;
    // The anonymous listener calls the final constructor parameter, not this.target, so clicks
    // still reach the view until unbind removes the listener.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before being cleared, so the rest of the method can still
    // null the target's fields. A second call finds null and throws IllegalStateException.
    SectionForeCastView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any of the view's code that touches these fields throws
    // NullPointerException; in the view's load paths that lands in their catch blocks.
    target.day1Name = null;
    target.day2Name = null;
    target.day3Name = null;
    target.day4Name = null;
    target.day5Name = null;
    target.day6Name = null;
    target.date1Name = null;
    target.date2Name = null;
    target.date3Name = null;
    target.date4Name = null;
    target.date5Name = null;
    target.date6Name = null;
    target.day1MaxIcWea = null;
    target.day2MaxIcWea = null;
    target.day3MaxIcWea = null;
    target.day4MaxIcWea = null;
    target.day5MaxIcWea = null;
    target.day6MaxIcWea = null;
    target.doublineChar = null;
    target.night1MaxIcWea = null;
    target.night2MaxIcWea = null;
    target.night3MaxIcWea = null;
    target.night4MaxIcWea = null;
    target.night5MaxIcWea = null;
    target.night6MaxIcWea = null;
    target.section7Days = null;

    // Removing the listener lets go of the anonymous class that holds the target.
    cmdDetailView.setOnClickListener(null);
    cmdDetailView = null;
  }
}
