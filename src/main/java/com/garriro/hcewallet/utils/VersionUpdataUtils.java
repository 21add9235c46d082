/*
 * Checks the server for a newer app build and, when one exists, shows an update dialog whose OK
 * button opens the download URL once storage permissions are granted. getNewVersion calls
 * checkVersion through the shared Retrofit client on an IO thread and handles the result on the
 * main thread. From there it either hands off to version, tells the static listener the app is
 * current, or sends the user back to login for certain status codes. A separate path, downFile,
 * queues the APK with the system DownloadManager, polls its progress every two seconds into a
 * ProgressDialog and launches the installer on success. The handler and listener are static and
 * shared by every caller, so setOnVersionUpdataListener has to run before the checkVersion
 * response arrives for onIsNewest to be delivered.
 */
package com.garriro.hcewallet.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.mvc.model.VersionData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.VersionUpdateDialog;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VersionUpdataUtils {
    /**
     * Message codes for handler; it reacts only to UPDATA_NONEED, which it ignores, and
     * DOWN_ERROR, which shows the load error toast.
     */
    private static final int UPDATA_CLIENT = 1;
    private static final int GET_UNDATAINFO_ERROR = 2;
    private static final int DOWN_ERROR = 4;
    private static final int UPDATA_NONEED = 0;

    /**
     * A single static slot: each call to setOnVersionUpdataListener replaces the previous
     * listener, and it is called only when the server's version code is not newer than the
     * installed one.
     */
    private static onVersionUpdataListener mOnVersionUpdataListener;

    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATA_NONEED:
                    break;
                case DOWN_ERROR:
                    ToastUtils.showShortToast(App.getAppContext().getString(R.string.load_error));
                    break;
            }
        }
    };

    /**
     * Both storage permissions are checked together before the update URL is opened; if either is
     * missing, EasyPermissions asks for both.
     */
    private static String[] EXTERNAL_PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 获取版本信息
     */
    public static void getNewVersion(final Activity activity) {
        // subscribeOn(io) keeps the network call off the UI thread, while observeOn(mainThread)
        // lets onNext show dialogs and start activities. If App.SERVER_HOST is 0, RetrofitManager
        // substitutes the current host type.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).checkVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<VersionData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion failures only toast the exception message; neither
                        // the dialog nor the listener is triggered.
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<VersionData> baseModule) {
                        final VersionData mData = baseModule.getContent();

                        // Only status 0 with non-null content counts as a version answer. App.url
                        // is stored before the comparison, so it is kept even when no update is
                        // needed.
                        if (baseModule.getStatusCode() == 0 && mData != null) {
                            App.url = mData.getUrl();
                            try {
                                //当前版本
                                PackageInfo info = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
                                // A server code of 0 is treated as having no version to offer.
                                // Example: a server code of 12 against an installed versionCode of
                                // 11 opens the dialog; 11, 10 or 0 calls onIsNewest instead.
                                if (mData.getCode() != 0 && mData.getCode() > info.versionCode) {
                                    version(activity, mData);
                                } else {
                                    if (mOnVersionUpdataListener != null) {
                                        mOnVersionUpdataListener.onIsNewest();
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                // If the app's own package info can't be read, neither the dialog
                                // nor the listener fires.
                                e.printStackTrace();
                            }
                        } else if (401 == baseModule.getStatusCode() || 4004 == baseModule.getStatusCode()) {
                            // Status 401 or 4004 shows a re-login toast, starts LoginActivity,
                            // calls App.exitApp, clears the token and finishes the calling
                            // activity, in that order.
                            ToastUtils.showShortToast(R.string.common_reLogin_again);
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            App.exitApp();
                            App.mToken = "";
                            activity.finish();
                        } else if (401 == baseModule.getStatusCode() || 4004 == baseModule.getStatusCode() ||
                                100001 == baseModule.getStatusCode() || 100002 == baseModule.getStatusCode()
                                || 101001 == baseModule.getStatusCode()) {
                            // Reached for status 100001, 100002 or 101001, because 401 and 4004
                            // are matched by the branch above. It takes the same route back to
                            // login but shows no toast; any other non-zero status is ignored.
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            App.exitApp();
                            App.mToken = "";
                            activity.finish();
                        }
                    }
                });
    }
    /**
     * Shows a dialog that back presses and outside taps can't close. getForce() 0 builds it with
     * type 0 and dismisses it when OK succeeds; any other value builds it with type 1 and keeps it
     * on screen after OK. In both cases only the cancel button dismisses it directly.
     */
    public static void version(Activity activity, VersionData mData) {
        // 弹出更新提示
        //仅仅弹出提示框
        if (mData.getForce() == 0) {
            VersionUpdateDialog update_dialog = new VersionUpdateDialog(activity, App.getAppContext().getString(R.string.new_version_title), App.getAppContext().getString(R.string.new_version_tip), 0);
            update_dialog.setOnClickListener(new VersionUpdateDialog.OnClickListener() {
                @Override
                public void onCancelClick() {
                    update_dialog.superDismiss();
                }

                @Override
                public void onOkClick() {
                    // The dialog is dismissed only when permission is already held; otherwise it
                    // stays open and the permission request is made with request code 20151, which
                    // the activity receives in its permission result callback.
                    if (EasyPermissions.hasPermissions(activity, EXTERNAL_PERMISSION)) {
                        update_dialog.superDismiss();
                        // An empty URL only shows a toast; otherwise the URL is handed to
                        // whichever app handles ACTION_VIEW for it.
                        if (TextUtils.isEmpty(mData.getUrl())) {
                            ToastUtils.showLongToast(R.string.load_error);
                        } else {
                            Uri uri = Uri.parse(mData.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        }
                    } else {
                        EasyPermissions.requestPermissions(
                                activity,
                                activity.getString(R.string.versionupdata_requestpermission),
                                20151, EXTERNAL_PERMISSION);
                    }
                }
            });
            update_dialog.setCanceledOnTouchOutside(false);
            update_dialog.setCancelable(false);
            if (!update_dialog.isShowing()) {
                update_dialog.show();
            }

        } else {
            VersionUpdateDialog update_dialog = new VersionUpdateDialog(activity, App.getAppContext().getString(R.string.new_version_title), App.getAppContext().getString(R.string.new_version_tip), 1);
            update_dialog.setOnClickListener(new VersionUpdateDialog.OnClickListener() {
                @Override
                public void onCancelClick() {
                    update_dialog.superDismiss();
                }

                @Override
                public void onOkClick() {
                    // Unlike the optional branch, OK never dismisses this dialog, so a forced
                    // update stays on screen after the link has been opened.
                    if (EasyPermissions.hasPermissions(activity, EXTERNAL_PERMISSION)) {
                        if (TextUtils.isEmpty(mData.getUrl())) {
                            ToastUtils.showLongToast(R.string.load_error);
                        } else {
                            Uri uri = Uri.parse(mData.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        }
                    } else {
                        EasyPermissions.requestPermissions(
                                activity,
                                activity.getString(R.string.versionupdata_requestpermission),
                                20151, EXTERNAL_PERMISSION);
                    }
                }
            });
            update_dialog.setCanceledOnTouchOutside(false);
            update_dialog.setCancelable(false);
            if (!update_dialog.isShowing()) {
                update_dialog.show();
            }
        }
    }

    /**
     * 向服务器发送下载APK请求
     *
     * @param path
     */
    public static void downFile(final String path, final String fileName, final Activity activity) {
        // A null or empty path returns before any dialog is shown or any download is queued.
        if (path == null || path.length() == 0) {
            return;
        }
        final ProgressDialog pd;    //进度条对话框
        // A horizontal, non-cancelable progress bar shown before the worker starts; the poller in
        // getFileFromServer later sets its max and progress in bytes and dismisses it.
        pd = new ProgressDialog(activity);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage(App.getAppContext().getString(R.string.loading_new_version));
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // Only exceptions thrown while queueing the download reach this catch, for example when
        // external storage is not mounted. Failures reported later by DownloadManager are handled
        // by the poller.
        new Thread() {
            @Override
            public void run() {
                try {
                    // 获取文件
                    getFileFromServer(path, fileName, pd, activity);
                } catch (Exception e) {
                    Message message = new Message();
                    message.what = DOWN_ERROR;
                    pd.dismiss();
                    handler.sendMessage(message);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 安装APK
     *
     * @param file
     */
    private static void installApk(File file, Activity activity) {
        // On Android N (API 24) and later, a file URI can't be passed to another app, so the APK
        // goes out as a content URI from the FileProvider authority, with read permission granted.
        // Older versions use a plain file URI with FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //content://com.xxx.xxx.fileProvider/xxxx/xxx.apk
            Uri apkUri = FileProvider.getUriForFile(activity, "com.garriro.hcewallet.fileProvider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * 从服务器下载最新更新文件
     *
     * @param path 下载路径
     * @param pd   进度条
     * @throws Exception
     */
    private static void getFileFromServer(final String path, String fileName, final ProgressDialog pd, final Activity activity) throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // Runs only while external storage is mounted; otherwise it throws so that downFile
            // reports the failure. The APK is saved in the app's external Downloads directory as
            // fileName plus ".apk", and the system notification stays visible after the download
            // completes.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(path));

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");
            request.setTitle("Downloading..");
            request.setMimeType("application/vnd.android.package-archive");
            final DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            // If the DownloadManager service is missing, nothing is queued, downloadId is 0 and
            // the poller gets no cursor.
            final long downloadId = dm != null ? dm.enqueue(request) : 0;
            final ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            // 每两秒查询一次下载状态
            scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                    Cursor cursor = null;
                    if (dm != null) {
                        cursor = dm.query(query);
                    }
                    // No row yet: this tick closes any cursor it got and tries again two seconds
                    // later.
                    if (cursor == null || !cursor.moveToFirst()) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        return;
                    }
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_RUNNING:
                            final int statusCode = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                            final int bytesDownloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            final int bytesTotal = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            // Progress is set in bytes; for example, 3,000,000 downloaded of
                            // 12,000,000 total shows a bar filled to a quarter.
                            pd.setMax(bytesTotal);
                            pd.setProgress(bytesDownloaded);
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            pd.dismiss();
                            // The local URI column holds a file URI, which is turned into a File
                            // for installApk. A malformed URI is only logged, and the executor is
                            // shut down either way.
                            if (cursor.moveToFirst()) {
                                String downloadFileLocalUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                                try {
                                    installApk(new File(new URI(downloadFileLocalUri)), activity);
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }
                                scheduledExecutorService.shutdown();
                            }
                            cursor.close();
                            break;
                        case DownloadManager.STATUS_FAILED:
                            pd.dismiss();
                            // The failure toast is raised through handler rather than from this
                            // executor thread.
                            handler.sendEmptyMessage(DOWN_ERROR);
                            scheduledExecutorService.shutdown();
                            break;
                    }
                    cursor.close();
                }
            }, 0, 2, TimeUnit.SECONDS);
        } else {
            throw new Exception("external storage not mounted");
        }
    }

    /**
     * Replaces the one shared listener; passing null stops onIsNewest callbacks.
     */
    public static void setOnVersionUpdataListener(VersionUpdataUtils.onVersionUpdataListener onVersionUpdataListener) {
        VersionUpdataUtils.mOnVersionUpdataListener = onVersionUpdataListener;
    }

    /**
     * Callback for the case where the server offers no build newer than the installed one.
     */
    public interface onVersionUpdataListener {
        void onIsNewest();
    }
}
