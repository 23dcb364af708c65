// Stand-in for the app's server (the real one can't be had): an HTTP reply built by a handler.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.nio.charset.StandardCharsets;

public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public int code = 200;
    public String contentType;
    public byte[] body;
    /** Sent as it is made (chunked), without a Content-Length. */
    public boolean streamed;

    /** Thrown by a handler to answer with a status code (e.g. 400, 401, 422). */
    public static final class Error extends RuntimeException {
        public final int code;
        public Error(int code) { super("HTTP " + code); this.code = code; }
    }

    public static Reply bytes(String contentType, byte[] data) {
        Reply r = new Reply();
        r.contentType = contentType;
        r.body = data;
        return r;
    }

    public static Reply json(Object o) {
        return bytes("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(String s) {
        return bytes("text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply status(int code) {
        return text(code == 200 ? "" : "HTTP " + code).code(code);
    }

    /** A document the server writes out as it renders it, so the reply carries no length. */
    public static Reply streamed(String contentType, byte[] data) {
        Reply r = bytes(contentType, data);
        r.streamed = true;
        return r;
    }

    /** Sets the status code of a reply that has a body, e.g. Reply.json(x).code(422). */
    public Reply code(int code) {
        this.code = code;
        return this;
    }
}
