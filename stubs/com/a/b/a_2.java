/*
 * Replacement for the HTTP library's error thrown while a request's body is built, under the name
 * the app's code uses: Volley's.
 */
package com.a.b;

import com.android.volley.AuthFailureError;

public class a_2 extends AuthFailureError {
}
