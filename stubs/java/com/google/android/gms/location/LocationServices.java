// Stand-in for Play services' LocationServices (Play services are not on the device here): the entry point to the settings client.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    /**
     * Takes an Activity as well.
     */
    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
