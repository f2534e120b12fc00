/*
 * Stand-in for the Adjust SDK, an event tracking service that is not rebuilt here: trackEvent logs
 * the event's token and callback parameters under the tag Adjust.
 */
package com.adjust.sdk;

import android.util.Log;

public class Adjust {

    /**
     * Only logs here; the real Adjust.trackEvent sends the event to Adjust.
     */
    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", event.token + " " + event.callbackParameters);
    }
}
