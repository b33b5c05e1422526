// Stand-in for the quotes content server: serves content-data.json over local HTTP.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves the bundled content-data.json over loopback HTTP. A GET whose path ends in
 * get-quotes-api.php returns the pages entry named by the page parameter; page=fulldata instead
 * returns the categories matching appname and lang, with appname stripped. Any other request gets
 * 404. Passing port 0 to start binds a free port, which port reports.
 */
public final class ContentServer {
    private final HttpServer server;
    private final JsonObject data;

    private ContentServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static ContentServer start(int port) throws IOException {
        JsonObject data;
        try (Reader r = new InputStreamReader(ContentServer.class.getResourceAsStream("/content-data.json"),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        ContentServer s = new ContentServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        JsonElement body = null;
        if (ex.getRequestMethod().equals("GET") && ex.getRequestURI().getPath().endsWith("get-quotes-api.php")) {
            body = "fulldata".equals(q.get("page")) ? categories(q.get("appname"), q.get("lang")) :
                    data.getAsJsonObject("pages").get(q.get("page"));
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private JsonObject categories(String appname, String lang) {
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (c.remove("appname").getAsString().equals(appname) && c.get("lang").getAsString().equals(lang)) {
                found.add(c);
            }
        }
        JsonObject out = new JsonObject();
        out.add("categories", found);
        return out;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).baseUrl());
    }
}
