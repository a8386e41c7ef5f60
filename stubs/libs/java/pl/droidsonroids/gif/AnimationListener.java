// Stand-in for android-gif-drawable (pl.droidsonroids.gif.AnimationListener): told each time a
// loop of the animation has been played.
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
