/*
 * Lazily holds one shared AppSQLiteDbHelper for the whole process.
 */
package br.com.om.siginmob.dao;

import android.content.Context;

import br.com.om.siginmob.core.AppSQLiteDbHelper;

public class Conexao {
    private static AppSQLiteDbHelper sDb;

    /**
     * Synchronized so concurrent first calls create only one helper; the Context from the first
     * call is kept and later ones are ignored.
     */
    public static synchronized AppSQLiteDbHelper getInstance(Context ctx) {
        if (sDb == null) {
            sDb = new AppSQLiteDbHelper(ctx);
        }
        return sDb;
    }
}
