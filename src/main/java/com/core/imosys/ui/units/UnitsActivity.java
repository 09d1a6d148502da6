/*
 * Shows and edits the user's units for temperature, time format, precipitation, distance, wind
 * speed and pressure. The presenter reads the stored values and passes them to showUnits, which
 * checks the matching radio buttons. On OK, the checked buttons are turned back into booleans and
 * integer codes and handed to presenter.saveUnits, which stores them and calls closeScreen. The
 * six speed buttons sit in two segmented groups, so click handlers keep just one of them checked
 * across both. When the screen is opened with the first-run command extra, back navigation is
 * blocked and closing the screen launches MainActivity.
 */
package com.core.imosys.ui.units;

import lorrivan.BaseActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.main.MainActivity;
import com.mopub.mobileads.MoPubView;
import com.weather.realtimeforecast.accuracy.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class UnitsActivity extends BaseActivity implements UnitsView {


    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.temp_c)
    RadioButton tempC;
    @BindView(R.id.temp_f)
    RadioButton tempF;
    @BindView(R.id.segmented_temp)
    SegmentedGroup segmentedTemp;
    @BindView(R.id.format_12)
    RadioButton format12;
    @BindView(R.id.format_24)
    RadioButton format24;
    @BindView(R.id.time_format)
    SegmentedGroup timeFormat;
    @BindView(R.id.format_km)
    RadioButton formatKm;
    @BindView(R.id.format_mi)
    RadioButton formatMi;
    @BindView(R.id.distance_format)
    SegmentedGroup distanceFormat;
    @BindView(R.id.format_kmh)
    RadioButton formatKmh;
    @BindView(R.id.format_fts)
    RadioButton formatFts;
    @BindView(R.id.speedformat_1)
    SegmentedGroup speedformat1;
    @BindView(R.id.format_kph)
    RadioButton formatKph;
    @BindView(R.id.format_mph)
    RadioButton formatMph;
    @BindView(R.id.format_ms)
    RadioButton formatMs;
    @BindView(R.id.format_knots)
    RadioButton formatKnots;
    @BindView(R.id.speedformat_2)
    SegmentedGroup speedformat2;
    @BindView(R.id.format_mbar)
    RadioButton formatMbar;
    @BindView(R.id.format_inhg)
    RadioButton formatInhg;
    @BindView(R.id.format_psi)
    RadioButton formatPsi;
    @BindView(R.id.format_bar)
    RadioButton formatBar;
    @BindView(R.id.format_mmhg)
    RadioButton formatMmhg;
    @BindView(R.id.pressure_format)
    SegmentedGroup pressureFormat;
    @BindView(R.id.temp_mm)
    RadioButton tempMm;
    @BindView(R.id.temp_in)
    RadioButton tempIn;
    @BindView(R.id.segmented_precip)
    SegmentedGroup segmentedPrecip;
    @BindView(R.id.action_back)
    ImageView actionBack;
    @BindView(R.id.banner_view)
    MoPubView bannerAdView;

    /**
     * Package-private so UnitsActivity_MembersInjector in this package can assign it. initViews
     * uses it right after the component injection call, so it must be set by then.
     */
    UnitsPresenter<UnitsView> presenter;
    /**
     * True only when the intent carried the first-run command. It then blocks back presses and
     * makes closeScreen start MainActivity.
     */
    private boolean firstRun;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unit;
    }

    @Override
    public void initViews() {
        // Injection runs before setView, which dereferences presenter. setView in turn must run
        // before loadUnits, because loadUnits replies through the view's showUnits.
        getComponent().injectUnitsActivity(this);
        this.setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        screenTitle.setText(R.string.units_set_label);
        // Listeners are attached only after the saved units are checked, so the group listeners do
        // not see these initial checks.
        presenter.loadUnits();
        initSpeedListeners();
        String argument = getIntent().getStringExtra("EXTRA_COMMAND");
        // isEmpty guards against a missing (null) extra before the case-insensitive compare. Any
        // other command leaves the screen in normal mode.
        if (!TextUtils.isEmpty(argument) && argument.equalsIgnoreCase("EXTRA_FIST_RUN")) {
            actionBack.setVisibility(View.INVISIBLE);
            firstRun = true;
        }
    }

    @Override
    protected void initListeners() {
        // The banner gets its ad unit and loads only when isOffline returns true. Otherwise it is
        // removed from the layout with GONE.
        if (presenter.isOffline()) {
            bannerAdView.setAdUnitId(getString(R.string.mopub_banner));
            bannerAdView.loadAd();
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // On first run back does nothing and the back arrow is hidden, so the screen can only be
        // left through OK, which saves before moving on.
        if (!firstRun) {
            super.onBackPressed();
        }
    }

    @Override
    public void showUnits(boolean isTempC, boolean is12Format, boolean isPrecipMm, int speedFormat, boolean isDistKM, int pressureFormat) {
        tempC.setChecked(isTempC);
        tempF.setChecked(!isTempC);
        format12.setChecked(is12Format);
        format24.setChecked(!is12Format);
        tempMm.setChecked(isPrecipMm);
        tempIn.setChecked(!isPrecipMm);
        formatKm.setChecked(isDistKM);
        formatMi.setChecked(!isDistKM);
        switch (speedFormat) {
            case 1:
                formatKmh.setChecked(true);
                break;
            case 2:
                formatKph.setChecked(true);
                break;
            case 3:
                formatMph.setChecked(true);
                break;
            case 4:
                formatMs.setChecked(true);
                break;
            case 5:
                formatKnots.setChecked(true);
                break;
            case 6:
                formatFts.setChecked(true);
                break;
        }
        switch (pressureFormat) {
            case 1:
                formatMbar.setChecked(true);
                break;
            case 2:
                formatInhg.setChecked(true);
                break;
            case 3:
                formatPsi.setChecked(true);
                break;
            case 4:
                formatBar.setChecked(true);
                break;
            case 5:
                formatMmhg.setChecked(true);
                break;
        }
    }

    @Override
    public void closeScreen() {
        // Reached from saveUnits after the units are stored. On first run it starts MainActivity
        // before finishing this screen.
        if (firstRun) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.action_back, R.id.cmd_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                // The back arrow leaves without saving, so any button changes are discarded.
                finish();
                break;
            case R.id.cmd_ok:
                int speedType = getSpeedUnit();
                int pressureType = getPressureUnit();
                // Each boolean comes from one button of its pair, so a pair with nothing checked
                // saves the second option. For example, with neither tempC nor tempF checked,
                // isTempC is false. saveUnits then stores the values and calls closeScreen.
                presenter.saveUnits(tempC.isChecked(), format12.isChecked(), tempMm.isChecked(), speedType, formatKm.isChecked(), pressureType);
                break;
        }
    }

    private static void onSpeedFormat1Changed(RadioGroup radioGroup, int i) {
        /* do nothing */
    }

    private static void onSpeedFormat2Changed(RadioGroup radioGroup, int i) {
        /* do nothing */
    }

    /**
     * Each select handler checks its own button and clears the other five. This keeps a single
     * speed button checked across both speedformat1 and speedformat2. The other row is cleared
     * through its group: a button unchecked by hand stays its group's checked id, and the group
     * then unchecks it again when it is tapped next.
     */
    private void selectKmh(View view) {
        formatKmh.setChecked(true);
        formatMph.setChecked(false);
        speedformat2.clearCheck();
        formatKph.setChecked(false);
    }

    private void selectMph(View view) {
        formatKmh.setChecked(false);
        formatMph.setChecked(true);
        speedformat2.clearCheck();
        formatKph.setChecked(false);
    }

    private void selectMs(View view) {
        speedformat1.clearCheck();
        formatMs.setChecked(true);
        formatFts.setChecked(false);
        formatKnots.setChecked(false);
    }

    private void selectKph(View view) {
        formatKmh.setChecked(false);
        formatMph.setChecked(false);
        speedformat2.clearCheck();
        // Kph is checked after speedformat2.clearCheck(), so clearing the group that holds it
        // cannot undo the new check.
        formatKph.setChecked(true);
    }

    private void selectFeet(View view) {
        speedformat1.clearCheck();
        formatMs.setChecked(false);
        formatFts.setChecked(true);
        formatKnots.setChecked(false);
    }

    private void selectKnots(View view) {
        speedformat1.clearCheck();
        formatMs.setChecked(false);
        formatFts.setChecked(false);
        formatKnots.setChecked(true);
    }

    private void initSpeedListeners() {
        // Both group change listeners do nothing, so keeping one speed button checked depends
        // entirely on the click listeners below.
        speedformat1.setOnCheckedChangeListener(UnitsActivity::onSpeedFormat1Changed);
        speedformat2.setOnCheckedChangeListener((radioGroup, i) -> onSpeedFormat2Changed(radioGroup, i));
        formatKmh.setOnClickListener(this::selectKmh);
        formatMph.setOnClickListener(this::selectMph);
        formatMs.setOnClickListener(this::selectMs);
        formatKph.setOnClickListener(this::selectKph);
        formatFts.setOnClickListener(this::selectFeet);
        formatKnots.setOnClickListener(this::selectKnots);
    }

    // Speed unit code of the checked button; 1 when none is checked
    private int getSpeedUnit() {
        // If several buttons are checked, the first match in this chain wins, with Kmh ahead of
        // all. The codes follow showUnits' switch: Kmh 1, Kph 2, Mph 3, Ms 4, Knots 5, Fts 6.
        int result = 1;
        if (formatKmh.isChecked())
            result = 1;
        else if (formatMph.isChecked())
            result = 3;
        else if (formatMs.isChecked())
            result = 4;
        else if (formatKph.isChecked())
            result = 2;
        else if (formatFts.isChecked())
            result = 6;
        else if (formatKnots.isChecked())
            result = 5;
        return result;
    }

    /**
     * Returns the pressure code of the checked button, in the order showUnits uses: Mbar 1, Inhg
     * 2, Psi 3, Bar 4, Mmhg 5. With nothing checked it falls back to 1, the Mbar code.
     */
    private int getPressureUnit() {
        int result = 1;
        if (formatMbar.isChecked())
            result = 1;
        else if (formatInhg.isChecked())
            result = 2;
        else if (formatPsi.isChecked())
            result = 3;
        else if (formatBar.isChecked())
            result = 4;
        else if (formatMmhg.isChecked())
            result = 5;
        return result;
    }
}
