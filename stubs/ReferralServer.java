// Stand-in for the referral server that the app calls at http://server.example:7070/service/NAME (the real one
// can't be had). Keeps mechanics and customers in memory; mechanics' accounts come on the command line:
//   java stubs/ReferralServer.java ID:PASSWORD ...
// Calls take POST form parameters; see README.md for what each one answers.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ReferralServer {
    static final Map<String, String> passwords = new HashMap<>();
    static final List<Map<String, String>> customers = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        for (String account : args) {
            String[] idPassword = account.split(":", 2);
            passwords.put(idPassword[0], idPassword[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(7070), 0);
        server.createContext("/service/", ReferralServer::handle);
        server.start();
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String by = p.getOrDefault("referredBy", "");
        List<Map<String, String>> referred = customers.stream()
                .filter(c -> c.get("referredBy").equals(by)).collect(Collectors.toList());
        String answer;
        switch (exchange.getRequestURI().getPath().substring("/service/".length())) {
            case "mechaniclogin":
                String id = p.getOrDefault("usrid", "");
                boolean valid = passwords.containsKey(id) && passwords.get(id).equals(p.get("passwd"));
                answer = "[{\"userid\":" + quote(valid ? id : "") + "}]";
                break;
            case "getAllReferralPoints":
                answer = "[{\"bonusPoints\":" + 10 * referred.size() + "}]";
                break;
            case "countCustomer":
                answer = String.valueOf(referred.size());
                break;
            case "addCustomer":
                p.put("referdate", LocalDate.now().toString());
                customers.add(p);
                answer = String.valueOf(referred.size() + 1);
                break;
            case "getAllCustomers":
                answer = referred.stream().map(c -> "{\"name\":" + quote(c.get("name")) + ",\"mobileno\":"
                        + quote(c.get("mobileno")) + ",\"vechileno\":" + quote(c.get("vechileno"))
                        + ",\"referdate\":" + quote(c.get("referdate")) + "}").collect(Collectors.joining(",", "[", "]"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    static String quote(String s) {
        StringBuilder q = new StringBuilder("\"");
        for (char ch : (s == null ? "" : s).toCharArray()) {
            q.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < ' ' ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
        }
        return q.append('"').toString();
    }
}
