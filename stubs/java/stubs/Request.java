// Stand-in for the app's server (the real one can't be had): one parsed HTTP request.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Request {
    public final String method;
    public final String path;          // without leading slash
    public String tail = "";           // rest of the path after a prefix route
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> headers = new HashMap<>(); // keys lower-cased
    public final byte[] body;
    public final Map<String, String> form = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    public final Store.AppUser user;

    public static final class Upload {
        public final String fileName, contentType;
        public final byte[] data;
        Upload(String fileName, String contentType, byte[] data) {
            this.fileName = fileName; this.contentType = contentType; this.data = data;
        }
    }

    Request(String method, String path, String rawQuery, Map<String, String> headers, byte[] body, Store store) {
        this.method = method;
        this.path = path;
        this.body = body;
        headers.forEach((k, v) -> this.headers.put(k.toLowerCase(Locale.ROOT), v));
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                query.put(decode(k), decode(v));
            }
        }
        String ct = header("Content-Type");
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) parseMultipart(ct);
        String auth = header("Authorization");
        user = auth != null && auth.startsWith("Bearer ") ? store.userByToken(auth.substring(7).trim()) : null;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** Query value, trimmed; null when absent. */
    public String q(String name) {
        String v = query.get(name);
        return v == null ? null : v.trim();
    }

    public JsonObject json() {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }

    public Store.AppUser requireUser() {
        if (user == null) throw new Reply.Error(401);
        return user;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private void parseMultipart(String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1); // 1 char per byte
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf(delim, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            if (part.startsWith("\r\n")) part = part.substring(2);
            if (part.endsWith("\r\n")) part = part.substring(0, part.length() - 2);
            int h = part.indexOf("\r\n\r\n");
            if (h >= 0) {
                String head = part.substring(0, h);
                byte[] data = part.substring(h + 4).getBytes(StandardCharsets.ISO_8859_1);
                String name = null, fileName = null, type = null;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        name = param(line, "name");
                        fileName = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                if (name != null) {
                    if (fileName != null) files.put(name, new Upload(fileName, type, data));
                    else form.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String param(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
