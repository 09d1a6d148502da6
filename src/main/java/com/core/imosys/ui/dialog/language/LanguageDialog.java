/*
 * Lets the user pick an app language from radio buttons built at runtime, then hands the choice to
 * the presenter. Each button's id is its index in the language list, and the presenter uses that
 * index to map the checked button back to a language. When opened with EXTRA_COMMAND set to
 * EXTRA_FIST_RUN, the screen hides Cancel, ignores Back, and opens UnitsActivity after saving.
 */
package com.core.imosys.ui.dialog.language;

import lorrivan.BaseActivity;
import lorrivan.ForecastItem;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.units.UnitsActivity;
import com.weather.realtimeforecast.accuracy.R;

import java.util.ArrayList;

public class LanguageDialog extends BaseActivity implements LanguageView {

    @BindView(R.id.dilog_title)
    TextView screenTitle;

    @BindView(R.id.group_language)
    RadioGroup groupLanguage;

    @BindView(R.id.cmd_cancel)
    Button buttonCancel;

    LanguagePresenter<LanguageView> presenter;

    /**
     * True only when the screen was launched with the first-run command. It is set in initData.
     */
    private boolean firstRun;

    @Override
    public void navigateNext() {
        if (firstRun) {
            // Passes the same first-run extra on to UnitsActivity before this screen finishes.
            Intent intent = new Intent(this, UnitsActivity.class);
            intent.putExtra("EXTRA_COMMAND", "EXTRA_FIST_RUN");
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void showLanguages(ArrayList<ForecastItem> languages, String currentLanguage) {
        for (int i = 0; i < languages.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(languages.get(i).getName());
            // The id equals the list index i. For languages [A, B, C] with the current code
            // matching B, button id 1 is checked, and saveLanguage later reads item 1.
            radioButton.setId(i);
            radioButton.setPadding(10, 20, 10, 20);
            if (currentLanguage.equals(languages.get(i).getCode())) {
                radioButton.setChecked(true);
            }
            groupLanguage.addView(radioButton);
        }
    }

    @Override
    public RadioGroup getLanguageGroup() {
        return groupLanguage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public void initViews() {
        getComponent().injectLanguageDialog(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        // Also gives the presenter the activity it later uses to start the weather service, so
        // this call must come before OK can save.
        presenter.loadLanguages(this);
        screenTitle.setText(R.string.select_language_title);

        String command = getIntent().getStringExtra("EXTRA_COMMAND");
        if (!TextUtils.isEmpty(command) && command.equalsIgnoreCase("EXTRA_FIST_RUN")) {
            // INVISIBLE hides the button but keeps its space in the layout.
            buttonCancel.setVisibility(View.INVISIBLE);
            firstRun = true;
        }

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.cmd_cancel, R.id.cmd_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_cancel:
                finish();
                break;
            case R.id.cmd_ok:
                // The presenter calls navigateNext only when the list has loaded and a button is
                // checked. Otherwise the screen stays open.
                presenter.saveLanguage();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!firstRun)
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
