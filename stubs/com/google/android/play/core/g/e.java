/*
 * Stand-in for Play Core's task, under the name the app's code uses. It is already complete when
 * it is handed out, so a listener is called at once.
 */
package com.google.android.play.core.g;

public class e<T> {

    private final T result;

    public e(T result) {
        this.result = result;
    }

    /** Adds a completion listener. */
    public void a(a_2<T> listener) {
        listener.a(this);
    }

    /** Whether the task succeeded. */
    public boolean b() {
        return true;
    }

    /** The task's result. */
    public T c() {
        return result;
    }
}
