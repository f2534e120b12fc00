/*
 * Stand-in for Play's in-app review manager, under the name the app's code uses; the Play Store
 * that shows the review cannot be had here. The request and the launch both succeed.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.g.e;

public class c {

    /** Requests the review flow. */
    public e<ReviewInfo> a() {
        return new e<>(new ReviewInfo());
    }

    /** Launches the review flow. */
    public e<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return new e<>(null);
    }
}
