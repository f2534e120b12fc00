/* Stand-in for Play's in-app review info, handed from the request to the launch. */
package com.google.android.play.core.review;

public class ReviewInfo {
}
