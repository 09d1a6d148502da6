/*
 * View contract for the wind map screen, adding nothing to AdMvpView.
 */
package com.core.imosys.ui.wind;

import lorrivan.AdMvpView;

public interface WindFullView extends AdMvpView {
}
