/*
 * Stand-in for the vendor's feedback server, which can't be had here: a plain Java program that
 * accepts the app's POST to /apps/appfeedback.php, decodes its form (type, feedback, email, vcode,
 * model), appends each feedback as one line to a file, prints it and answers with a line of text.
 * Start: java stubs/feedback/FeedbackServer.java [port, 8080] [file, feedback.txt]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class FeedbackServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Path.of(args.length > 1 ? args[1] : "feedback.txt");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/apps/appfeedback.php", exchange -> {
            StringBuilder line = new StringBuilder();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2 && field[0].matches("type|feedback|email|vcode|model")) {
                    String value = URLDecoder.decode(field[1], StandardCharsets.UTF_8).replaceAll("\\s+", " ");
                    line.append(line.length() == 0 ? "" : "; ").append(field[0]).append('=').append(value);
                }
            }
            boolean received = "POST".equals(exchange.getRequestMethod()) && line.length() > 0;
            if (received) {
                Files.writeString(file, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                System.out.println(line);
            }
            byte[] reply = (received ? "Feedback received\n" : "POST the feedback form here\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(received ? 200 : 400, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.out.println("Feedback server on http://127.0.0.1:" + port + "/apps/appfeedback.php, writing to " + file);
    }
}
