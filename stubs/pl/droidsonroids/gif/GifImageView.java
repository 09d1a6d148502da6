// Stand-in for android-gif-drawable's GifImageView: the library's GIF decoder is native and the
// view fails to inflate on a JVM. A GIF given as android:src or to setImageResource becomes a
// GifDrawable showing its first frame; any other image is shown as by ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:src is checked; the library's view also turns a GIF given as
        // android:background into a GifDrawable.
        if (attrs != null) {
            int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (src != 0) {
                setGifIfGif(src);
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (!setGifIfGif(resId)) {
            super.setImageResource(resId);
        }
    }

    /** Shows resId as a GifDrawable if it is a GIF; returns whether it did. */
    private boolean setGifIfGif(int resId) {
        Resources res = getResources();
        try {
            if (GifDrawable.isGif(GifDrawable.readAll(res, resId))) {
                setImageDrawable(new GifDrawable(res, resId));
                return true;
            }
        } catch (Resources.NotFoundException | IOException e) {
            // Not a file resource, or not decodable: left to ImageView.
        }
        return false;
    }
}
