// Stand-in for com.flyco.animation.SlideExit.SlideTopExit (FlycoDialog 1.3.x), written from this app's calls.
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Slides the view up out of sight while fading it out.
 */
public class SlideTopExit extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, -view.getBottom()),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
