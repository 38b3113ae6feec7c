package com.fenvitra.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for OpenWeatherMap's current weather service, which this machine cannot reach: an
 * HTTP server on a free loopback port that answers GET /data/2.5/weather?lat=&lon=&appid= in the
 * service's JSON shape ("main.temp" in kelvin, "weather[0].icon") with the weather of the nearest
 * place it holds. Runs and tests point Utilities.WEATHER_API at address().
 */
public class WeatherServer {
    // name, latitude, longitude, temperature in kelvin, icon code
    private static final Object[][] PLACES = {
            {"London", 51.51, -0.13, 284.15, "10d"},
            {"Cairo", 30.04, 31.24, 300.15, "01d"},
            {"Oslo", 59.91, 10.75, 268.65, "13n"},
            {"Mumbai", 19.08, 72.88, 303.15, "09d"},
            {"Sydney", -33.87, 151.21, 295.15, "02n"},
    };

    private final HttpServer server;

    public WeatherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data/2.5/weather", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public String address() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }

        int status;
        String body;
        try {
            // appid is ignored, so a missing or wrong key still gets 200 where the real service
            // answers 401; the weather is that of the nearest of five fixed places.
            Object[] place = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
            status = 200;
            body = "{\"coord\":{\"lat\":" + place[1] + ",\"lon\":" + place[2] + "},"
                    + "\"weather\":[{\"icon\":\"" + place[4] + "\"}],"
                    + "\"main\":{\"temp\":" + place[3] + "},\"name\":\"" + place[0] + "\",\"cod\":200}";
        } catch (NullPointerException | NumberFormatException e) {
            status = 400;
            body = "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}";
        }

        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    // The place with the shortest distance on a flat map, longitudes shrunk by the latitude.
    private static Object[] nearest(double lat, double lon) {
        Object[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Object[] place : PLACES) {
            double dLat = (Double) place[1] - lat;
            double dLon = ((Double) place[2] - lon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }
}
