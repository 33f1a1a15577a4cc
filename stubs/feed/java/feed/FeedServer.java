// Stands in for the app's data feed and push/alert servers: serves the files of a data folder by request path.
// Layout rule: the query string is ignored (no URL of the app has one); the path is split at '/' (empty
// segments kept) and each segment names a folder, the last one a file, of the same name, or else one named
// "_", which matches any one segment (also an empty one). Exact names win over "_". GET and POST alike; no
// file -> 404. Content type from the request path's extension: *json -> application/json, png, jpg, else
// application/octet-stream.
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeedServer {
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private FeedServer(final File dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> serve(dataDir, exchange));
        server.start();
    }

    public static FeedServer start(File dataDir) throws IOException {
        return new FeedServer(dataDir);
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> requests() {
        return new ArrayList<String>(requests);
    }

    private void serve(File dataDir, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(exchange.getRequestMethod() + " " + path + (body.isEmpty() ? "" : " " + body));
        File file = find(dataDir, path.substring(1).split("/", -1), 0);
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] data = Files.readAllBytes(file.toPath());
            String ext = path.substring(path.lastIndexOf('.') + 1);
            exchange.getResponseHeaders().set("Content-Type", ext.endsWith("json") ? "application/json"
                    : ext.equals("png") ? "image/png" : ext.equals("jpg") ? "image/jpeg" : "application/octet-stream");
            exchange.sendResponseHeaders(200, data.length);
            exchange.getResponseBody().write(data);
        }
        exchange.close();
    }

    private static File find(File dir, String[] segments, int i) {
        if (i == segments.length) {
            return dir.isFile() ? dir : null;
        }
        for (String name : new String[] {segments[i], "_"}) {
            File next = new File(dir, name);
            File found = name.isEmpty() || !next.exists() ? null : find(next, segments, i + 1);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
