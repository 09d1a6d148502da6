/*
 * Shows a dialog-style screen where the user picks how often updates run, from four radio choices
 * of 30, 60, 120 or 180 minutes. On start the screen is injected and bound. The presenter then
 * receives it as its view and checks the button that matches the stored value. Tapping a choice
 * passes its minute count to the presenter, which stores it and calls closeDialog, while cancel
 * finishes without storing anything.
 */
package com.core.imosys.ui.dialog.update;

import lorrivan.BaseActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weather.realtimeforecast.accuracy.R;

public class UpdateDialog extends BaseActivity implements UpdateView {

    UpdatePresenter<UpdateView> presenter;

    @BindView(R.id.dilog_title)
    TextView dilogTitle;
    @BindView(R.id.rd_30)
    RadioButton rd30;
    @BindView(R.id.rd_1h)
    RadioButton rd1h;
    @BindView(R.id.rd_2h)
    RadioButton rd2h;

    @BindView(R.id.scrollview)
    LinearLayout scrollview;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rd_3h)
    RadioButton rd3h;

    @Override
    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    @Override
    public RadioButton getButton30() {
        return rd30;
    }

    @Override
    public RadioButton getButton1h() {
        return rd1h;
    }

    @Override
    public RadioButton getButton2h() {
        return rd2h;
    }

    @Override
    public RadioButton getButton3h() {
        return rd3h;
    }

    @Override
    public void closeDialog() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_frequency;
    }

    @Override
    public void initViews() {
        // Injection has to come first because it fills the presenter field that the third line
        // calls. Binding then fills the view fields that attachView later reads through the view
        // getters.
        getComponent().injectUpdateDialog(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
    }
    @Override
    protected void initData() {
        dilogTitle.setText(R.string.update_frequency_title);
        // attachView reads the radio group and buttons through the view getters, so the bindings
        // made in initViews must already be in place.
        presenter.attachView(this);
    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    // Update intervals are given in minutes.
    @OnClick({R.id.cmd_cancel, R.id.rd_30, R.id.rd_1h, R.id.rd_2h, R.id.rd_3h})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_cancel:
                finish();
                break;
            // For example, tapping the two-hour button calls setFrequency(120), which stores 120
            // and then closes the dialog, so every radio tap ends the screen.
            case R.id.rd_30:
                presenter.setFrequency(30);
                break;
            case R.id.rd_1h:
                presenter.setFrequency(60);
                break;
            case R.id.rd_2h:
                presenter.setFrequency(120);
                break;
            case R.id.rd_3h:
                presenter.setFrequency(180);
                break;
        }
    }
}
