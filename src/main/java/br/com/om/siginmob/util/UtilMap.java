/*
 * Opens an address in an app that handles geo: URIs, by building a geo query URI and starting a
 * view activity from the given context.
 */
package br.com.om.siginmob.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public class UtilMap {
    /**
     * abre o endereço no aplicativo de mapas
     * @param strEndereco
     * @param ctx
     */
    public static void viewOnMap(String strEndereco, Context ctx) {
        String strURLGeocode = String.format(Locale.ENGLISH, "geo:0,0?q=");
        // The address is encoded so spaces and accents can travel in the query, e.g. a space
        // becomes %20.
        strURLGeocode += Uri.encode(strEndereco, "UTF-8");
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(strURLGeocode));
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        intent.setData(Uri.parse(strURLGeocode));
        ctx.startActivity(intent);
    }
}
