/*
 * Tests of helpers: ApiHelper against a local echo HttpServer, the file, zip and md5 helpers
 * inside the update cache, and the fallbacks of the settings, JSON, assets, version and screen
 * helpers. The echo server answers every path with a JSON object holding the method, query and
 * body it received, so the test can check how ApiHelper built each request.
 */
package com.elledex.enterprise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elledex.enterprise.http.ApiHelper;
import com.elledex.enterprise.utils.AssetsUtils;
import com.elledex.enterprise.utils.FileUtils;
import com.elledex.enterprise.utils.GsonUtils;
import com.elledex.enterprise.utils.Md5Utils;
import com.elledex.enterprise.utils.PathUtils;
import com.elledex.enterprise.utils.ScreenUtil;
import com.elledex.enterprise.utils.SpUtils;
import com.elledex.enterprise.utils.ZipUtils;
import com.elledex.enterprise.utils.update.utils.UpdateUtils;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void apiHelperGetsPostsAndDownloadsOnTheHostSetting() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the default.
        HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", exchange -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("method", exchange.getRequestMethod());
            answer.addProperty("query", exchange.getRequestURI().getQuery());
            answer.addProperty("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            // Sends a fixed length, so the client reads exactly these bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        echo.start();
        try {
            String host = "http://127.0.0.1:" + echo.getAddress().getPort() + "/";
            // Replaces the host set in the base class, so ApiHelper's relative paths such as a/b
            // resolve to the echo server.
            SpUtils.putString(com.elledex.enterprise.base.Constant.HOST_KEY, host);
            JsonObject got = ApiHelper.get("a/b", Collections.singletonMap("k", "v")).blockingFirst();
            assertEquals("GET", got.get("method").getAsString());
            assertEquals("k=v", got.get("query").getAsString());
            // post sends the map form-encoded in the body, so the echo shows body "k=v".
            JsonObject posted = ApiHelper.post("a/c", Collections.singletonMap("k", "v")).blockingFirst();
            assertEquals("POST", posted.get("method").getAsString());
            assertEquals("k=v", posted.get("body").getAsString());
            // down takes a full URL, and the echoed body of that request shows method GET.
            assertTrue(ApiHelper.down(host + "file").map(okhttp3.ResponseBody::string).blockingFirst().contains("\"GET\""));
            // The Http log holds one request line for the GET with its query and one response line
            // for the POST.
            assertEquals(1, logCount("Http", "--> GET " + host + "a/b?k=v"));
            assertEquals(1, logCount("Http", "<-- 200 " + host + "a/c"));
        } finally {
            echo.stop(0);
        }
    }

    @Test
    public void filesAreWrittenUnzippedHashedAndCleaned() throws Exception {
        File dir = new File(PathUtils.getUpdateCache(app));
        // Parent folders are created as needed. The md5 of "abc" comes back as lower-case hex.
        File written = FileUtils.writeFile(dir + "/1.0.0/a/b.txt", new ByteArrayInputStream("abc".getBytes()));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.getFileMD5(written));
        File zip = new File(dir, "t.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // A directory entry must unpack to an empty folder.
            out.putNextEntry(new ZipEntry("empty/"));
            out.putNextEntry(new ZipEntry("x/y.txt"));
            out.write("y".getBytes());
        }
        ZipUtils.UnZipFolder(zip.getPath(), dir + "/0.9.0");
        assertTrue(new File(dir, "0.9.0/empty").isDirectory());
        assertEquals("y", new String(Files.readAllBytes(new File(dir, "0.9.0/x/y.txt").toPath())));
        // Deletes everything in dir except the child named 1.0.0. Here that removes t.zip and
        // 0.9.0, leaving only 1.0.0.
        FileUtils.delAllFile(dir.getPath(), "1.0.0");
        assertArrayEquals(new String[]{"1.0.0"}, dir.list());
        FileUtils.delete(dir);
        assertFalse(dir.exists());
        // The app's version cache path counts as private, while shared storage does not.
        assertTrue(com.elledex.enterprise.utils.update.utils.FileUtils.isPrivatePath(app, PathUtils.getVersionCachePath(app)));
        assertFalse(com.elledex.enterprise.utils.update.utils.FileUtils.isPrivatePath(app, "/sdcard/Download"));
    }

    @Test
    public void settingsAndParsingFallBackOnMissingOrMalformedInput() {
        assertEquals("", SpUtils.getString("never_set"));
        assertFalse(SpUtils.getBoolean("never_set", false));
        // Malformed JSON gives null for an object and an empty list for a list.
        assertNull(GsonUtils.jsonToObj("{not json", JsonObject.class));
        assertTrue(GsonUtils.jsonToList("[1,", Integer.class).isEmpty());
        assertEquals(2, GsonUtils.jsonToList("[1,2]", Integer.class).size());
        assertEquals("", AssetsUtils.getJsonFromAssets("missing.json"));
        assertEquals(1, UpdateUtils.getVersionCode(app));
        float density = app.getResources().getDisplayMetrics().density;
        // dp2px rounds half up. At density 1.5, 10 dp gives 15.0 + 0.5, which is 15.
        assertEquals((int) (10 * density + 0.5f), ScreenUtil.dp2px(10));
        assertTrue(ScreenUtil.getStatusBarHeight() > 0);
    }
}
