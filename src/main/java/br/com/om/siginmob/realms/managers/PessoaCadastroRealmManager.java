/*
 * Runs a sample Realm query. It initializes Realm with a default configuration, counts the
 * PessoaCadastroRealmModel objects matching two fixed field values, and logs the count. The
 * instance is closed in a finally block so that it is released even if the query throws.
 */
package br.com.om.siginmob.realms.managers;

import android.util.Log;

import br.com.om.siginmob.realms.models.PessoaCadastroRealmModel;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class PessoaCadastroRealmManager {

   public void teste() {
        // Initialize Realm
        Realm.init(Realm.getApplicationContext());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());

       Realm realm = Realm.getDefaultInstance();
       try {
// Build the query
       RealmQuery<PessoaCadastroRealmModel> query = realm.where(PessoaCadastroRealmModel.class)
               .equalTo("assignee", "Ali")
               .and()
               .equalTo("isComplete", true);

       RealmResults<PessoaCadastroRealmModel> result1 = query.findAll();

// Report on the tasks Ali has record of
       Log.i("EXAMPLE",  "Ali has completed " + result1.size() + " tasks.");
       } finally {
           realm.close();
       }
    }

}
