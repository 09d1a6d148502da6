/*
 * Wires a SectionAirView to its inflated layout. ButterKnife.bind, called in the view's init,
 * constructs this class. Its constructor fills each @BindView field from the source view and sends
 * clicks on the powered-by text to clickPowered. unbind undoes this once and throws on a second
 * call.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class SectionAirView_ViewBinding implements Unbinder {
    private SectionAirView target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View poweredByView;

    public SectionAirView_ViewBinding(SectionAirView target, View source) {
        this.target = target;

        target.title = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        target.airChartLayout = ViewFinder.findRequiredViewAsType(source, com.weather.realtimeforecast.accuracy.R.id.air_chart_layout, "field 'airChartLayout'", LinearLayout.class);
        target.currentIndex = ViewFinder.findRequiredViewAsType(source, com.weather.realtimeforecast.accuracy.R.id.current_index, "field 'currentIndex'", TextView.class);
        target.aqiStatus = ViewFinder.findRequiredViewAsType(source, com.weather.realtimeforecast.accuracy.R.id.aqi_status, "field 'aqiStatus'", TextView.class);
        target.aqiDescription = ViewFinder.findRequiredViewAsType(source, com.weather.realtimeforecast.accuracy.R.id.aqi_description, "field 'aqiDescription'", TextView.class);
        target.detail = ViewFinder.findRequiredViewAsType(source, com.weather.realtimeforecast.accuracy.R.id.detail, "field 'detail'", LinearLayout.class);
        target.sectionAir = ViewFinder.findRequiredViewAsType(source, com.weather.realtimeforecast.accuracy.R.id.section_air, "field 'sectionAir'", LinearLayout.class);
        // The view is first looked up without a type because the same view is both stored in the
        // field and given the click listener.
        View view = ViewFinder.findRequiredView(source, com.weather.realtimeforecast.accuracy.R.id.powerd_by, "field 'poweredBy' and method 'clickPowered'");
        target.poweredBy = ViewFinder.castView(view, com.weather.realtimeforecast.accuracy.R.id.powerd_by, "field 'poweredBy'", TextView.class);
        poweredByView = view;
        // The listener captures the constructor's target parameter, not the field. It keeps a
        // reference to the view after unbind clears the field, so unbind removes the listener to
        // drop that reference.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickPowered();
            }
        });
    }

    @Override
    public void unbind() {
        SectionAirView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail with the exception above.
        this.target = null;

        target.title = null;
        target.airChartLayout = null;
        target.currentIndex = null;
        target.aqiStatus = null;
        target.aqiDescription = null;
        target.detail = null;
        target.sectionAir = null;
        target.poweredBy = null;

        this.poweredByView.setOnClickListener(null);
        this.poweredByView = null;
    }
}
