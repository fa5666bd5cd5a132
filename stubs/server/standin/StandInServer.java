// Stand-in for the app's back end: a small working replacement that runs in the test JVM.
// It listens on loopback only: an HTTP server, an HTTPS server (certificate from the keystore named by the system
// property standin.keystore) and a proxy. The JVM reaches it by settings alone (installAsJvmProxy): the proxy pipes
// absolute-form http requests to the HTTP server and answers CONNECT with a tunnel to the HTTPS server, so every
// example host the app names ends up here. Requests are routed by method and path, whatever the host; the areas
// (AccountApi, StoreApi, EvalApi, DealApi, DetectApi, ShipApi, MoneyApi) register their paths and work on one State.
// Every answer is HTTP 200; JSON answers carry code "200" on success, else another code and a msg the app shows.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One route: answers a request with a JSON-able object (Map, List...), or a {@link Raw} body. */
    public interface Handler {
        Object handle(Request req);
    }

    /** A body that is not JSON (an HTML page, a stored photo). */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final String[] PROXY_PROPS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};

    public final State state;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    private final Map<String, String> savedProps = new LinkedHashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket proxy;
    private ExecutorService pool;

    public StandInServer(State state) {
        this.state = state;
        AccountApi.register(this, state);
        StoreApi.register(this, state);
        EvalApi.register(this, state);
        DealApi.register(this, state);
        DetectApi.register(this, state);
        ShipApi.register(this, state);
        MoneyApi.register(this, state);
    }

    /** Routes METHOD path exactly, e.g. route("POST", "/Index/login", h); returns the route it replaced, if any. */
    public Handler route(String method, String path, Handler h) {
        return exact.put(method + " " + path, h);
    }

    /** Routes every path that starts with prefix (for URLs the app appends a page or a type to). */
    public void routePrefix(String method, String prefix, Handler h) {
        prefixes.put(method + " " + prefix, h);
    }

    public synchronized StandInServer start() throws Exception {
        if (http != null) {
            return this;
        }
        InetAddress lo = InetAddress.getLoopbackAddress();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();

        https = HttpsServer.create(new InetSocketAddress(lo, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::exchange);
        https.setExecutor(pool);
        https.start();

        proxy = new ServerSocket(0, 50, lo);
        Thread accept = new Thread(this::acceptLoop, "stand-in proxy");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public synchronized void stop() {
        restoreJvmProxy();
        if (http == null) {
            return;
        }
        http.stop(0);
        https.stop(0);
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        http = null;
    }

    public int proxyPort() {
        return proxy.getLocalPort();
    }

    /** Points the JVM's http(s).proxyHost/Port at this stand-in (OkHttp and HttpURLConnection follow them). */
    public void installAsJvmProxy() {
        if (savedProps.isEmpty()) {
            for (String p : PROXY_PROPS) {
                savedProps.put(p, System.getProperty(p));
            }
        }
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        String port = String.valueOf(proxyPort());
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", port);
    }

    private void restoreJvmProxy() {
        for (Map.Entry<String, String> e : savedProps.entrySet()) {
            if (e.getValue() == null) {
                System.clearProperty(e.getKey());
            } else {
                System.setProperty(e.getKey(), e.getValue());
            }
        }
        savedProps.clear();
    }

    /** "METHOD scheme://host/path?query" of every request so far, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    public synchronized void clearRequests() {
        log.clear();
    }

    private static SSLContext sslContext() throws Exception {
        String file = System.getProperty("standin.keystore");
        if (file == null) {
            throw new IllegalStateException("system property standin.keystore (the stand-in's PKCS12 keystore) is not set");
        }
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        // "TLS" from the first provider: under Robolectric that is Conscrypt; the JDK's own SunJSSE cannot start there.
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- HTTP side

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Request req = Request.read(ex, ex instanceof com.sun.net.httpserver.HttpsExchange ? "https" : "http");
            Object answer;
            synchronized (this) {
                log.add(req.method + " " + req.scheme + "://" + req.host + req.path + (req.query == null ? "" : "?" + req.query));
            }
            synchronized (state) {
                answer = dispatch(req);
            }
            byte[] body;
            String type;
            if (answer instanceof Raw) {
                body = ((Raw) answer).body;
                type = ((Raw) answer).contentType;
            } else {
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = gson.toJson(State.fail("500", "服务器错误")).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Request req) {
        Handler h = exact.get(req.method + " " + req.path);
        if (h == null) {
            String best = null;
            for (String key : prefixes.keySet()) {
                if ((req.method + " " + req.path).startsWith(key) && (best == null || key.length() > best.length())) {
                    best = key;
                }
            }
            if (best != null) {
                req.rest = (req.method + " " + req.path).substring(best.length());
                h = prefixes.get(best);
            }
        }
        if (h == null) {
            System.out.println("[stand-in] no route for " + req.method + " " + req.path);
            return State.fail("404", "接口不存在");
        }
        return h.handle(req);
    }

    // ---- proxy side

    private void acceptLoop() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                pool.execute(() -> proxyConnection(client));
            } catch (IOException e) {
                return;
            } catch (RuntimeException e) {
                return; // pool shut down
            }
        }
    }

    private void proxyConnection(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            int last4 = 0; // the last four bytes read; the head ends with \r\n\r\n
            while (last4 != 0x0d0a0d0a && (b = in.read()) != -1) {
                head.write(b);
                last4 = (last4 << 8) | b;
            }
            String firstLine = head.toString(StandardCharsets.ISO_8859_1).split("\r\n", 2)[0];
            InetAddress lo = InetAddress.getLoopbackAddress();
            Socket upstream;
            if (firstLine.startsWith("CONNECT ")) {
                upstream = new Socket(lo, https.getAddress().getPort());
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.getOutputStream().flush();
            } else {
                upstream = new Socket(lo, http.getAddress().getPort());
                upstream.getOutputStream().write(head.toByteArray());
                upstream.getOutputStream().flush();
            }
            pool.execute(() -> pipe(upstream, client));
            pipe(client, upstream);
        } catch (IOException | RuntimeException e) {
            closeQuietly(client);
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
