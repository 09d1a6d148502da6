// Stand-in for Play services' GooglePlayServicesRepairableException: Play services is not on this
// device. The place search form (PlaceAutocomplete) declares it as the real one does, and never
// throws it.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
