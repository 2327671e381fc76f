package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Stand-in for the app's price server, which cannot be had here. It serves
 * GET /myfuelprice/findAllHistory at the app's base_url (this machine) from a file of weekly prices,
 * read on each request: one line a week with its first day (yyyy-MM-dd), then the RON95, RON97 and
 * diesel prices. Each record is built as DataModel reads it, newest week first: id, weekRange
 * "dd-MM-yyyy ~ dd-MM-yyyy" (first to last day of the week), and per fuel a JSON text with its price
 * and desc, the signed change from the week before to two decimals ("+0.00" for the first week).
 */
public class PriceServer {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final String[] FUELS = {"ron95Data", "ron97Data", "dieselData"};

    private final HttpServer server;

    public PriceServer(String baseUrl, File prices) throws IOException {
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/myfuelprice/findAllHistory", exchange -> {
            byte[] body = history(Files.readAllLines(prices.toPath())).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    static String history(List<String> lines) {
        JsonArray records = new JsonArray();
        BigDecimal[] previous = null;
        int id = 0;
        for (String line : lines) {
            String[] fields = line.trim().split("\\s*,\\s*");
            if (fields.length < 4 || !Character.isDigit(fields[0].charAt(0))) {
                continue;
            }
            LocalDate first = LocalDate.parse(fields[0]);
            JsonObject record = new JsonObject();
            record.addProperty("id", ++id);
            record.addProperty("weekRange", DAY.format(first) + " ~ " + DAY.format(first.plusDays(6)));
            BigDecimal[] prices = new BigDecimal[FUELS.length];
            for (int i = 0; i < FUELS.length; i++) {
                prices[i] = new BigDecimal(fields[i + 1]).setScale(2);
                BigDecimal change = previous == null ? BigDecimal.ZERO.setScale(2) : prices[i].subtract(previous[i]);
                JsonObject fuel = new JsonObject();
                fuel.addProperty("price", prices[i].toPlainString());
                fuel.addProperty("desc", (change.signum() < 0 ? "" : "+") + change.toPlainString());
                record.addProperty(FUELS[i], fuel.toString());
            }
            previous = prices;
            records.add(record);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            newestFirst.add(records.get(i));
        }
        return newestFirst.toString();
    }
}
