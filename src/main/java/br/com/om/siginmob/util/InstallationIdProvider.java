package br.com.om.siginmob.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Identifies this installation of the app: a random id made on first use and kept in the app's
 * preferences, so it stays the same until the app's data is cleared or the app is reinstalled.
 */
public class InstallationIdProvider {

    private static final String PREFERENCIAS = "preferencias";
    private static final String CHAVE_ID_INSTALACAO = "id_instalacao";

    public static synchronized String getInstallationId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
        String id = pref.getString(CHAVE_ID_INSTALACAO, null);

        if (id == null) {
            id = UUID.randomUUID().toString();
            pref.edit().putString(CHAVE_ID_INSTALACAO, id).apply();
        }
        return id;
    }
}
