// Stand-in for the AWS SDK's AmazonS3Client: stores and fetches objects on an S3-compatible
// object store over plain HTTP(S), path-style (<endpoint>/<bucket>/<key>), with requests signed
// by AWS Signature V4 (unsigned payload). The endpoint is the setting
// -Daws.s3.endpoint=http://host:port (a host without scheme means https).
package com.amazonaws.services.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AmazonS3Client {
    /** The Java system property holding the object store's base URL. */
    public static final String ENDPOINT_PROPERTY = "aws.s3.endpoint";
    private static final String ALGORITHM = "AWS4-HMAC-SHA256";
    private static final String UNSIGNED_PAYLOAD = "UNSIGNED-PAYLOAD";
    private static final int BUFFER = 64 * 1024;

    private final AWSCredentials credentials;
    private final String region;
    private final ClientConfiguration configuration;

    /** Told the bytes moved so far; may throw to stop the transfer (e.g. when it is cancelled). */
    public interface ProgressSink {
        void onBytes(long current, long total) throws IOException;
    }

    public AmazonS3Client(AWSCredentials credentials, Region region) {
        this(credentials, region, new ClientConfiguration());
    }

    public AmazonS3Client(AWSCredentials credentials, Region region, ClientConfiguration configuration) {
        this.credentials = credentials;
        this.region = region == null ? "us-east-1" : region.getName();
        this.configuration = configuration;
    }

    /** Uploads the request's file and returns when the store has it. */
    public void putObject(PutObjectRequest request) {
        // Unlike the SDK, whose putObject returns a PutObjectResult and reports failures as
        // AmazonClientException or AmazonServiceException, this stub returns nothing and wraps any
        // IOException in UncheckedIOException.
        String acl = request.getCannedAcl() == null ? null : request.getCannedAcl().toString();
        try {
            upload(request.getBucketName(), request.getKey(), request.getFile(), acl, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The object's URL with a query that signs a GET until the request's expiration. */
    public URL generatePresignedUrl(GeneratePresignedUrlRequest request) {
        Date now = new Date();
        long seconds = request.getExpiration() == null ? 900
                : Math.max(1, (request.getExpiration().getTime() - now.getTime()) / 1000);
        URL url = objectUrl(request.getBucketName(), request.getKey());
        String amzDate = amzDate(now);
        TreeMap<String, String> query = new TreeMap<>();
        query.put("X-Amz-Algorithm", ALGORITHM);
        query.put("X-Amz-Credential", accessKey() + "/" + scope(amzDate));
        query.put("X-Amz-Date", amzDate);
        query.put("X-Amz-Expires", Long.toString(seconds));
        query.put("X-Amz-SignedHeaders", "host");
        if (sessionToken() != null) {
            query.put("X-Amz-Security-Token", sessionToken());
        }
        StringBuilder canonicalQuery = new StringBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (canonicalQuery.length() > 0) {
                canonicalQuery.append('&');
            }
            canonicalQuery.append(uriEncode(e.getKey(), false)).append('=').append(uriEncode(e.getValue(), false));
        }
        // The canonical request always signs a GET, whereas the SDK signs whatever HTTP method the
        // GeneratePresignedUrlRequest names.
        String canonicalRequest = "GET\n" + url.getPath() + "\n" + canonicalQuery + "\nhost:" + host(url)
                + "\n\nhost\n" + UNSIGNED_PAYLOAD;
        String signature = signature(amzDate, canonicalRequest);
        try {
            return new URL(url + "?" + canonicalQuery + "&X-Amz-Signature=" + signature);
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** PUTs the file as bucket/key, with the canned ACL when not null. */
    public void upload(String bucket, String key, File file, String cannedAcl, ProgressSink sink) throws IOException {
        TreeMap<String, String> headers = new TreeMap<>();
        String type = URLConnection.guessContentTypeFromName(file.getName());
        headers.put("content-type", type == null ? "application/octet-stream" : type);
        if (cannedAcl != null) {
            headers.put("x-amz-acl", cannedAcl);
        }
        // A failed attempt is sent again at once. The SDK's default retry policy waits with
        // exponential backoff between attempts, but this loop does not pause.
        for (int attempt = 0; ; attempt++) {
            HttpURLConnection conn = open("PUT", bucket, key, headers);
            try {
                long total = file.length();
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(total);
                try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                    copy(in, out, total, sink);
                }
                checkResponse(conn);
                return;
            } catch (IOException e) {
                if (!retryable(e, attempt)) {
                    throw e;
                }
            } finally {
                conn.disconnect();
            }
        }
    }

    /** GETs bucket/key into the file (its folder is made when missing). */
    public void download(String bucket, String key, File file, ProgressSink sink) throws IOException {
        for (int attempt = 0; ; attempt++) {
            HttpURLConnection conn = open("GET", bucket, key, new TreeMap<>());
            try {
                checkResponse(conn);
                File dir = file.getAbsoluteFile().getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out, conn.getContentLengthLong(), sink);
                }
                return;
            } catch (IOException e) {
                if (!retryable(e, attempt)) {
                    throw e;
                }
            } finally {
                conn.disconnect();
            }
        }
    }

    // ---- HTTP ----

    private HttpURLConnection open(String method, String bucket, String key, TreeMap<String, String> extra)
            throws IOException {
        URL url = objectUrl(bucket, key);
        String amzDate = amzDate(new Date());
        TreeMap<String, String> headers = new TreeMap<>(extra);
        headers.put("host", host(url));
        headers.put("x-amz-content-sha256", UNSIGNED_PAYLOAD);
        headers.put("x-amz-date", amzDate);
        if (sessionToken() != null) {
            headers.put("x-amz-security-token", sessionToken());
        }
        StringBuilder canonicalHeaders = new StringBuilder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            canonicalHeaders.append(e.getKey()).append(':').append(e.getValue().trim()).append('\n');
        }
        String signedHeaders = String.join(";", headers.keySet());
        String canonicalRequest = method + "\n" + url.getPath() + "\n\n" + canonicalHeaders + "\n"
                + signedHeaders + "\n" + UNSIGNED_PAYLOAD;
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        // Only the connect timeout is applied. The SDK also sets a socket (read) timeout from
        // ClientConfiguration, while this stub leaves the HttpURLConnection read timeout at its
        // default of 0, which waits without limit.
        conn.setConnectTimeout(Math.max(0, configuration.getConnectionTimeout()));
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (!e.getKey().equals("host")) { // HttpURLConnection sends Host itself
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
        }
        conn.setRequestProperty("Authorization", ALGORITHM + " Credential=" + accessKey() + "/" + scope(amzDate)
                + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature(amzDate, canonicalRequest));
        return conn;
    }

    /** An answer other than 2xx, with its status, so that 5xx can be retried and 4xx not. */
    private static final class StatusException extends IOException {
        final int status;

        StatusException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static void checkResponse(HttpURLConnection conn) throws IOException {
        int status = conn.getResponseCode();
        if (status / 100 == 2) {
            return;
        }
        String body = "";
        InputStream err = conn.getErrorStream();
        if (err != null) {
            try (InputStream in = err) {
                byte[] bytes = new byte[2048];
                int n = in.read(bytes);
                body = n > 0 ? new String(bytes, 0, n, StandardCharsets.UTF_8) : "";
            }
        }
        throw new StatusException(status, conn.getRequestMethod() + " " + conn.getURL() + " -> HTTP " + status
                + (body.isEmpty() ? "" : ": " + body));
    }

    private boolean retryable(IOException e, int attempt) {
        if (e instanceof InterruptedIOException || attempt >= configuration.getMaxErrorRetry()) {
            return false;
        }
        return !(e instanceof StatusException) || ((StatusException) e).status >= 500;
    }

    private static void copy(InputStream in, OutputStream out, long total, ProgressSink sink) throws IOException {
        byte[] buffer = new byte[BUFFER];
        long done = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            done += n;
            if (sink != null) {
                sink.onBytes(done, total < 0 ? done : total);
            }
        }
    }

    // ---- addressing ----

    private static String endpoint() {
        // The SDK derives the endpoint from the region or from setEndpoint. This stub instead
        // reads it only from this system property, and throws IllegalStateException on every
        // request while the property is unset or blank.
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null || endpoint.trim().isEmpty()) {
            throw new IllegalStateException("S3 endpoint not set: run with -D" + ENDPOINT_PROPERTY + "=http://host:port");
        }
        endpoint = endpoint.trim();
        if (!endpoint.contains("://")) {
            endpoint = "https://" + endpoint;
        }
        while (endpoint.endsWith("/")) {
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }
        return endpoint;
    }

    private static URL objectUrl(String bucket, String key) {
        try {
            return new URL(endpoint() + "/" + uriEncode(bucket, false) + "/" + uriEncode(key, true));
        } catch (MalformedURLException e) {
            throw new IllegalStateException("bad " + ENDPOINT_PROPERTY + ": " + e.getMessage(), e);
        }
    }

    private static String host(URL url) {
        return url.getPort() == -1 ? url.getHost() : url.getHost() + ":" + url.getPort();
    }

    /** RFC 3986 encoding as Signature V4 wants it: unreserved characters kept, '/' kept in keys. */
    private static String uriEncode(String s, boolean keepSlash) {
        StringBuilder sb = new StringBuilder();
        for (byte b : (s == null ? "" : s).getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '~' || (keepSlash && c == '/')) {
                sb.append(c);
            } else {
                sb.append('%').append(String.format(Locale.ROOT, "%02X", (int) c));
            }
        }
        return sb.toString();
    }

    // ---- Signature V4 ----

    private String accessKey() {
        String key = credentials == null ? null : credentials.getAWSAccessKeyId();
        return key == null ? "" : key;
    }

    private String sessionToken() {
        return credentials instanceof BasicSessionCredentials
                ? ((BasicSessionCredentials) credentials).getSessionToken() : null;
    }

    private static String amzDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private String scope(String amzDate) {
        return amzDate.substring(0, 8) + "/" + region + "/s3/aws4_request";
    }

    private String signature(String amzDate, String canonicalRequest) {
        try {
            String stringToSign = ALGORITHM + "\n" + amzDate + "\n" + scope(amzDate) + "\n"
                    + hex(MessageDigest.getInstance("SHA-256").digest(canonicalRequest.getBytes(StandardCharsets.UTF_8)));
            String secret = credentials == null || credentials.getAWSSecretKey() == null ? "" : credentials.getAWSSecretKey();
            byte[] key = hmac(("AWS4" + secret).getBytes(StandardCharsets.UTF_8), amzDate.substring(0, 8));
            key = hmac(key, region);
            key = hmac(key, "s3");
            key = hmac(key, "aws4_request");
            return hex(hmac(key, stringToSign));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
