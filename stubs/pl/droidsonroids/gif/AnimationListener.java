package pl.droidsonroids.gif;

/**
 * Stand-in for android-gif-drawable's listener of a GifDrawable's loops (see GifDrawable): told each time a loop of
 * the animation ends.
 */
public interface AnimationListener {
    /** A loop ended; loopNumber counts the loops ended before it. */
    void onAnimationCompleted(int loopNumber);
}
