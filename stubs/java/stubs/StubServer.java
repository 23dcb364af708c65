// Stand-in for the app's server (the real one can't be had): a small HTTP server on 127.0.0.1
// that keeps its data in memory (Store), seeded from stubs/seed.json, and serves the app's api/ calls
// and DbContents/ files.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int DEFAULT_PORT = 8686;

    public interface Handler { Reply handle(Request r) throws Exception; }

    public final Store store;
    public final JsonObject seed;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Handler> routes = new HashMap<>();        // "GET api/x/y" (lower case) -> handler
    private final Map<String, Handler> prefixRoutes = new HashMap<>();  // "GET api/x/" (lower case) -> handler
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        String seedFile = System.getProperty("stubs.seed", "stubs/seed.json");
        seed = JsonParser.parseString(Files.readString(Path.of(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        store = new Store(seed);
        http = HttpServer.create();
        http.bind(new InetSocketAddress("127.0.0.1", port), 50);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        AuthApi.register(s);
        RecordsApi.register(s);
        AccountApi.register(s);
        AdminApi.register(s);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + port + "/");
    }

    public void get(String path, Handler h) { route("GET", path, h); }
    public void post(String path, Handler h) { route("POST", path, h); }

    private void route(String method, String path, Handler h) {
        String key = method + " " + path.toLowerCase(Locale.ROOT);
        (path.endsWith("/") ? prefixRoutes : routes).put(key, h);
    }

    public void putFile(String path, byte[] data) { files.put(path, data); }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/")) path = path.substring(1);
            byte[] body;
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
            Request req = new Request(method, path, ex.getRequestURI().getRawQuery(), headers, body, store);
            reply = dispatch(req);
        } catch (Reply.Error e) {
            reply = Reply.status(e.code);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType == null ? "application/octet-stream" : reply.contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        byte[] data = reply.body == null ? new byte[0] : reply.body;
        ex.sendResponseHeaders(reply.code, data.length == 0 ? -1 : reply.streamed ? 0 : data.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }

    private Reply dispatch(Request req) throws Exception {
        String key = req.method + " " + req.path.toLowerCase(Locale.ROOT);
        Handler h = routes.get(key);
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefixRoutes.entrySet())
                if (key.startsWith(e.getKey())) {
                    h = e.getValue();
                    req.tail = req.path.substring(e.getKey().length() - req.method.length() - 1);
                    break;
                }
        }
        if (h != null) {
            synchronized (store) { return h.handle(req); }
        }
        if (req.method.equals("GET")) {
            byte[] f = files.get(req.path);
            if (f != null) return Reply.bytes(contentType(req.path), f);
        }
        return Reply.status(404);
    }

    static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        return "application/octet-stream";
    }
}
