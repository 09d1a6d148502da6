/*
 * Binds the detail page's ten section views, two ad containers, banner view and banner container
 * into the fragment's fields, and wires both remove-ads buttons to onViewClicked. The constructor
 * does every lookup at once against the given root view. unbind reverses this by nulling every
 * field it set and detaching both click listeners, and it may run only once. Because unbind nulls
 * these fields, the fragment has to guard bannerView and bannerContainer in its delayed ad
 * callbacks.
 */
package com.core.imosys.ui.detail;

import lorrivan.ViewClickListener;
import lorrivan.ViewFinder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.core.imosys.ui.custom.section.SectionAirView;
import com.core.imosys.ui.custom.section.SectionDetailView;
import com.core.imosys.ui.custom.section.SectionForeCastView;
import com.core.imosys.ui.custom.section.SectionHourlyView;
import com.core.imosys.ui.custom.section.SectionMoonView;
import com.core.imosys.ui.custom.section.SectionPercipitationView;
import com.core.imosys.ui.custom.section.SectionPhotoView;
import com.core.imosys.ui.custom.section.SectionRadarView;
import com.core.imosys.ui.custom.section.SectionSunView;
import com.core.imosys.ui.custom.section.SectionWindView;
import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeat call.
   */
  private DetailFragment target;

  /**
   * Kept so unbind can detach the click listeners, since the section and ad views are stored on
   * the fragment instead.
   */
  private View adsRemoveView;

  private View adsRemove2View;

  /**
   * The parameter is final because the anonymous click listeners below capture it.
   */
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    target.sectionPhoto = ViewFinder.findRequiredViewAsType(source, R.id.section_photo, "field 'sectionPhoto'", SectionPhotoView.class);
    target.sectionHourly = ViewFinder.findRequiredViewAsType(source, R.id.section_hourly, "field 'sectionHourly'", SectionHourlyView.class);
    target.sectionDetails = ViewFinder.findRequiredViewAsType(source, R.id.section_details, "field 'sectionDetails'", SectionDetailView.class);
    target.section7Days = ViewFinder.findRequiredViewAsType(source, R.id.section_7_days, "field 'section7Days'", SectionForeCastView.class);
    target.sectionPreci = ViewFinder.findRequiredViewAsType(source, R.id.section_preci, "field 'sectionPreci'", SectionPercipitationView.class);
    target.sectionWind = ViewFinder.findRequiredViewAsType(source, R.id.section_wind, "field 'sectionWind'", SectionWindView.class);
    target.sectionSun = ViewFinder.findRequiredViewAsType(source, R.id.section_sun, "field 'sectionSun'", SectionSunView.class);
    target.sectionMoon = ViewFinder.findRequiredViewAsType(source, R.id.section_moon, "field 'sectionMoon'", SectionMoonView.class);
    target.sectionAir = ViewFinder.findRequiredViewAsType(source, R.id.section_air, "field 'sectionAir'", SectionAirView.class);
    target.sectionRadar = ViewFinder.findRequiredViewAsType(source, R.id.section_radar, "field 'sectionRadar'", SectionRadarView.class);
    target.mSectionAds = ViewFinder.findRequiredViewAsType(source, R.id.section_ads, "field 'mSectionAds'", FrameLayout.class);
    target.mAdContainer = ViewFinder.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", LinearLayout.class);
    target.bannerView = ViewFinder.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MoPubView.class);
    target.bannerContainer = ViewFinder.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
    // Both remove-ads buttons share one handler, so the fragment cannot tell which one was tapped.
    view = ViewFinder.findRequiredView(source, R.id.ads_remove, "method 'onViewClicked'");
    adsRemoveView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the captured target, so only removing the listener in unbind stops clicks from
        // reaching the fragment.
        target.onViewClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ads_remove_2, "method 'onViewClicked'");
    adsRemove2View = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // A second call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionPhoto = null;
    target.sectionHourly = null;
    target.sectionDetails = null;
    target.section7Days = null;
    target.sectionPreci = null;
    target.sectionWind = null;
    target.sectionSun = null;
    target.sectionMoon = null;
    target.sectionAir = null;
    target.sectionRadar = null;
    target.mSectionAds = null;
    target.mAdContainer = null;
    target.bannerView = null;
    target.bannerContainer = null;

    // The listeners are detached after the fields are cleared, and the stored button views are
    // then released.
    adsRemoveView.setOnClickListener(null);
    adsRemoveView = null;
    adsRemove2View.setOnClickListener(null);
    adsRemove2View = null;
  }
}
