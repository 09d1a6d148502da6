/*
 * Splash screen that plays a GIF. When the GIF reports a finished loop, it stops the animation and
 * asks the presenter where to go. The presenter answers through openNextScreen, which opens the
 * main screen or, on a first run, the language dialog, and then closes the splash.
 */
package com.core.imosys.ui.splash;

import lorrivan.BaseActivity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.imosys.ui.dialog.language.LanguageDialog;
import com.core.imosys.ui.main.MainActivity;
import com.weather.realtimeforecast.accuracy.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends BaseActivity implements SplashView {
    SplashPresenter<SplashView> presenter;
    @BindView(R.id.splash_image)
    GifImageView mGifView;
    private GifDrawable gifDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        getComponent().injectSplashActivity(this);
        // The presenter field is null until injection on the line above fills it.
        presenter.setView(this);
        setUnbinder(ButterKnife.bind(this));
    }

    @Override
    protected void initData() {
        // The splash_image drawable must be a GifDrawable, or this cast throws ClassCastException.
        gifDrawable = (GifDrawable) mGifView.getDrawable();
        // The android-gif-drawable listener fires after each completed loop, and the first one
        // leads out of the splash.
        gifDrawable.addAnimationListener(i -> onAnimationEnd(i));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void openNextScreen(boolean notFirstRun) {
        Intent intent;
        if (notFirstRun) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LanguageDialog.class);
            // Tells LanguageDialog it was opened from the first run; the key and value are matched
            // exactly as written.
            intent.putExtra("EXTRA_COMMAND", "EXTRA_FIST_RUN");
        }

        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }

    private void onAnimationEnd(int loopNumber) {
        gifDrawable.stop();
        presenter.checkFirstRun();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
