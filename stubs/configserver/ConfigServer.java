// Stand-in for the app's config server: answers POST /api/queryConfigByKey (form field key) from a JSON file, re-read per request.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ConfigServer {
    // The file maps each key to its whole answer, e.g. {"code":200,"obj":{...},"closeAd":0,"vacation":0}.
    public static HttpServer start(int port, File json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String key = null;
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                int eq = field.indexOf('=');
                if (eq > 0 && "key".equals(URLDecoder.decode(field.substring(0, eq), UTF_8))) {
                    key = URLDecoder.decode(field.substring(eq + 1), UTF_8);
                }
            }
            JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(json.toPath()), UTF_8)).getAsJsonObject();
            JsonElement answer = key == null ? null : all.get(key);
            byte[] body = (answer != null ? answer.toString() : "{\"code\":404}").getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18437;
        File json = new File(args.length > 1 ? args[1] : "stubs/configserver/config.json");
        start(port, json);
        System.out.println("Config server on http://127.0.0.1:" + port + "/ serving " + json.getAbsolutePath());
    }
}
