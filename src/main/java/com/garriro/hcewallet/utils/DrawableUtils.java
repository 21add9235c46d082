/*
 * Builds rounded-rectangle GradientDrawable backgrounds in code: one filled with a two-color
 * gradient, the other given only a stroked outline with no fill color set.
 */
package com.garriro.hcewallet.utils;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {
    public static GradientDrawable getDrawable(int color1,int color2,int radius){
        GradientDrawable gradientDrawable =null;
        // The gradient runs from color1 at the left edge to color2 at the right, and the int
        // radius is widened to a float corner radius.
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,new int []{color1, color2});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }


    public static GradientDrawable getNormalDrawable(float radius,int strokeWidth,int strokeColor){
        GradientDrawable gradientDrawable =new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(strokeWidth,strokeColor);
        return gradientDrawable;
    }
}
