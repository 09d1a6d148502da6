/*
 * Wires a SectionDetailView to its inflated section_details layout. ButterKnife.bind in the view's
 * init constructs this class. The constructor looks up 23 views by id in the given view and stores
 * each, as its declared type, into the target's @BindView fields. No click listeners are set, so
 * unbind only clears the target reference and nulls the same 23 fields.
 */
package com.core.imosys.ui.custom.section;

import lorrivan.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

public class SectionDetailView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private SectionDetailView target;

    /**
     * The view argument is what init passes to ButterKnife.bind. Because the layout was inflated
     * with attachToRoot true, that is the SectionDetailView itself.
     */
    public SectionDetailView_ViewBinding(SectionDetailView target, View view) {
        this.target = target;

        // Titles and layout containers are bound as well, although SectionDetailView's own code
        // writes only the value and unit fields.
        target.realfeelTitle = ViewFinder.findRequiredViewAsType(view, R.id.realfeel_title, "field 'realfeelTitle'", TextView.class);
        target.realValue = ViewFinder.findRequiredViewAsType(view, R.id.real_value, "field 'realValue'", TextView.class);
        target.unitReal = ViewFinder.findRequiredViewAsType(view, R.id.unit_real, "field 'unitReal'", TextView.class);
        target.layoutRealDetail = ViewFinder.findRequiredViewAsType(view, R.id.layout_real_detail, "field 'layoutRealDetail'", LinearLayout.class);
        target.humidityTitle = ViewFinder.findRequiredViewAsType(view, R.id.humidity_title, "field 'humidityTitle'", TextView.class);
        target.humidityValue = ViewFinder.findRequiredViewAsType(view, R.id.humidity_value, "field 'humidityValue'", TextView.class);
        target.layoutHumidityDetail = ViewFinder.findRequiredViewAsType(view, R.id.layout_humidity_detail, "field 'layoutHumidityDetail'", LinearLayout.class);
        target.visibilityTitle = ViewFinder.findRequiredViewAsType(view, R.id.visibility_title, "field 'visibilityTitle'", TextView.class);
        target.visibilityValue = ViewFinder.findRequiredViewAsType(view, R.id.visibility_value, "field 'visibilityValue'", TextView.class);
        target.visibilityUnit = ViewFinder.findRequiredViewAsType(view, R.id.visibility_unit, "field 'visibilityUnit'", TextView.class);
        target.layoutVisibilityDetail = ViewFinder.findRequiredViewAsType(view, R.id.layout_visibility_detail, "field 'layoutVisibilityDetail'", LinearLayout.class);
        target.dewpointTitle = ViewFinder.findRequiredViewAsType(view, R.id.dewpoint_title, "field 'dewpointTitle'", TextView.class);
        target.dewpointValue = ViewFinder.findRequiredViewAsType(view, R.id.dewpoint_value, "field 'dewpointValue'", TextView.class);
        target.unitDewpoint = ViewFinder.findRequiredViewAsType(view, R.id.unit_dewpoint, "field 'unitDewpoint'", TextView.class);
        target.layoutRealDewpoint = ViewFinder.findRequiredViewAsType(view, R.id.layout_real_dewpoint, "field 'layoutRealDewpoint'", LinearLayout.class);
        target.pressureTitle = ViewFinder.findRequiredViewAsType(view, R.id.pressure_title, "field 'pressureTitle'", TextView.class);
        target.pressureValue = ViewFinder.findRequiredViewAsType(view, R.id.pressure_value, "field 'pressureValue'", TextView.class);
        target.pressureUnit = ViewFinder.findRequiredViewAsType(view, R.id.pressure_unit, "field 'pressureUnit'", TextView.class);
        target.layoutPressureDetail = ViewFinder.findRequiredViewAsType(view, R.id.layout_pressure_detail, "field 'layoutPressureDetail'", LinearLayout.class);
        target.uvTitle = ViewFinder.findRequiredViewAsType(view, R.id.uv_title, "field 'uvTitle'", TextView.class);
        target.uvValue = ViewFinder.findRequiredViewAsType(view, R.id.uv_value, "field 'uvValue'", TextView.class);
        target.layoutUvDetail = ViewFinder.findRequiredViewAsType(view, R.id.layout_uv_detail, "field 'layoutUvDetail'", LinearLayout.class);
        // Each lookup stands alone, so the order of these assignments does not matter.
        target.sectionDetails = ViewFinder.findRequiredViewAsType(view, R.id.section_details, "field 'sectionDetails'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        SectionDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing first makes a second unbind throw the exception above instead of nulling the
        // fields again.
        this.target = null;

        // After this, a refresh on the view throws at its first field write, and that view's catch
        // block absorbs the exception.
        target.realfeelTitle = null;
        target.realValue = null;
        target.unitReal = null;
        target.layoutRealDetail = null;
        target.humidityTitle = null;
        target.humidityValue = null;
        target.layoutHumidityDetail = null;
        target.visibilityTitle = null;
        target.visibilityValue = null;
        target.visibilityUnit = null;
        target.layoutVisibilityDetail = null;
        target.dewpointTitle = null;
        target.dewpointValue = null;
        target.unitDewpoint = null;
        target.layoutRealDewpoint = null;
        target.pressureTitle = null;
        target.pressureValue = null;
        target.pressureUnit = null;
        target.layoutPressureDetail = null;
        target.uvTitle = null;
        target.uvValue = null;
        target.layoutUvDetail = null;
        target.sectionDetails = null;
    }
}
