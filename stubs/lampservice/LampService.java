// Stand-in for the lamp service (the app's backend, a server that commands lampposts, which can't be had
// here): one small HTTP server on 127.0.0.1 serving the REST API under /api/, the notification hub at
// /ws/notificationHub, pictures under /res/ and device events at POST /stub/event, from a store seeded
// from stubs/lampservice/seed.json (or the file named by -Dslp.seed). Port: -Dslp.port (default 8090, 0 = any).
package lampservice;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class LampService {
    static {
        // Each reply goes out at once: without it, the headers and the body of a reply on a reused connection wait
        // for the client's delayed ACK (some 40 ms), so replies arrive late and out of the order they were made in.
        System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Hub hub;
    private final Store store;
    private final HttpServer server;

    private LampService(int port) throws IOException {
        hub = new Hub(this::keepAudio);
        store = new Store(Path.of(System.getProperty("slp.seed", "stubs/lampservice/seed.json")), hub);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a service with a fresh store from the seed; port 0 picks a free port. */
    public static LampService start(int port) throws IOException {
        return new LampService(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The value for -Dslp.apiBaseUrl. */
    public String apiUrl() {
        return baseUrl() + "/api/";
    }

    /** The value for -Dslp.hubUrl. */
    public String hubUrl() {
        return baseUrl() + "/ws/notificationHub";
    }

    public void stop() {
        hub.closeAll();
        server.stop(0);
        pool.shutdownNow();
    }

    /** Whether a hub client has joined the project's group (the app joins once its hub connects). */
    public boolean joined(int projectId) {
        return hub.joined(String.valueOf(projectId));
    }

    /** The audio that SendBroadcastData2 brought for this speaker since its last StartBroadcast. */
    public byte[] broadcastAudio(String uuid) {
        synchronized (store) {
            ByteArrayOutputStream kept = store.audio.get(uuid);
            return kept == null ? new byte[0] : kept.toByteArray();
        }
    }

    /** Whether the speaker is between audio/StartBroadcast and audio/StopBroadcast. */
    public boolean broadcasting(String uuid) {
        synchronized (store) {
            return store.devs(Store.uuidIn(List.of(uuid))).stream().anyMatch(d -> Store.b(d, "broadcasting"));
        }
    }

    private void keepAudio(List<String> uuids, byte[] pcm) {
        synchronized (store) {
            store.keepAudio(uuids, pcm);
        }
    }

    public static void main(String[] args) throws IOException {
        LampService service = start(Integer.getInteger("slp.port", 8090));
        System.out.println("Lamp service stand-in listening on " + service.baseUrl());
        System.out.println("  API: " + service.apiUrl() + "   (app: -Dslp.apiBaseUrl=" + service.apiUrl() + ")");
        System.out.println("  Hub: " + service.hubUrl() + "   (app: -Dslp.hubUrl=" + service.hubUrl() + ")");
        System.out.println("  Device events: POST " + service.baseUrl() + "/stub/event");
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/api/")) {
                api(ex, path.substring("/api/".length()), base);
            } else if (path.startsWith("/ws/notificationhub")) {
                hub.handle(ex, path.substring("/ws/notificationhub".length()));
            } else if (path.startsWith("/res/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.equals("/stub/event") && ex.getRequestMethod().equals("POST")) {
                Object reply;
                synchronized (store) {
                    reply = store.event(JsonParser.parseString(body(ex)).getAsJsonObject(), base);
                }
                json(ex, 200, reply);
            } else {
                json(ex, 404, Store.fail("Not found: " + path));
            }
        } catch (Exception e) {
            try {
                json(ex, 500, Store.fail(String.valueOf(e)));
            } catch (IOException | RuntimeException ignored) {
                // the reply had already begun
            }
        } finally {
            ex.close();
        }
    }

    /** /api/<path>: every call but user/login needs a token from user/login in the Authorization header. */
    private void api(HttpExchange ex, String path, String base) throws IOException {
        Function<Store.Req, Object> handler = store.routes.get(path);
        if (handler == null) {
            json(ex, 404, Store.fail("接口不存在：" + path));
            return;
        }
        String text = body(ex);
        Object reply;
        int status = 200;
        synchronized (store) {
            Store.Req r = new Store.Req(query(ex), text.isBlank() ? null : JsonParser.parseString(text), base,
                    store.user(ex.getRequestHeaders().getFirst("Authorization")));
            if (r.user == null && !path.equals("user/login")) {
                reply = Store.obj("code", 401, "message", "未登录或登录已过期");
                status = 401;
            } else {
                try {
                    reply = handler.apply(r);
                } catch (RuntimeException e) {
                    reply = Store.fail("请求有误：" + e);
                }
            }
        }
        json(ex, status, reply);
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void json(HttpExchange ex, int status, Object reply) throws IOException {
        String text = reply instanceof JsonElement ? Store.GSON.toJson((JsonElement) reply) : Store.GSON.toJson(reply);
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        boolean empty = body == null || body.length == 0;
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A small solid-coloured PNG, its colour taken from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, name.hashCode() & 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
