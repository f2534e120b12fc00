/*
 * Stand-in for the Cocos2d-x JS bridge. There is no JS engine here: evalString logs the script it
 * was given under the tag JsBridge.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /**
     * Any thread works here; the engine needs its GL thread.
     */
    public static void evalString(String script) {
        Log.i("JsBridge", script);
    }
}
