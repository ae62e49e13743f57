// Stand-in for the company REST server (stubs/server). The real server can't be had; this one
// answers the app's Retrofit interfaces (api/SoltenorApi, api/SolteNorApi) on a free port of
// 127.0.0.1 from its own in-memory data (Store), and issues broker logins (Broker) with the
// sessions it gives out. Each endpoint group is one small class; add a group to GROUPS.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One group of endpoints; it adds its routes to the server. */
    public interface Endpoints {
        void register(StandInServer server);
    }

    /** Answers one route. */
    public interface Handler {
        void handle(Call call) throws Exception;
    }

    private static final Endpoints[] GROUPS = {
            new StartupEndpoints(),
            new SignInEndpoints(),
            new FileEndpoints(),
            new CommunityAccountEndpoints(),
            new ChatEndpoints(),
            new PttEndpoints(),
            new CommunityHomeEndpoints(),
            new PostEndpoints(),
            new NewsEndpoints(),
            new TrainingEndpoints(),
            new MediaEndpoints(),
            new SurveyEndpoints(),
            new WorkflowEndpoints(),
            new JobDispatchEndpoints(),
            new StoreReportEndpoints(),
            new CommunityDirectoryEndpoints(),
            new PushEndpoints(),
            new CalendarEndpoints(),
    };

    public final Store store = new Store();
    public final Broker broker;
    private final HttpServer http;
    private final List<Object[]> routes = new ArrayList<>();

    private StandInServer(String amqpHost, int amqpPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", exchange -> {
            try {
                Call call = new Call(exchange);
                try {
                    route(call);
                } catch (Call.Fail fail) {
                    call.status = fail.status;
                    call.json(fail.body);
                } catch (Exception e) {
                    e.printStackTrace();
                    call.status = 500;
                    call.json(Map.of("success", false, "error", String.valueOf(e)));
                }
                exchange.getResponseHeaders().set("Content-Type", call.contentType);
                exchange.sendResponseHeaders(call.status, call.body.length == 0 ? -1 : call.body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(call.body);
                }
            } finally {
                exchange.close();
            }
        });
        broker = new Broker(this, amqpHost, amqpPort);
        for (Endpoints group : GROUPS) {
            group.register(this);
        }
        http.start();
        store.updateUrl = url() + "/download/android";
    }

    /** Starts the server on a free port of 127.0.0.1, with the broker on 127.0.0.1:5672. */
    public static StandInServer start() throws IOException {
        return new StandInServer("127.0.0.1", 5672);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        broker.close();
        http.stop(0);
    }

    /** Adds a route; {name} in the path matches one segment, read with call.pathVars. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Object[]{method, path.split("/"), handler});
    }

    private void route(Call call) throws Exception {
        String[] parts = call.path.split("/");
        boolean pathKnown = false;
        for (Object[] route : routes) {
            String[] pattern = (String[]) route[1];
            if (pattern.length != parts.length || !matches(pattern, parts, call)) {
                continue;
            }
            pathKnown = true;
            if (route[0].equals(call.method)) {
                ((Handler) route[2]).handle(call);
                return;
            }
        }
        throw new Call.Fail(pathKnown ? 405 : 404, Map.of("success", false, "error", "no route " + call.method + " " + call.path));
    }

    private static boolean matches(String[] pattern, String[] parts, Call call) {
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                call.pathVars.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
            } else if (!pattern[i].equals(parts[i])) {
                return false;
            }
        }
        return true;
    }
}
