// Stand-in for the app's backend (the six PHP endpoints under https://api.example/, contract in
// shared/jobs-and-server.md part 2), which cannot be had. A small working server on a free loopback
// port, built on the JDK's com.sun.net.httpserver and Gson. Articles and sources come from the data
// file newsserver/news-data.json on the test classpath; read counts and users live in memory.
// Image URLs in its answers (news_image, news_source_logo, source_logo) point at its own GET /img/<path>,
// which draws a small solid-colour PNG at request time, its hue taken from the path.
package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class NewsServer {

    /** Articles per page of getAllNews.php and getAllNewsBySource.php. */
    public static final int PAGE_SIZE = 10;
    private static final String DATA_FILE = "newsserver/news-data.json";
    private static final String[] IMAGE_KEYS = {"news_image", "news_source_logo", "source_logo"};

    private final Gson gson = new Gson();
    /** Articles sorted newest first (highest id first). */
    private final List<JsonObject> articles = new ArrayList<>();
    private final JsonArray sources;
    /** user name -> password */
    private final Map<String, String> users = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private NewsServer(JsonObject data, int port) throws IOException {
        for (JsonElement e : data.getAsJsonArray("articles")) {
            articles.add(e.getAsJsonObject());
        }
        articles.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        sources = data.getAsJsonArray("sources");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "news-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        route("getAllNews.php", this::allNews);
        route("getAllNewsBySource.php", this::newsBySource);
        route("getNewsSource.php", form -> withOwnImages(sources.deepCopy()));
        route("submitReadNewsCountNumber.php", this::readCount);
        route("userRegister.php", this::register);
        route("userLogin.php", this::login);
        http.createContext("/img/", this::image);
    }

    /** Loads the data file and starts serving on a free loopback port. */
    public static NewsServer start() {
        return start(0);
    }

    /** The same on the given loopback port, e.g. the port of a stopped server, to bring it back. */
    public static NewsServer start(int port) {
        try (InputStream in = NewsServer.class.getClassLoader().getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IllegalStateException(DATA_FILE + " not on the classpath");
            }
            JsonObject data = new JsonParser()
                    .parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            NewsServer server = new NewsServer(data, port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", to be used as the app's base URL. */
    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private JsonElement allNews(Map<String, String> form) {
        String category = form.get("news_category");
        return page(a -> str(a, "news_category").equals(category), pageCursor(form));
    }

    private JsonElement newsBySource(Map<String, String> form) {
        String source = form.get("source_name");
        return page(a -> str(a, "news_source_name").equals(source), pageCursor(form));
    }

    private synchronized JsonElement readCount(Map<String, String> form) {
        String id = form.get("news_id");
        for (JsonObject a : articles) {
            if (a.get("id").getAsString().equals(id)) {
                int count = Integer.parseInt(str(a, "news_read_num"));
                a.addProperty("news_read_num", String.valueOf(count + 1));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", 0);
        return result;
    }

    private synchronized JsonElement register(Map<String, String> form) {
        String name = form.getOrDefault("user_name", "");
        String password = form.getOrDefault("password", "");
        JsonObject result = new JsonObject();
        if (name.isEmpty() || password.isEmpty()) {
            result.addProperty("success", 1);
            result.addProperty("user_name", "");
            result.addProperty("message", "User name and password are required");
        } else if (users.containsKey(name)) {
            result.addProperty("success", 2);
            result.addProperty("user_name", "");
            result.addProperty("message", "User name " + name + " is already taken");
        } else {
            users.put(name, password);
            result.addProperty("success", 0);
            result.addProperty("user_name", name);
            result.addProperty("message", "Registered as " + name);
        }
        return result;
    }

    private synchronized JsonElement login(Map<String, String> form) {
        String name = form.getOrDefault("user_name", "");
        boolean ok = !name.isEmpty() && users.containsKey(name)
                && users.get(name).equals(form.get("password"));
        JsonObject result = new JsonObject();
        result.addProperty("success", ok ? 0 : 1);
        result.addProperty("user_name", ok ? name : "");
        return result;
    }

    /** page <= 1 (or missing) is the first page; otherwise the items with id < page. */
    private static int pageCursor(Map<String, String> form) {
        try {
            return Integer.parseInt(form.getOrDefault("page", "1").trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private synchronized JsonArray page(Predicate<JsonObject> filter, int cursor) {
        JsonArray result = new JsonArray();
        for (JsonObject a : articles) {
            if (result.size() == PAGE_SIZE) {
                break;
            }
            if (filter.test(a) && (cursor <= 1 || a.get("id").getAsInt() < cursor)) {
                result.add(a.deepCopy());
            }
        }
        return withOwnImages(result);
    }

    /** Points each non-empty image URL of the items at this server's /img/ with the same path. */
    private JsonArray withOwnImages(JsonArray items) {
        for (JsonElement item : items) {
            JsonObject o = item.getAsJsonObject();
            for (String key : IMAGE_KEYS) {
                if (o.has(key) && !str(o, key).isEmpty()) {
                    String path = URI.create(str(o, key)).getRawPath();
                    o.addProperty(key, baseUrl() + "img" + (path.startsWith("/") ? path : "/" + path));
                }
            }
        }
        return items;
    }

    /** GET /img/<path>: a 160 x 100 PNG in one colour, its hue from the path. */
    private void image(HttpExchange exchange) throws IOException {
        try {
            float hue = (exchange.getRequestURI().getPath().hashCode() & 0xffff) / 65536f;
            BufferedImage picture = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = picture.createGraphics();
            g.setColor(Color.getHSBColor(hue, 0.55f, 0.85f));
            g.fillRect(0, 0, 160, 100);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        } finally {
            exchange.close();
        }
    }

    private static String str(JsonObject article, String key) {
        return article.get(key).getAsString();
    }

    private void route(String path, Function<Map<String, String>, JsonElement> endpoint) {
        http.createContext("/" + path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    if (!"POST".equals(exchange.getRequestMethod())
                            || !exchange.getRequestURI().getPath().equals("/" + path)) {
                        exchange.sendResponseHeaders(
                                "POST".equals(exchange.getRequestMethod()) ? 404 : 405, -1);
                        return;
                    }
                    Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
                    byte[] body = gson.toJson(endpoint.apply(form)).getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                } finally {
                    exchange.close();
                }
            }
        });
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Decodes an application/x-www-form-urlencoded body. */
    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }
}
