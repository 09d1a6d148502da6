/*
 * Presenter contract for a detail page, where initPage receives the page position, name, id and
 * coordinates.
 */
package com.core.imosys.ui.detail;

import lorrivan.BaseActivity;
import lorrivan.NativeAdPresenter;

public interface DetailPresenter<V extends DetailView> extends NativeAdPresenter<V> {
    void initPage(BaseActivity activity, int pagePos, String pageName, String pageId, double latitude, double longitude);

}
