// Stand-in for the lamp service's notification hub (part of the app's backend, a server that commands
// lampposts, which can't be had here): the SignalR JSON protocol over long polling at /ws/notificationHub.
// negotiate offers LongPolling only; GET ?id= polls, POST ?id= takes the client's messages, DELETE ?id= closes.
package lampservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

final class Hub {
    static final String RS = "\u001e";
    /** Sent when a poll found nothing for 5 s, so the client's 30 s server timeout never runs out. */
    static final String PING = "{\"type\":6}" + RS;

    private static final class Conn {
        final String id = UUID.randomUUID().toString(), token = UUID.randomUUID().toString();
        final Set<String> groups = ConcurrentHashMap.newKeySet();
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile boolean polled, handshaken, closed;
        volatile long seen = System.currentTimeMillis();
    }

    private final Map<String, Conn> conns = new ConcurrentHashMap<>();
    private final BiConsumer<List<String>, byte[]> audioSink;

    Hub(BiConsumer<List<String>, byte[]> audioSink) {
        this.audioSink = audioSink;
    }

    /** path is what follows the hub path, in lower case. */
    void handle(HttpExchange ex, String path) throws IOException, InterruptedException {
        String method = ex.getRequestMethod();
        if (path.equals("/negotiate") && method.equals("POST")) {
            Conn c = new Conn();
            conns.put(c.token, c);
            LampService.json(ex, 200, Store.obj("connectionId", c.id, "connectionToken", c.token, "negotiateVersion", 1,
                    "availableTransports", List.of(Map.of("transport", "LongPolling", "transferFormats", List.of("Text")))));
            return;
        }
        Conn c = conns.get(String.valueOf(LampService.query(ex).get("id")));
        if (c == null || !path.isEmpty()) {
            LampService.send(ex, 404, null, null);
            return;
        }
        c.seen = System.currentTimeMillis();
        if (method.equals("GET")) {
            poll(ex, c);
        } else if (method.equals("POST")) {
            receive(c, LampService.body(ex));
            LampService.send(ex, 200, null, null);
        } else if (method.equals("DELETE")) {
            close(c);
            LampService.send(ex, 202, null, null);
        } else {
            LampService.send(ex, 405, null, null);
        }
    }

    /** The first poll answers at once (the client only checks it); later ones wait up to 5 s for messages. */
    private void poll(HttpExchange ex, Conn c) throws IOException, InterruptedException {
        StringBuilder text = new StringBuilder();
        if (c.polled && !c.closed) {
            String m = c.out.poll(5, TimeUnit.SECONDS);
            text.append(m == null ? PING : m);
            for (String more; (more = c.out.poll()) != null; ) text.append(more);
        }
        c.polled = true;
        if (c.closed) {
            LampService.send(ex, 204, null, null);
        } else {
            LampService.send(ex, 200, "text/plain; charset=utf-8", text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    private void receive(Conn c, String body) {
        for (String text : body.split(RS)) {
            if (text.isBlank()) continue;
            JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
            if (!c.handshaken) {
                c.handshaken = true;
                c.out.offer(("json".equals(Store.s(msg, "protocol")) ? "{}" : "{\"error\":\"Only the json protocol is supported.\"}") + RS);
            } else if (Store.i(msg, "type") == 1) {
                invoke(c, msg);
            } else if (Store.i(msg, "type") == 7) {
                close(c);
            }
        }
    }

    /** Hub methods: JoinGroup(projectId) and SendBroadcastData2(uuids, base64 audio). */
    private void invoke(Conn c, JsonObject msg) {
        String target = Store.s(msg, "target"), error = null;
        try {
            JsonArray args = msg.getAsJsonArray("arguments");
            if ("JoinGroup".equalsIgnoreCase(target)) {
                c.groups.add(args.get(0).getAsString());
            } else if ("SendBroadcastData2".equalsIgnoreCase(target)) {
                audioSink.accept(Store.strings(args.get(0).getAsJsonArray()), Base64.getMimeDecoder().decode(args.get(1).getAsString()));
            } else {
                error = "Unknown hub method '" + target + "'";
            }
        } catch (RuntimeException e) {
            error = "Failed to invoke '" + target + "': " + e.getMessage();
        }
        if (msg.has("invocationId")) {
            c.out.offer(Store.GSON.toJson(Store.obj("type", 3, "invocationId", msg.get("invocationId"), "error", error)) + RS);
        }
    }

    /** Sends an invocation to every open connection in the group (a project id). */
    void push(String group, String target, Object... args) {
        String msg = Store.GSON.toJson(Store.obj("type", 1, "target", target, "arguments", Store.array(Arrays.stream(args)))) + RS;
        long stale = System.currentTimeMillis() - 60_000;
        conns.values().removeIf(c -> c.seen < stale);
        for (Conn c : conns.values()) if (!c.closed && c.handshaken && c.groups.contains(group)) c.out.offer(msg);
    }

    /** Whether an open connection has joined the group (a project id). */
    boolean joined(String group) {
        return conns.values().stream().anyMatch(c -> !c.closed && c.groups.contains(group));
    }

    private static void close(Conn c) {
        c.closed = true;
        c.out.offer("");
    }

    void closeAll() {
        conns.values().forEach(Hub::close);
    }
}
