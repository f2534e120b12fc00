/* Stand-in for Play's in-app review manager factory, under the name the app's code uses. */
package com.google.android.play.core.review;

import android.content.Context;

public class d {

    /** Creates the review manager. */
    public static c a(Context context) {
        return new c();
    }
}
