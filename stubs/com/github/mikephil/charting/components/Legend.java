// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart 3.0.x), written from this app's calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
