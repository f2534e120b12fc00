/*
 * Stand-in for the app's two servers, which are not rebuilt here: the install server and the game
 * server, on one JDK HttpServer bound to 127.0.0.1. Point the app at it with the system property
 * backend (see com.a.b.a.l).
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
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    private static final String UUID_FORM = "\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}";

    /** Starts the server on port, or on a free port when port is 0. */
    public static HttpServer start(int port) throws IOException {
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

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
