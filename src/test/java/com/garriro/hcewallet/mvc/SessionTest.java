/*
 * Checks three things. First, the update dialog that the main screen shows when the server's
 * version entry has a code above the app's. Second, the download of an update package from
 * WebActivity's update page. Third, the return to login when the saved token is stale.
 * newVersionDialog sets the version entry, grants storage permissions, logs in and starts
 * MainActivity, keeping it in main so tests can read the intents it started. updatePageDownloading
 * starts WebActivity on the update page and fires the web view's download listener as if the page
 * linked a package.
 */
package com.garriro.hcewallet.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.WebActivity;
import com.garriro.hcewallet.mvc.home.activity.LoginActivity;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.widget.VersionUpdateDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Check for a new version and update, back to login on an invalid session. */
public class SessionTest extends AppTest {

    /**
     * This package URL is used both as the served update link and as the download the web page
     * offers.
     */
    private static final String APK = "https://www.example.com/download/hcewallet.apk";

    private MainActivity main;

    /** Serves a version above the app's versionCode 1, opens the main screen and waits for the dialog. */
    private VersionUpdateDialog newVersionDialog(int force, String url) throws Exception {
        // A force of 1 makes the update forced and 0 makes it optional, as the tests below check.
        JsonElement version = new JsonParser().parse("{\"code\": 2, \"force\": " + force + ", \"url\": \"" + url + "\"}");
        server.data.add("version", version);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAsDemo();
        main = start(MainActivity.class);
        // The dialog only appears after the version answer arrives, so the test waits for it
        // instead of reading it right after start.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        VersionUpdateDialog dialog = (VersionUpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        return dialog;
    }

    @Test
    public void optionalUpdateOpensTheDownloadPageInTheBrowser() throws Exception {
        VersionUpdateDialog dialog = newVersionDialog(0, APK);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        dialog.findViewById(R.id.btn_ok).performClick();
        // The browser intent is read from what the main activity started.
        Intent browser = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(APK), browser.getData());
        // An optional update closes its dialog once the link is opened; a forced update stays
        // open.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateHasNoCancelAndStaysOpen() throws Exception {
        VersionUpdateDialog dialog = newVersionDialog(1, APK);
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(Uri.parse(APK), nextStarted(main).getData());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void emptyDownloadUrlToastsLoadError() throws Exception {
        VersionUpdateDialog dialog = newVersionDialog(0, "");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("下载失败，请稍后重试", lastToast());
    }

    /** WebActivity's update page (fromType VERSION_UPDATE, which no screen opens) downloads an .apk link. */
    @Test
    public void apkLinkOnTheUpdatePageIsDownloadedAndInstalledThroughTheFileProvider() throws Exception {
        WebActivity web = updatePageDownloading("attachment; filename=hcewallet.apk");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE));
        waitFor(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = downloads.getRequest(0); // the shadow numbers from 0
        assertEquals(Uri.parse(APK), shadowOf(request).getUri());
        // Marking the request successful is what lets the page go on to start the installer.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent install = nextStarted(web);
        // The installer gets a content URI under the app's FileProvider authority, not a file
        // path.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.garriro.hcewallet.fileProvider", install.getData().getAuthority());
    }

    private WebActivity updatePageDownloading(String contentDisposition) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent page = new Intent().putExtra("fromType", WebActivity.VERSION_UPDATE).putExtra("url", APK);
        WebActivity web = start(WebActivity.class, page);
        shadowOf((WebView) web.findViewById(R.id.wv_content)).getDownloadListener()
                .onDownloadStart(APK, "", contentDisposition, "application/vnd.android.package-archive", 1024);
        return web;
    }

    @Test
    public void aQuotedApkFileNameOnTheUpdatePageIsDownloadedToo() throws Exception {
        WebActivity web = updatePageDownloading("attachment; filename=\"hcewallet.apk\"");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE));
        waitFor(() -> downloads.getRequestCount() == 1);
        // A quoted file name must still be recognized as a package, giving exactly one request.
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void staleTokenLeadsBackToLoginAndClearsIt() throws Exception {
        // The stale token is both saved in preferences and set in memory, so both places must be
        // cleared.
        new SPUtils().putString("login_token", "stale");
        App.mToken = "stale";
        main = start(MainActivity.class);
        waitFor(() -> "".equals(App.mToken));
        Intent login = nextStarted(main);
        // Started intents are drained until the one flagged isForcequit.
        while (login != null && !login.getBooleanExtra("isForcequit", false)) {
            login = nextStarted(main);
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", App.mToken);
        // The saved token is cleared as well as the in-memory one.
        assertTrue(new SPUtils().getString("login_token").isEmpty());
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
    }
}
