/*
 * View contract that lets the presenter tick a source and close the dialog.
 */
package com.core.imosys.ui.dialog.datasource;

import lorrivan.AdMvpView;

public interface DataSourceMvpView extends AdMvpView {
    void closeDialog();
    void selectSource(int source);
}
