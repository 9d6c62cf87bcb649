/*
 * Login screen: it shows the consent dialog until consent is stored, then signs the user in by
 * email and password through HttpUtil.login. It also opens registration, password reset and the
 * agreement pages. Login needs the agreement checkbox ticked and both trimmed fields filled before
 * loading is shown. The back key must be pressed twice within two seconds to send the task to the
 * background, and oldTime holds the first press.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.Toast
import com.lanrerio.base.activity.BaseActivity
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.utils.DeviceUtil
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.base.utils.ToastUtil
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityLoginBinding
import com.ixnotia.dlna.client.dialog.DialogProtocol
import com.ixnotia.dlna.client.utils.HttpUtil
import com.ixnotia.res.R

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>({ ActivityLoginBinding.inflate(it) }) {

    //记录第一次安返回键的时间
    private var oldTime: Long = 0

    override fun init() {
        initEvent()
        // Once SP_PROTOCOL holds true, the dialog is skipped on every later start.
        val isAgree = MMKVUtil.decodeBoolean(AumiCast.SP_PROTOCOL, false)
        if (!isAgree) {
            val dialogProtocol = DialogProtocol(this)
            dialogProtocol.show(object : DialogProtocol.OnAnswerListener {
                override fun onYes() {
                    try {
                        Thread.sleep(500)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    MMKVUtil.encode(AumiCast.SP_PROTOCOL, true)
                }

                override fun onNo() {
                    // Declining finishes this activity and those below it in the task, so the app
                    // can't be used without consent.
                    finishAffinity()
                }
            })
        }
    }

    private fun initEvent() {
        binding.cbLoginPassword.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etLoginPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.etLoginPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            //设置cursor到最后
            binding.etLoginPassword.setSelection(binding.etLoginPassword.text.length)
        }

        binding.tvGoReg.setOnClickListener {
            openActivity(RegisterActivity::class.java)
        }

        binding.tvForgetPassword.setOnClickListener {
            openActivity(ForgetPasswordActivity::class.java)
        }

        binding.tvLogin.setOnClickListener {
            // The checkbox is checked first, so an unticked box blocks login even when both fields
            // are filled.
            if (!binding.cbArgee.isChecked) {
                ToastUtil.showLong(R.string.user_privacy_agree)
                return@setOnClickListener
            }
            // Values are trimmed before checking, so "  " counts as empty.
            val account = binding.etLoginAccount.text.toString().trim()
            val password = binding.etLoginPassword.text.toString().trim()
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showLong(R.string.please_input_email)
                binding.etLoginAccount.requestFocus()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showLong(R.string.login_pw_input_hint)
                binding.etLoginPassword.requestFocus()
                return@setOnClickListener
            }

            // This loading indicator is hidden when the server answers (HttpUtil.login), in
            // onActivityResult for request code REQ_LOGIN_AUTH or in onDestroy.
            showLoading()
            //开始调登录接口
            HttpUtil.login(this, AumiCast.LOGIN_ACCOUNT_EMAIL, account, password, DeviceUtil.getVersionName(), "", "", "", "", "", "", "", "", "")
        }

        //点击协议
        binding.userProtocol.setOnClickListener {
            val intent = Intent(this@LoginActivity, UseProtocolActivity::class.java)
            intent.putExtra("title", getString(R.string.user_agreement))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        //隐私协议
        binding.privacyProtocol.setOnClickListener {
            val intent = Intent(this@LoginActivity, UseProtocolActivity::class.java)
            intent.putExtra("title", getString(R.string.privacy_agreement))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // The password is cleared on every resume, including after returning from registration or
        // password reset.
        binding.etLoginPassword.setText("")
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val newTime = System.currentTimeMillis()
                val space = newTime - oldTime
                // Example: presses at 10000 ms and 11500 ms are 1500 apart, so the second one
                // moves the task back. A press at 12500 after 10000 only shows the toast and
                // becomes the new first press.
                if (space < 2000) {
                    moveTaskToBack(true)
                } else {
                    Toast.makeText(applicationContext, getString(R.string.click_again_exit), Toast.LENGTH_SHORT).show()
                    oldTime = newTime
                }
                // Back is consumed on ACTION_DOWN; ACTION_UP and other keys fall through to super.
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BaseActivity.REQ_LOGIN_AUTH) {
            hideLoading()
        }
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
