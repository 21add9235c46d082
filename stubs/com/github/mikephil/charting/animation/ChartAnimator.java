// Stand-in for com.github.mikephil.charting.animation.ChartAnimator (MPAndroidChart 3.0.x), written from this app's calls.
// No animation is ever started here, so the x phase stays complete.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }
}
