/*
 * Replacement for the HTTP library's string request, under the name the app's code uses: a Volley
 * StringRequest (method 0 GET, 1 POST) whose body is o(). When the system property backend is set
 * (e.g. http://127.0.0.1:8123), its scheme, host and port take the place of the URL's.
 */
package com.a.b.a;

import com.a.b.a_2;
import com.a.b.o;
import com.a.b.t;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.net.URI;

public class l extends StringRequest {

    public l(int method, String url, final o.b_2<String> listener, final o.a_2 errorListener) {
        super(method, toBackend(url), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.a(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.a(new t(error));
            }
        });
    }

    /** The request body; none unless a subclass gives one. */
    public byte[] o() throws a_2 {
        return null;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return o();
    }

    private static String toBackend(String url) {
        String backend = System.getProperty("backend");
        if (backend == null) {
            return url;
        }
        URI uri = URI.create(url);
        return backend + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }
}
