// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation): the easing curves
// a chart animation can run along.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInCubic
    }

    /** The eased progress for a linear progress t in [0, 1]. */
    public static float ease(EasingOption option, float t) {
        switch (option) {
            case EaseInCubic:
                return t * t * t;
            default:
                return t;
        }
    }
}
