package stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.lanrerio.netty.proto.ProtoBody;
import com.lanrerio.netty.proto.ProtoHeader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the AumiTV cloud, which can't be had here (stubs/cloud). One program with three parts:
 * the HTTPS API on ApiConst's ports (accounts, e-mail codes, JWT tokens, profile, avatar, feedback, S3
 * credentials, photo-frame binding), a path-style S3 object store over plain HTTP, and the netty relay
 * (7806) that logs phones in and answers for the photo frames. Everything is kept in memory; the frames
 * are the TV boxes that registered themselves in the frames directory (see stubs/tvbox).
 * Settings (system properties): cloud.home, stubs.frames, cloud.ports, cloud.s3.endpoint, cloud.relay.port,
 * cloud.token.ttl. Codes: 0 success, 401 unknown or expired token, 1 any other refusal.
 */
public class CloudServer {
    static final Gson GSON = new Gson();
    static final SecureRandom RANDOM = new SecureRandom();
    static final String STORE_PASS = "changeit";
    static final String FRAME_BUCKET = "aumitv-frames";
    static final String FEEDBACK_BUCKET = "aumitv-feedback";
    static final String REGION = "us-east-1";

    static File home;
    static File framesDir;
    static String s3Endpoint;
    static long tokenTtl;
    static byte[] jwtKey = new byte[32];

    static class User {
        long userId;
        String email, password, nickName, headPicUrl = "", mobile = "";
        int sex;
        final Set<String> frames = ConcurrentHashMap.newKeySet();
    }

    static class StoredObject {
        final byte[] data;
        final String type;

        StoredObject(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    static final Map<String, User> users = new ConcurrentHashMap<>();
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    static final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    static final Map<String, StoredObject> avatars = new ConcurrentHashMap<>();
    static final Map<String, String> ossBuckets = new ConcurrentHashMap<>();
    static final Set<String> shareCodeChecked = ConcurrentHashMap.newKeySet();
    static final AtomicLong nextUserId = new AtomicLong(10001);

    public static void main(String[] args) throws Exception {
        home = new File(System.getProperty("cloud.home", "target/stubs"));
        framesDir = new File(System.getProperty("stubs.frames", new File(home, "frames").getPath()));
        s3Endpoint = System.getProperty("cloud.s3.endpoint", "http://s3.labelcloud.example:10551");
        tokenTtl = Long.getLong("cloud.token.ttl", 7200);
        RANDOM.nextBytes(jwtKey);
        home.mkdirs();
        framesDir.mkdirs();

        SSLContext ssl = sslContext();
        if (args.length > 0 && args[0].equals("keys")) return; // the build makes the keys before the tests start
        InetAddress loopback = InetAddress.getLoopbackAddress();
        for (String port : System.getProperty("cloud.ports", "10548,10542,10545,10549,443").split(",")) {
            try {
                HttpsServer server = HttpsServer.create(new InetSocketAddress(loopback, Integer.parseInt(port.trim())), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server.createContext("/", CloudServer::api);
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
                log("HTTPS API listening on " + server.getAddress());
            } catch (IOException e) {
                log("HTTPS API could not listen on port " + port + ": " + e);
            }
        }
        HttpServer s3 = HttpServer.create(new InetSocketAddress(loopback, URI.create(s3Endpoint).getPort()), 0);
        s3.createContext("/", CloudServer::s3);
        s3.setExecutor(Executors.newCachedThreadPool());
        s3.start();
        log("S3 store listening on " + s3.getAddress() + " as " + s3Endpoint);

        int relayPort = Integer.getInteger("cloud.relay.port", 7806);
        new ServerBootstrap().group(new NioEventLoopGroup(1), new NioEventLoopGroup())
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LengthFieldBasedFrameDecoder(64 << 20, 8, 4), new Relay());
                    }
                })
                .bind(loopback, relayPort).sync();
        log("netty relay listening on " + loopback.getHostAddress() + ":" + relayPort + ", frames from " + framesDir);
    }

    static synchronized void log(String line) {
        System.out.println(Instant.now() + " [cloud] " + line);
    }

    /** Loads cloud.p12, making it and the trust store trust.p12 (for the app's JVM) with keytool first if missing. */
    static SSLContext sslContext() throws Exception {
        File keys = new File(home, "cloud.p12");
        if (!keys.exists()) {
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            File cert = new File(home, "cloud.crt");
            run(keytool, "-genkeypair", "-alias", "cloud", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=labelcloud.example", "-ext", "SAN=dns:*.labelcloud.example,dns:labelcloud.example",
                    "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", STORE_PASS);
            run(keytool, "-exportcert", "-rfc", "-alias", "cloud", "-keystore", keys.getPath(), "-storepass", STORE_PASS,
                    "-file", cert.getPath());
            new File(home, "trust.p12").delete();
            run(keytool, "-importcert", "-noprompt", "-alias", "cloud", "-file", cert.getPath(), "-storetype", "PKCS12",
                    "-keystore", new File(home, "trust.p12").getPath(), "-storepass", STORE_PASS);
            log("made " + keys + " and its trust store " + new File(home, "trust.p12"));
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, STORE_PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd));
    }

    // ---------------------------------------------------------------- HTTPS API

    static void api(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw = ex.getRequestBody().readAllBytes();
            log(ex.getRequestMethod() + " https://" + ex.getRequestHeaders().getFirst("Host") + path + " (" + raw.length + " bytes)");
            if (path.startsWith("/avatar/")) {
                StoredObject o = avatars.get(path.substring(8));
                send(ex, o == null ? 404 : 200, o == null ? "text/plain" : o.type, o == null ? new byte[0] : o.data);
                return;
            }
            if (path.endsWith(".html")) {
                String title = path.contains("privacy") ? "Privacy agreement" : "User agreement";
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h1>" + title
                        + "</h1><p>AumiTV keeps your account, your photo frames and what you send to them.</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = ct != null && ct.startsWith("multipart/");
            JsonObject body = raw.length == 0 || multipart ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            String op = path.substring(path.lastIndexOf('/') + 1);
            if (path.endsWith("email/send")) {
                sendCode(ex, body);
            } else if (op.equals("register")) {
                register(ex, body);
            } else if (op.equals("login")) {
                login(ex, body);
            } else if (op.equals("resetPassword")) {
                resetPassword(ex, body);
            } else {
                User user = auth(ex, op.equals("refreshToken"));
                if (user == null) return;
                switch (op) {
                    case "refreshToken": reply(ex, 0, "ok", token(user)); break;
                    case "getUserInfo": reply(ex, 0, "ok", loginBean(user)); break;
                    case "update": update(ex, user, body); break;
                    case "uploadHeadPhoto": uploadHead(ex, user, ct, raw); break;
                    case "destroy":
                        users.remove(user.email);
                        log("account " + user.email + " (" + user.userId + ") deleted, remarks: " + str(body, "remarks"));
                        reply(ex, 0, "ok", "");
                        break;
                    case "feedback":
                        log("feedback from " + user.email + ": " + body);
                        reply(ex, 0, "ok", "");
                        break;
                    case "s3SecretKey": s3Keys(ex); break;
                    case "credentials": frameKeys(ex, user, body); break;
                    case "my": myFrames(ex, user); break;
                    case "deviceInfoById": frameInfo(ex, body); break;
                    case "add": bindFrame(ex, user, body); break;
                    default: send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            log("error: " + e);
            reply(ex, 1, "bad request: " + e.getMessage(), null);
        }
    }

    static void sendCode(HttpExchange ex, JsonObject body) throws IOException {
        String email = account(body);
        if (email.isEmpty()) {
            reply(ex, 1, "no e-mail address", null);
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(email, code);
        log("verification code for " + email + ": " + code + "   <-- the e-mail the user would get");
        reply(ex, 0, "ok", "");
    }

    static boolean checkCode(HttpExchange ex, JsonObject body, String email) throws IOException {
        if (!str(body, "verifiCode").equals(codes.get(email))) {
            reply(ex, 1, "wrong verification code", null);
            return false;
        }
        codes.remove(email);
        return true;
    }

    static void register(HttpExchange ex, JsonObject body) throws IOException {
        String email = account(body);
        if (users.containsKey(email)) {
            reply(ex, 1, "this e-mail is already registered", null);
            return;
        }
        if (!checkCode(ex, body, email)) return;
        User u = new User();
        u.userId = nextUserId.getAndIncrement();
        u.email = email;
        u.password = str(body, "password");
        u.nickName = str(body, "nickname");
        users.put(email, u);
        log("registered " + email + " as user " + u.userId + " (" + u.nickName + ")");
        reply(ex, 0, "ok", "");
    }

    static void login(HttpExchange ex, JsonObject body) throws IOException {
        User u = users.get(account(body));
        if (u == null || !u.password.equals(str(body, "password"))) {
            reply(ex, 1, "wrong account or password", null);
            return;
        }
        log("login " + u.email + " (" + u.userId + ")");
        reply(ex, 0, "ok", loginBean(u));
    }

    static void resetPassword(HttpExchange ex, JsonObject body) throws IOException {
        User u = users.get(account(body));
        if (u == null) {
            reply(ex, 1, "no such account", null);
            return;
        }
        if (!checkCode(ex, body, u.email)) return;
        u.password = str(body, "password");
        log("password of " + u.email + " reset");
        reply(ex, 0, "ok", "");
    }

    static void update(HttpExchange ex, User u, JsonObject body) throws IOException {
        if (body.has("nickname")) u.nickName = str(body, "nickname");
        if (body.has("sex")) u.sex = Integer.parseInt(str(body, "sex"));
        log("profile of " + u.email + ": nickname " + u.nickName + ", sex " + u.sex);
        reply(ex, 0, "ok", "");
    }

    /** Takes the first file part of a multipart/form-data body as the new avatar. */
    static void uploadHead(HttpExchange ex, User u, String ct, byte[] raw) throws IOException {
        String boundary = ct == null || !ct.contains("boundary=") ? "" : ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (boundary.isEmpty() || split < 0 || !part.contains("filename=")) continue;
            String headers = part.substring(0, split).toLowerCase();
            String type = headers.contains("content-type:") ? headers.substring(headers.indexOf("content-type:") + 13).trim().split("\r\n")[0] : "image/jpeg";
            byte[] data = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = u.userId + "-" + System.currentTimeMillis() + (type.contains("png") ? ".png" : ".jpg");
            avatars.put(name, new StoredObject(data, type));
            u.headPicUrl = "https://" + ex.getRequestHeaders().getFirst("Host") + "/avatar/" + name;
            log("avatar of " + u.email + ": " + data.length + " bytes " + type + " at " + u.headPicUrl);
            JsonObject d = new JsonObject();
            d.addProperty("headPicUrl", u.headPicUrl);
            reply(ex, 0, "ok", d);
            return;
        }
        reply(ex, 1, "no picture in the upload", null);
    }

    static void s3Keys(HttpExchange ex) throws IOException {
        JsonObject d = new JsonObject();
        d.addProperty("accessKey", "AK" + hex(8));
        d.addProperty("secretKey", hex(20));
        d.addProperty("region", REGION);
        d.addProperty("bucketName", FEEDBACK_BUCKET);
        d.addProperty("filePath", "feedback");
        d.addProperty("endpoint", s3Endpoint);
        reply(ex, 0, "ok", d);
    }

    static void frameKeys(HttpExchange ex, User u, JsonObject body) throws IOException {
        String uid = str(body, "deviceUid");
        if (!u.frames.contains(uid)) {
            reply(ex, 1, "frame " + uid + " is not bound to this account", null);
            return;
        }
        String ossId = hex(8);
        ossBuckets.put(ossId, FRAME_BUCKET);
        JsonObject d = new JsonObject();
        d.addProperty("key", "AK" + hex(8));
        d.addProperty("secret", hex(20));
        d.addProperty("token", hex(32));
        d.addProperty("expiration", Instant.now().plusSeconds(3600).toString());
        d.addProperty("ossId", ossId);
        d.addProperty("bucket", FRAME_BUCKET);
        d.addProperty("endpoint", s3Endpoint);
        d.addProperty("region", REGION);
        log("S3 credentials " + ossId + " for " + u.email + " -> frame " + uid);
        reply(ex, 0, "ok", d);
    }

    static void myFrames(HttpExchange ex, User u) throws IOException {
        JsonArray list = new JsonArray();
        for (String uid : u.frames) {
            Properties f = frame(uid);
            if (f != null) list.add(envDevice(f));
        }
        JsonObject d = new JsonObject();
        d.add("devices", list);
        d.addProperty("hasNext", 0);
        reply(ex, 0, "ok", d);
    }

    static void frameInfo(HttpExchange ex, JsonObject body) throws IOException {
        Properties f = frame(str(body, "deviceUid"));
        if (f == null) reply(ex, 1, "unknown device " + str(body, "deviceUid"), null);
        else reply(ex, 0, "ok", envDevice(f));
    }

    static void bindFrame(HttpExchange ex, User u, JsonObject body) throws IOException {
        String uid = str(body, "deviceUid");
        if (frame(uid) == null || !shareCodeChecked.contains(u.userId + "|" + uid)) {
            reply(ex, 1, "frame " + uid + " has not accepted a share code from this account", null);
            return;
        }
        u.frames.add(uid);
        log("frame " + uid + " bound to " + u.email);
        reply(ex, 0, "ok", "");
    }

    static JsonObject envDevice(Properties f) {
        JsonObject d = new JsonObject();
        d.addProperty("id", Math.abs((long) f.getProperty("deviceUid").hashCode()));
        d.addProperty("deviceUid", f.getProperty("deviceUid"));
        d.addProperty("friendlyName", f.getProperty("friendlyName"));
        d.addProperty("modeId", 1);
        d.addProperty("modeName", f.getProperty("modelName"));
        d.addProperty("resolution", "1280*800");
        d.addProperty("isOnline", online(f));
        return d;
    }

    /** A frame is a TV box that wrote deviceUid.properties into the frames directory. */
    static Properties frame(String uid) {
        File file = new File(framesDir, new File(uid + ".properties").getName());
        if (uid.isEmpty() || !file.exists()) return null;
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        } catch (IOException e) {
            return null;
        }
        p.setProperty("modified", "" + file.lastModified());
        return p;
    }

    /** The box rewrites its file every 30 s and deletes it when it stops. */
    static boolean online(Properties f) {
        return System.currentTimeMillis() - Long.parseLong(f.getProperty("modified")) < 90_000;
    }

    // ---------------------------------------------------------------- tokens

    static String token(User u) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject payload = new JsonObject();
        payload.addProperty("userId", u.userId);
        payload.addProperty("sub", u.email);
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + tokenTtl);
        String signed = b64(header.toString().getBytes(StandardCharsets.UTF_8)) + "." + b64(payload.toString().getBytes(StandardCharsets.UTF_8));
        return signed + "." + b64(hmac(signed));
    }

    /** The user a token names, or null if it is not ours, names no account, or expired (unless allowed). */
    static User tokenUser(String token, boolean allowExpired) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3 || !MessageDigest.isEqual(b64(hmac(parts[0] + "." + parts[1])).getBytes(), parts[2].getBytes())) return null;
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        User u = users.get(payload.get("sub").getAsString());
        if (u == null || u.userId != payload.get("userId").getAsLong()) return null;
        if (!allowExpired && payload.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        return u;
    }

    static User auth(HttpExchange ex, boolean allowExpired) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        User u = tokenUser(token, allowExpired);
        if (u == null) reply(ex, 401, "token expired, please log in again", null);
        return u;
    }

    static JsonObject loginBean(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.userId);
        d.addProperty("token", token(u));
        d.addProperty("nickName", u.nickName);
        d.addProperty("mobile", u.mobile);
        d.addProperty("email", u.email);
        d.addProperty("headPicUrl", u.headPicUrl);
        d.addProperty("sex", u.sex);
        d.addProperty("loginType", 2);
        return d;
    }

    // ---------------------------------------------------------------- S3 store

    static void s3(HttpExchange ex) throws IOException {
        // Requests are served with no check of an Authorization header or signature, unlike S3,
        // which refuses an unsigned or wrongly signed request with 403 unless the bucket or object
        // allows anonymous access. The query string is dropped as well, so requests that S3 tells
        // apart by query, such as listing a bucket or starting a multipart upload, are treated
        // here as plain key access.
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        byte[] raw = ex.getRequestBody().readAllBytes();
        StoredObject o = objects.get(path);
        if (method.equals("PUT")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // PUT stores under any path, even in a bucket that was never created, where S3 answers
            // NoSuchBucket.
            objects.put(path, new StoredObject(raw, type == null ? "application/octet-stream" : type));
            ex.getResponseHeaders().add("ETag", "\"" + hexOf(md5Bytes(raw)) + "\"");
            log("S3 PUT " + path + " " + raw.length + " bytes " + type);
            send(ex, 200, "text/plain", new byte[0]);
        } else if (method.equals("DELETE")) {
            objects.remove(path);
            log("S3 DELETE " + path);
            send(ex, 204, "text/plain", null);
        } else if (o == null) {
            log("S3 " + method + " " + path + ": no such key");
            // S3's NoSuchKey error body also carries Message, Key and RequestId elements; this one
            // has only Code.
            send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
        } else {
            log("S3 " + method + " " + path + " " + o.data.length + " bytes");
            ex.getResponseHeaders().add("Content-Type", o.type);
            // Any Range header is ignored and the whole object is sent with 200, where S3 answers
            // a range with 206 and just those bytes. No ETag is sent here either, while S3 returns
            // one on GET and HEAD.
            ex.sendResponseHeaders(200, method.equals("HEAD") ? -1 : o.data.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (!method.equals("HEAD")) out.write(o.data);
            }
        }
    }

    // ---------------------------------------------------------------- netty relay

    /** One phone connection: [seq][cmd][len] + protobuf frames, answered for the frames it addresses. */
    static class Relay extends SimpleChannelInboundHandler<ByteBuf> {
        User user;

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
            int seq = in.readInt();
            int cmd = in.readInt();
            byte[] payload = new byte[in.readInt()];
            in.readBytes(payload);
            if (cmd == 110009) {
                ProtoBody.EduConnect login = ProtoBody.EduConnect.parseFrom(payload);
                user = tokenUser(login.getToken(), false);
                log("relay login " + login.getClient() + " from " + ctx.channel().remoteAddress() + ": " + (user == null ? "refused" : user.email));
                write(ctx, seq, 110009, ProtoHeader.IotResponse.newBuilder().setErrorCode(user == null ? 401 : 1).build().toByteArray());
                if (user != null) sendStatus(ctx, seq);
            } else if (cmd == 110019 && user != null) {
                pipeline(ctx, seq, ProtoBody.EduPipelineMessage.parseFrom(payload));
            } else if (cmd == 110022 && user != null) {
                sendStatus(ctx, seq);
            } else {
                log("relay ignores cmd " + cmd + (user == null ? " (not logged in)" : ""));
            }
        }

        void sendStatus(ChannelHandlerContext ctx, int seq) {
            ProtoBody.EduClientStatusList.Builder list = ProtoBody.EduClientStatusList.newBuilder();
            for (String uid : user.frames) {
                Properties f = frame(uid);
                list.addClients(ProtoBody.EduClientStatusList.ClientStatus.newBuilder().setId(uid)
                        .setOnline(f != null && online(f) ? ProtoHeader.eOnLine.OLE_ONLINE : ProtoHeader.eOnLine.OLE_OFFLINE));
            }
            write(ctx, seq, 110022, list.build().toByteArray());
        }

        void pipeline(ChannelHandlerContext ctx, int seq, ProtoBody.EduPipelineMessage m) throws Exception {
            String uid = m.getToContext().getId();
            Properties f = frame(uid);
            boolean up = f != null && online(f);
            boolean bound = user.frames.contains(uid);
            byte[] answer;
            int outerCode = 1;
            int envelope = 110019;
            if (m.getCmd() == 160000) {
                int code = up && bound ? 1 : 44;
                log("wake-up of frame " + uid + " by " + user.email + ": " + (code == 1 ? "awake" : "offline or not bound"));
                answer = ProtoBody.AeezoHeart.newBuilder().setNickName(f == null ? "" : f.getProperty("friendlyName")).setErrorCode(code).build().toByteArray();
            } else if (m.getCmd() == 160002) {
                ProtoBody.AeezoBindDevice bind = ProtoBody.AeezoBindDevice.parseFrom(m.getMsg());
                int code;
                if (!up) {
                    outerCode = code = 44;
                } else if (Long.parseLong(f.getProperty("shareCode")) == bind.getInviteCode()) {
                    shareCodeChecked.add(user.userId + "|" + uid);
                    code = 1;
                } else {
                    code = 148;
                }
                log("bind request of " + user.email + " to frame " + uid + " with share code " + bind.getInviteCode() + ": " + code);
                answer = bind.toBuilder().setErrorCode(code).build().toByteArray();
            } else if (m.getCmd() == 160004) {
                ProtoBody.AeezoPushMedia push = ProtoBody.AeezoPushMedia.parseFrom(m.getMsg());
                if (!up) envelope = 110020;
                answer = push.toBuilder().setErrorCode(up ? download(uid, push, bound) : 44).setDownloadComplete(up).build().toByteArray();
            } else {
                log("relay: frame " + uid + " does not know command " + m.getCmd());
                return;
            }
            ProtoBody.EduPipelineMessage reply = ProtoBody.EduPipelineMessage.newBuilder()
                    .setFromContext(ProtoHeader.IotContext.newBuilder().setClient(ProtoHeader.eClient.CLIENT_DEVICE).setId(uid))
                    .setToContext(ProtoHeader.IotContext.newBuilder().setClient(ProtoHeader.eClient.CLIENT_MOBILE_ANDROID).setId("" + user.userId))
                    .setCmd(envelope == 110020 ? m.getCmd() : m.getCmd() + 1).setMsg(ByteString.copyFrom(answer))
                    .setErrorCode(outerCode).build();
            write(ctx, seq, envelope, reply.toByteArray());
        }

        /** The frame fetches the pushed file from the S3 store under "<userId>-<deviceUid>/<file name>". */
        int download(String uid, ProtoBody.AeezoPushMedia push, boolean bound) {
            JsonObject media = JsonParser.parseString(push.getMediaInfo()).getAsJsonObject();
            String name = new File(str(media, "filePath").isEmpty() ? str(media, "filename") : str(media, "filePath")).getName();
            String bucket = ossBuckets.getOrDefault(push.getOssId(), FRAME_BUCKET);
            String path = "/" + bucket + "/" + user.userId + "-" + uid + "/" + name;
            StoredObject o = bound ? objects.get(path) : null;
            log("frame " + uid + " fetches " + path + " (" + (push.getIndex() + 1) + " of " + push.getMediaSum() + "): "
                    + (!bound ? "frame not bound" : o == null ? "not in the store" : o.data.length + " bytes " + o.type));
            return o == null ? 139 : 141;
        }

        void write(ChannelHandlerContext ctx, int seq, int cmd, byte[] payload) {
            ByteBuf out = Unpooled.buffer(12 + payload.length);
            out.writeInt(seq).writeInt(cmd).writeInt(payload.length).writeBytes(payload);
            ctx.writeAndFlush(out);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            log("relay connection error: " + cause);
            ctx.close();
        }
    }

    // ---------------------------------------------------------------- helpers

    static void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        send(ex, 200, "application/json; charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data == null || data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (data != null) out.write(data);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String account(JsonObject body) {
        return (body.has("account") ? str(body, "account") : str(body, "email")).trim().toLowerCase();
    }

    static byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static byte[] md5Bytes(byte[] b) {
        try {
            return MessageDigest.getInstance("MD5").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hexOf(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hexOf(b);
    }
}
