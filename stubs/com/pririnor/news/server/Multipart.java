/*
 * Server replacement for the app's backend (stand-in; the real backend can't be had): reads the
 * request bodies the app sends. AccessRequest posts multipart/form-data (text fields, and a "file"
 * part for pictures); web pages post application/x-www-form-urlencoded; GET carries its fields in
 * the query string.
 */
package com.pririnor.news.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Multipart {
    /** Text fields by name. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** File parts by field name. */
    public final Map<String, FilePart> files = new LinkedHashMap<>();

    public static class FilePart {
        public String fileName;
        public String contentType;
        public byte[] data;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Adds the fields of a query string or url-encoded body ("a=1&b=2"). */
    public static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Parses a body by its Content-Type: multipart/form-data or url-encoded; anything else gives no fields. */
    public static Multipart parse(String contentType, byte[] body) {
        Multipart result = new Multipart();
        if (contentType == null || body.length == 0) {
            return result;
        }
        String lower = contentType.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), result.fields);
        } else if (lower.startsWith("multipart/")) {
            int at = lower.indexOf("boundary=");
            if (at >= 0) {
                String boundary = contentType.substring(at + 9).split(";")[0].trim();
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
                result.parseParts(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return result;
    }

    private void parseParts(byte[] body, byte[] delimiter) {
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                return;
            }
            int end = next;
            // the CRLF before the next delimiter belongs to it
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int dataStart = headerEnd + 4;
        if (headerEnd < 0 || headerEnd > end) {
            headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            dataStart = headerEnd + 2;
            if (headerEnd < 0 || headerEnd > end) {
                return;
            }
        }
        String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = null;
        for (String line : headers.split("\r?\n")) {
            String lowerLine = line.toLowerCase();
            if (lowerLine.startsWith("content-disposition:")) {
                name = param(line, "name");
                fileName = param(line, "filename");
            } else if (lowerLine.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) {
            return;
        }
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        if (fileName != null) {
            FilePart file = new FilePart();
            file.fileName = fileName;
            file.contentType = type;
            file.data = data;
            files.put(name, file);
        } else {
            fields.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    /** The value of name="..." in a Content-Disposition line (not matching "filename" for "name"). */
    private static String param(String line, String key) {
        int i = 0;
        while ((i = line.indexOf(key + "=", i)) >= 0) {
            char before = i == 0 ? ' ' : line.charAt(i - 1);
            if (before == ' ' || before == ';') {
                int s = i + key.length() + 1;
                if (s < line.length() && line.charAt(s) == '"') {
                    int e = line.indexOf('"', s + 1);
                    return e < 0 ? line.substring(s + 1) : line.substring(s + 1, e);
                }
                int e = line.indexOf(';', s);
                return (e < 0 ? line.substring(s) : line.substring(s, e)).trim();
            }
            i += key.length();
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
