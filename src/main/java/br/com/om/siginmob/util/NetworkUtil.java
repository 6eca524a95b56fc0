/*
 * Reports which connections are up, as a bit mask. It asks the ConnectivityManager for info on
 * every network and ORs in one flag for each connected WIFI or MOBILE network.
 */
package br.com.om.siginmob.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NetworkUtil {
    /**
     * The values are bits: WIFI_CONNECTED | MOBILE_CONNECTED equals WIFI_AND_MOBILE_CONNECTED (1 |
     * 2 = 3).
     */
    public static final int NOT_CONNECTED = 0;
    public static final int WIFI_CONNECTED = 1;
    public static final int MOBILE_CONNECTED = 2;
    public static final int WIFI_AND_MOBILE_CONNECTED = 3;

    public static int getConnectionStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] allNetworks = connectivityManager.getAllNetworks();
        NetworkInfo[] networkInfos = new NetworkInfo[allNetworks.length];

        for (int i = 0; i < allNetworks.length; i++) {
            networkInfos[i] = connectivityManager.getNetworkInfo(allNetworks[i]);
        }

        // Starts as NOT_CONNECTED; it stays 0 when no network is found or none is connected.
        int connectedStatus = 0;

        for (NetworkInfo networkInfo : networkInfos) {
            // Networks with no info are skipped.
            if (networkInfo == null) continue;
            // Type names are compared without regard to case; types other than WIFI and MOBILE add
            // nothing. For example, a connected WIFI and a connected MOBILE give 0 | 1 | 2 = 3.
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (networkInfo.isConnected()) connectedStatus |= WIFI_CONNECTED;

            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected()) connectedStatus |= MOBILE_CONNECTED;
        }

        return connectedStatus;
    }

    @IntDef({NOT_CONNECTED, WIFI_CONNECTED, MOBILE_CONNECTED, WIFI_AND_MOBILE_CONNECTED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkConnectionStatus {

    }
}
