/*
 * End-to-end tests of the update flow against the base class's VersionServer. The React Native
 * bundle path goes through MainActivity and the APK prompt through UpdateTestActivity. Bundle
 * tests set the consent flag and put a zip and version on the server. They then start the
 * activity, wait for ConfirmForceDialog, confirm, and watch SpUtils keys, the
 * ReactInstanceManager's loaded bundle and the Http and ReactNative log lines. Checks are counted
 * from Http log lines for versions/new-versions, and triggers are repeated until the count rises,
 * because a new check starts only once the previous one has ended. Dialogs are reached through
 * ShadowDialog's latest dialog.
 */
package com.elledex.enterprise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.elledex.enterprise.base.FileConstant;
import com.elledex.enterprise.rn.RnUpdateHelper;
import com.elledex.enterprise.ui.activity.test.UpdateTestActivity;
import com.elledex.enterprise.ui.dialog.ConfirmForceDialog;
import com.elledex.enterprise.ui.dialog.LoadDialog;
import com.elledex.enterprise.utils.Md5Utils;
import com.elledex.enterprise.utils.PackageUtil;
import com.elledex.enterprise.utils.PathUtils;
import com.elledex.enterprise.utils.SpUtils;
import com.elledex.enterprise.utils.update.XUpdate;
import com.elledex.enterprise.utils.update.entity.UpdateEntity;
import com.elledex.enterprise.utils.update.proxy.impl.DefaultUpdateParser;
import com.elledex.enterprise.utils.update.widget.NumberProgressBar;
import com.facebook.react.ReactInstanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UpdateFlowTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes a zip with the single entry index.android.bundle. Different text gives a different
     * md5, which is how the tests tell bundles apart.
     */
    private File zip(String name, String bundle) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("index.android.bundle"));
            out.write(bundle.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * Returns the most recently created dialog, whether or not it is showing, or null if none
     * exists yet.
     */
    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    private static boolean shown(Class<?> type) {
        // isInstance is false for null, so no dialog gives false rather than an exception.
        return type.isInstance(latest()) && latest().isShowing();
    }

    private static void confirm() {
        click(latest().getWindow().getDecorView(), R.id.tv_confirm);
    }

    private long checks() {
        // Counts the request lines logged for the version check, one per check attempt.
        return logCount("Http", "--> GET " + server.getHost() + "versions/new-versions");
    }

    /** Starts MainActivity with consent given and the zip on the server, up to the forced prompt. */
    private ActivityController<MainActivity> startUntilForcedPrompt(File zip) {
        SpUtils.putBoolean("agree_policy", true);
        server.setBundle(zip, "1.0.1");
        ActivityController<MainActivity> main = start(MainActivity.class);
        waitFor(() -> shown(ConfirmForceDialog.class));
        return main;
    }

    private void resumeUntilChecks(ActivityController<MainActivity> main, int count) {
        waitFor(() -> {
            // Each poll pauses and resumes the activity again, because a resume that lands while a
            // check is running does not start another.
            main.pause().resume();
            return checks() >= count;
        });
    }

    private ReactInstanceManager react() {
        // The loaded bundle path read from this manager shows which bundle React Native used.
        return ((MyApp) app).getReactNativeHost().getReactInstanceManager();
    }

    @Test
    public void newBundleIsForcedDownloadedCheckedAndLoaded() throws Exception {
        File zip = zip("b1.zip", "bundle one");
        ActivityController<MainActivity> main = startUntilForcedPrompt(zip);
        confirm();
        // down_success turns true only after the download has been handled.
        waitFor(() -> SpUtils.getBoolean("down_success", false));
        waitFor(() -> FileConstant.getBundleFile().equals(react().getLoadedBundle()));
        // update_md5 holds the zip's md5, while update_bundle_md5 holds the md5 of the unzipped
        // bundle file.
        assertEquals(Md5Utils.getFileMD5(zip), SpUtils.getString("update_md5"));
        assertEquals("1.0.1", SpUtils.getString("version_string"));
        assertEquals(Md5Utils.getFileMD5(new File(FileConstant.getBundleFile())), SpUtils.getString("update_bundle_md5"));
        assertEquals(1, logCount("ReactNative", "Loading JS bundle " + FileConstant.getBundleFile()));
        // The zip is deleted once it has been unpacked.
        assertFalse(new File(FileConstant.getBundleZip()).exists());
        // The loading dialog stays up until the React side calls hideDialog.
        LoadDialog load = (LoadDialog) latest();
        assertTrue(load.isShowing());
        MyApp.getReactContext().getNativeModule(RnUpdateHelper.class).hideDialog();
        assertFalse(load.isShowing());

        // A later check with another bundle downloads it silently, then asks.
        File zip2 = zip("b2.zip", "bundle two");
        server.setBundle(zip2, "1.0.2");
        // The resume triggers another check. update_md5 already equals zip2's md5 when the prompt
        // shows, so the download happened before asking.
        main.pause().resume();
        waitFor(() -> shown(ConfirmForceDialog.class));
        assertEquals(Md5Utils.getFileMD5(zip2), SpUtils.getString("update_md5"));
        confirm();
        // A count of 2 means the bundle was loaded once more after confirming.
        waitFor(() -> logCount("ReactNative", "Loading JS bundle " + FileConstant.getBundleFile()) == 2);

        // The same md5 again: nothing, and the check is over (a later resume checks again).
        latest().dismiss();
        // Two checks have run so far. Reaching four shows that the check which found the same md5
        // ended quietly and let another start.
        resumeUntilChecks(main, 4);
        assertFalse(latest().isShowing());
    }

    @Test
    public void zipWhoseMd5DiffersWritesNothingAndHidesLoading() throws Exception {
        File zip = zip("b1.zip", "bundle one");
        ActivityController<MainActivity> main = startUntilForcedPrompt(zip);
        // Replaces the served file after the prompt, so the downloaded bytes no longer hash to the
        // md5 the check reported.
        Files.write(zip.toPath(), Files.readAllBytes(zip("other.zip", "changed").toPath()));
        confirm();
        waitFor(() -> !latest().isShowing());
        assertTrue(latest() instanceof LoadDialog);
        // An empty string is SpUtils' value for an unset key, so update_md5 was never written.
        assertEquals("", SpUtils.getString("update_md5"));
        // The default is true, so a false result proves down_success was stored as false.
        assertFalse(SpUtils.getBoolean("down_success", true));
        // React Native still runs the bundle from assets.
        assertTrue(react().getLoadedBundle().startsWith("assets://"));
        assertFalse(new File(FileConstant.getBundleFile()).exists());
        // The failed download ends the check, so a later resume checks again.
        resumeUntilChecks(main, 2);
    }

    @Test
    public void noUpdateCleansOldVersionsOnFirstCheckAndAllowsAnotherCheck() throws Exception {
        // Puts a bundle both in an older version folder 0.9.0 and in the current version's cache
        // path.
        File cache = new File(PathUtils.getUpdateCache(app));
        File old = new File(cache, "0.9.0/index.android.bundle");
        File current = new File(PathUtils.getVersionCachePath(app), "index.android.bundle");
        old.getParentFile().mkdirs();
        current.getParentFile().mkdirs();
        assertTrue(old.createNewFile() && current.createNewFile());
        ActivityController<UpdateTestActivity> controller = start(UpdateTestActivity.class);
        UpdateTestActivity activity = controller.get();
        // btn_per starts a version check, which here finds no update.
        activity.findViewById(R.id.btn_per).performClick();
        // A pause while the check runs does not cut it off.
        controller.pause();
        waitFor(() -> !old.getParentFile().exists());
        controller.resume();
        assertTrue(current.exists());
        // After cleaning, the update cache holds only the folder named after the app's version
        // name.
        assertArrayEquals(new String[]{PackageUtil.getVersionName(app)}, cache.list());
        // A check runs again only once the last one has reset isLoad: on no update, then on an error.
        checkUntil(activity, 2);
        // With the server stopped, the next checks fail. Their request lines are still logged, so
        // the count reaches 4.
        server.stop();
        checkUntil(activity, 4);
    }

    private void checkUntil(UpdateTestActivity activity, int count) {
        waitFor(() -> {
            // Clicks are repeated, because a click while a check is still running does not start a
            // new one.
            click(activity.findViewById(android.R.id.content), R.id.btn_per);
            return checks() >= count;
        });
    }

    @Test
    public void newApkIsPromptedDownloadedWithProgressAndInstalled() throws Exception {
        File apk = new File(app.getCacheDir(), "new.apk");
        // A 64 KiB file of zeros is enough to drive the progress bar to 100.
        Files.write(apk.toPath(), new byte[64 * 1024]);
        server.setApk(apk, "9.9.9");
        UpdateTestActivity activity = start(UpdateTestActivity.class).get();
        click(activity.findViewById(android.R.id.content), R.id.btn_per);
        waitFor(() -> latest() != null && latest().isShowing());
        Dialog prompt = latest();
        assertTrue(((TextView) prompt.findViewById(R.id.tv_title)).getText().toString().contains("9.9.9"));
        assertEquals("新版本 9.9.9", ((TextView) prompt.findViewById(R.id.tv_update_info)).getText().toString());
        // A prompt that is not forced shows the close button and hides background update.
        assertTrue(prompt.findViewById(R.id.ll_close).isShown());
        assertFalse(prompt.findViewById(R.id.btn_background_update).isShown());
        click(prompt.getWindow().getDecorView(), R.id.btn_update);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install Uri comes from the app's FileProvider and points at
        // cache/xupdate/app_<version>.apk.
        assertEquals("content://com.elledex.enterprise.fileprovider/cache/xupdate/app_9.9.9.apk", install.getData().toString());
        // Reading through the ContentResolver proves that all 64 KiB were saved.
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertEquals(64 * 1024, in.readAllBytes().length);
        }
        assertEquals(100, ((NumberProgressBar) prompt.findViewById(R.id.npb_progress)).getProgress());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void failedApkDownloadReachesFailureListener() throws Exception {
        File apk = new File(app.getCacheDir(), "gone.apk");
        Files.write(apk.toPath(), new byte[8]);
        server.setApk(apk, "9.9.9");
        UpdateTestActivity activity = start(UpdateTestActivity.class).get();
        click(activity.findViewById(android.R.id.content), R.id.btn_per);
        waitFor(() -> latest() != null && latest().isShowing());
        // The file is removed after the prompt appears, so the download started by the update
        // button fails.
        assertTrue(apk.delete());
        click(latest().getWindow().getDecorView(), R.id.btn_update);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Code:4000"));
        // After the failure the prompt stays open with its update button, so the user can try
        // again.
        assertTrue(latest().findViewById(R.id.btn_update).isShown());
    }

    @Test
    public void forcedPromptCantBeClosedAndNoUpdateOnlyReportsItsCode() {
        UpdateTestActivity activity = start(UpdateTestActivity.class).get();
        UpdateEntity forced = new DefaultUpdateParser().parseJson(
                "{\"code\":0,\"data\":{\"is_renew\":true,\"version_string\":\"2.0.0\",\"download_url\":\"x\"}}");
        // setForce(true) marks the update as forced, and the builder enables background update.
        XUpdate.newBuild(activity).supportBackgroundUpdate(true).build().update(forced.setForce(true));
        Dialog prompt = latest();
        assertFalse(prompt.findViewById(R.id.ll_close).isShown());
        assertTrue(prompt.findViewById(R.id.btn_background_update).isShown());
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        // An update entity with is_renew false creates no dialog and shows no toast.
        XUpdate.newBuild(activity).build().update(new DefaultUpdateParser().parseJson("{\"code\":0,\"data\":{\"is_renew\":false}}"));
        // Reference equality shows that no new dialog was created.
        assertTrue(latest() == prompt);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
