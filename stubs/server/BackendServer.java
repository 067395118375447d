// Stand-in for the app's backend: answers the feed address (feed_url, POST feed.php with the form
// parameter task = GTC, Link, FANTASY or VIDEOS; Link also sends card = Card1 or Card2) and the
// app_url API paths (api/v1/cricket/all-news, api/v1/cricket/live-match,
// cricket/news/home-details-news.php, cricket/news/espn-details-news.php) from files in a data folder:
//   feed.php, task=T [card=C]  -> feed_T_C.json / feed_T_C.txt, else feed_T.json / feed_T.txt
//   any other path P           -> P itself if it is a file (e.g. img.png), else P + ".json"
// A missing file answers 404. Every request is recorded in REQUESTS as "METHOD /path body".
// Run: java server.BackendServer [port, default 8765] [dataDir, default stubs/sample/data]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {

    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    private BackendServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/sample/data");
        HttpServer server = start(port, dataDir);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ serving " + dataDir.getAbsolutePath());
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one); stop it with stop(0). */
    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dataDir);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, File dataDir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        REQUESTS.add(exchange.getRequestMethod() + " " + path + " " + body);

        File file;
        if (path.endsWith("/feed.php")) {
            Map<String, String> form = parseForm(body);
            String name = "feed_" + form.get("task");
            file = form.containsKey("card") ? find(dataDir, name + "_" + form.get("card")) : null;
            if (file == null) {
                file = find(dataDir, name);
            }
        } else {
            String relative = path.startsWith("/") ? path.substring(1) : path;
            file = new File(dataDir, relative);
            if (!file.isFile()) {
                file = new File(dataDir, relative + ".json");
            }
        }

        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static File find(File dataDir, String name) {
        for (String ext : new String[] {".json", ".txt"}) {
            File file = new File(dataDir, name + ext);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
