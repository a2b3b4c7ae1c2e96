/*
 * Stand-in for the ad server that the SDK talks to: a small HTTP server on 127.0.0.1. It answers
 * the update check with the update JSON file and the config request with the config JSON file it
 * was given (404 when it has none), 200 to every other request, and keeps each request it saw.
 * A test may have it answer the request count (exrequest) late.
 */
package adserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class AdServer {
    /** A request as seen: "host/path?query" and its headers. */
    public record Request(String line, Headers headers) {
    }

    private final HttpServer server;
    private final List<Request> requests = new ArrayList<Request>();
    private final Path updateJson;
    private final Path configJson;
    private volatile int exrequestDelay;

    public AdServer(Path updateJson, Path configJson) throws IOException {
        this.updateJson = updateJson;
        this.configJson = configJson;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(new Request(exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI(),
                    exchange.getRequestHeaders()));
        }
        if (path.equals("/exrequest.ashx")) {
            try {
                Thread.sleep(exrequestDelay);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        Path file = path.equals("/update.ashx") ? updateJson : path.equals("/config.ashx") ? configJson : null;
        byte[] body = file != null ? Files.readAllBytes(file) : new byte[0];
        int status = file == null && (path.equals("/update.ashx") || path.equals("/config.ashx")) ? 404 : 200;
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public void delayExrequest(int millis) {
        exrequestDelay = millis;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<Request>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
