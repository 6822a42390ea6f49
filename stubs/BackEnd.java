// Stand-in for the app's back end (www.calc-service.example:8080 and the exchange-rate service),
// which can't be had here. A plain JDK HTTP server on this machine that answers the app's paths
// from its own data files in stubs/backend/, computing each answer. It accepts GET and POST.
// Run from the project's root: java stubs/BackEnd.java [port]   (stubs/hosts points the host here)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackEnd {

    static final Path DATA = Paths.get("stubs", "backend");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/exchange/currencies", BackEnd::currencies);
        server.createContext("/exchange/rate", BackEnd::rate);
        server.start();
        System.out.println("back end stand-in listening on 127.0.0.1:" + port);
    }

    /** The exchange screen's currencies from currencies.txt: code -> {name, units per US dollar}. */
    static Map<String, String[]> currencyTable() throws IOException {
        Map<String, String[]> table = new LinkedHashMap<>();
        for (String line : Files.readAllLines(DATA.resolve("currencies.txt"), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (!line.startsWith("#") && fields.length == 3) {
                table.put(fields[0], new String[] { fields[1], fields[2] });
            }
        }
        return table;
    }

    /** ExchangeRateService.fetchCurrencies: every currency of the table. */
    static void currencies(HttpExchange exchange) throws IOException {
        StringBuilder list = new StringBuilder();
        for (Map.Entry<String, String[]> currency : currencyTable().entrySet()) {
            list.append(list.length() == 0 ? "" : ",").append("{\"code\":\"").append(currency.getKey())
                    .append("\",\"name\":\"").append(currency.getValue()[0]).append("\"}");
        }
        sendJson(exchange, "{\"error_code\":\"0\",\"result\":{\"list\":[" + list + "]}}");
    }

    /** ExchangeRateService.getExchangeRate: units of `to` for one `from`; an unknown code gets error_code 1. */
    static void rate(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        Map<String, String[]> table = currencyTable();
        String[] from = table.get(params.get("from"));
        String[] to = table.get(params.get("to"));
        if (from == null || to == null) {
            sendJson(exchange, "{\"error_code\":\"1\",\"reason\":\"unknown currency\"}");
            return;
        }
        String rate = new BigDecimal(to[1]).divide(new BigDecimal(from[1]), new MathContext(6))
                .stripTrailingZeros().toPlainString();
        sendJson(exchange, "{\"error_code\":\"0\",\"result\":[{\"result\":\"" + rate + "\",\"exchange\":\"" + rate + "\"}]}");
    }

    /** The query's and the form body's parameters, the body's last. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        for (String part : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
