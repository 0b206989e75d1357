// Stand-in for the GIF library's animation listener.
package pl.droidsonroids.gif;

public interface AnimationListener {

    // A loop has played; loopNumber counts from 0.
    void onAnimationCompleted(int loopNumber);
}
