/* Replacement for the HTTP library's request error, under the name the app's code uses: Volley's. */
package com.a.b;

import com.android.volley.VolleyError;

public class t extends VolleyError {

    public t(Throwable cause) {
        super(cause);
    }
}
