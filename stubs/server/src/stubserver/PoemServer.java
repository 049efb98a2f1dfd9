// Stand-in for the poem service (今日诗词), which can't be had here: issues tokens and hands out the poems of stubs/server/data/poems.json in turn.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** GET token -> {status, data: token}; GET sentence (header X-User-Token) -> {status, token, ipAddress, data: poem}. */
public class PoemServer {
    private final HttpServer server;
    private final JsonArray poems;
    private final Set<String> tokens = new HashSet<>();
    private int next;

    public PoemServer(int port, Path dataDir) throws IOException {
        poems = JsonParser.parseString(Files.readString(dataDir.resolve("poems.json"))).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject out = new JsonObject();
        int status = 200;
        if (path.equals("/token")) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            out.addProperty("status", "success");
            out.addProperty("data", token);
        } else if (path.equals("/sentence")) {
            List<String> sent = ex.getRequestHeaders().getOrDefault("X-User-Token", List.of());
            String token = sent.stream().filter(tokens::contains).findFirst().orElse(null);
            if (token == null) {
                // HTTP 200 with status "error", as the real service answers a bad token
                out.addProperty("status", "error");
                out.addProperty("errCode", 4001);
                out.addProperty("errMessage", "X-User-Token 缺失或无效，请先获取 token");
            } else {
                out.addProperty("status", "success");
                out.addProperty("token", token);
                out.addProperty("ipAddress", ex.getRemoteAddress().getAddress().getHostAddress());
                // Poems come from poems.json one after another in a single rotation shared by all
                // tokens, wrapping round after the last; the public 今日诗词 service chooses each
                // sentence itself rather than from a fixed list.
                out.add("data", poem(poems.get(next++ % poems.size()).getAsJsonObject()));
            }
        } else {
            status = 404;
            out.addProperty("status", "error");
            out.addProperty("errMessage", "no such path: " + path);
        }
        System.out.println("[poem-stub] " + ex.getRequestMethod() + " " + path + " -> " + out.get("status").getAsString());
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** A TodayPoemModel from one data entry: the featured sentence plus its whole poem as origin. */
    private static JsonObject poem(JsonObject p) {
        JsonObject d = new JsonObject();
        d.add("id", p.get("id"));
        d.add("content", p.get("sentence"));
        d.add("origin", p.get("origin"));
        d.add("matchTags", p.get("matchTags"));
        d.add("popularity", p.get("popularity"));
        JsonObject origin = p.getAsJsonObject("origin");
        d.addProperty("recommendedReason", "推荐理由：" + String.join("、",
                p.getAsJsonArray("matchTags").asList().stream().map(e -> e.getAsString()).toList())
                + " · " + origin.get("author").getAsString() + "《" + origin.get("title").getAsString() + "》");
        d.addProperty("cacheAt", LocalDateTime.now().withNano(0).toString());
        return d;
    }
}
