/*
 * Scales an activity's content frame horizontally from zero width about its centre and keeps one
 * static reference to that view, so that a later animate or cancel can stop it. Call
 * prepareAnimation right after startActivity or finish, because overridePendingTransition affects
 * only the transition just requested.
 */
package com.example.ttsringtonemaker.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Opens a screen by splitting it open from the middle: its content grows from a vertical line in
 * the centre to its full width.
 */
public class ActivitySplitAnimationUtil {

    /**
     * Holds one view for the whole process, the last one animated. It holds it until cancel clears
     * it.
     */
    private static View animatedView;

    /**
     * Turns off the window's own opening transition, so that only the split shows.
     */
    public static void prepareAnimation(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Starts the split on the screen's content; it runs for duration milliseconds.
     */
    public static void animate(Activity activity, int duration) {
        // Stops a split still running on an earlier screen and drops its reference before the new
        // view is stored.
        cancel();
        // The X scale runs from 0 to 1, the Y scale stays 1, and the pivot is at half the view's
        // own size. On a view 1080 px wide, the line starts at x 540.
        Animation split = new ScaleAnimation(0f, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        split.setDuration(duration);
        animatedView = activity.findViewById(android.R.id.content);
        animatedView.startAnimation(split);
    }

    /**
     * Stops the running split, leaving the content at its full size.
     */
    public static void cancel() {
        // The null check lets cancel run before any animate, or twice in a row, without effect.
        if (animatedView != null) {
            animatedView.clearAnimation();
            animatedView = null;
        }
    }
}
