/* Replacement for the HTTP library's response listeners, under the names the app's code uses. */
package com.a.b;

public final class o {

    /** Takes the response body. */
    public interface b_2<T> {
        void a(T response);
    }

    /** Takes the error. */
    public interface a_2 {
        void a(t error);
    }
}
