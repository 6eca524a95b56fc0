package br.com.om.siginmob.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Compares the installed version with the newest one published in the remote configuration, and
 * tells the listener when a newer version is available.
 *
 * Usage: ForceUpdateChecker.with(context).onUpdateNeeded(listener).check();
 */
public class ForceUpdateChecker {

    /** Turns the check on. */
    private static final String KEY_UPDATE_ACTIVE = "force_update_active";
    /** Whether the update is mandatory. */
    private static final String KEY_UPDATE_REQUIRED = "force_update_required";
    /** Extra text shown with the update notice. */
    private static final String KEY_UPDATE_MESSAGE = "force_update_message";
    /** The newest published version, as "1.10.1.18100". */
    private static final String KEY_CURRENT_VERSION = "force_update_current_version";
    /** Store page of the app. */
    private static final String KEY_UPDATE_URL = "force_update_store_url";

    private final Context mContext;
    private final OnUpdateNeededListener mOnUpdateNeededListener;

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl, Boolean updateRequired, String updateMessage, String appVersion, String currentVersion);
    }

    private ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        mContext = context;
        mOnUpdateNeededListener = onUpdateNeededListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        if (!remoteConfig.getBoolean(KEY_UPDATE_ACTIVE)) {
            return;
        }

        String currentVersion = remoteConfig.getString(KEY_CURRENT_VERSION);
        String appVersion = getAppVersion();

        if (mOnUpdateNeededListener != null && compararVersoes(currentVersion, appVersion) > 0) {
            mOnUpdateNeededListener.onUpdateNeeded(
                    remoteConfig.getString(KEY_UPDATE_URL),
                    remoteConfig.getBoolean(KEY_UPDATE_REQUIRED),
                    remoteConfig.getString(KEY_UPDATE_MESSAGE),
                    appVersion,
                    currentVersion);
        }
    }

    private String getAppVersion() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ForceUpdateChecker", "Versão do aplicativo não encontrada", e);
            return "";
        }
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.10.1" is newer than "1.9.3". A
     * missing or non-numeric part counts as 0. Returns a positive number when a is newer.
     */
    static int compararVersoes(String a, String b) {
        String[] partesA = a == null ? new String[0] : a.trim().split("\\.");
        String[] partesB = b == null ? new String[0] : b.trim().split("\\.");

        for (int i = 0; i < Math.max(partesA.length, partesB.length); i++) {
            long parteA = i < partesA.length ? numero(partesA[i]) : 0;
            long parteB = i < partesB.length ? numero(partesB[i]) : 0;

            if (parteA != parteB) {
                return parteA > parteB ? 1 : -1;
            }
        }
        return 0;
    }

    private static long numero(String parte) {
        try {
            return Long.parseLong(parte.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class Builder {

        private final Context mContext;
        private OnUpdateNeededListener mOnUpdateNeededListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            mOnUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public void check() {
            new ForceUpdateChecker(mContext, mOnUpdateNeededListener).check();
        }
    }
}
