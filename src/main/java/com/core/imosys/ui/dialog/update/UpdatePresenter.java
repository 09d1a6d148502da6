/*
 * Presenter contract for the update dialog: stores a chosen interval and shows the current one on
 * the view.
 */
package com.core.imosys.ui.dialog.update;

import lorrivan.BaseActivity;
import lorrivan.NativeAdPresenter;

public interface UpdatePresenter<V extends UpdateView> extends NativeAdPresenter<V> {

    void setFrequency(int minute);

    void attachView(BaseActivity activity);
}
