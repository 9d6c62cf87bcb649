/*
 * Turns failures into exceptions that carry user-facing Chinese messages. handleError sorts any
 * Throwable by type, and an ApiException's own text passes through unchanged. handleFailed maps an
 * HTTP status to an ApiException: it throws for 401, 403, 404 and 503 and only returns one for any
 * other code. The two instance helpers clean up text: one strips whitespace and swaps quote forms,
 * and the other replaces stray double quotes inside JSON string values.
 */
package com.lanrerio.http.api;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.lanrerio.base.utils.NetworkUtil;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * <p>class_desc：网络错误处理</>
 */
public class ApiError {

    /**
     * 统一异常处理
     * @param throwable
     * @return
     */
    public static Exception handleError(Throwable throwable) {
        // The original message is logged before it is replaced, because the returned exception
        // carries only a generic message.
        Log.d("httpclient","handleError--->"+throwable.getMessage());
        //HTTP error
        if (throwable instanceof HttpException) {
            // Every Retrofit HttpException gets this one message, whatever its status code, so the
            // code is lost here.
            return new Exception("未能请求到数据，请稍后重试!");
        } else if (throwable instanceof JsonParseException ||
                throwable instanceof JSONException||
                throwable instanceof ParseException||
                throwable instanceof NumberFormatException||
                throwable instanceof IllegalArgumentException||
                throwable instanceof JsonSyntaxException||
                throwable instanceof MalformedJsonException
        ) {
            // IllegalArgumentException and NumberFormatException are counted as parse errors too.
            // The branches are checked in order, and the first match decides the message.
            return new Exception("解析错误");
        } else if (throwable instanceof UnknownHostException){
            // An unknown host is reported as "no network" when the device has no connection, and
            // as a server problem otherwise.
            if (!NetworkUtil.isNetworkAvailable()) {
                return new Exception("App提醒您,好像没网络哦！");
            }else{
                return new Exception("服务器开小差,请稍后重试！");
            }

        }else if (throwable instanceof ConnectException ||
                throwable instanceof SocketTimeoutException ||
                throwable instanceof SocketException){
            return new Exception("网络连接异常，请检查您的网络状态！");
        } else if (throwable instanceof ApiException){
            // ApiException extends IOException, but it is none of the socket types tested above,
            // so it reaches this branch and keeps its own message.
            return new Exception(throwable.getMessage());
        } else {
            return new Exception("哎呀故障了，攻城狮正在修复！");
        }
    }


    /**
     * 服务器时异常（响应加载失败、但是服务器存在异常返回文件或其他），自定义失败返回数据，统一处理
     * @param response
     * @return
     * @throws ApiException
     */
    public static ApiException handleFailed(Response response) throws ApiException {
        // The first four status codes are thrown, not returned, so callers get them as exceptions
        // at once.
        if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code()) {
            throw new ApiException("登录已过期,请重新登录!");
        } else if (HttpURLConnection.HTTP_FORBIDDEN == response.code()) {
            throw new ApiException("禁止访问!");
        } else if (HttpURLConnection.HTTP_NOT_FOUND == response.code()) {
            throw new ApiException("链接错误");
        } else if (HttpURLConnection.HTTP_UNAVAILABLE == response.code()) {
            throw new ApiException("服务器升级中!");
        } else {
            // Any other code, including 500, is only returned here, so the caller decides whether
            // to throw it.
            return new ApiException("服务器内部错误!");
        }
    }



    //不经转义的空字符
    public String replaceBlank(String str) {
        // A null input gives an empty string, not null.
        String dest = "";
        if (str!=null) {
            // Because "\\s*" also matches empty runs, replaceAll removes every whitespace
            // character; for example "a b\n" becomes "ab".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
            dest = dest.replace("=\"", "='");
            // This runs after the whitespace is removed, so a double quote and a '>' that were
            // separated by spaces in the input are now adjacent and match the pattern.
            Pattern p1 = Pattern.compile("\"\0*[>]");
            Matcher m1 = p1.matcher(dest);
            dest = m1.replaceAll(">'");
            return dest;
        } else {
            return dest;
        }
    }

    /**
     * json ""中的内容问题
     * 将引号之间的英文双引号转义为中文的双引号
     * @param string
     * @return
     */
    public String jsonStringConvert(String string) {
        // For each ':"' that opens a value, every later double quote that is not followed by ','
        // or '}' becomes a Chinese right quote. The scan of that value stops at the first quote
        // that is followed by one. For example, {"a":"x"y"} becomes {"a":"x”y"}.
        char[] chars = string.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            if (chars[i] == ':' && chars[i + 1] == '\"') {
                for (int j = i + 2; j < length; j++) {
                    if (chars[j] == '\"') {
                        if (chars[j + 1] == ',' || chars[j + 1] == '}') {
                            break;
                        }
                        chars[j] = '”';//中文状态下的右引号
                    }
                }
            }
        }
        return new String(chars);
    }
}
