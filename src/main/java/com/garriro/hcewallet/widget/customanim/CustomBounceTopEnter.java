package com.garriro.hcewallet.widget.customanim;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Drops the view in from just above its place, overshooting a little and settling, while it fades
 * in. The drop is short (60 dp) so a drop-down below its anchor stays close to it.
 */
public class CustomBounceTopEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float drop = 60 * view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", -drop, drop / 6, -drop / 15, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1));
    }
}
