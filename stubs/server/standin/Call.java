// Stand-in for the company REST server (stubs/server): one HTTP request as the endpoints see it.
// Reads the query string, url-encoded forms and multipart bodies (text parts and files) into one
// field map, and carries the answer back (JSON, text or bytes, with a status).
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {

    static final ObjectMapper JSON = new ObjectMapper();

    public final String method;
    public final String path;
    public final Map<String, String> fields = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    public final Map<String, String> pathVars = new HashMap<>();
    /** The request's body as sent (a JSON body is read from here). */
    public final byte[] requestBody;
    final HttpExchange exchange;

    int status = 200;
    String contentType = "application/json; charset=UTF-8";
    byte[] body = new byte[0];

    /** A file part of a multipart body. */
    public static class Upload {
        public String fileName;
        public String contentType;
        public byte[] data;
    }

    /** Ends the call with an error status and a JSON body. */
    public static class Fail extends RuntimeException {
        final int status;
        final Object body;

        public Fail(int status, Object body) {
            super("HTTP " + status);
            this.status = status;
            this.body = body;
        }
    }

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        requestBody = raw;
        String type = header("Content-Type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    public String header(String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    public String field(String name) {
        return fields.get(name);
    }

    /** The field, or a 400 when the request lacks it. */
    public String required(String name) {
        String value = fields.get(name);
        if (value == null || value.isEmpty()) {
            throw new Fail(400, Map.of("success", false, "error", "missing " + name));
        }
        return value;
    }

    public Call json(Object value) throws IOException {
        body = JSON.writeValueAsBytes(value);
        return this;
    }

    public Call text(String value) {
        contentType = "text/plain; charset=UTF-8";
        body = value.getBytes(StandardCharsets.UTF_8);
        return this;
    }

    public Call bytes(String type, byte[] data) {
        contentType = type;
        body = data;
        return this;
    }

    private void parseForm(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] raw, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(raw, delimiter, headersStart);
            if (next < 0 || headersStart >= raw.length) {
                break;
            }
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(raw, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(raw, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Upload upload = new Upload();
                upload.fileName = fileName;
                upload.data = data;
                upload.contentType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        upload.contentType = line.substring(13).trim();
                    }
                }
                files.put(name, upload);
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
