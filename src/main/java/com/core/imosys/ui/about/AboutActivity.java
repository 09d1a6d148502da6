/*
 * Shows the about screen with a title and a fixed version label, and closes when the back action
 * is tapped.
 */
package com.core.imosys.ui.about;

import lorrivan.BaseActivity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weather.realtimeforecast.accuracy.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.version_name)
    TextView versionName;

    @Override
    public int getLayoutId() {
        return R.layout.actiivty_about;
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the setText calls, because screenTitle and versionName are only
        // filled by ButterKnife.bind.
        ButterKnife.bind(this);
        screenTitle.setText(getString(R.string.about_set_label));
        // Joins the localized version label and "1.3" with ": ".
        versionName.setText(String.format("%s: %s", getString(R.string.version), "1.3"));
    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
    }
}
