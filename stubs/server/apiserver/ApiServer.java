// Stand-in for the app's API server, which cannot be reached from here. It serves the endpoints
// the app calls under /public/ on 127.0.0.1 and a free port, refuses requests without one of its
// configured Basic credentials, decrypts every form field with the secret of the app's native key
// library, and does the server's work in memory, starting from seed.json beside it.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps every piece of server state in memory, and each request handler reads and changes it. Two
 * maps key their counters by today's ISO date followed by an email or device id. A new day
 * therefore starts from zero without anything being removed, and old keys stay until reset.
 */
public final class ApiServer {

    /**
     * Sent with error true once the daily limit is already used, and with error false as the
     * answer to the quiz that reaches the limit.
     */
    static final String QUIZZES_COMPLETED = "Your Today's Maths Quiz are completed Come back tommorrow\n\nThank You";
    /**
     * Card number n from the app's whichtask is the element at index n - 1, so the array length of
     * 24 also bounds the card numbers that updateScratch accepts.
     */
    private static final String[] CARDS = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
            "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen",
            "twenty", "twentyone", "twentytwo", "twentythree", "twentyfour"};
    /**
     * Only these properties of a user go back to the app from createuser. CurrentVersionCode is
     * taken from the seed rather than from the user.
     */
    private static final String[] USER_FIELDS = {"ReferCode", "Username", "Email", "MobileNumber", "Status", "CurrentVersionCode"};

    private final HttpServer http;
    private final JsonObject seed;
    /**
     * Holds whole Authorization header values, so a request passes only if its header matches one
     * of these strings exactly.
     */
    private final Set<String> credentials = new HashSet<>();
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    /**
     * Both arrays are replaced by reset. The users array is a deep copy, so requests never change
     * the seed itself.
     */
    private JsonArray users, transactions;
    private final List<JsonObject> contactMessages = new ArrayList<>();
    private final Map<String, Integer> quizzesToday = new HashMap<>();
    private final Map<String, int[]> cardsToday = new HashMap<>();
    /**
     * Zero means no outage; -1 or an HTTP status turns one on.
     */
    private int outage;
    private String outageEndpoint;

    private ApiServer() throws IOException {
        // seed.json is loaded as a class-path resource from the same package as this class. It
        // must hold clients, secret, users, offers, redeems, notifications and the maths quiz and
        // version settings that the handlers read.
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Each client entry maps a name to a password and becomes the header value Basic
        // base64(name:password).
        for (Map.Entry<String, JsonElement> client : seed.getAsJsonObject("clients").entrySet()) {
            String pair = client.getKey() + ":" + client.getValue().getAsString();
            credentials.add("Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8)));
        }
        // The decoded secret must be at least 32 characters long. The first 16 bytes become the
        // CBC IV and the next 16 an AES-128 key.
        String secret = new String(Base64.getDecoder().decode(seed.get("secret").getAsString()), StandardCharsets.UTF_8);
        iv = new IvParameterSpec(secret.substring(0, 16).getBytes(StandardCharsets.UTF_8));
        key = new SecretKeySpec(secret.substring(16, 32).getBytes(StandardCharsets.UTF_8), "AES");
        // Runs before the server starts, so no request can see users or transactions still null.
        reset();
        // Port 0 lets the system pick a free port, and baseUrl reads back the port that was
        // actually bound.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context matches every path under /public/, and handle treats the rest of the path as
        // the endpoint name. For example, /public/a/b gives a/b and then a 404.
        http.createContext("/public/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static ApiServer start() throws IOException {
        return new ApiServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/public/";
    }

    /** Forgets everything done since the start: back to the seed data. */
    public synchronized void reset() {
        users = seed.getAsJsonArray("users").deepCopy();
        transactions = new JsonArray();
        contactMessages.clear();
        quizzesToday.clear();
        cardsToday.clear();
        outage = 0;
    }

    /**
     * Until reset, every request to that endpoint (null: to any) fails: with -1 the connection closes
     * unanswered, as when the network is lost; with an HTTP status the answer has that status and no body.
     */
    public synchronized void outage(int status, String endpoint) {
        outage = status;
        outageEndpoint = endpoint;
    }

    public void stop() {
        // A delay of 0 makes the server stop without waiting for exchanges still running.
        http.stop(0);
    }

    /** A request the server refuses, with its HTTP status and message. */
    private static final class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Synchronized on the server, so requests are handled one at a time and never interleave their
     * changes to users, transactions or the daily counters. The outage test comes before the
     * credential check, so an outage hits unauthenticated requests too.
     */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/public/".length());
        if (outage != 0 && (outageEndpoint == null || outageEndpoint.equals(endpoint))) {
            if (outage > 0) {
                // A length of -1 sends the status with an empty body.
                exchange.sendResponseHeaders(outage, -1);
            }
            exchange.close();
            return;
        }
        int status = 200;
        JsonObject answer;
        try {
            if (!credentials.contains(exchange.getRequestHeaders().getFirst("Authorization"))) {
                throw new Refusal(401, "Unauthorized");
            }
            Map<String, String> form = readForm(exchange);
            answer = answer(endpoint, form);
            // These two endpoints answer 201 even when createuser finds an existing user, because
            // that case returns normally instead of refusing.
            if (endpoint.equals("contactus") || endpoint.equals("createuser")) {
                status = 201;
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = message(true, refusal.getMessage());
        } catch (NumberFormatException e) {
            status = 422;
            answer = message(true, "A number was expected: " + e.getMessage());
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> form) throws Refusal {
        // Calls to field whose results are ignored still make those fields required, since a
        // missing or undecryptable one refuses with 422. The order of the calls decides which
        // missing field gets reported. For addScratchPoints, token is checked before DeviceID and
        // Points.
        switch (endpoint) {
            case "createuser":
                return createUser(form);
            case "allappdata":
                field(form, "DeviceID");
                return list("appdata", seed.getAsJsonArray("offers"));
            case "addInstallPoints":
                return addInstallPoints(form);
            case "showCardScratched":
                return showCardScratched(field(form, "Email"));
            case "updatescratch":
                return updateScratch(field(form, "Email"), field(form, "whichtask"));
            case "addScratchPoints":
                field(form, "token");
                return credit(field(form, "DeviceID"), "Scratch Card", Double.parseDouble(field(form, "Points")),
                        "Scratch card reward added to your wallet");
            case "getMathsQuizDetails":
                return mathsQuizDetails(field(form, "DeviceId"));
            case "addMathsQuizPoints":
                return addMathsQuizPoints(form);
            case "getRedeemHistory":
                return list("redeemhistory", where(seed.getAsJsonArray("redeems"), "Username", field(form, "Username")));
            case "contactus":
                return contactUs(form);
            case "allnotification":
                return list("notificationlist", seed.getAsJsonArray("notifications"));
            case "getLeaderBoardList":
                return leaderBoard();
            case "getLevelOneReferralsList":
                return referrals(field(form, "ReferCode"));
            case "getTransactionsList":
                return list("redeemhistory", where(transactions, "DeviceId", field(form, "deviceid")));
            default:
                throw new Refusal(404, "No such endpoint: " + endpoint);
        }
    }

    private JsonObject createUser(Map<String, String> form) throws Refusal {
        String email = field(form, "Email");
        // When the email is already registered, the stored user is returned with error false. The
        // remaining form fields are then neither read nor checked.
        JsonObject user = find(users, "Email", email);
        String message = "User already exists";
        if (user == null) {
            user = new JsonObject();
            user.addProperty("ReferCode", freshReferCode());
            user.addProperty("Username", field(form, "Username"));
            user.addProperty("Email", email);
            user.addProperty("MobileNumber", field(form, "MobileNumber"));
            user.addProperty("Status", "active");
            user.addProperty("DeviceId", field(form, "DeviceId"));
            user.addProperty("UplineReferCode", field(form, "UplineReferCode"));
            user.addProperty("Gender", field(form, "Gender"));
            user.addProperty("TokenID", field(form, "TokenID"));
            user.addProperty("VersionCode", field(form, "versioncode"));
            // Registration date in ISO form; referrals return it as DateOfReg.
            user.addProperty("DateOfReg", LocalDate.now().toString());
            user.addProperty("LifeTimeEarned", 0.0);
            user.addProperty("CurrentBalance", 0.0);
            user.addProperty("PendingBalance", 0.0);
            users.add(user);
            message = "User created successfully";
        }
        JsonObject visible = new JsonObject();
        for (String name : USER_FIELDS) {
            visible.addProperty(name, name.equals("CurrentVersionCode") ? seed.get("currentVersionCode").getAsString()
                    : user.get(name).getAsString());
        }
        JsonObject answer = message(false, message);
        answer.add("user", visible);
        return answer;
    }

    private String freshReferCode() {
        // The code is one above the largest existing ReferCode, never below 9000000001. With seed
        // codes 9000000005 and 9000000012 it returns 9000000013, and with no users it returns
        // 9000000001.
        long highest = 9000000000L;
        for (JsonElement user : users) {
            highest = Math.max(highest, Long.parseLong(user.getAsJsonObject().get("ReferCode").getAsString()));
        }
        return String.valueOf(highest + 1);
    }

    private JsonObject addInstallPoints(Map<String, String> form) throws Refusal {
        // The device must belong to a registered user before any other field is read; otherwise
        // the answer is HTTP 200 with error true.
        JsonObject user = userOfDevice(field(form, "DeviceID"));
        String appName = field(form, "AppName");
        String name = field(form, "name");
        // Only the decrypted text active counts as active; any other value records the install
        // without a reward.
        boolean active = field(form, "active").equals("active");
        double amount = Double.parseDouble(field(form, "PendingBalance"));
        field(form, "ReferCode");
        field(form, "token");
        // Any earlier transaction of this device with the same AppName blocks the claim. That
        // includes a Not Rewarded one and records named Scratch Card or Maths Quiz written by
        // credit. The refusal is sent with HTTP 200 and error true.
        for (JsonElement done : where(transactions, "DeviceId", user.get("DeviceId").getAsString())) {
            if (appName.equals(done.getAsJsonObject().get("AppName").getAsString())) {
                throw new Refusal(200, "You have already claimed " + appName + " on this device");
            }
        }
        // A reward only raises the pending balance; CurrentBalance and LifeTimeEarned are left
        // unchanged.
        if (active) {
            add(user, "PendingBalance", amount);
        }
        record(user, appName, name, active ? amount : 0, active ? "Pending" : "Not Rewarded");
        return message(false, active ? "Install bonus added to your pending balance" : "Apps installed before are not rewarded");
    }

    /**
     * Raises the spendable balance and the lifetime total by the same amount and records one
     * transaction whose AppName and Name are both the given name. An unknown device refuses before
     * anything changes.
     */
    private JsonObject credit(String deviceId, String name, double amount, String message) throws Refusal {
        JsonObject user = userOfDevice(deviceId);
        add(user, "CurrentBalance", amount);
        add(user, "LifeTimeEarned", amount);
        record(user, name, name, amount, "Credited");
        return message(false, message);
    }

    private JsonObject mathsQuizDetails(String deviceId) {
        JsonObject details = new JsonObject();
        details.addProperty("mathsquiztext", seed.get("mathsQuizText").getAsString());
        // Reports how many quizzes this device has done today. It does not check that the device
        // belongs to any user.
        details.addProperty("quizcompleted", quizzesToday.getOrDefault(LocalDate.now() + deviceId, 0));
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        answer.add("mathsquizdetails", details);
        return answer;
    }

    private JsonObject addMathsQuizPoints(Map<String, String> form) throws Refusal {
        String deviceId = field(form, "DeviceID");
        field(form, "ReferCode");
        field(form, "token");
        int limit = seed.get("dailyMathsQuizzes").getAsInt();
        int done = quizzesToday.getOrDefault(LocalDate.now() + deviceId, 0);
        // With a limit of 3: done 0 credits and answers with the reward message; done 2 credits
        // and answers QUIZZES_COMPLETED with error false; done 3 answers QUIZZES_COMPLETED with
        // error true and credits nothing.
        if (done >= limit) {
            return message(true, QUIZZES_COMPLETED);
        }
        // Credit runs before the counter goes up, so a refusal for an unknown device leaves
        // today's count unchanged.
        JsonObject answer = credit(deviceId, "Maths Quiz", seed.get("mathsQuizPoints").getAsDouble(), "Maths quiz reward added to your wallet");
        quizzesToday.put(LocalDate.now() + deviceId, done + 1);
        return done + 1 == limit ? message(false, QUIZZES_COMPLETED) : answer;
    }

    private JsonObject showCardScratched(String email) {
        // Creates today's card states for this email, all 0, on first sight. The answer is a
        // one-element array holding an object that maps card names to 0 or 1.
        int[] cards = cardsToday.computeIfAbsent(LocalDate.now() + email, day -> new int[CARDS.length]);
        JsonObject states = new JsonObject();
        for (int i = 0; i < CARDS.length; i++) {
            states.addProperty(CARDS[i], cards[i]);
        }
        JsonArray message = new JsonArray();
        message.add(states);
        return list("message", message);
    }

    private JsonObject updateScratch(String email, String card) throws Refusal {
        // A whichtask that is not an integer raises NumberFormatException, which handle turns into
        // 422.
        int number = Integer.parseInt(card);
        if (number < 1 || number > CARDS.length) {
            throw new Refusal(422, "There is no card " + number);
        }
        // Sets the card to 1; scratching it again leaves it at 1. For example, whichtask 3 sets
        // index 2, which is reported as three. The email is not checked against the users.
        cardsToday.computeIfAbsent(LocalDate.now() + email, day -> new int[CARDS.length])[number - 1] = 1;
        return message(false, "Card scratched successfully");
    }

    private JsonObject contactUs(Map<String, String> form) throws Refusal {
        JsonObject contact = new JsonObject();
        // All three fields are required. A message is only kept in memory until the next reset.
        for (String name : new String[]{"Mobile", "Title", "ProblemDescription"}) {
            contact.addProperty(name, field(form, name));
        }
        contactMessages.add(contact);
        return message(false, "Thank you, we have received your message and will reply soon");
    }

    private JsonObject leaderBoard() {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement user : users) {
            JsonObject entry = new JsonObject();
            entry.add("Username", user.getAsJsonObject().get("Username"));
            entry.add("LifeTimeEarned", user.getAsJsonObject().get("LifeTimeEarned"));
            ranked.add(entry);
        }
        // Highest lifetime earnings first. List.sort is stable, so users with equal earnings keep
        // their order in the users array. Every user is listed.
        ranked.sort((a, b) -> Double.compare(b.get("LifeTimeEarned").getAsDouble(), a.get("LifeTimeEarned").getAsDouble()));
        JsonArray list = new JsonArray();
        ranked.forEach(list::add);
        return list("leaderboardlist", list);
    }

    private JsonObject referrals(String referCode) {
        JsonArray list = new JsonArray();
        // Lists only users whose UplineReferCode equals the given code exactly, meaning direct
        // referrals only.
        for (JsonElement user : where(users, "UplineReferCode", referCode)) {
            JsonObject entry = new JsonObject();
            entry.add("Username", user.getAsJsonObject().get("Username"));
            entry.add("DateOfReg", user.getAsJsonObject().get("DateOfReg"));
            list.add(entry);
        }
        return list("message", list);
    }

    private JsonObject userOfDevice(String deviceId) throws Refusal {
        JsonObject user = find(users, "DeviceId", deviceId);
        if (user == null) {
            // Refused with HTTP 200, so the app reads an error true body rather than an HTTP
            // failure.
            throw new Refusal(200, "No user is registered on this device");
        }
        return user;
    }

    private void record(JsonObject user, String appName, String name, double amount, String status) {
        JsonObject transaction = new JsonObject();
        transaction.add("DeviceId", user.get("DeviceId"));
        transaction.addProperty("AppName", appName);
        transaction.addProperty("Name", name);
        transaction.addProperty("Amount", amount);
        // The local time of the server at second precision, for example a pattern like 2020-01-31
        // 13:05:09.
        transaction.addProperty("Date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        transaction.addProperty("Status", status);
        transactions.add(transaction);
    }

    private static void add(JsonObject user, String balance, double amount) {
        // The user must already carry this property: createUser gives new users all three balances
        // at 0.0, and seed users need them too.
        user.addProperty(balance, user.get(balance).getAsDouble() + amount);
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        JsonArray found = where(rows, key, value);
        // The first matching row or null; later duplicates are ignored.
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray where(JsonArray rows, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            JsonElement cell = row.getAsJsonObject().get(key);
            // Rows lacking the key are skipped. Values are compared as strings, so a number in the
            // seed matches its decimal text.
            if (cell != null && cell.getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * Success body shape: error false plus the rows under the given name.
     */
    private static JsonObject list(String name, JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        answer.add(name, rows);
        return answer;
    }

    /**
     * Body shape for plain answers and for every refusal.
     */
    private static JsonObject message(boolean error, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // An empty body yields one empty pair, which is dropped. Pairs without = or with an empty
        // name are also dropped, and a repeated name keeps its last value. URLDecoder turns + into
        // a space.
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The decrypted value of a form field: hex of AES/CBC over the text padded with spaces. */
    private String field(Map<String, String> form, String name) throws Refusal {
        String hex = form.get(name);
        if (hex == null || hex.isEmpty()) {
            throw new Refusal(422, name + " is missing");
        }
        try {
            // An odd number of hex digits drops the last one. A non-hex pair throws inside the try
            // and becomes a 422.
            byte[] encrypted = new byte[hex.length() / 2];
            for (int i = 0; i < encrypted.length; i++) {
                encrypted[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            // Without padding, the bytes must be a whole number of 16-byte blocks, or doFinal
            // throws and the field is refused with 422. For example, abc padded with 13 spaces to
            // 16 bytes arrives as 32 hex digits.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // Removes all trailing spaces, so a value that genuinely ends in spaces loses them
            // too.
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8).replaceAll(" +$", "");
        } catch (Exception e) {
            throw new Refusal(422, name + " could not be decrypted");
        }
    }
}
