// Stand-in for the app catalog server that ExitActivity POSTs its package name to: answers
// POST /exit/appexit.php with the apps listed in apps.txt and serves their icons from icons/.
// Its folder is the system property catalog.dir, by default stubs/catalog (from the project root).
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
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
import java.util.List;

public final class AppCatalogServer {
    static final String EXIT_PATH = "/exit/appexit.php";
    static final String ICONS_PATH = "/icons/";

    private final HttpServer server;
    private final File dir;

    private AppCatalogServer(HttpServer server, File dir) {
        this.server = server;
        this.dir = dir;
    }

    // Binds 127.0.0.1 on this port (0 = a free one) and starts serving.
    public static AppCatalogServer start(int port) throws IOException {
        File dir = new File(System.getProperty("catalog.dir", "stubs/catalog"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final AppCatalogServer catalog = new AppCatalogServer(server, dir);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    catalog.handle(exchange);
                } catch (IOException | RuntimeException e) {
                    // e.g. a missing or bad apps.txt: a 500 if nothing was sent yet
                    if (exchange.getResponseCode() == -1) {
                        send(exchange, 500, "text/plain", (e + "\n").getBytes(StandardCharsets.UTF_8));
                    }
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return catalog;
    }

    public String url() {
        return base() + EXIT_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (EXIT_PATH.equals(path)) {
            if (!"POST".equals(method)) {
                send(exchange, 405, "text/plain", "POST only\n".getBytes(StandardCharsets.UTF_8));
            } else if (formField(readBody(exchange), "packagename") == null) {
                send(exchange, 400, "text/plain", "packagename missing\n".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8",
                        catalogJson().getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.startsWith(ICONS_PATH) && ("GET".equals(method) || "HEAD".equals(method))) {
            String name = path.substring(ICONS_PATH.length());
            File icon = new File(new File(dir, "icons"), name);
            if (!name.matches("[A-Za-z0-9_.-]+") || name.startsWith(".") || !icon.isFile()) {
                send(exchange, 404, "text/plain", "no such icon\n".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream",
                        Files.readAllBytes(icon.toPath()));
            }
        } else {
            send(exchange, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    // {"data":[{"AppName":...,"PkgName":...,"AppIcon":...}, ...]} from apps.txt, read anew each time.
    String catalogJson() throws IOException {
        List<String> lines = Files.readAllLines(new File(dir, "apps.txt").toPath(), StandardCharsets.UTF_8);
        StringBuilder json = new StringBuilder("{\"data\":[");
        boolean first = true;
        for (String line : lines) {
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                continue;
            }
            String[] fields = trimmed.split("\\|", -1);
            if (fields.length != 3) {
                throw new IOException("Bad catalog line: " + line);
            }
            if (!first) {
                json.append(',');
            }
            first = false;
            json.append("{\"AppName\":").append(quote(fields[0].trim()))
                    .append(",\"PkgName\":").append(quote(fields[1].trim()))
                    .append(",\"AppIcon\":").append(quote(base() + ICONS_PATH + fields[2].trim()))
                    .append('}');
        }
        return json.append("]}").toString();
    }

    static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.append('"').toString();
    }

    // The decoded value of a field in a url-encoded form body, or null.
    static String formField(String body, String name) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(key, "UTF-8").equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        // -1: no body (0 would mean chunked)
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
    }

    // Runs the server by hand: java catalog.AppCatalogServer [port]
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        AppCatalogServer catalog = start(port);
        System.out.println(catalog.url());
    }
}
