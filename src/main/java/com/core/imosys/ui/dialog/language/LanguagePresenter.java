/*
 * Presenter contract for the language dialog: load the language list first, then save the checked
 * choice.
 */
package com.core.imosys.ui.dialog.language;

import lorrivan.BaseActivity;
import lorrivan.NativeAdPresenter;

public interface LanguagePresenter<V extends LanguageView>
        extends NativeAdPresenter<V> {

    void saveLanguage();

    void loadLanguages(BaseActivity context);
}
