// Stand-in for Play services' Status: Play services is not on this device. The place search form
// (PlaceAutocomplete) reports its outcome with it.
package com.google.android.gms.common.api;

public final class Status {

    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        // The status code is dropped here, while Play services' Status keeps it and returns it
        // from getStatusCode.
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
