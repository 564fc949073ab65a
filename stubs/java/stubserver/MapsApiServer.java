/*
 * Stand-in for the maps web API's directions and static map server, on loopback. A directions
 * request gets one route computed from its origin and destination ("lat,lng"): a straight path
 * of several points, its real length and a duration at 50 km/h, in the directions JSON shape
 * with encoded polylines. A static map request gets a plain PNG, sent as
 * application/octet-stream because the JVM, unlike Android, turns image types into AWT images.
 * Start it in-process with start(port) (0 for a free port) or on its own with main.
 */
package stubserver;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class MapsApiServer {
    static final int STEPS = 4;
    private final ServerSocket socket;

    private MapsApiServer(ServerSocket socket) {
        this.socket = socket;
    }

    public static MapsApiServer start(int port) throws IOException {
        MapsApiServer server = new MapsApiServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        Thread thread = new Thread(server::serve, "maps-api-server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        MapsApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Maps API stand-in at " + server.address());
        Thread.currentThread().join();
    }

    /** The base address that the app's "mapsapi" setting takes. */
    public String address() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/maps/api/";
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                String[] requestLine = in.readLine().split(" ");
                String header;
                do {
                    header = in.readLine();
                } while (header != null && !header.isEmpty());
                String target = requestLine[1];
                int q = target.indexOf('?');
                String path = q < 0 ? target : target.substring(0, q);
                Map<String, String> query = parseQuery(q < 0 ? "" : target.substring(q + 1));
                OutputStream out = client.getOutputStream();
                // Only origin and destination are read; the key, travel mode, waypoints and other
                // parameters the directions web service takes are ignored, as is the request
                // method.
                if (path.endsWith("/directions/json")) {
                    respond(out, 200, "application/json; charset=UTF-8",
                            directions(query.get("origin"), query.get("destination")).getBytes(StandardCharsets.UTF_8));
                } else if (path.endsWith("/staticmap")) {
                    // The same plain 64 x 64 image comes back whatever size, centre, zoom or
                    // markers are asked for, unlike the static map service, which renders the
                    // requested map.
                    respond(out, 200, "application/octet-stream", png(0xE8F5E9));
                } else {
                    respond(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } catch (IOException | RuntimeException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void respond(OutputStream out, int code, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** One route in STEPS straight steps from origin to destination, or INVALID_REQUEST. */
    static String directions(String origin, String destination) {
        // Only "lat,lng" text is understood; the directions service would also geocode place names
        // and addresses, which here give INVALID_REQUEST.
        double[] from = parseLatLng(origin);
        double[] to = parseLatLng(destination);
        if (from == null || to == null) {
            return "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}";
        }
        double metres = haversine(from, to);
        long seconds = Math.round(metres / (50000.0 / 3600));
        StringBuilder steps = new StringBuilder();
        for (int i = 0; i < STEPS; i++) {
            double[] a = between(from, to, (double) i / STEPS);
            double[] b = between(from, to, (double) (i + 1) / STEPS);
            steps.append(i == 0 ? "" : ",").append("{\"polyline\":{\"points\":\"")
                    .append(encode(new double[][]{a, b}).replace("\\", "\\\\")).append("\"}}");
        }
        // The reply holds just the status and one leg's distance, duration and step polylines,
        // without fields the service sends such as overview_polyline, bounds, locations and step
        // instructions. The duration text is always "N mins", where the service writes "1 min".
        return "{\"status\":\"OK\",\"routes\":[{\"legs\":[{"
                + "\"distance\":{\"text\":\"" + String.format(Locale.ROOT, "%.1f km", metres / 1000) + "\",\"value\":" + Math.round(metres) + "},"
                + "\"duration\":{\"text\":\"" + Math.max(1, Math.round(seconds / 60.0)) + " mins\",\"value\":" + seconds + "},"
                + "\"steps\":[" + steps + "]}]}]}";
    }

    private static double[] parseLatLng(String value) {
        try {
            String[] parts = value.split(",");
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double[] between(double[] a, double[] b, double t) {
        return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
    }

    static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    /** The encoded polyline format: deltas in 1e-5 degrees, zig-zag signed, 5-bit chunks plus 63. */
    static String encode(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    /** A 64 x 64 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        int size = 64;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                deflate.write(0);
                for (int x = 0; x < size; x++) {
                    deflate.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeBytes);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
