// Stand-in for the location server that LocationApi asks (GET check): a small working replacement that
// answers with the latitude and longitude of the caller's address, looked up in its own small table of
// address ranges. Start: java stubs/locationserver/LocationServer.java [port]   (default 8089, the port
// of the location_base_url setting).
package locationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LocationServer {

    /** Address range (address, prefix length) and the place it lies in. */
    private static final Object[][] TABLE = {
            {"127.0.0.0", 8, "40.7128", "-74.0060"},     // loopback: New York
            {"::1", 128, "40.7128", "-74.0060"},
            {"10.0.0.0", 8, "51.5074", "-0.1278"},       // London
            {"172.16.0.0", 12, "52.5200", "13.4050"},    // Berlin
            {"192.168.0.0", 16, "-33.8688", "151.2093"}, // Sydney
    };

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Location server on port " + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/check", LocationServer::check);
        server.start();
        return server;
    }

    static void check(HttpExchange exchange) throws IOException {
        String[] place = lookup(exchange.getRemoteAddress().getAddress());
        int status = 404;
        String body = "{\"error\":\"unknown address\"}";
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body = "{\"error\":\"GET only\"}";
        } else if (place != null) {
            status = 200;
            body = "{\"latitude\":\"" + place[0] + "\",\"longitude\":\"" + place[1] + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Latitude and longitude of the first range holding the address; null when none does. */
    static String[] lookup(InetAddress address) throws IOException {
        byte[] a = address.getAddress();
        for (Object[] row : TABLE) {
            byte[] net = InetAddress.getByName((String) row[0]).getAddress();
            int bits = (Integer) row[1];
            if (net.length != a.length) continue;
            boolean match = true;
            for (int i = 0; i < bits && match; i++) {
                int mask = 0x80 >> (i % 8);
                match = (net[i / 8] & mask) == (a[i / 8] & mask);
            }
            if (match) return new String[]{(String) row[2], (String) row[3]};
        }
        return null;
    }
}
