// Stand-in for com.flyco.animation.BaseAnimatorSet (FlycoDialog 1.3.x), written from this app's calls.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * A show or dismiss animation for a dialog's content view. Subclasses add their animators to
 * {@link #animatorSet} in {@link #setAnimation(View)}.
 */
public abstract class BaseAnimatorSet {
    private static final long DURATION = 500;

    protected AnimatorSet animatorSet;

    public abstract void setAnimation(View view);

    public void playOn(View view, Animator.AnimatorListener listener) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(DURATION);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }
}
