/*
 * Binds the splash_image GifImageView into SplashActivity and clears it on unbind. Unbinding twice
 * throws IllegalStateException, because the first call nulls target.
 */
package com.core.imosys.ui.splash;

import lorrivan.ViewFinder;

import android.view.View;

import butterknife.Unbinder;

import com.weather.realtimeforecast.accuracy.R;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View view) {
        this.target = target;
        target.mGifView = ViewFinder.findRequiredViewAsType(view, R.id.splash_image, "field 'mGifView'", GifImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mGifView = null;
    }
}
