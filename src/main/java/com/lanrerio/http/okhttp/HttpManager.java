/*
 * Wraps one OkHttpClient behind a lazily created shared instance and offers asynchronous GET,
 * JSON, form and multipart requests, plus whole-file and ranged downloads. Each request builder
 * goes through addHeaders, which turns an optional key=value&... sign string into token, timestamp
 * and sign headers. startCall then enqueues the request, parses a 200 body with Gson, and hands
 * the outcome to onSuccess, onError or onFailed, which post it to the UI handler. mRequests maps a
 * callback's class to its live call or download runnable so that cancelReq and cancelAll can stop
 * it. mDownloads maps a URL to its bytes written, both to refuse a second start of that URL and to
 * compute percent progress.
 */
package com.lanrerio.http.okhttp;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.lanrerio.base.BaseApp;
import com.lanrerio.base.utils.FileUtil;
import com.lanrerio.base.utils.GsonUtil;
import com.lanrerio.base.utils.MD5Util;
import com.lanrerio.base.utils.SignTool;
import com.lanrerio.base.utils.StringUtil;
import com.lanrerio.http.api.ApiError;
import com.lanrerio.http.api.ApiException;
import com.lanrerio.http.response.BaseResp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * getInstance hands out one shared instance, but the constructor is public, so other instances can
 * exist, each with its own client and maps; sThreadPool is static and shared by all of them.
 */
public class HttpManager {
    /**
     * Body type for getByAsyn, postByJson and postByJsonStr, and the type upload gives a file part
     * when no suffix below matches.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_FILE = MediaType.parse("text/plain; charset=utf-8");

    /**
     * The types from here down are chosen only in upload, from the lowercase suffix of each file's
     * name.
     */
    private static final MediaType MEDIA_TYPE_PDF = MediaType.parse("application/pdf; charset=utf-8");
    private static final MediaType MEDIA_TYPE_WORD = MediaType.parse("application/msword; charset=utf-8");
    private static final MediaType MEDIA_TYPE_PPT = MediaType.parse("application/vnd.ms-powerpoint");

    private static final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpeg");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final MediaType MEDIA_TYPE_GIF = MediaType.parse("image/gif");

    private static final MediaType MEDIA_TYPE_MP4 = MediaType.parse("video/mpeg");

    private static final MediaType MEDIA_TYPE_MP3 = MediaType.parse("audio/mp3");

    /**
     * Serves as both the fixed size of sThreadPool and the number of byte ranges that
     * sliceDownload splits a file into.
     */
    public static final int MAX_THREAD = 5;

    private OkHttpClient mOkHttpClient;
    private static HttpManager mInstance;
    /**
     * One entry per callback class: a later request registered under the same class replaces the
     * earlier value, and cancelReq can only reach what the map holds.
     */
    private ConcurrentHashMap<Class<?>, Object> mRequests = new ConcurrentHashMap<>();
    /**
     * Holds bytes written per URL; the mere presence of a key makes download and multiDownload
     * return without starting, until the key is removed.
     */
    private ConcurrentHashMap<String, Long> mDownloads = new ConcurrentHashMap<>();
    /**
     * Core and maximum are both MAX_THREAD and the deque is unbounded, so runnables beyond five
     * wait in the queue rather than being rejected; the 60 ms keep-alive only applies to threads
     * above the core count.
     */
    private static ThreadPoolExecutor sThreadPool = new ThreadPoolExecutor(MAX_THREAD, MAX_THREAD,
            60, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), new ThreadFactory() {
        private AtomicInteger mInteger = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named from 1 upward in creation order, e.g. "download thread #1".
            return new Thread(r, "download thread #" + mInteger.getAndIncrement());
        }
    });
    //token
    public volatile String token;

    /**
     * Integer percent of total, multiplying before dividing so small counts keep their value, e.g.
     * saved 256000 of total 1024000 gives 25600000 / 1024000 = 25. A URL with no entry counts as 0
     * bytes saved.
     */
    public synchronized int getProgress(String url, long total) {
        Long t = mDownloads.get(url);
        long saved = t == null ? 0 : t;
        Log.d("HttpManager", "download getProgress===" + saved + "---" + total);
        return (int) (saved * 100 / total);
    }

    /**
     * Adds progress, a chunk length rather than a running total, to the stored count. It is
     * synchronized because the read followed by the put is not atomic, even on a
     * ConcurrentHashMap.
     */
    public synchronized void setProgress(String url, long progress) {
        Long t = mDownloads.get(url);
        long saved = t == null ? 0 : t;
        Log.d("HttpManager", "download setProgress===" + saved);
        mDownloads.put(url, saved + progress);
    }

    /**
     * True only when an entry exists and equals total exactly; the Long is unboxed for the
     * comparison, so a partial count or a missing URL gives false.
     */
    public synchronized boolean isCompleted(String url, long total) {
        Long t = mDownloads.get(url);
        return t != null && t == total;
    }

    /**
     * Clears the URL's count, which lets download or multiDownload start that URL again.
     */
    public void removeDownload(String url) {
        mDownloads.remove(url);
    }

    /**
     * The first call builds the instance with BaseApp's instance as context. The check is repeated
     * inside the class lock so that two threads racing on the first call construct only one
     * instance.
     */
    public static HttpManager getInstance() {
        if (mInstance == null) {
            synchronized (HttpManager.class) {
                if (mInstance == null) {
                    mInstance = new HttpManager(BaseApp.getInstance());
                }
            }
        }
        return mInstance;
    }

    public HttpManager(Context context) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor write nothing; raising the level shows traffic
        // without other changes.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Headers already set by addHeaders take priority. A token is added only when the request
        // has none and the field is non-null, and a millisecond timestamp only when none is set.
        // For example, a sliceRequest request has neither, so it receives both.
        Interceptor headerInterceptor = chain -> {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();
            String tokenStr = originalRequest.headers().get("token");
            String timeStr = originalRequest.headers().get("timestamp");
            if (TextUtils.isEmpty(tokenStr) && token != null) {
                requestBuilder.addHeader("token", token);
            }
            if (TextUtils.isEmpty(timeStr)) {
                requestBuilder.addHeader("timestamp", System.currentTimeMillis() + "");
            }
            return chain.proceed(requestBuilder.build());
        };

        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request before the header interceptor adds to it. The 120 s read and write
        // limits leave room for large uploads and downloads.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .dns(new HappyDns())
                .addInterceptor(interceptor)
                .addInterceptor(headerInterceptor)
                .build();
    }

    /**
     * get请求
     *
     * @param url
     * @param json
     * @param signParams
     * @param callback
     */
    public void getByAsyn(String url, String json, String signParams, final ResultCallback callback) {
        // With non-empty json, addHeaders attaches the body through post(), so the request goes
        // out as POST; only with empty json does it stay a GET.
        RequestBody requestBody = StringUtil.isEmpty(json) ? null : RequestBody.create(MEDIA_TYPE_JSON, json);
        Request.Builder builder = addHeaders(url, signParams, requestBody, false);
        Request request = builder.build();
        startCall(request, callback);
    }

    /**
     * post请求
     *
     * @param url
     * @param callback
     */
    public void postByJson(String url, ArrayMap<String, Object> params, final ResultCallback callback) {
        // The empty sign string means addHeaders adds no token, timestamp or sign headers, so only
        // the interceptor supplies token and timestamp.
        postByJson(url, params, "", callback);
    }

    /**
     * post请求
     *
     * @param url
     * @param callback
     */
    public void postByForm(String url, ArrayMap<String, Object> params, final ResultCallback callback) {
        postByForm(url, params, "", callback);
    }

    /**
     * post请求
     *
     * @param url
     * @param params
     * @param signParams
     * @param callback
     */
    public void postByForm(String url, ArrayMap<String, Object> params, String signParams, final ResultCallback callback) {
        // A null or empty map is reported through onError, posted to the UI thread, and no request
        // is made.
        if (params == null || params.isEmpty()) {
            onError(new Exception("has not params"), callback);
            return;
        }

        Iterator<String> iter = params.keySet().iterator();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        while (iter.hasNext()) {
            String key = iter.next();
            // Each value is sent as its toString text, in the map's iteration order.
            bodyBuilder.add(key, params.get(key).toString());
        }
        RequestBody body = bodyBuilder.build();

        Request.Builder builder = addHeaders(url, signParams, body, false);
        Request request = builder.build();
        startCall(request, callback);
    }

    /**
     * post请求
     *
     * @param url
     * @param params
     * @param signParams
     * @param callback
     */
    public void postByJson(String url, ArrayMap<String, Object> params, String signParams, final ResultCallback callback) {
        if (params == null || params.isEmpty()) {
            onError(new Exception("has not params"), callback);
            return;
        }

        // Gson serialises the ArrayMap as one JSON object, with the keys as field names.
        String json = GsonUtil.getInstance().toJson(params);
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);
        Log.d("HttpManager", "postByJson：" + json);

        // The signParams argument is used as addHeaders' sign string, a key=value&... text from which
        // the token/timestamp headers and the sign are derived.
        Request.Builder builder = addHeaders(url, signParams, body, false);
        Request request = builder.build();
        startCall(request, callback);
    }

    /**
     * post请求
     *
     * @param url
     * @param json
     * @param signParams
     * @param callback
     */
    public void postByJsonStr(String url, String json, String signParams, final ResultCallback callback) {
        // A null or empty string is rejected through onError rather than sent as an empty body.
        if (json == null || json.isEmpty()) {
            onError(new Exception("has not params"), callback);
            return;
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json);

        Request.Builder builder = addHeaders(url, signParams, body, false);
        Request request = builder.build();
        startCall(request, callback);
    }

    public void upload(String url, Map<String, Object> params, Map<String, File> files, final ResultCallback callback) {
        upload(url, params, files, "", callback);
    }

    /**
     * The files map is iterated without a null check, so it must be non-null; params may be null,
     * in which case no text parts are added.
     */
    public void upload(String url, Map<String, Object> params, Map<String, File> files, String signParams, final ResultCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue().toString());
            }
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            String fileName = file.getName();
            RequestBody fileBody = null;
            // The suffix is matched case-insensitively, so "A.JPG" is sent as image/jpeg, and any
            // name that matches none of the branches falls through to text/plain.
            if (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg")) {
                fileBody = RequestBody.create(MEDIA_TYPE_JPG, file);
            } else if (fileName.toLowerCase().endsWith(".png")) {
                fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
            } else if (fileName.toLowerCase().endsWith(".gif")) {
                fileBody = RequestBody.create(MEDIA_TYPE_GIF, file);
            } else if (fileName.toLowerCase().endsWith(".mp3")) {
                fileBody = RequestBody.create(MEDIA_TYPE_MP3, file);
            } else if (fileName.toLowerCase().endsWith(".mp4")) {
                fileBody = RequestBody.create(MEDIA_TYPE_MP4, file);
            } else if (fileName.toLowerCase().endsWith(".doc") || fileName.toLowerCase().endsWith(".docx") ||
                    fileName.toLowerCase().endsWith(".xls") || fileName.toLowerCase().endsWith(".xlsx")) {
                fileBody = RequestBody.create(MEDIA_TYPE_WORD, file);
            } else if (fileName.toLowerCase().endsWith(".pdf")) {
                fileBody = RequestBody.create(MEDIA_TYPE_PDF, file);
            } else if (fileName.toLowerCase().endsWith(".ppt")) {
                fileBody = RequestBody.create(MEDIA_TYPE_PPT, file);
            } else {
                fileBody = RequestBody.create(MEDIA_TYPE_FILE, file);
            }
            // The part takes the map key as its field name and the file's absolute path as its
            // filename, not just the bare name.
            builder.addFormDataPart(entry.getKey(), file.getAbsolutePath(), fileBody);
        }
        RequestBody body = builder.build();

        // Passing true makes addHeaders set the Content-Type header to multipart/form-data instead
        // of application/json.
        Request.Builder requestBuilder = addHeaders(url, signParams, body, true);
        Request request = requestBuilder.build();
        startCall(request, callback);
    }

    /**
     * The call is stored under callback.cls, so callback and its cls must be non-null;
     * ConcurrentHashMap rejects null keys. onBefore runs synchronously on the caller's thread
     * before the call is enqueued. The OkHttp callbacks run on network threads, which is why every
     * result goes out through the UI-posting helpers.
     */
    private void startCall(Request request, ResultCallback callback) {
        Call call = mOkHttpClient.newCall(request);
        mRequests.put(callback.cls, call);
        Log.d("HttpManager", "startCall===" + request.url() + "---" + request.headers());
        callback.onBefore(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("HttpManager", "startCall onFailure===" + call.request().url() + "---" + e.getMessage());
                onError(e, callback);
                removeReq(callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The entry is removed before the body is read, so an exception thrown further
                    // down still leaves nothing to cancel.
                    removeReq(callback);
                    String message = response.message();
                    String result = response.body().string();
                    Log.d("HttpManager", "startCall onResponse===" + call.request().url() + "---" + result + "---" + message);

                    // Only exactly 200 is parsed into callback.mType; any other code, including
                    // 201, goes to onFailed. Read failures and malformed JSON both end in onError.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        BaseResp baseResp = GsonUtil.getInstance().fromJson(result, callback.mType);
                        onSuccess(baseResp, callback);
                    } else {
                        onFailed(response, callback);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(e, callback);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    onError(e, callback);
                }
            }
        });
    }

    /**
     * Runs synchronously and blocks the calling thread, so it cannot run on the Android main
     * thread. The Range is inclusive at both ends: start 0 and end 99 asks for 100 bytes. The
     * method returns null after an IOException, and the caller owns any response it returns and
     * must close it.
     */
    public Response sliceRequest(Class<?> cls, String url, long start, long end) {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Range", "bytes=" + start + "-" + end)
                .build();
        Call call = mOkHttpClient.newCall(request);
        mRequests.put(cls, call);
        Response response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * The early return makes a second call for a URL that already has an entry a silent no-op.
     * Putting 0 claims the URL before the request starts.
     */
    public void download(final String url, String savePath, final DownloadCallback callback) {
        if (mDownloads.get(url) != null) {
            return;
        }
        mDownloads.put(url, 0l);

        Request request = new Request.Builder().url(url).build();
        Call call = mOkHttpClient.newCall(request);
        mRequests.put(callback.cls, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("HttpManager", "download onFailure===" + e.getMessage());
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
                removeReq(callback);
                mDownloads.remove(call.request().url().toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                removeReq(callback);
                String requestUrl = call.request().url().toString();
                // The entry is dropped here, so setProgress restarts the count for requestUrl from zero on
                // the first chunk.
                mDownloads.remove(requestUrl);

                if (!response.isSuccessful()) {
                    if (callback != null) {
                        callback.failed(response.message());
                    }
                    return;
                }

                File file = null;
                // With no savePath, the file name is a unique string derived from the URL plus
                // ".png", and FileUtil resolves its location.
                if (TextUtils.isEmpty(savePath)) {
                    String fileName = MD5Util.INSTANCE.genUniqueString(requestUrl) + ".png";
                    file = new File(FileUtil.getFilePathByName(fileName, true));
                } else {
                    file = new File(savePath);
                }
                if (file.exists()) {
                    // The file saved before is kept, and the body is not read.
                    response.close();
                    if (callback != null) {
                        callback.success(file.getAbsolutePath());
                    }
                    return;
                }

                InputStream is = null;
                // The 512000-byte buffer caps each read, so progress is reported at most once per
                // roughly 500 KB.
                byte[] buf = new byte[512000];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    ResponseBody body = response.body();
                    // contentLength is -1 when the server sends no length.
                    long total = body.contentLength();
                    is = body.byteStream();
                    if (callback != null) {
                        callback.start();
                    }
                    // Each chunk is written and flushed before its count is added. For example,
                    // with total 1024000, two full reads report 50 and then 100.
                    while ((len = is.read(buf, 0, buf.length)) != -1) {
                        fos.write(buf, 0, len);
                        fos.flush();

                        // After a full read, the entry under requestUrl holds the byte total, so
                        // isCompleted can report it, and a new download for that URL string
                        // returns early until removeDownload or cancelAll clears it.
                        setProgress(requestUrl, len);
                        if (callback != null) {
                            callback.progress(getProgress(requestUrl, total));
                        }
                    }
                    if (callback != null) {
                        callback.success(file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.failed(e.getMessage());
                    }
                } finally {
                    // Closing errors are swallowed, so a failed close never reaches the callback
                    // after success or failed has already run.
                    try {
                        is.close();
                        fos.close();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * A full GET is made only to read the status and Content-Length; the bytes themselves are
     * fetched by the ranged runnables that sliceDownload queues.
     */
    public void multiDownload(String url, String savePath, DownloadCallback callback) {
        if (mDownloads.get(url) != null) {
            return;
        }
        mDownloads.put(url, 0l);

        Request request = new Request.Builder().url(url).build();
        Call call = mOkHttpClient.newCall(request);
        mRequests.put(callback.cls, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
                removeReq(callback);
                mDownloads.remove(call.request().url().toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                removeReq(callback);
                // The URL's entry is removed before slicing, so the duplicate check guards only
                // this probe request, not the later ranged downloads.
                mDownloads.remove(call.request().url().toString());
                // Only the status and the length are read, so the connection is let go at once.
                response.close();
                if (callback == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    callback.failed(response.message());
                    return;
                }
                long length = response.body().contentLength();
                // A server that sends no Content-Length, for example a chunked response, gives -1,
                // and the file cannot be split into ranges.
                if (length == -1) {
                    callback.failed("get file length failed！");
                    return;
                }
                // start() is called here on an OkHttp thread, before any range is queued.
                callback.start();
                sliceDownload(url, savePath, length, callback);
            }
        });
    }

    /**
     * Every range is partLength bytes, and the last one also takes the remainder. For example,
     * length 1003 gives partLength 200 and the ranges 0-199, 200-399, 400-599, 600-799 and
     * 800-1002. Each runnable is registered under callback.cls and then queued on the shared pool.
     */
    private void sliceDownload(String url, String savePath, long length, DownloadCallback callback) {
        long partLength = length / MAX_THREAD;
        long start = 0;
        int count = 0;
        while (count < MAX_THREAD) {
            long end = start + partLength - 1;
            if (++count == MAX_THREAD) {
                end = length - 1;
            }
            DownloadRunnable runnable = new DownloadRunnable(start, end, length, url, savePath, callback);
            mRequests.put(callback.cls, runnable);
            sThreadPool.execute(runnable);
            start += partLength;
        }
    }

    /**
     * Shorthand for a non-multipart request with no sign string.
     */
    private Request.Builder addHeaders(String url, RequestBody body) {
        return addHeaders(url, "", body, false);
    }

    /**
     * postParams is a key=value&... string. Its token and timestamp values become headers, the
     * "token=" and "timestamp=" prefixes are stripped, and the remainder is signed. E.g.
     * "a=1&token=abc&timestamp=99" gives token "abc", timestamp "99" and the sign of "a=1&abc&99".
     */
    private Request.Builder addHeaders(String url, String postParams, RequestBody body, boolean isMultiPart) {
        Log.d("HttpManager", "startCall===" + "addHeaders：" + url + "---sign：" + postParams);

        Request.Builder builderDigest = new Request.Builder();
        builderDigest.url(url);
        // A non-null body turns the builder into a POST; with a null body the builder keeps its
        // default GET.
        if (body != null) {
            builderDigest.post(body);
        }

        if (!StringUtil.isEmpty(postParams)) {
            int startIndex = postParams.indexOf("token=");
            int endIndex = getEndIndex(postParams, startIndex);
            if (startIndex != -1 && endIndex != -1) {
                String tokenStr = postParams.substring(startIndex, endIndex).trim();
                tokenStr = tokenStr.replace(tokenStr.isEmpty() ? "token=&" : "token=", "");
                // Every occurrence of "token=" is stripped, not only the first, so any key that
                // ends in "token", such as "mytoken=x", loses that text before signing.
                postParams = postParams.replace("token=", "");
                builderDigest.addHeader("token", tokenStr);
            }

            startIndex = postParams.indexOf("timestamp=");
            endIndex = getEndIndex(postParams, startIndex);
            if (startIndex != -1 && endIndex != -1) {
                String timeStr = postParams.substring(startIndex, endIndex).trim();
                timeStr = timeStr.replace(timeStr.isEmpty() ? "timestamp=&" : "timestamp=", "");
                postParams = postParams.replace("timestamp=", "");
                builderDigest.addHeader("timestamp", timeStr);
            }

            // The sign is computed from the stripped string, after both the token and timestamp
            // prefixes are removed, so it is only added when postParams is non-empty.
            builderDigest.addHeader("sign", SignTool.getSign(postParams));
        }
        // This header is set on every request that goes through addHeaders, whatever the body
        // type.
        builderDigest.addHeader("Content-Type", isMultiPart ? "multipart/form-data" : "application/json");
        Log.d("HttpManager", "startCall===" + "addHeaders：" + builderDigest);
        return builderDigest;
    }

    /**
     * Returns the index of the first '&' at or after index, the string's length if there is none,
     * or -1 for index -1. For example, in "a=1&token=abc&timestamp=99" the token starts at 4 and
     * the end is the '&' at 13, giving "token=abc".
     */
    private int getEndIndex(String str, int index) {
        if (index == -1) {
            return -1;
        }
        int endIndex = -1;
        while (index < str.length()) {
            // Because of short-circuiting, index is only advanced when the current character is
            // not '&'. On the last character it reaches str.length(), which becomes the exclusive
            // end for substring.
            if (str.charAt(index) == '&' || ++index == str.length()) {
                endIndex = index;
                break;
            }
        }
        return endIndex;
    }

    /**
     * On an expired response the token is cleared, so the interceptor stops sending it, and
     * BaseApp is asked to refresh it on this network thread. The response is still delivered, with
     * onResponse followed by onAfter on the UI thread.
     */
    private void onSuccess(final Object object, final ResultCallback callback) {
        Log.d("HttpManager", "onSuccess：" + object);
        if (callback == null) {
            return;
        }
        if (object instanceof BaseResp) {
            if (((BaseResp) object).isExpired()) {
                token = "";
                BaseApp.getInstance().refreshToken();
            }
        }
        BaseApp.getInstance().uiHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object);
                callback.onAfter();
            }
        });
    }

    /**
     * ApiError.handleError converts the raw exception on the UI thread, and onAfter always follows
     * onError.
     */
    private void onError(final Exception e, final ResultCallback callback) {
        Log.d("HttpManager", "onError：" + e.getMessage());
        if (callback == null) {
            return;
        }
        BaseApp.getInstance().uiHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ApiError.handleError(e));
                callback.onAfter();
            }
        });
    }

    /**
     * The body was already consumed by string() in startCall, so only the Response's status data
     * is available to ApiError.handleFailed here.
     */
    private void onFailed(final Response response, final ResultCallback callback) {
        if (callback == null) {
            return;
        }
        BaseApp.getInstance().uiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 401, 403, 404 and 503 are thrown, and reach onError the same way.
                    callback.onError(ApiError.handleFailed(response));
                    callback.onAfter();
                } catch (ApiException e) {
                    callback.onError(e);
                    callback.onAfter();
                }
            }
        });
    }

    /**
     * Keys are matched on obj's exact runtime class, so a subclass instance does not match.
     * Removing the pending runnable from the pool only stops it if it has not started; cancel() is
     * what the runnable itself can check. Removing keys while iterating is allowed on a
     * ConcurrentHashMap.
     */
    public void cancelReq(Object obj) {
        for (Class<?> cls : mRequests.keySet()) {
            if (obj.getClass().equals(cls)) {
                Object r = mRequests.get(cls);
                if (r == null) {
                    continue;
                }
                if (r instanceof Call) {
                    Call call = (Call) r;
                    if (!call.isCanceled()) {
                        call.cancel();
                    }
                } else if (r instanceof DownloadRunnable) {
                    DownloadRunnable runnable = (DownloadRunnable) r;
                    runnable.cancel();
                    sThreadPool.remove(runnable);
                }
                mRequests.remove(cls);
            }
        }
    }

    /**
     * Removes whatever is currently stored under the class; a null callback or a null class is
     * ignored.
     */
    private void removeReq(ResultCallback callback) {
        if (callback == null || callback.cls == null) {
            return;
        }
        mRequests.remove(callback.cls);
    }

    /**
     * Each call and runnable is stopped, then both maps are cleared, which also frees every URL
     * for a fresh download.
     */
    public void cancelAll() {
        for (Class<?> c : mRequests.keySet()) {
            Object r = mRequests.get(c);
            if (r == null) {
                continue;
            }
            if (r instanceof Call) {
                Call call = (Call) r;
                if (!call.isCanceled()) {
                    call.cancel();
                }
            } else if (r instanceof DownloadRunnable) {
                DownloadRunnable runnable = (DownloadRunnable) r;
                runnable.cancel();
                sThreadPool.remove(runnable);
            }
        }
        mRequests.clear();
        mDownloads.clear();
    }
}
