// Stand-in for android-gif-drawable's GifDrawable: the library's GIF decoder is native and does
// not run on a JVM. Shows the GIF's first frame (decoded by BitmapFactory) and reports one
// completed loop, after the GIF's own duration, to its animation listeners.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends BitmapDrawable {
    /** Used when the GIF gives no frame delays (a still GIF, or one the parser cannot read). */
    private static final int DEFAULT_DURATION_MS = 1500;
    /** Frame delays under 20 ms are shown as 100 ms, as browsers do. */
    private static final int MIN_FRAME_DELAY_MS = 20;
    private static final int SHORT_FRAME_DELAY_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new ArrayList<AnimationListener>();
    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            for (AnimationListener listener : new ArrayList<AnimationListener>(listeners)) {
                // The loop number is always 0 and is reported at most once, where the library
                // reports each finished loop with its own number, again and again for an endlessly
                // looping GIF.
                listener.onAnimationCompleted(0);
            }
        }
    };

    /**
     * Decodes the first frame of the GIF resource id and starts the one loop at once, as the
     * library starts playing a new drawable.
     */
    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        this(res, readAll(res, id), BitmapFactory.decodeResource(res, id));
    }

    private GifDrawable(Resources res, byte[] gif, Bitmap firstFrame) throws IOException {
        super(res, firstFrame);
        if (firstFrame == null) {
            throw new IOException("Not a decodable image");
        }
        int duration = loopDuration(gif);
        handler.postDelayed(loopEnd, duration > 0 ? duration : DEFAULT_DURATION_MS);
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Stops the animation: a loop that has not ended yet is no longer reported. */
    public void stop() {
        // The library's start() resumes a stopped drawable; here no method posts loopEnd again, so
        // a stopped drawable never reports a loop.
        handler.removeCallbacks(loopEnd);
    }

    /** True if the stream starts with a GIF signature ("GIF87a" or "GIF89a"). */
    static boolean isGif(byte[] data) {
        return data.length >= 6 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F'
                && data[3] == '8' && (data[4] == '7' || data[4] == '9') && data[5] == 'a';
    }

    static byte[] readAll(Resources res, int id) throws IOException {
        InputStream in = res.openRawResource(id);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Sums the frame delays of the Graphic Control Extensions, walking the GIF's blocks. Returns
     * 0 for a still image or a stream it cannot follow.
     */
    static int loopDuration(byte[] gif) {
        if (!isGif(gif) || gif.length < 13) {
            return 0;
        }
        int frames = 0;
        int total = 0;
        int pos = 13;
        if ((gif[10] & 0x80) != 0) {
            pos += 3 << ((gif[10] & 0x07) + 1);
        }
        try {
            while (pos < gif.length) {
                int block = gif[pos] & 0xff;
                if (block == 0x21) {
                    int label = gif[pos + 1] & 0xff;
                    if (label == 0xf9 && (gif[pos + 2] & 0xff) >= 4) {
                        int delay = ((gif[pos + 4] & 0xff) | (gif[pos + 5] & 0xff) << 8) * 10;
                        total += delay < MIN_FRAME_DELAY_MS ? SHORT_FRAME_DELAY_MS : delay;
                    }
                    pos = skipSubBlocks(gif, pos + 2);
                } else if (block == 0x2c) {
                    frames++;
                    int flags = gif[pos + 9] & 0xff;
                    pos += 10;
                    if ((flags & 0x80) != 0) {
                        pos += 3 << ((flags & 0x07) + 1);
                    }
                    pos = skipSubBlocks(gif, pos + 1);
                } else {
                    break;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            return 0;
        }
        return frames > 1 ? total : 0;
    }

    /** pos is at the first sub-block size byte; returns the position after the terminator. */
    private static int skipSubBlocks(byte[] gif, int pos) {
        int size;
        while ((size = gif[pos] & 0xff) != 0) {
            pos += size + 1;
        }
        return pos + 1;
    }
}
