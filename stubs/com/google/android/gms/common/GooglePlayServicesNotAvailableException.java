/* Stand-in for Google Play services' exception: the services are not on the device. */
package com.google.android.gms.common;

/**
 * No errorCode constructor here, unlike Play services.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
}
