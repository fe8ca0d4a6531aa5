/*
 * Stand-in for the app's own two servers, which can't be had here: the key service that the
 * splash asks for the ad keys, and the video service that lists the clips and serves them.
 * Run it with `java stubs/backend/Backend.java [port] [data folder]` from the project root; see
 * README. Its data: keys.tsv (a header row of key names, then one row for each App_Name) and the
 * clips in clips/ (1.mp4 and up). A plain socket server, since the JDK's HttpServer refuses the
 * key path's leading double slash.
 */
package backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    static final String KEY_PATH = "//1/Web-services/key_Application.php";
    static final String LIST_PATH = "/livevideocall/getdata.php";
    static final Pattern CLIP_PATH = Pattern.compile("/livevideocall/(\\d+)/(\\d+)\\.mp4");

    private final Path dataDir;
    private final ServerSocket server;

    public Backend(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts serving on a thread of its own and gives the base URL, such as http://127.0.0.1:8080. */
    public String start() {
        Thread thread = new Thread(this::serve, "backend");
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                handle(socket);
            } catch (IOException e) {
                // Closed, or the client went away: take the next one.
            }
        }
    }

    /** Answers one GET: the request line names the path, and the headers are skipped. */
    private void handle(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String[] request = String.valueOf(in.readLine()).split(" ");
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
        }
        String target = request.length > 1 ? request[1] : "";
        int query = target.indexOf('?');
        String path = query < 0 ? target : target.substring(0, query);
        OutputStream out = socket.getOutputStream();
        Matcher clip = CLIP_PATH.matcher(path);
        if (path.equals(KEY_PATH)) {
            send(out, 200, "application/json", keys(query < 0 ? null : target.substring(query + 1)).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals(LIST_PATH)) {
            send(out, 200, "application/json", videoList().getBytes(StandardCharsets.UTF_8));
        } else if (clip.matches() && clip.group(1).equals(clip.group(2)) && Files.isRegularFile(clipFile(clip.group(1)))) {
            send(out, 200, "video/mp4", Files.readAllBytes(clipFile(clip.group(1))));
        } else {
            send(out, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** {"response":[...]}: the rows of keys.tsv whose App_Name is the one asked for. */
    String keys(String query) throws IOException {
        String appName = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("App_Name=")) {
                appName = URLDecoder.decode(pair.substring("App_Name=".length()), StandardCharsets.UTF_8);
            }
        }
        List<String> lines = Files.readAllLines(dataDir.resolve("keys.tsv"), StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t");
        List<String> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t");
            if (!values[0].equals(appName)) {
                continue;
            }
            List<String> fields = new ArrayList<>();
            for (int i = 1; i < names.length && i < values.length; i++) {
                fields.add(quote(names[i]) + ":" + quote(values[i]));
            }
            rows.add("{" + String.join(",", fields) + "}");
        }
        return "{\"response\":[" + String.join(",", rows) + "]}";
    }

    /** {"Randomvideocall":[{"Video_Name":"1.mp4"},...]}: every clip in the clips folder, in order. */
    String videoList() throws IOException {
        TreeMap<Integer, String> clips = new TreeMap<>();
        try (var files = Files.list(dataDir.resolve("clips"))) {
            files.map(file -> file.getFileName().toString()).filter(name -> name.matches("\\d+\\.mp4"))
                    .forEach(name -> clips.put(Integer.parseInt(name.split("\\.")[0]), name));
        }
        List<String> items = new ArrayList<>();
        for (String name : clips.values()) {
            items.add("{\"Video_Name\":" + quote(name) + "}");
        }
        return "{\"Randomvideocall\":[" + String.join(",", items) + "]}";
    }

    private Path clipFile(String number) {
        return dataDir.resolve("clips").resolve(number + ".mp4");
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(OutputStream out, int status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/backend");
        System.out.println("Backend at " + new Backend(dir, port).start());
        Thread.currentThread().join();
    }
}
