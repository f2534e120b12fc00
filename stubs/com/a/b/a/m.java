/* Replacement for the HTTP library's queue factory, under the name the app's code uses. */
package com.a.b.a;

import android.content.Context;

import com.a.b.n;
import com.android.volley.toolbox.Volley;

public class m {

    /** Makes and starts a request queue. */
    public static n a(Context context) {
        return new n(Volley.newRequestQueue(context));
    }
}
