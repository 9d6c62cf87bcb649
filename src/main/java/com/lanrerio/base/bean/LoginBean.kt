package com.lanrerio.base.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The signed-in account. Gson fills it from the login response, and it is kept in MMKV as a
 * Parcelable under "user_info". loginType 4 is a Google sign-in.
 */
@Parcelize
data class LoginBean(
    var userId: Long = 0,
    var token: String? = null,
    var nickName: String? = null,
    var mobile: String? = null,
    var email: String? = null,
    var headPicUrl: String? = null,
    var sex: Int = 0,
    var loginType: Int = 0,
) : Parcelable
