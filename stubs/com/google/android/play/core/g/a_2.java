/* Stand-in for Play Core's task completion listener, under the name the app's code uses. */
package com.google.android.play.core.g;

public interface a_2<T> {

    void a(e<T> task);
}
