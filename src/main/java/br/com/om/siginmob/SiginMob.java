/*
 * Holds session state for the whole process in the Application subclass: the logged-in user, the
 * company branch, the sales structure, device identifiers and sync markers. Other code reads and
 * writes these plain fields through getters and setters. The constructor stores each new instance
 * in a static field, so app() returns the Android-created object from anywhere. The state lasts
 * only as long as the process.
 */
package br.com.om.siginmob;

import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import br.com.om.siginmob.entidades.EmpresaFilial;
import br.com.om.siginmob.entidades.EstruturaDeVendas;
import br.com.om.siginmob.entidades.Usuario;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.livefront.bridge.Bridge;
import com.livefront.bridge.SavedStateHandler;

public class SiginMob extends MultiDexApplication {
    public static FirebaseRemoteConfig firebaseRemoteConfig;
    private EmpresaFilial empresaFilial;
    private EstruturaDeVendas estruturaDeVendas;
    private Usuario usuarioLogado;
    private String androidId;
    private String imei;
    /**
     * Starts as the string "0" instead of null, so reading it before any sync still gives a value.
     */
    private String ultimaSincronizacao = "0";
    private Integer idSincronizacao;

    private static SiginMob instance;

    /**
     * Synchronized so that concurrent callers share one null check. When no instance has been
     * recorded yet, it builds one, and that object's constructor also records it.
     */
    public static synchronized SiginMob app() {
        if (instance == null) {
            instance = new SiginMob();
        }
        return instance;
    }

    /**
     * Android creates the application through this constructor, and recording it here is what
     * makes app() return the running application object.
     */
    public SiginMob() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Bridge is initialized once at startup with the application context and a handler whose
        // save and restore callbacks are both empty.
        Bridge.initialize(getApplicationContext(), new SavedStateHandler() {
            @Override
            public void saveInstanceState(Object target, Bundle state) {
            }

            @Override
            public void restoreInstanceState(Object target, Bundle state) {
            }
        });
    }

    public EmpresaFilial getEmpresaFilial() {
        return empresaFilial;
    }

    public void setEmpresaFilial(EmpresaFilial empresaFilial) {
        this.empresaFilial = empresaFilial;
    }

    public Usuario getUsuarioLogado() {
        return usuarioLogado;
    }

    public void setUsuarioLogado(Usuario usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    public EstruturaDeVendas getEstruturaDeVendas() {
        return estruturaDeVendas;
    }

    public void setEstruturaDeVendas(EstruturaDeVendas estruturaDeVendas) {
        this.estruturaDeVendas = estruturaDeVendas;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        // A null argument is stored as an empty string, so after any call to this setter the
        // getter does not return null. Before the first call it still returns null.
        if (imei == null) {
            this.imei = "";
        } else {
            this.imei = imei;
        }

    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        // Same rule as setImei: null is stored as an empty string.
        if (androidId == null) {
            this.androidId = "";
        } else {
            this.androidId = androidId;
        }
    }

    public Integer getIdSincronizacao() {
        return idSincronizacao;
    }

    public void setIdSincronizacao(Integer idSincronizacao) {
        this.idSincronizacao = idSincronizacao;
    }

    public String getUltimaSincronizacao() {
        return ultimaSincronizacao;
    }

    public void setUltimaSincronizacao(String ultimaSincronizacao) {
        this.ultimaSincronizacao = ultimaSincronizacao;
    }
}
