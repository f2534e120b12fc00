/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which cannot be had here. It shows the
 * view that onCreateView() gives inside a content FrameLayout, and runs GL-thread tasks on the
 * main looper, as there is no GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(onCreateView());
        setContentView(frameLayout);
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    /**
     * Play's engine queues this on the GL view's render thread instead.
     */
    public void runOnGLThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
