/*
 * Answers the app's backend requests from local JSON files. ensureStarted copies the seed folder
 * into a temporary directory and starts one HTTPS listener, and that listener runs every request
 * under a single ReentrantLock. handle strips the path prefix and lets Pages map the rest to an
 * endpoint, which reads a JSON array file, changes it and writes it back. A GET that matches no
 * endpoint falls back to an image file. reset takes the same lock, empties the data folder and
 * copies the seed in again.
 */
package com.caldarel.teenxapp.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's PHP backend: the JSON server the app reaches with Volley at
 * https://&lt;host&gt;/UserApp/user_app/... (nine host names, all mapped to 127.0.0.1 by -Djdk.net.hosts.file),
 * and the image folders Glide loads from under the same path.
 *
 * One HTTPS server per JVM on 127.0.0.1:443 (certificate: the PKCS12 keystore at -Dtest.tls.keystore,
 * password "changeit"). Its data is a folder of plain files, copied from the seed folder
 * (-Dbackend.seed, default stubs/backend/seed) on first start and by {@link #reset()}:
 * users.json, missing.json, bullying.json, sightings.json, blog.json, contacts.json (JSON arrays of objects),
 * and image files at the paths the app loads them from (RegistrationImage/, API/Missing_Image/,
 * API/blog_Image/, Admin/contact_Image/, MassgePhoto/). Every request reads and writes those files,
 * so tests and the admin's part (accepting a report, writing blog posts and contacts) just edit them.
 *
 * Robolectric loads this class once per sandbox class loader, so the running server's state (its data
 * folder and its lock) is kept in System.getProperties(), with JDK types only. Robolectric's Conscrypt
 * must be out of the way while the JDK's TLS stack (SunJSSE, used here) initialises.
 */
public final class BackendServer {
    private static final String PREFIX = "/UserApp/user_app/";
    private static final String LOCK_KEY = "backend.server.lock";
    private static final String DATA_KEY = "backend.server.data";
    private static final String SEED_KEY = "backend.server.seed";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** Starts the server the first time (with a fresh copy of the seed) and returns its data folder. */
    public static synchronized Path ensureStarted() {
        // A later call, including one from another Robolectric class loader whose static fields
        // start fresh, finds the data folder in the system properties and returns it without
        // binding port 443 again.
        String started = System.getProperty(DATA_KEY);
        if (started != null) return Paths.get(started);
        try {
            Path seed = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed")).toAbsolutePath().normalize();
            Path data = Files.createTempDirectory("backend-data");
            copyTree(seed, data);
            ReentrantLock lock = new ReentrantLock();

            initJdkTlsWithoutConscrypt();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("test.tls.keystore"))) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.createContext(PREFIX, exchange -> handle(exchange, data, lock));
            server.start();

            // The lock is kept in the shared Properties so that reset, from any class loader,
            // locks the same ReentrantLock the handler uses. DATA_KEY is set last, so a start that
            // throws before this point is tried again on the next call.
            System.getProperties().put(LOCK_KEY, lock);
            System.setProperty(SEED_KEY, seed.toString());
            System.setProperty(DATA_KEY, data.toString());
            return data;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Restores the data folder to the seed. */
    public static synchronized void reset() {
        Path data = ensureStarted();
        ReentrantLock lock = (ReentrantLock) System.getProperties().get(LOCK_KEY);
        lock.lock();
        try (Stream<Path> walk = Files.walk(data)) {
            // Reverse order deletes each folder's contents before the folder itself, because
            // Files.delete fails on a non-empty directory. The data folder stays, so the path
            // stored in the properties remains valid.
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                if (!p.equals(data)) Files.delete(p);
            }
            copyTree(Paths.get(System.getProperty(SEED_KEY)), data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            lock.unlock();
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> walk = Files.walk(from)) {
            for (Path p : walk.collect(Collectors.toList())) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Robolectric puts Conscrypt first among the security providers; if SunJSSE initialises after that, its
     * static init fails on Conscrypt's EC parameters and the JDK's TLS stays broken for the whole JVM. So SunJSSE
     * is initialised once with Conscrypt removed.
     */
    private static void initJdkTlsWithoutConscrypt() throws Exception {
        Provider[] providers = Security.getProviders();
        int pos = -1;
        // pos is the 1-based position that insertProviderAt expects, so Conscrypt goes back where
        // it was. A value of -1 means Conscrypt was absent, and nothing is removed or restored.
        for (int i = 0; i < providers.length; i++) if (providers[i].getName().equals("Conscrypt")) pos = i + 1;
        if (pos > 0) Security.removeProvider("Conscrypt");
        try {
            SSLContext c = SSLContext.getInstance("TLS", "SunJSSE");
            c.init(null, null, null);
            c.createSSLEngine();
        } finally {
            if (pos > 0) Security.insertProviderAt(providers[pos - 1], pos);
        }
    }

    // ---- HTTP ----

    private static void handle(HttpExchange exchange, Path data, ReentrantLock lock) throws IOException {
        try {
            // For example, "/UserApp/user_app/API/i_saw.php" becomes "API/i_saw.php".
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object answer;
            lock.lock();
            try {
                answer = new Pages(data).answer(path, body);
                // Images are served only for GET and only when no endpoint matched, so a POST to
                // an unknown path gets 404.
                if (answer == null && "GET".equals(exchange.getRequestMethod())) {
                    answer = imageFile(data, path);
                }
            } finally {
                lock.unlock();
            }
            if (answer instanceof JSONObject) {
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof String) {
                send(exchange, 200, "text/plain; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof Path) {
                send(exchange, 200, imageType((Path) answer), Files.readAllBytes((Path) answer));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** An image file of the data folder, or null (JSON data files and anything outside the folder are not served). */
    private static Path imageFile(Path data, String path) {
        // normalize resolves "..", so the startsWith check stops a path such as "../x.png" from
        // leaving the data folder. A null imageType keeps the .json files from being served.
        Path file = data.resolve(path).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file) || imageType(file) == null) return null;
        return file;
    }

    private static String imageType(Path file) {
        String name = file.getFileName().toString().toLowerCase();
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".webp")) return "image/webp";
        return null;
    }

    // ---- the PHP pages ----

    /** The endpoints, working on the data folder's files; the caller holds the lock. */
    private static final class Pages {
        private final Path data;

        Pages(Path data) {
            this.data = data;
        }

        /** JSONObject for the JSON pages, String for the text pages, null for an unknown path. */
        Object answer(String path, String body) throws IOException, JSONException {
            // Each endpoint re-reads its file and writes it back before returning, so the lock
            // held by handle keeps two requests from losing each other's changes.
            switch (path) {
                case "Registration_fcm_token.php": return register(json(body));
                case "userVerify.php": return verify(form(body));
                case "update_fcm_token.php": return updateToken(form(body));
                case "deleteUserAccount.php": return deleteUser(form(body));
                case "getSingleUserInfo.php": return userInfo(json(body));
                case "updateUserInfo.php": return updateUser(json(body));
                case "missing_accepted.php": return accepted(Integer.MAX_VALUE);
                case "missing_accepted_limt.php": return accepted(5);
                case "API/post_create.php": return createMissing(json(body));
                case "API/bullying_post.php": return createBullying(json(body));
                case "user_report_list.php": return reportList(json(body));
                case "API/i_found.php": return found(json(body));
                case "API/i_saw.php": return saw(json(body));
                case "Admin/get_blog.php": return posts(newestFirst(read("blog.json")), "No blog post found");
                case "Admin/get_contactInfo.php": return posts(list(read("contacts.json")), "No contact found");
                case "upload_chat_image.php": return chatImage(json(body));
                default: return null;
            }
        }

        private JSONObject register(JSONObject in) throws IOException, JSONException {
            String uid = in.optString("uid");
            String email = in.optString("email");
            JSONArray users = read("users.json");
            for (JSONObject u : list(users)) {
                if (u.optString("user_email").equalsIgnoreCase(email)) return error("This e-mail is already registered");
                if (u.optString("user_id").equals(uid)) return error("This user is already registered");
            }
            String image = uid + ".png";
            saveImage("RegistrationImage", image, in.optString("image"));
            users.put(new JSONObject()
                    .put("user_id", uid)
                    .put("user_name", in.optString("name"))
                    .put("user_email", email)
                    .put("user_phone", in.optString("phone"))
                    .put("user_about", in.optString("about"))
                    .put("user_gender", in.optString("gender"))
                    .put("user_image", image)
                    .put("user_date", LocalDateTime.now().format(DATE))
                    .put("fcm_token", in.optString("fcm_token"))
                    .put("verified", false));
            write("users.json", users);
            return new JSONObject().put("status", "success").put("image_name", image);
        }

        private String verify(Map<String, String> in) throws IOException, JSONException {
            JSONArray users = read("users.json");
            JSONObject user = find(users, "user_id", in.get("user_id"));
            if (user == null) return "error: no such user";
            user.put("fcm_token", in.getOrDefault("token", "")).put("verified", true);
            write("users.json", users);
            return "success";
        }

        private String updateToken(Map<String, String> in) throws IOException, JSONException {
            JSONArray users = read("users.json");
            JSONObject user = find(users, "user_id", in.get("user_id"));
            if (user == null) return "error: no such user";
            user.put("fcm_token", in.getOrDefault("token", ""));
            write("users.json", users);
            return "success";
        }

        private String deleteUser(Map<String, String> in) throws IOException, JSONException {
            JSONArray users = read("users.json");
            JSONArray kept = new JSONArray();
            for (JSONObject u : list(users)) {
                if (!u.optString("user_id").equals(in.get("user_id"))) kept.put(u);
            }
            // An unchanged length means no entry had this user_id. Every entry with that id is
            // dropped.
            if (kept.length() == users.length()) return "Error: no such user";
            write("users.json", kept);
            return "success";
        }

        private JSONObject userInfo(JSONObject in) throws IOException, JSONException {
            JSONObject user = find(read("users.json"), "user_id", in.optString("user_id"));
            if (user == null) return error("User not found");
            JSONObject out = new JSONObject();
            for (String key : new String[]{"user_id", "user_name", "user_email", "user_about", "user_image", "user_date"}) {
                out.put(key, user.optString(key));
            }
            return new JSONObject().put("status", "success").put("data", out);
        }

        private JSONObject updateUser(JSONObject in) throws IOException, JSONException {
            JSONArray users = read("users.json");
            String uid = in.optString("user_id");
            JSONObject user = find(users, "user_id", uid);
            if (user == null) return error("User not found");
            String name = in.optString("user_name").trim();
            if (name.isEmpty()) return error("Name required");
            user.put("user_name", name);
            String image = in.optString("image");
            if (!image.isEmpty()) {
                String file = freshName("RegistrationImage", uid);
                saveImage("RegistrationImage", file, image);
                user.put("user_image", file);
            }
            write("users.json", users);
            return new JSONObject().put("status", "success").put("message", "Profile updated");
        }

        private JSONObject accepted(int limit) throws IOException, JSONException {
            JSONArray posts = new JSONArray();
            for (JSONObject p : newestFirst(read("missing.json"))) {
                // Scanning continues past the limit but adds nothing more: with limit 5 and eight
                // accepted posts, only the five newest are returned.
                if (posts.length() < limit && "accepted".equals(p.optString("status"))) posts.put(p);
            }
            if (posts.length() == 0) return error("No accepted report found");
            return new JSONObject().put("status", "success").put("posts", posts);
        }

        private JSONObject createMissing(JSONObject in) throws IOException, JSONException {
            for (String key : new String[]{"user_id", "lossId", "lossName", "imageString"}) {
                if (in.optString(key).isEmpty()) return error(key + " is required");
            }
            String id = in.optString("lossId");
            String image = id + ".png";
            saveImage("API/Missing_Image", image, in.optString("imageString"));
            JSONArray missing = read("missing.json");
            missing.put(new JSONObject()
                    .put("LossId", id)
                    .put("user_id", in.optString("user_id"))
                    .put("yourLocation", in.optString("yourLocation"))
                    .put("LossEge", in.optString("lossEge"))
                    .put("LossDateTime", in.optString("lossDateTime"))
                    .put("lossLastSeenLocation", in.optString("lossLastSeenLocation"))
                    .put("LossMultipleContact", in.optString("lossMultipleContact"))
                    .put("LossDescription", in.optString("lossDescription"))
                    .put("LostImage", image)
                    .put("status", "pending")
                    .put("created_at", now())
                    .put("LossName", in.optString("lossName"))
                    .put("loss_status", in.optString("Loss_status")));
            write("missing.json", missing);
            return new JSONObject().put("status", "success");
        }

        private JSONObject createBullying(JSONObject in) throws IOException, JSONException {
            for (String key : new String[]{"user_id", "bullyingId", "bullyingTitle"}) {
                if (in.optString(key).isEmpty()) return error(key + " is required");
            }
            JSONArray bullying = read("bullying.json");
            bullying.put(new JSONObject()
                    .put("bullyingId", in.optString("bullyingId"))
                    .put("user_id", in.optString("user_id"))
                    .put("yourLocation", in.optString("yourLocation"))
                    .put("bullyingTitle", in.optString("bullyingTitle"))
                    .put("selectedPlatform", in.optString("selectedPlatform"))
                    .put("bullyingTime", in.optString("bullyingTime"))
                    .put("bullyingDescription", in.optString("bullyingDescription"))
                    .put("status", "pending")
                    .put("created_at", now()));
            write("bullying.json", bullying);
            return new JSONObject().put("status", "success");
        }

        private JSONObject reportList(JSONObject in) throws IOException, JSONException {
            String uid = in.optString("user_id");
            JSONArray all = new JSONArray();
            for (JSONObject p : list(read("missing.json"))) {
                if (!p.optString("user_id").equals(uid)) continue;
                all.put(new JSONObject()
                        .put("post_id", p.optString("LossId"))
                        .put("user_id", uid)
                        .put("yourLocation", p.optString("yourLocation"))
                        .put("LossEge", p.optString("LossEge"))
                        .put("event_time", p.optString("LossDateTime"))
                        .put("LossName", p.optString("LossName"))
                        .put("seenLocation", p.optString("lossLastSeenLocation"))
                        .put("description", p.optString("LossDescription"))
                        .put("image", p.optString("LostImage"))
                        .put("status", p.optString("status"))
                        .put("created_at", p.optString("created_at"))
                        .put("post_type", "lost")
                        .put("contact", p.optString("LossMultipleContact")));
            }
            for (JSONObject b : list(read("bullying.json"))) {
                if (!b.optString("user_id").equals(uid)) continue;
                // ReportAdapter shows LossEge as a bullying row's title and image as its short description.
                all.put(new JSONObject()
                        .put("post_id", b.optString("bullyingId"))
                        .put("user_id", uid)
                        .put("yourLocation", b.optString("yourLocation"))
                        .put("LossEge", b.optString("bullyingTitle"))
                        .put("event_time", b.optString("bullyingTime"))
                        .put("LossName", b.optString("bullyingTitle"))
                        .put("seenLocation", b.optString("selectedPlatform"))
                        .put("description", b.optString("bullyingDescription"))
                        .put("image", b.optString("selectedPlatform"))
                        .put("status", b.optString("status"))
                        .put("created_at", b.optString("created_at"))
                        .put("post_type", "bullying")
                        .put("contact", ""));
            }
            return posts(newestFirst(all), "No report found");
        }

        private JSONObject found(JSONObject in) throws IOException, JSONException {
            JSONArray missing = read("missing.json");
            JSONObject post = find(missing, "LossId", in.optString("postId"));
            if (post == null) return error("Post not found");
            post.put("loss_status", "Found");
            write("missing.json", missing);
            return new JSONObject().put("status", "success").put("message", "Marked as found");
        }

        private JSONObject saw(JSONObject in) throws IOException, JSONException {
            String postId = in.optString("PostId");
            if (find(read("missing.json"), "LossId", postId) == null) return error("Post not found");
            JSONArray sightings = read("sightings.json");
            sightings.put(new JSONObject()
                    .put("PostId", postId)
                    .put("MyLocation", in.optString("MyLocation"))
                    .put("message", in.optString("message"))
                    .put("created_at", now()));
            write("sightings.json", sightings);
            return new JSONObject().put("status", "success").put("message", "Admin has been notified");
        }

        private JSONObject chatImage(JSONObject in) throws IOException, JSONException {
            String image = in.optString("image");
            if (image.isEmpty()) return error("Image required");
            String file = freshName("MassgePhoto", in.optString("user_id"));
            saveImage("MassgePhoto", file, image);
            return new JSONObject().put("status", "success").put("image_name", file);
        }

        // ---- helpers ----

        private static JSONObject posts(List<JSONObject> posts, String none) throws JSONException {
            if (posts.isEmpty()) return error(none);
            return new JSONObject().put("status", "success").put("posts", new JSONArray(posts));
        }

        private static JSONObject error(String message) throws JSONException {
            return new JSONObject().put("status", "error").put("message", message);
        }

        private static JSONObject json(String body) throws JSONException {
            // A blank body becomes an empty object, so every optString on it gives "".
            return body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
        }

        private static Map<String, String> form(String body) {
            Map<String, String> map = new HashMap<>();
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }

        private static String now() {
            return LocalDateTime.now().format(DATE_TIME);
        }

        private JSONArray read(String name) throws IOException, JSONException {
            Path file = data.resolve(name);
            return Files.exists(file) ? new JSONArray(Files.readString(file)) : new JSONArray();
        }

        private void write(String name, JSONArray array) throws IOException, JSONException {
            // org.json writes "/" as "\/"; plain "/" keeps the files easy to read and edit. The file is
            // replaced in one move, so a reader never sees it half written.
            Path tmp = data.resolve(name + ".tmp");
            Files.writeString(tmp, array.toString(2).replace("\\/", "/") + "\n");
            Files.move(tmp, data.resolve(name), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }

        private static List<JSONObject> list(JSONArray array) throws JSONException {
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i));
            return list;
        }

        /** By created_at, newest first; of equal times the later entry in the file first. */
        private static List<JSONObject> newestFirst(JSONArray array) throws JSONException {
            List<JSONObject> list = new ArrayList<>();
            for (int i = array.length() - 1; i >= 0; i--) list.add(array.getJSONObject(i));
            // List.sort is stable, so reading the array backwards first puts later file entries
            // ahead on equal times. created_at strings compare as text, which matches time order
            // for the yyyy-MM-dd HH:mm:ss form.
            list.sort(Comparator.comparing((JSONObject o) -> o.optString("created_at")).reversed());
            return list;
        }

        private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
            for (JSONObject o : list(array)) {
                if (o.optString(key).equals(value)) return o;
            }
            return null;
        }

        /** "<prefix>_<millis>.png", not yet used in the folder. */
        private String freshName(String dir, String prefix) {
            long millis = System.currentTimeMillis();
            while (Files.exists(data.resolve(dir).resolve(prefix + "_" + millis + ".png"))) millis++;
            return prefix + "_" + millis + ".png";
        }

        /** Stores a Base64 image (line breaks allowed) as dir/name; an empty string stores nothing. */
        private void saveImage(String dir, String name, String base64) throws IOException {
            if (base64.isEmpty()) return;
            Path folder = Files.createDirectories(data.resolve(dir));
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
            // which the basic decoder would reject.
            Files.write(folder.resolve(name), Base64.getMimeDecoder().decode(base64));
        }
    }

    private BackendServer() {}
}
