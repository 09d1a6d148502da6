/*
 * View contract for the exit dialog. It adds nothing to AdMvpView.
 */
package com.core.imosys.ui.dialog.exitapp;

import lorrivan.AdMvpView;

public interface ExitAppView extends AdMvpView{

}
