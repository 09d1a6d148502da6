// Stand-in for android-gif-drawable's AnimationListener: the library's GIF decoder is native and
// does not run on a JVM.
package pl.droidsonroids.gif;

public interface AnimationListener {
    /** Called when a loop of the animation ends; loopNumber counts from 0. */
    void onAnimationCompleted(int loopNumber);
}
