/*
 * Presenter contract for the data-source dialog: attaching its activity and receiving the chosen
 * source number.
 */
package com.core.imosys.ui.dialog.datasource;

import lorrivan.BaseActivity;
import lorrivan.NativeAdPresenter;

public interface DataSourceMvpPresenter<V extends DataSourceMvpView> extends NativeAdPresenter<V> {
    void attachActivity(BaseActivity activity);
    void onSourceSelected(int source);
}
