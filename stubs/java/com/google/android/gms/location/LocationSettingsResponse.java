// Stand-in for Play services' LocationSettingsResponse (Play services are not on the device here): the answer that the location settings are met.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
