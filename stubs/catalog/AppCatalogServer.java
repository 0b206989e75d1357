// Stand-in for the app catalog server that ExitActivity POSTs its package name to: answers
// POST /exit/appexit.php with the apps listed in apps.txt and serves their icons from icons/.
// Its folder is the system property catalog.dir, by default stubs/catalog (from the project root).
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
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
        File icon = new File(new File(dir, "icons"), path.substring(path.lastIndexOf('/') + 1));
        if (EXIT_PATH.equals(path)) {
            send(exchange, 200, "application/json; charset=utf-8",
                    catalogJson().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith(ICONS_PATH) && icon.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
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
            String[] fields = trimmed.split("\\|");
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
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
    }

    // Runs the server by hand: java catalog.AppCatalogServer [port]
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        AppCatalogServer catalog = start(port);
        System.out.println(catalog.url());
    }
}
