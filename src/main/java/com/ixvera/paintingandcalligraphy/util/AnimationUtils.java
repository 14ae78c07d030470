/*
 * Builds vertical slide animations measured in the view's own height.
 */
package com.ixvera.paintingandcalligraphy.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Animations of the bottom popups.
 */
public class AnimationUtils {
    /**
     * In milliseconds; both animations share it, so changing it alters showing and hiding alike.
     */
    private static final long DURATION = 300;

    /**
     * Slides in from below its own height.
     */
    public static Animation bottomInmAnim() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * Slides out below its own height.
     */
    public static Animation bottomOutAnim() {
        // fillAfter is not set, so when this ends the view jumps back into place unless the caller
        // hides it; a 400px-tall popup moves from 0 to 400px down over 300 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(DURATION);
        return animation;
    }
}
