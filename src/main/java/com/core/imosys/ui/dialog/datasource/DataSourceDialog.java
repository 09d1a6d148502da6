/*
 * Lets the user pick one of two data sources, numbered 0 and 1, with a radio group on a
 * dialog-style screen. After injection and binding in initViews, initData sets the title and
 * attaches the activity; DataSourcePresenter answers that by checking the stored source through
 * selectSource. Save turns the checked button into a number and hands it to the presenter, which
 * may close the screen through closeDialog. Cancel finishes the screen directly.
 */
package com.core.imosys.ui.dialog.datasource;

import lorrivan.BaseActivity;
import lorrivan.Logger;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weather.realtimeforecast.accuracy.R;

public class DataSourceDialog extends BaseActivity implements DataSourceMvpView {
//region implement DataSourceMvpView

    @Override
    public void selectSource(int source) {
        // Only 0 and 1 map to a button, so any other value leaves the group unchanged.
        switch (source) {
            case 0:
                try {
                    rdGroup.check(R.id.rd_accuweather);
                } catch (Exception e) {
                    Logger.logWarning(e.getMessage());
                }
                break;
            case 1:
                try {
                    rdGroup.check(R.id.rd_darksky);
                } catch (Exception e) {
                    Logger.logWarning(e.getMessage());
                }
                break;
        }
    }

    @Override
    public void closeDialog() {
        finish();
    }

//endregion

//region presenter

    DataSourceMvpPresenter<DataSourceMvpView> presenter;

//endregion

//region variable

    @BindView(R.id.dilog_title)
    TextView dilogTitle;
    @BindView(R.id.rd_accuweather)
    RadioButton rdAccuweather;
    @BindView(R.id.rd_darksky)
    RadioButton rdDarksky;
    @BindView(R.id.rd_group)
    RadioGroup rdGroup;

//endregion

//region override method

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_data_source;
    }

    @Override
    protected void initViews() {
        getComponent().injectDataSourceDialog(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.setView(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        dilogTitle.setText(R.string.data_source);
        // attachActivity reads back through the view, so setView in initViews must already have
        // run.
        presenter.attachActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

//endregion

//region binding view

    @OnClick(R.id.cmd_save)
    public void onViewClicked() {
        // Any state other than the first button being checked, including no selection at all,
        // counts as 1.
        int source = rdAccuweather.isChecked() ? 0 : 1;
        presenter.onSourceSelected(source);
    }

    @OnClick(R.id.cmd_cancel)
    public void cancel() {
        finish();
    }

//endregion
}
