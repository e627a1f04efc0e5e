// Stand-in for the game config server: an HTTPS server on 127.0.0.1:443 answering /game/config
// with {"info":[the flags of the asked gameId]} from games.properties, or {"info":[]} for an
// unknown game. The key in gameconfig.p12 is also the app's trust store.
package configserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ConfigServer {
    public static final Properties games = new Properties();
    private static HttpsServer server;

    public static synchronized void start(String dir) throws Exception {
        if (server != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir + "/gameconfig.p12")) {
            keyStore.load(in, password);
        }
        try (InputStream in = new FileInputStream(dir + "/games.properties")) {
            games.load(in);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/game/config", exchange -> {
            String game = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("gameId")) {
                    game = games.getProperty(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            byte[] body = ("{\"info\":[" + (game == null ? "" : game) + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
