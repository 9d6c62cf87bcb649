package com.ixnotia.dlna.client.utils

import android.util.Base64
import com.ixnotia.dlna.client.cast.AumiCast
import org.json.JSONObject

/**
 * Reads the saved login token, a JWT whose middle part is base64url JSON with "exp" in seconds.
 */
object JwtUtil {
    /** An expired token can still be refreshed for 30 days after its "exp"; later the user logs in again. */
    private const val REFRESH_WINDOW_SECONDS = 30L * 24 * 3600

    /**
     * -1 no saved user or token, 0 token unreadable or past the refresh window (log in again),
     * 1 expired but refreshable, 2 valid. The saved user is AumiCast.loginBean, which AumiTVApp
     * restores from MMKV "user_info" at start.
     */
    fun getLoginState(): Int {
        val token = AumiCast.loginBean?.token
        if (token.isNullOrEmpty()) return -1
        val exp = try {
            val payload = token.split(".")[1]
            val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
            JSONObject(json).getLong("exp")
        } catch (e: Exception) {
            return 0
        }
        val now = System.currentTimeMillis() / 1000
        return when {
            now < exp -> 2
            now < exp + REFRESH_WINDOW_SECONDS -> 1
            else -> 0
        }
    }
}
