/*
 * View contract for the demo screen; declares nothing beyond AdMvpView.
 */
package com.core.imosys.ui.fragement_demo;

import lorrivan.AdMvpView;

public interface DemoView extends AdMvpView {

}
