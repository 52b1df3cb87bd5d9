// Stand-in for MPAndroidChart 3.0's Easing, written for this app: the easing curves of chart
// animations.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear, EaseInSine;

        /** The eased fraction for a linear fraction t in [0, 1]. */
        public float ease(float t) {
            return this == EaseInSine ? (float) (1 - Math.cos(t * Math.PI / 2)) : t;
        }
    }
}
