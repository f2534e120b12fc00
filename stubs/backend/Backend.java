/*
 * Stand-in for the app's two servers, which are not rebuilt here: the install server and the game
 * server, on one JDK HttpServer bound to 127.0.0.1. Once one has started, the system property
 * backend (e.g. http://127.0.0.1:8123) puts its scheme, host and port in place of those of each
 * https URL that this JVM opens, so the app's requests reach it; unset, URLs are opened as written.
 *
 * GET /jigsawpuzzle/install?os=android&gps_adid=A[&num=N] records A and answers "done" when num is
 * given and A was recorded before, else "1" when A is in UUID form and "2" when not.
 * POST /fishball/strength/adv answers the body it was sent.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    private static final String UUID_FORM = "\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}";

    private static boolean routed;

    /** Starts the server on port, or on a free port when port is 0. */
    public static HttpServer start(int port) throws IOException {
        route();
        final Set<String> recorded = ConcurrentHashMap.newKeySet();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/jigsawpuzzle/install", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
            String adid = query.get("gps_adid");
            boolean recordedBefore = !recorded.add(adid);
            if (query.containsKey("num") && recordedBefore) {
                answer(exchange, "done".getBytes(StandardCharsets.UTF_8));
            } else {
                answer(exchange, (adid.matches(UUID_FORM) ? "1" : "2").getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/fishball/strength/adv", exchange -> answer(exchange, exchange.getRequestBody().readAllBytes()));
        server.start();
        return server;
    }

    /** Lets the system property backend redirect the https URLs of this JVM, once for all servers. */
    private static synchronized void route() throws IOException {
        if (routed) {
            return;
        }
        routed = true;
        // A URL made before the factory is set keeps Java's own https handler, which a URL made
        // in its context then uses.
        final URL https = new URL("https://127.0.0.1/");
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                String backend = System.getProperty("backend");
                if (backend == null) {
                    return new URL(https, url.toString()).openConnection();
                }
                return new URL(backend + url.getFile()).openConnection();
            }
        });
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
