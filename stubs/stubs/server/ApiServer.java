// Stand-in for the app's REST server (retrofit/RetrofitService.java): a loopback HTTP server fed from stubs/server-data.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST pioneer-auth (login, password), POST pioneer/store (os, push_token), GET pioneer-news and
 * pioneer-messages (date = epoch seconds, new = 1: items after date, 0: items up to it), GET
 * pioneer-full?id=. Start: java -cp target/classes stubs.server.ApiServer [port] [dataDir].
 */
public class ApiServer {

    public static final File DEFAULT_DATA_DIR = new File("stubs/server-data");

    private final HttpServer mServer;
    private final File mDataDir;
    private final List<String> mTokens = new CopyOnWriteArrayList<>();

    private ApiServer(int port, File dataDir) throws IOException {
        mDataDir = dataDir;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA_DIR);
    }

    public static ApiServer start(int port, File dataDir) throws IOException {
        return new ApiServer(port, dataDir);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** Push tokens stored by POST pioneer/store, in arrival order. */
    public List<String> getTokens() {
        return new ArrayList<>(mTokens);
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dataDir = args.length > 1 ? new File(args[1]) : DEFAULT_DATA_DIR;
        System.out.println(start(port, dataDir).getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            switch (path) {
                case "/pioneer-auth":
                    if (isUser(params.get("login"), params.get("password"))) {
                        send(exchange, 200, "{\"status\":\"ok\"}");
                    } else {
                        send(exchange, 401, "{\"error\":\"Неверный логин или пароль\"}");
                    }
                    break;
                case "/pioneer/store":
                    String token = params.get("push_token");
                    if (token != null && !token.isEmpty() && !mTokens.contains(token)) {
                        mTokens.add(token);
                    }
                    send(exchange, 200, "{\"status\":\"ok\"}");
                    break;
                case "/pioneer-news":
                    send(exchange, 200, list("news.json", params));
                    break;
                case "/pioneer-messages":
                    send(exchange, 200, list("messages.json", params));
                    break;
                case "/pioneer-full":
                    String item = null;
                    for (String object : objects("news.json")) {
                        if (String.valueOf(params.get("id")).equals(field(object, "id"))) {
                            item = object;
                        }
                    }
                    if (item != null) {
                        send(exchange, 200, item);
                    } else {
                        send(exchange, 404, "{\"error\":\"Новость не найдена\"}");
                    }
                    break;
                default:
                    send(exchange, 404, "{\"error\":\"Не найдено\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private boolean isUser(String login, String password) throws IOException {
        for (String user : objects("users.json")) {
            if (field(user, "login").equals(login) && field(user, "password").equals(password)) {
                return true;
            }
        }
        return false;
    }

    private String list(String file, Map<String, String> params) throws IOException {
        List<String> result = new ArrayList<>();
        for (String object : objects(file)) {
            if (params.get("date") != null) {
                boolean after = time(field(object, "date")) > Long.parseLong(params.get("date")) * 1000;
                if (after != !"0".equals(params.get("new"))) {
                    continue;
                }
            }
            result.add(object);
        }
        return "[" + String.join(",", result) + "]";
    }

    private static long time(String date) {
        try {
            return new SimpleDateFormat("yy-MM-dd HH-mm-ss").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The top-level objects of the JSON array in a data file, as text; lines starting with // are comments. */
    private List<String> objects(String file) throws IOException {
        String json = new String(Files.readAllBytes(new File(mDataDir, file).toPath()), StandardCharsets.UTF_8)
                .replaceAll("(?m)^//.*$", "");
        List<String> objects = new ArrayList<>();
        int depth = 0;
        int start = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' && depth++ == 0) {
                start = i;
            } else if (c == '}' && --depth == 0) {
                objects.add(json.substring(start, i + 1));
            }
        }
        return objects;
    }

    /** A string or number field of one object, or "" when absent. */
    private static String field(String object, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?\\d+))").matcher(object);
        if (!m.find()) {
            return "";
        }
        return m.group(1) != null ? m.group(1) : m.group(2);
    }

    private static Map<String, String> parseForm(String form) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
