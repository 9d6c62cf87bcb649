/*
 * Registers a new account by email. init wires the back button, a checkbox that toggles password
 * visibility, a code button that checks the email and hands a countdown to HttpUtil.sendCode, and
 * a register button that checks nickname, email, code and password in that order before calling
 * doRegister. doRegister hashes the salted password, builds the request map and a joined string,
 * and posts both to the register endpoint. Only a successful reply closes the page, and onResume
 * empties the password field each time the page comes back to the front.
 */
package com.ixnotia.dlna.client.activity

import android.text.InputType
import android.text.TextUtils
import android.util.ArrayMap
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.utils.MD5Util
import com.lanrerio.base.utils.MyCountDownTimer
import com.lanrerio.base.utils.StringUtil
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.http.api.ApiConst
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.http.okhttp.ResultCallback
import com.lanrerio.http.response.StringResp
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityRegisterBinding
import com.ixnotia.dlna.client.utils.HttpUtil
import com.ixnotia.res.R

//注册页面
class RegisterActivity : BaseBindingActivity<ActivityRegisterBinding>({ ActivityRegisterBinding.inflate(it) }) {
    override fun init() {
        binding.ivBack.setOnClickListener { finish() }
        //显示或隐藏密码
        binding.cbRegPassword.setOnCheckedChangeListener { _, b ->
            if (b) {
                // Checked shows the password as plain text; unchecked masks it again.
                binding.etRegPassword.inputType =
                    (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            } else {
                binding.etRegPassword.inputType =
                    (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // current text.
            binding.etRegPassword.setSelection(binding.etRegPassword.text.length)
        }

        //获取验证码
        binding.btnRegGetCode.setOnClickListener {
            val email = binding.etRegEmail.text.toString().trim()
            if (TextUtils.isEmpty(email)) {
                ToastUtil.showLong(R.string.please_input_email)
                binding.etRegEmail.requestFocus()
                return@setOnClickListener
            } else if (!StringUtil.isValidEmail(email)) {
                ToastUtil.showLong(R.string.invalid_email)
                return@setOnClickListener
            }

            //开启倒计时
            val countDownTimer =
                MyCountDownTimer(binding.btnRegGetCode, 60 * 1000L, 1000L)
            // The timer covers 60 * 1000 = 60000 ms in 1000 ms steps and is bound to
            // btnRegGetCode; it is not started here but handed to sendCode together with the
            // email.
            HttpUtil.sendCode(this, email, countDownTimer)
        }

        //点击注册按钮
        binding.tvRegister.setOnClickListener {
            // Each check stops at the first failing field, shows its hint and, where set, focuses
            // it; the email rules repeat those of the code button, so an address changed after the
            // code was sent is checked again.
            val nickname = binding.etRegNickname.text.toString().trim()
            if (TextUtils.isEmpty(nickname)) {
                ToastUtil.showLong(R.string.please_input_nickname)
                binding.etRegNickname.requestFocus()
                return@setOnClickListener
            }

            val email = binding.etRegEmail.text.toString().trim()
            if (TextUtils.isEmpty(email)) {
                ToastUtil.showLong(R.string.please_input_email)
                binding.etRegEmail.requestFocus()
                return@setOnClickListener
            } else if (!StringUtil.isValidEmail(email)) {
                ToastUtil.showLong(R.string.invalid_email)
                return@setOnClickListener
            }

            val verifyCode = binding.etRegCode.text.toString().trim()
            if (TextUtils.isEmpty(verifyCode.trim())) {
                ToastUtil.showLong(R.string.input_sms_code)
                binding.etRegCode.requestFocus()
                return@setOnClickListener
            }

            val pwd = binding.etRegPassword.text.toString().trim()
            if (TextUtils.isEmpty(pwd.trim())) {
                ToastUtil.showLong(R.string.login_pw_input_hint)
                binding.etRegPassword.requestFocus()
                return@setOnClickListener
            }

            doRegister(nickname, email, verifyCode, pwd)
        }
    }

    /**
     * 用户注册
     */
    private fun doRegister(nickname: String, email: String, verifyCode: String, pwd: String) {
        // The salt is appended before hashing, so the server only ever receives the hash, never
        // the typed password.
        val passwordMd5 = MD5Util.getMD5(pwd + "YOUR_PASSWORD_SALT")

        val map = ArrayMap<String, Any>()
        map["nickname"] = nickname
        map["account"] = email//用邮箱注册
        map["verifiCode"] = verifyCode //验证码
        map["accountType"] = AumiCast.LOGIN_ACCOUNT_EMAIL//邮箱注册类型
        map["password"] = passwordMd5
        map["channelId"] = "2024-0008-0008"
        // The imei field carries the email address as well.
        map["imei"] = email
        map["os"] = "android"//手机系统

        //签名
        val sb = StringBuilder()
        sb.append(email)
            .append("&").append(AumiCast.LOGIN_ACCOUNT_EMAIL)
            .append("&").append(passwordMd5)
            .append("&").append(verifyCode)
            .append("&").append("YOUR_APP_ID")
            .append("&").append("2024-0008-0008")
            .append("&").append(StringUtil.getTimestamp())

        HttpManager.getInstance().postByJson(
            ApiConst.USER_REGISTER(), map, sb.toString(),
            object : ResultCallback<StringResp>(RegisterActivity::class.java) {

                // Any exception reported by the call shows a generic failure message and leaves
                // the form filled in for another try.
                override fun onError(e: Exception) {
                    ToastUtil.showLong(R.string.register_failed)
                }

                override fun onResponse(response: StringResp) {
                    // A reply marked unsuccessful shows the server's own message and keeps the
                    // page open.
                    if (!response.isSuccess) {
                        ToastUtil.showText(response.msg)
                        return
                    }

                    ToastUtil.showLong(R.string.register_success)
                    finish()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Clearing here means a typed password is not shown again when the page is resumed.
        binding.etRegPassword.setText("")
    }
}
