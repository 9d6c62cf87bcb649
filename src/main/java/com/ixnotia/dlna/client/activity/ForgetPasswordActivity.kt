/*
 * Lets the user reset an account password with a code sent to their email. The get-code button
 * checks the email and then calls HttpUtil.sendCode with a countdown timer bound to that button.
 * The submit text checks the email, code and new password in that order, and stops at the first
 * one that fails. doFindPassword then hashes the password, builds the request fields and a
 * signature string, and posts them as JSON. A server success closes the screen, while any failure
 * leaves it open so the user can retry.
 */
package com.ixnotia.dlna.client.activity

import android.text.InputType
import android.text.TextUtils
import android.util.ArrayMap
import android.widget.CompoundButton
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
import com.ixnotia.dlna.client.databinding.ActivityForgetPasswordBinding
import com.ixnotia.dlna.client.utils.HttpUtil
import com.ixnotia.res.R

class ForgetPasswordActivity : BaseBindingActivity<ActivityForgetPasswordBinding>({ ActivityForgetPasswordBinding.inflate(it) }) {

    override fun init() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Changing the inputType toggles the password between visible and masked; the selection is
        // then put back at the end so typing carries on after the last character.
        binding.cbForgetPassword.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    binding.etForgetPassword.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                } else {
                    binding.etForgetPassword.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
                binding.etForgetPassword.setSelection(binding.etForgetPassword.text.length)
            }
        })

        // These email checks are the same as the submit path's: an empty email shows a toast and
        // focuses the field, and a malformed one shows a toast only.
        binding.btnForgetGetCode.setOnClickListener {
            val email: String = binding.etForgetEmail.text.toString().trim()
            if (TextUtils.isEmpty(email)) {
                ToastUtil.showLong(R.string.please_input_email)
                binding.etForgetEmail.requestFocus()
                return@setOnClickListener
            }else if(!StringUtil.isValidEmail(email)) {
                ToastUtil.showLong(R.string.invalid_email)
                return@setOnClickListener
            }
            // Each tap builds a new timer on this button, with a 60000 ms span and a 1000 ms step,
            // and passes it to sendCode with the trimmed email.
            HttpUtil.sendCode(this, email, MyCountDownTimer(binding.btnForgetGetCode, 60000, 1000))
        }
        binding.tvForgetpwd.setOnClickListener {
            val email = binding.etForgetEmail.text.toString().trim()
            if (TextUtils.isEmpty(email)) {
                ToastUtil.showLong(R.string.please_input_email)
                binding.etForgetEmail.requestFocus()
                return@setOnClickListener
            }else if(!StringUtil.isValidEmail(email)) {
                ToastUtil.showLong(R.string.invalid_email)
                return@setOnClickListener
            }

            val captcha = binding.etForgetCode.text.toString().trim()
            // The code has already been trimmed, so a code made only of spaces counts as empty
            // here and the field gets focus.
            if(TextUtils.isEmpty(captcha.trim { it <= ' ' })) {
                ToastUtil.showLong(R.string.input_sms_code)
                binding.etForgetCode.requestFocus()
                return@setOnClickListener
            }
            val password = binding.etForgetPassword.text.toString().trim()
            if(TextUtils.isEmpty(password.trim { it <= ' ' })) {
                ToastUtil.showLong(R.string.login_pw_input_hint1)
                binding.etForgetPassword.requestFocus()
                return@setOnClickListener
            }
            // This is reached only when the email, code and password all pass their checks.
            doFindPassword(email, captcha, password)
        }
    }

    //Verification code password reset
    private fun doFindPassword(email: String, captcha: String, password: String) {
        // The password is hashed with a fixed suffix appended, and the same hash goes both into
        // the request fields and into the signature.
        val md5 = MD5Util.getMD5("${password}YOUR_PASSWORD_SALT")
        val params = ArrayMap<String, Any>()
        params["account"] = email
        params["verifiCode"] = captcha
        params["accountType"] = AumiCast.LOGIN_ACCOUNT_EMAIL
        params["password"] = md5
        params["channelId"] = "2024-0008-0008"
        // Signature string sent along with the request
        val sign = "$email&${AumiCast.LOGIN_ACCOUNT_EMAIL}&$md5&2024-0008-0008&${StringUtil.getTimestamp()}&YOUR_CLIENT_SECRET&${captcha}"
        // The signature joins email, account type, hash, channel id, timestamp, client secret and
        // code with "&" in that order; the channel id must match the literal put in params.
        HttpManager.getInstance().postByJson(ApiConst.RESET_PWD(), params, sign, object : ResultCallback<StringResp>(ForgetPasswordActivity::class.java) {
            // A transport or parse error only shows a generic toast, and the entered fields stay
            // as they are.
            override fun onError(e: Exception) {
                ToastUtil.showLong(R.string.reset_failed)
            }

            override fun onResponse(resp: StringResp) {
                // A reply the server marks as failed shows its own message text, and only a
                // successful one closes the screen.
                if (!resp.isSuccess()) {
                    ToastUtil.showText(resp.getMsg())
                } else {
                    ToastUtil.showLong(R.string.reset_success)
                    finish()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The password field is emptied on every resume, including the first display and any
        // return from another app.
        binding.etForgetPassword.setText("")
    }
}
