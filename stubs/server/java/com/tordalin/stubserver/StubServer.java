/*
 * Stand-in for the app's backend server (the API the app reaches under BASE_URL, "https://api.example/api/").
 * It runs on a loopback port for tests and the start command: POST JSON requests under /api/, answers
 * wrapped as {"code","msg","data"} (code 0 = success), except the endpoints the app reads whole with
 * plain toAwait<T>(). The endpoints, their state and the catalogue files are in Backend.
 * It also serves the media the answers link to: /img/<name>.png (a small solid picture) and
 * /media/<name> (one second of silence).
 */
package com.tordalin.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public final class StubServer {
    private final int port;
    private final Gson gson = new Gson();
    private final Backend backend = new Backend(this);
    private final Map<String, String> lastHeaders = new HashMap<>();
    private HttpServer http;

    public StubServer() {
        this(0);
    }

    public StubServer(int port) {
        this.port = port;
    }

    public synchronized StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        log("listening on " + url());
        return this;
    }

    /** Not synchronized as a whole: stop(0) waits for a request that may be waiting for this lock in handle(). */
    public void stop() {
        HttpServer h;
        synchronized (this) {
            h = http;
            http = null;
        }
        if (h != null) h.stop(0);
    }

    /** Base URL of the API, to put in BASE_URL. */
    public String url() {
        return root() + "api/";
    }

    /** Root of the server (H5 pages and media), to put in BASE_WX_URL. */
    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last verification code sent to this phone, or null. */
    public synchronized String verificationCode(String areaCode, String phone) {
        return backend.code(Backend.phoneKey(areaCode, phone));
    }

    /** The last verification code sent to this e-mail address, or null. */
    public synchronized String verificationCode(String email) {
        return backend.code(Backend.emailKey(email));
    }

    /** Headers of the last API request (names in lower case). */
    public synchronized Map<String, String> lastHeaders() {
        return new HashMap<>(lastHeaders);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/media/")) {
                send(ex, 200, "audio/wav", silence());
            } else if (!path.startsWith("/api/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                api(ex, path.substring("/api/".length()));
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        lastHeaders.clear();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            lastHeaders.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        Backend.Route route = backend.route(path);
        if (route == null || !"POST".equals(ex.getRequestMethod())) {
            json(ex, 404, envelope(404, "No such endpoint: " + path, null));
            return;
        }
        JsonObject body;
        try {
            body = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (JsonParseException e) {
            json(ex, 400, envelope(400, "The request body is not a JSON object", null));
            return;
        }
        Backend.Req req = new Backend.Req(body == null ? new JsonObject() : body, lastHeaders,
                backend.authenticate(lastHeaders.get("accesstoken")));
        if (route.auth && req.user == null) {
            json(ex, route.plain ? 401 : 200, envelope(401, "Please log in again", null));
            log(path + " -> not logged in");
            return;
        }
        try {
            JsonElement data = backend.out(gson.toJsonTree(route.api.call(req)));
            json(ex, 200, route.plain ? data : envelope(0, "success", data));
            log(path + " -> 0");
        } catch (Backend.Fail f) {
            json(ex, route.plain ? 400 : 200, envelope(f.code, f.getMessage(), null));
            log(path + " -> " + f.code + " " + f.getMessage());
        }
    }

    private JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One second of 8 kHz 8-bit mono silence as a WAV file. */
    private static byte[] silence() {
        int n = 8000;
        byte[] b = new byte[44 + n];
        String[] tags = {"RIFF", "WAVE", "fmt ", "data"};
        int[] at = {0, 8, 12, 36};
        for (int i = 0; i < 4; i++) System.arraycopy(tags[i].getBytes(StandardCharsets.US_ASCII), 0, b, at[i], 4);
        int[][] ints = {{4, 36 + n, 4}, {16, 16, 4}, {20, 1, 2}, {22, 1, 2}, {24, 8000, 4}, {28, 8000, 4}, {32, 1, 2}, {34, 8, 2}, {40, n, 4}};
        for (int[] v : ints) for (int k = 0; k < v[2]; k++) b[v[0] + k] = (byte) (v[1] >> (8 * k));
        for (int i = 44; i < b.length; i++) b[i] = (byte) 0x80;
        return b;
    }

    /** Runs the stand-in by hand: {@code java ... StubServer [port]}; stops on Ctrl-C. */
    public static void main(String[] args) throws IOException {
        new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
    }
}
