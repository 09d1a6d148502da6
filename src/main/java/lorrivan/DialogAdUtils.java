/*
 * Groups small UI helpers for activities. It builds a blocking loading dialog with a custom
 * layout, creates a MoPub interstitial that shows itself as soon as it loads, and reads a text
 * asset as a UTF-8 string. None of the helpers share any state.
 */
package lorrivan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.weather.realtimeforecast.accuracy.R;

import java.io.IOException;
import java.io.InputStream;

public final class DialogAdUtils {
    /**
     * Returns a dialog that is already showing. The caller must dismiss it, because the user
     * cannot cancel it.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //  设置为透明，去除灰色蒙层
        }
        // The layout is applied after show(), so the progress_dialog layout replaces the stock
        // progress content in a window that already exists.
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        // Back presses and outside touches cannot close the dialog. Only code can close it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Starts loading right away and returns the ad object, so the caller keeps the reference for
     * the ad's lifetime. The ad unit ID comes from the mopub_interstitial string resource.
     */
    public static MoPubInterstitial createInterstitialAd(BaseActivity context) {
        final MoPubInterstitial ad = new MoPubInterstitial(context, context.getString(R.string.mopub_interstitial));
        ad.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // The ad is shown automatically as soon as it loads, so calling this method may
                // put an interstitial on screen later without any further call.
                ad.show();
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            }
        });
        ad.load();
        return ad;
    }

    public static String readAssetText(Context context, String file) throws IOException {
        AssetManager am = context.getAssets();
        InputStream in = am.open(file);
        // The buffer size comes from available() on the freshly opened asset stream, and one
        // read() fills it.
        byte[] buffer = new byte[in.available()];
        in.read(buffer);
        in.close();
        // The bytes are decoded as UTF-8. A missing asset causes open() to throw an IOException,
        // which this method passes on to the caller.
        return new String(buffer, "UTF-8");
    }
}
