// Stand-in for the game's score server (www.space-scores.example, www.studio.example/spacehustle) and
// troll-box chat server (www.studio.example/trollbox), which cannot be had. Keeps everything in memory.
// Run: java stubs/server/ScoreServer.java <keystore.p12> <password>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers HTTPS requests using the key in the PKCS12 keystore and password given as arguments, and
 * sends every path to handle, which serves four method-and-path pairs and answers any other with
 * 404. Posted form bodies are split and URL-decoded by form. Scores and chat messages are then
 * added to two static lists, each locked while it is used, so they last only as long as the
 * process. Reads copy a list under its lock, sort it (scores highest first, messages newest first)
 * and build JSON by hand through json, giving null for an empty list. Scores come back as
 * all-time, today and this-month lists, matched by date-string prefix, followed by the total
 * count.
 */
public class ScoreServer {
    record Score(String nick, int score, String date, String ver) {}
    record Message(String nick, String text, String game, long timestamp) {}

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<Score> scores = new ArrayList<>();
    static final List<Message> messages = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        char[] password = args[1].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ScoreServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("ScoreServer listening on https://127.0.0.1:443");
    }

    static void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String reply = "";
        int status = 200;
        switch (ex.getRequestMethod() + " " + ex.getRequestURI().getPath()) {
            case "POST /spacehustle/s.php" -> postScore(form(body));
            case "GET /spacehustle/getscores.php" -> reply = getScores();
            case "POST /trollbox/save.php" -> postMessage(form(body));
            case "GET /trollbox/getdata.php" -> reply = getMessages();
            default -> status = 404;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.ISO_8859_1),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.ISO_8859_1));
            }
        }
        return fields;
    }

    static void postScore(Map<String, String> f) {
        int score;
        try {
            score = Integer.parseInt(f.get("p2"));
        } catch (NumberFormatException e) {
            return;
        }
        Score row = new Score(f.getOrDefault("p1", ""), score, LocalDateTime.now().format(DATE), f.getOrDefault("p3", ""));
        synchronized (scores) {
            scores.add(row);
        }
    }

    static String getScores() {
        List<Score> all;
        synchronized (scores) {
            all = new ArrayList<>(scores);
        }
        all.sort(Comparator.comparingInt(Score::score).reversed());
        String now = LocalDateTime.now().format(DATE);
        String today = now.substring(0, 10), month = now.substring(0, 7);
        return "[" + scoreList(all, s -> true) + "," + scoreList(all, s -> s.date().startsWith(today)) + ","
                + scoreList(all, s -> s.date().startsWith(month)) + ",[{\"worldplayed\":" + all.size() + "}]]";
    }

    static String scoreList(List<Score> rows, Predicate<Score> keep) {
        List<String> out = new ArrayList<>();
        for (Score s : rows) {
            if (keep.test(s)) {
                out.add("{\"nick\":" + json(s.nick()) + ",\"score\":" + s.score() + ",\"date\":" + json(s.date())
                        + ",\"ver\":" + json(s.ver()) + "}");
            }
        }
        return out.isEmpty() ? "null" : "[" + String.join(",", out) + "]";
    }

    static void postMessage(Map<String, String> f) {
        Message m = new Message(f.getOrDefault("p1", ""), f.getOrDefault("p2", ""), f.getOrDefault("p3", ""),
                System.currentTimeMillis() / 1000);
        synchronized (messages) {
            messages.add(m);
        }
    }

    static String getMessages() {
        List<Message> all;
        synchronized (messages) {
            all = new ArrayList<>(messages);
        }
        Collections.reverse(all); // later posted first, kept by the stable sort on ties
        all.sort(Comparator.comparingLong(Message::timestamp).reversed());
        List<String> out = new ArrayList<>();
        for (Message m : all) {
            out.add("{\"nick\":" + json(m.nick()) + ",\"text\":" + json(m.text()) + ",\"game\":" + json(m.game())
                    + ",\"timestamp\":" + m.timestamp() + "}");
        }
        return out.isEmpty() ? "null" : "[" + String.join(",", out) + "]";
    }

    /** A JSON string literal in pure ASCII: quotes and backslashes escaped, everything else outside 0x20..0x7e as \\uXXXX. */
    static String json(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
