// Stand-in for the league's web site, which cannot be reached from here. It answers the URLs the
// app builds with pages of the structure app.scraper.PlayerParser reads, computed from league.txt.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server that the app reaches as its HTTP proxy (http.proxyHost and http.proxyPort),
 * so the URLs written in the app reach it unchanged. It serves:
 * <ul>
 * <li>playerInfo.phtml?pid=N: a user's page, with the link to the league page in a contenttext
 * div, the squad in a tablecontent03 table and the lineup in a table with cellspacing 4. An
 * unknown pid gets a page with no squad and no link.</li>
 * <li>teamInfo.phtml?cid=C: a league's page, with the standings in a noblocklinks div, each user
 * linking to his page, and the market rows in a div styled overflow-x:auto;.</li>
 * <li>tradablePhoto.phtml/.../ID.gif: a player's photo, a one-pixel image of a colour made from
 * the id.</li>
 * </ul>
 */
public class LeagueSite implements HttpHandler {

    private static final Pattern PHOTO = Pattern.compile("/tradablePhoto\\.phtml/\\w+/(\\d+)\\.gif");

    private final List<String[]> records = new ArrayList<String[]>();

    public LeagueSite(String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                records.add(line.split("\t"));
            }
        }
    }

    /**
     * Starts the site on a free port of this machine, once per JVM, and points the JVM's HTTP proxy
     * at it. The data file is the system property league.site.data, by default
     * stubs/site/league.txt under the working directory.
     */
    public static synchronized void startAsProxy() throws IOException {
        if (System.getProperty("league.site.port") != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new LeagueSite(System.getProperty("league.site.data", "stubs/site/league.txt")));
        server.start();
        String port = String.valueOf(server.getAddress().getPort());
        System.setProperty("league.site.port", port);
        System.setProperty("http.proxyHost", server.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", port);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        Matcher photo = PHOTO.matcher(path);
        if (photo.matches()) {
            send(exchange, "image/gif", photo(Integer.parseInt(photo.group(1))));
        } else if (path.equals("/playerInfo.phtml") && query != null && query.startsWith("pid=")) {
            send(exchange, "text/html; charset=UTF-8", userPage(query.substring(4)).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/teamInfo.phtml") && query != null && query.startsWith("cid=")) {
            send(exchange, "text/html; charset=UTF-8", leaguePage(query.substring(4)).getBytes(StandardCharsets.UTF_8));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private String[] user(String pid) {
        for (String[] r : records) {
            if (r[0].equals("user") && r[1].equals(pid)) {
                return r;
            }
        }
        return null;
    }

    private String userPage(String pid) {
        StringBuilder html = new StringBuilder("<html><head><title>Usuario</title></head><body>\n");
        String[] user = user(pid);
        if (user == null) {
            return html.append("<div class=\"contenttext\"><p>Usuario desconocido.</p></div>\n</body></html>\n").toString();
        }
        html.append("<div class=\"contenttext\"><p>").append(user[4]).append(", ").append(user[3])
                .append(" puntos. <a href=\"teamInfo.phtml?cid=").append(user[2]).append("\">Liga</a></p></div>\n");
        StringBuilder squad = new StringBuilder("<table class=\"tablecontent03\">\n");
        StringBuilder lineup = new StringBuilder("<table cellspacing=\"4\">\n");
        for (String[] r : records) {
            if (r[0].equals("player") && r[1].equals(pid)) {
                String image = "<tr><td><img alt=\"" + r[4] + "\" src=\"tradablePhoto.phtml/s/" + r[2] + ".gif\"></td><td>"
                        + r[4] + "</td></tr>\n";
                if (!r[3].equals("lineup")) {
                    squad.append(image);
                }
                if (!r[3].equals("squad")) {
                    lineup.append(image);
                }
            }
        }
        return html.append(squad).append("</table>\n").append(lineup).append("</table>\n</body></html>\n").toString();
    }

    private String leaguePage(String cid) {
        StringBuilder html = new StringBuilder("<html><head><title>Liga</title></head><body>\n");
        html.append("<div class=\"noblocklinks\"><table>\n<tr><td>Pos.</td><td>Nombre</td><td>Puntos</td><td>Foto</td></tr>\n");
        List<String[]> users = new ArrayList<String[]>();
        for (String[] r : records) {
            if (r[0].equals("user") && r[2].equals(cid)) {
                users.add(r);
            }
        }
        users.sort((a, b) -> Integer.parseInt(b[3]) - Integer.parseInt(a[3]));
        for (int i = 0; i < users.size(); i++) {
            String[] u = users.get(i);
            html.append("<tr><td>").append(i + 1).append(".</td><td><a href=\"playerInfo.phtml?pid=").append(u[1])
                    .append("\">").append(u[4]).append("</a></td><td>").append(u[3]).append("</td><td></td></tr>\n");
        }
        html.append("</table></div>\n<div style=\"overflow-x:auto;\"><table>\n<tr><td>Nombre</td><td>Equipo</td>"
                + "<td>Precio</td><td>Valor</td><td>Puntos</td><td>Posición</td><td>Propietario</td><td>Fecha</td></tr>\n");
        for (String[] r : records) {
            if (r[0].equals("market") && r[1].equals(cid)) {
                html.append("<tr>");
                for (int i = 2; i < r.length; i++) {
                    html.append("<td>").append(r[i]).append("</td>");
                }
                html.append("</tr>\n");
            }
        }
        return html.append("</table></div>\n</body></html>\n").toString();
    }

    /** A GIF of one pixel whose colour comes from the player's id. */
    private static byte[] photo(int id) {
        int rgb = (id * 0x9E3779B1) >>> 8;
        return new byte[] {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};
    }
}
