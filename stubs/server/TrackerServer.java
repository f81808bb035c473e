// Stands in for the tracker's server, which can't be had: https://tracker.example/app_tracker5/*.php and
// https://server.example/app_tracker/register.php, resetpass.php, written from the client's requests and parsers.
// Run: java stubs/server/TrackerServer.java [DATAFILE] (default stubs/server/data.txt), keystore $stub.dir/server.p12.
package trackerstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class TrackerServer {
    static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");

    public static class Account {
        public String user, hash, name, family, car, email, model, supervisor, sim, registered, balance;
    }

    public static class Config {
        public int newSetting, lock, engine, backDoor, buzzer, sampling, fastSend, shake, accident, fwUpdate;
        public String fwProcess;
    }

    public static class Rec {
        public String stamp, lat, lon, speed, telemetry;
    }

    public final Map<String, String> trackers = new LinkedHashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, List<Rec>> records = new HashMap<>();
    public final Map<String, Config> configs = new HashMap<>();
    public String[] global;
    public final List<String> mailsSent = new ArrayList<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public volatile boolean deviceOnline = true; // the stand-in device takes a new setting at the next get_config only while online
    private HttpsServer server;

    public TrackerServer(Path data) throws Exception {
        for (String line : Files.readAllLines(data, UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                add(line);
            }
        }
    }

    public synchronized void add(String line) {
        String[] f = line.split("\\|", -1);
        switch (f[0]) {
            case "global":
                global = new String[]{f[1], f[2], f[3], f[4], f[5], f[6], f[7]};
                break;
            case "tracker":
                trackers.put(f[1], f[2]);
                break;
            case "account":
                Account a = new Account();
                a.user = f[1];
                a.hash = f[2];
                a.name = f[3];
                a.family = f[4];
                a.car = f[5];
                a.email = f[6];
                a.model = f[7];
                a.supervisor = f[8];
                a.sim = f[9];
                a.registered = f[10];
                a.balance = f[11];
                accounts.put(a.user, a);
                break;
            case "config":
                Config c = new Config();
                c.newSetting = Integer.parseInt(f[2]);
                c.lock = Integer.parseInt(f[3]);
                c.engine = Integer.parseInt(f[4]);
                c.backDoor = Integer.parseInt(f[5]);
                c.buzzer = Integer.parseInt(f[6]);
                c.sampling = Integer.parseInt(f[7]);
                c.fastSend = Integer.parseInt(f[8]);
                c.shake = Integer.parseInt(f[9]);
                c.accident = Integer.parseInt(f[10]);
                c.fwUpdate = Integer.parseInt(f[11]);
                c.fwProcess = f[12];
                configs.put(f[1], c);
                break;
            case "rec":
                Rec r = new Rec();
                r.stamp = f[2];
                r.lat = f[3];
                r.lon = f[4];
                r.speed = f[5];
                r.telemetry = f[6];
                records.computeIfAbsent(f[1], k -> new ArrayList<>()).add(r);
                break;
            default:
                throw new IllegalArgumentException(line);
        }
    }

    public static TrackerServer start(Path data) throws Exception {
        return new TrackerServer(data).start();
    }

    public TrackerServer start() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pw = "changeit".toCharArray();
        try (FileInputStream in = new FileInputStream(System.getProperty("stub.dir", "target/stub") + "/server.p12")) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    protected String accountStatus(Account a) {
        return "1";
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] out = answer(path, new String(ex.getRequestBody().readAllBytes(), UTF_8)).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    synchronized String answer(String path, String body) {
        String ep = path.substring(path.lastIndexOf('/') + 1);
        requests.add(ep);
        try {
            if (path.startsWith("/app_tracker/")) {
                Map<String, String> form = form(body);
                return ep.equals("register.php") ? register(form) : resetPass(form.get("d"));
            }
            if (!body.startsWith("d=")) {
                return "msg error";
            }
            String[] p = body.substring(2).split(":", -1);
            if (ep.equals("edit_data.php")) {
                return editData(p);
            }
            int n = Map.of("loc.php", 2, "info.php", 2, "loc_h.php", 5, "new_config.php", 8,
                    "global_config.php", 2, "get_config.php", 2).getOrDefault(ep, -1);
            if (p.length != n && !(ep.equals("info.php") && p.length == 3)) {
                return "msg error";
            }
            Account a = auth(p[0], p[1]);
            if (a == null) {
                return "no user";
            }
            String imei = trackers.get(a.user);
            List<Rec> recs = records.getOrDefault(imei, List.of());
            switch (ep) {
                case "loc.php":
                    return recs.isEmpty() ? "no record" : complete(recs.stream().max(Comparator.comparing(r -> r.stamp)).get());
                case "info.php":
                    return "info=" + hex(a.name) + "," + hex(a.family) + "," + hex(a.car) + "," + a.user + "," + a.email + "," + imei
                            + "," + a.model + "," + a.supervisor + "," + a.sim + "," + a.registered + "," + a.balance + ","
                            + accountStatus(a) + ";";
                case "loc_h.php":
                    List<Rec> in = recs.stream().filter(r -> r.stamp.compareTo(p[3]) >= 0 && r.stamp.compareTo(p[4]) <= 0)
                            .sorted(Comparator.comparing(r -> r.stamp)).collect(Collectors.toList());
                    if (in.isEmpty()) {
                        return "no_rec";
                    }
                    if (p[2].equals("1")) {
                        return "count_row=" + in.size();
                    }
                    return "res_h=" + in.stream().map(r -> r.lat + "," + r.lon + "," + r.stamp + "," + r.speed + ";").collect(Collectors.joining());
                case "new_config.php":
                    return newConfig(configs.get(imei), p);
                case "get_config.php":
                    Config c = configs.get(imei);
                    String reply = "config=" + c.newSetting + "," + c.lock + "," + c.engine + "," + c.backDoor + "," + c.buzzer + ","
                            + c.sampling + "," + c.fastSend + "," + c.shake + "," + c.accident + "," + c.fwUpdate + "," + c.fwProcess + ";";
                    if (deviceOnline) {
                        c.newSetting = 0;
                    }
                    return reply;
                default:
                    return "glo_con=" + hex(global[0]) + "," + String.join(",", List.of(global).subList(1, 7)) + ";";
            }
        } catch (Exception e) {
            System.out.println("stub: cannot read " + path + " " + body + ": " + e);
            return ep.equals("register.php") ? "err&0000000000000000" : ep.equals("resetpass.php") ? "msg_err" : "msg error";
        }
    }

    private Account auth(String user, String hash) {
        Account a = accounts.get(user);
        return a != null && a.hash.equals(hash) ? a : null;
    }

    private String complete(Rec r) {
        LocalDateTime utc = LocalDateTime.of(j2g(r.stamp), LocalTime.parse(r.stamp.substring(8), DateTimeFormatter.ofPattern("HHmmss")))
                .atZone(TEHRAN).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime();
        String gps = r.stamp + "," + r.speed + "," + r.lat + "," + r.lon;
        return "complete=" + utc.toLocalDate() + "," + utc.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + ","
                + gps + "," + r.telemetry + "," + gps + ";";
    }

    private String newConfig(Config c, String[] p) {
        int[] v = new int[9];
        if (p[2].length() != 4) {
            return "msg error";
        }
        for (int i = 0; i < 4; i++) {
            v[i] = Integer.parseInt(p[2].substring(i, i + 1));
        }
        for (int i = 4; i < 9; i++) {
            v[i] = Integer.parseInt(p[i - 1].split(";")[0]);
        }
        c.lock = v[0];
        c.engine = v[1];
        c.backDoor = v[2];
        c.buzzer = v[3];
        c.sampling = v[4];
        c.fastSend = v[5];
        c.shake = v[6];
        c.accident = v[7];
        c.fwUpdate = v[8];
        c.newSetting = 1;
        return "config_ok";
    }

    private String editData(String[] p) {
        if (p[0].equals("1") && p.length == 5) {
            Account a = accounts.get(p[1]);
            if (a == null) {
                return "no user";
            }
            if (!a.hash.equals(p[2])) {
                return "err pass";
            }
            if (!p[3].equals(p[4])) {
                return "no equal";
            }
            a.hash = sha512(p[3]);
            return "update ok";
        }
        if (p[0].equals("0") && p.length == 9) {
            Account a = auth(p[1], p[2]);
            if (a == null) {
                return "no user";
            }
            a.name = unhex(p[3]);
            a.family = unhex(p[4]);
            a.email = p[5];
            a.car = unhex(p[6]);
            a.supervisor = p[7];
            a.sim = p[8];
            return "update ok";
        }
        return "msg error";
    }

    private String register(Map<String, String> f) {
        String name = unhex(f.getOrDefault("name", "")), family = unhex(f.getOrDefault("family", ""));
        String user = f.getOrDefault("myusername", ""), pass = f.getOrDefault("mypassword", "");
        String email = f.getOrDefault("email", ""), imei = f.getOrDefault("serial_imei", ""), model = f.getOrDefault("model", "");
        String sup = f.getOrDefault("Supervisor_number", ""), sim = f.getOrDefault("simcard_number", "");
        Account old = accounts.get(user);
        boolean[] ok = {true, name.length() >= 3, family.length() >= 3, user.length() >= 4, trackers.containsKey(user),
                imei.equals(trackers.get(user)), old == null, pass.length() >= 6, email.length() >= 7,
                accounts.values().stream().noneMatch(a -> a.email.equalsIgnoreCase(email)), model.length() >= 1,
                imei.length() == 15, trackers.containsValue(imei), sup.length() == 11, sim.length() == 11, true};
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            digits.append(ok[i] ? '1' : '0');
            ok[15] &= ok[i];
        }
        digits.append(ok[15] ? '1' : '0');
        if (ok[15]) {
            int[] j = g2j(LocalDate.now(TEHRAN));
            add(String.join("|", "account", user, sha512(pass), name, family, unhex(f.getOrDefault("car_name", "")), email, model,
                    sup, sim, String.format("%04d/%02d/%02d", j[0], j[1], j[2]), "0"));
            return "ok&" + digits;
        }
        return "err&" + digits + (old != null ? ";" + old.email : "");
    }

    private String resetPass(String email) {
        if (email == null) {
            return "msg_err";
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "err_email_format";
        }
        if (accounts.values().stream().noneMatch(a -> a.email.equalsIgnoreCase(email))) {
            return "not_find_email";
        }
        // No mail is sent here: the address is only added to mailsSent for tests to read and
        // printed to the console.
        mailsSent.add(email);
        System.out.println("stub: would send a password reset mail to " + email);
        return "ok_send_email";
    }

    static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
        return m;
    }

    public static String sha512(String s) {
        try {
            return String.format("%0128x", new BigInteger(1, MessageDigest.getInstance("SHA-512").digest(s.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(UTF_8)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    static String unhex(String h) {
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(b, UTF_8);
    }

    static int[] g2j(LocalDate g) {
        int[] dm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = g.getYear(), gm = g.getMonthValue(), gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + g.getDayOfMonth() + dm[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        return days < 186 ? new int[]{jy, 1 + days / 31, 1 + days % 31} : new int[]{jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30};
    }

    static LocalDate j2g(String stamp) {
        int y = Integer.parseInt(stamp.substring(0, 4)), m = Integer.parseInt(stamp.substring(4, 6));
        int d = Integer.parseInt(stamp.substring(6, 8)), target = y * 10000 + m * 100 + d;
        LocalDate g = LocalDate.of(y + 621, 3, 15).plusDays(m < 7 ? (m - 1) * 31 + d - 1 : 186 + (m - 7) * 30 + d - 1);
        for (int[] j = g2j(g); j[0] * 10000 + j[1] * 100 + j[2] < target; j = g2j(g)) {
            g = g.plusDays(1);
        }
        return g;
    }

    public static void main(String[] args) throws Exception {
        start(Path.of(args.length > 0 ? args[0] : "stubs/server/data.txt"));
        System.out.println("stub tracker server listening on https://127.0.0.1:443");
    }
}
