/*
 * Serves products.json and image/ icons from a root folder on a loopback port the system picks,
 * read from the returned server's address; an absent file gets 404.
 */
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's store server, for runs and tests on this machine: serves on 127.0.0.1
 * the product list (products.json beside this file) at /store/get_all_products.php and the icons
 * of image/ at /store/image/<name>.
 */
public final class StoreServer {
    public static final String PRODUCTS = "/store/get_all_products.php";
    public static final String IMAGES = "/store/image/";

    public static HttpServer start(final File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PRODUCTS, exchange -> send(exchange, new File(root, "products.json"), "application/json"));
        server.createContext(IMAGES, exchange -> send(exchange,
                new File(root, "image/" + new File(exchange.getRequestURI().getPath()).getName()), "image/png"));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, File file, String type) throws IOException {
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
