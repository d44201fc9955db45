/*
 * Server replacement for the app's backend (stand-in; the real backend can't be had): an HTTPS
 * server on 127.0.0.1 (JDK com.sun.net.httpserver) with the key in stubs/server.p12, whose
 * certificate is the one the app trusts (res/raw/public_key.pem). Replies use the envelope the
 * app's CommonResultData reads: {"status":{"code":"200","message":"..."},"data":...}. A second,
 * plain HTTP listener stands in for the log service host that Config's "le" names (the log
 * client posts there, the way the real one posts over http to its own host) and for the host of
 * the update download (the app fetches it with HttpURLConnection, which trusts only system CAs).
 *
 *   Server s = Server.start(0);           // free port, seed stubs/seed.json
 *   s.getBaseUrl();                       // "https://127.0.0.1:PORT", what "PreUrl" takes
 *   s.state().users ...                   // read or seed the state
 *   s.stop();
 *
 * By itself: java ... com.pririnor.news.server.Server [port] [seed.json] [keystore.p12]
 */
package com.pririnor.news.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    public static final String KEYSTORE_PASSWORD = "changeit";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpsServer https;
    private final HttpServer logHttp;
    private final ExecutorService executor;
    private final State state;
    private final Handlers handlers;

    /** One request as the handlers see it. */
    public static class Request {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        /** Query fields plus body fields (body wins). */
        public Map<String, String> fields = new LinkedHashMap<>();
        public Map<String, Multipart.FilePart> files = new LinkedHashMap<>();
        public Map<String, List<String>> headers;
        public byte[] body;
        /** "https://127.0.0.1:PORT" of this server. */
        public String base;

        public String field(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return "";
        }

        /** The Token header, or the "token" field when the header is empty. */
        public String token() {
            String t = header("Token");
            return t.isEmpty() ? field("token") : t;
        }

        /** A path of this server made absolute ("/img/a.png" to "https://127.0.0.1:PORT/img/a.png"). */
        public String abs(String url) {
            return url != null && url.startsWith("/") ? base + url : url;
        }
    }

    /** What a handler answers: a JSON envelope, or raw bytes (pages, pictures, files). */
    public static class Reply {
        public int httpStatus = 200;
        public String contentType = "application/json; charset=utf-8";
        public byte[] body;

        public static Reply json(String code, String message, Object data, Map<String, Object> extra) {
            JsonObject env = new JsonObject();
            JsonObject status = new JsonObject();
            status.addProperty("code", code);
            status.addProperty("message", message);
            env.add("status", status);
            env.add("data", data == null ? null : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            if (extra != null) {
                for (Map.Entry<String, Object> e : extra.entrySet()) {
                    env.add(e.getKey(), GSON.toJsonTree(e.getValue()));
                }
            }
            Reply r = new Reply();
            r.body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Reply raw(int status, String contentType, byte[] body) {
            Reply r = new Reply();
            r.httpStatus = status;
            r.contentType = contentType;
            r.body = body;
            return r;
        }

        public static Reply html(String html) {
            return raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private Server(State state, int port, String keyStorePath) throws Exception {
        this.state = state;
        this.handlers = new Handlers(state);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keyStorePath))) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-replacement");
            t.setDaemon(true);
            return t;
        });
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(executor);
        logHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        logHttp.createContext("/", this::serve);
        logHttp.setExecutor(executor);
        handlers.baseUrl = "https://127.0.0.1:" + https.getAddress().getPort();
        handlers.logUrl = "http://127.0.0.1:" + logHttp.getAddress().getPort();
        https.start();
        logHttp.start();
    }

    /** Starts on the port (0 = a free one) with stubs/seed.json and stubs/server.p12. */
    public static Server start(int port) throws Exception {
        return start(port, "stubs/seed.json", "stubs/server.p12");
    }

    public static Server start(int port, String seedPath, String keyStorePath) throws Exception {
        return start(port, State.load(seedPath), keyStorePath);
    }

    /** Starts with a state the caller made (tests may seed it first). */
    public static Server start(int port, State state, String keyStorePath) throws Exception {
        return new Server(state, port, keyStorePath == null ? "stubs/server.p12" : keyStorePath);
    }

    public String getBaseUrl() {
        return handlers.baseUrl;
    }

    /** The plain HTTP address of the log service stand-in (what Config "le" decodes to). */
    public String getLogUrl() {
        return handlers.logUrl;
    }

    public int getPort() {
        return https.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    public void stop() {
        https.stop(0);
        logHttp.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = new Request();
            req.method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            req.path = uri.getPath();
            req.headers = ex.getRequestHeaders();
            req.base = handlers.baseUrl;
            Multipart.parseQuery(uri.getRawQuery(), req.query);
            req.fields.putAll(req.query);
            req.body = Multipart.readAll(ex.getRequestBody());
            Multipart parts = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), req.body);
            req.fields.putAll(parts.fields);
            req.files.putAll(parts.files);
            synchronized (state) {
                reply = handlers.handle(req);
            }
            System.out.println("[server] " + req.method + " " + uri + " -> " + reply.httpStatus
                    + (reply.contentType.startsWith("application/json") ? " " + new String(reply.body, StandardCharsets.UTF_8).replaceAll("(\"data\":).*", "$1...") : ""));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json("500", "Server error: " + e, null, null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.httpStatus, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** java com.pririnor.news.server.Server [port] [seed.json] [keystore.p12]: prints the base URL, runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Server s = start(port, args.length > 1 ? args[1] : "stubs/seed.json", args.length > 2 ? args[2] : "stubs/server.p12");
        System.out.println(s.getBaseUrl());
        System.out.println("[server] log service stand-in: " + s.getLogUrl());
        Thread.currentThread().join();
    }
}
