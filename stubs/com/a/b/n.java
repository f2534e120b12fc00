/*
 * Replacement for the HTTP library's request queue, under the name the app's code uses. It hands
 * on to Volley's RequestQueue.
 */
package com.a.b;

import com.android.volley.RequestQueue;

public class n {

    private final RequestQueue queue;

    public n(RequestQueue queue) {
        this.queue = queue;
    }

    /** Adds a request: it is sent off the main thread and answered on the main thread. */
    public void a(com.a.b.a.l request) {
        queue.add(request);
    }
}
