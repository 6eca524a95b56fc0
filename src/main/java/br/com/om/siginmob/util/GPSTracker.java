package br.com.om.siginmob.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * Device position from the LocationManager. On creation it takes the most recent last-known fix
 * of the enabled providers, and asks each of them for one fresh fix, which updates this tracker
 * and the device's last-known position for later readers. Without a fix or without the location
 * permission the coordinates stay 0.
 */
public class GPSTracker implements LocationListener {

    private Location mLocation;
    private double mLatitude;
    private double mLongitude;

    @SuppressWarnings("deprecation")
    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null) {
            return;
        }

        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                atualizar(locationManager.getLastKnownLocation(provider));
                locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w("GPSTracker", "Localização indisponível pelo provedor " + provider + ": " + e.getMessage());
            }
        }
    }

    /**
     * Keeps the newer of the current fix and the given one.
     */
    private synchronized void atualizar(Location location) {
        if (location == null) {
            return;
        }
        if (mLocation == null || location.getTime() >= mLocation.getTime()) {
            mLocation = location;
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
        }
    }

    public synchronized double getLatitude() {
        return mLatitude;
    }

    public synchronized double getLongitude() {
        return mLongitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        atualizar(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
