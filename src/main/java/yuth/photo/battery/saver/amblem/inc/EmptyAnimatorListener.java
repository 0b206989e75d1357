/*
 * Lets a caller attach an animator listener that reacts to nothing, so starting, ending,
 * cancelling or repeating an animation leaves the activity's state as it was.
 */
package yuth.photo.battery.saver.amblem.inc;

import com.nineoldandroids.animation.Animator;

/**
 * Every callback of Animator.AnimatorListener is a no-op.
 */
class EmptyAnimatorListener implements Animator.AnimatorListener {

    final SaverActivity activity;

    EmptyAnimatorListener(SaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Unlike BackgroundColorListener, an animation ending here recolours no cell and adds nothing
     * to scanResults.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
