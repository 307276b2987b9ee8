// Stand-in for the Umeng update agent: no server; answers "no update" unless a test publishes a newer version.
package com.umeng.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Nothing is asked of a server. forceUpdate answers with the response set by publish when its
 * dotted version name is numerically higher than the installed one: 1.10 beats 1.9, 2.0 equals 2,
 * and a non-numeric part counts as 0. Status 2 comes first when wifi-only is on and the device is
 * off Wi-Fi. setUpdateCheckConfig and setDeltaUpdate do nothing here, so no delta patch is ever
 * used, and the update button hands the apk path to the system DownloadManager.
 */
public class UmengUpdateAgent {
    static final int STATUS_YES = 0;
    static final int STATUS_NO = 1;
    static final int STATUS_NO_WIFI = 2;
    static final int BUTTON_UPDATE = 5;
    static final int BUTTON_LATER = 6;

    private static volatile UpdateResponse published;
    private static UmengUpdateListener updateListener;
    private static UmengDialogButtonListener dialogListener;
    private static boolean onlyWifi = true;
    private static boolean autoPopup = true;
    private static AlertDialog dialog;

    /** For tests: the version the next checks find; null withdraws it. */
    public static void publish(UpdateResponse response) {
        published = response;
    }

    public static void setDefault() {
        onlyWifi = true;
        autoPopup = true;
        updateListener = null;
        dialogListener = null;
    }

    public static void setUpdateCheckConfig(boolean check) {
    }

    public static void setUpdateOnlyWifi(boolean wifiOnly) {
        onlyWifi = wifiOnly;
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    /** Checks now; the answer comes on the main thread to the listener set by then. */
    public static void forceUpdate(Context context) {
        final Context app = context.getApplicationContext();
        final int status;
        final UpdateResponse response = published;
        if (onlyWifi && !onWifi(app)) {
            status = STATUS_NO_WIFI;
        } else if (response != null && isNewer(response.version, installedVersion(app))) {
            status = STATUS_YES;
        } else {
            status = STATUS_NO;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UpdateResponse answer = status == STATUS_YES ? response : null;
                if (updateListener != null) {
                    updateListener.onUpdateReturned(status, answer);
                }
                if (status == STATUS_YES && autoPopup) {
                    showUpdateDialog(app, answer);
                }
            }
        });
    }

    public static void showUpdateDialog(final Context context, final UpdateResponse response) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + response.version)
                .setMessage(response.updateLog)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        download(context, response);
                        if (dialogListener != null) {
                            dialogListener.onClick(BUTTON_UPDATE);
                        }
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (dialogListener != null) {
                            dialogListener.onClick(BUTTON_LATER);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    private static void download(Context context, UpdateResponse response) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(response.path));
        request.setTitle(response.version);
        manager.enqueue(request);
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static String installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    static boolean isNewer(String version, String installed) {
        String[] a = version == null ? new String[0] : version.split("\\.");
        String[] b = installed == null ? new String[0] : installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
