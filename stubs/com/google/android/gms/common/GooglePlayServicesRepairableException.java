/* Stand-in for Google Play services' exception: the services need repair by the user. */
package com.google.android.gms.common;

/**
 * No getIntent() here, unlike Play services.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
