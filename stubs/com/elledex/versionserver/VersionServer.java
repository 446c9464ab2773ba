// Stand-in for the app's version server, which can't be reached here: a small HTTP server on
// 127.0.0.1 that answers versions/new-versions from the files it is given (a JS bundle zip with its
// version string, an APK with its version name), computing each md5 and download URL itself, and
// serves those files under files/.
package com.elledex.versionserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VersionServer {
    private final HttpServer server;
    private volatile File bundleZip;
    private volatile String bundleVersion;
    private volatile File apk;
    private volatile String apkVersion;

    public VersionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/versions/new-versions", this::answerVersions);
        server.createContext("/files/", this::serveFile);
        server.start();
    }

    /** The host to put in the app's host setting. */
    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void setBundle(File zip, String versionString) {
        bundleZip = zip;
        bundleVersion = versionString;
    }

    public void setApk(File file, String versionName) {
        apk = file;
        apkVersion = versionName;
    }

    public void stop() {
        server.stop(0);
    }

    private void answerVersions(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String appVersion = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("version_string_app=")) {
                appVersion = pair.substring(pair.indexOf('=') + 1);
            }
        }
        JsonObject answer = new JsonObject();
        JsonObject data = new JsonObject();
        if (apk != null && compareVersions(apkVersion, appVersion) > 0) {
            data.addProperty("is_renew", true);
            data.addProperty("download_url", getHost() + "files/" + apk.getName());
            data.addProperty("md5", md5(apk));
            data.addProperty("version_string", apkVersion);
            data.addProperty("content", "新版本 " + apkVersion);
        } else if (bundleZip != null) {
            data.addProperty("is_renew", false);
            data.addProperty("download_url", getHost() + "files/" + bundleZip.getName());
            data.addProperty("md5", md5(bundleZip));
            data.addProperty("version_string", bundleVersion);
        } else {
            data = null;
        }
        answer.addProperty("code", data == null ? 1 : 0);
        answer.addProperty("msg", data == null ? "no new version" : "ok");
        answer.add("data", data);
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        for (File file : new File[]{bundleZip, apk}) {
            if (file != null && file.getName().equals(name) && file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
                return;
            }
        }
        send(exchange, 404, new byte[0]);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Compares dotted versions number by number: 1.10.0 is newer than 1.9.9. */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length && !right[i].isEmpty() ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static String md5(File file) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
