/*
 * Confirms logout through a choice dialog, then posts a JSON logout request and reacts to the
 * outcome. A failed call or an unsuccessful response shows a failure toast, while a successful one
 * calls AumiCast.logout(). The logouting flag is raised in onBefore and lowered on each of those
 * outcomes, so taps that arrive while a request is pending return early from doLogout.
 */
package com.ixnotia.dlna.client.activity

import android.util.ArrayMap
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.dialog.ChoiceDialog
import com.lanrerio.http.api.ApiConst
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.http.okhttp.ResultCallback
import com.lanrerio.http.response.StringResp
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityLogoutBinding
import com.ixnotia.res.R
import okhttp3.Request

class LogoutActivity : BaseBindingActivity<ActivityLogoutBinding>(
    ActivityLogoutBinding::inflate
) {
    /**
     * True from onBefore until the request fails or a response is handled; doLogout returns
     * immediately while it is set.
     */
    private var logouting: Boolean = false
    override fun init() {
        initTitleBar(getString(R.string.user_logout))
        binding.unregister.setOnClickListener {
            ChoiceDialog(this@LogoutActivity).show(
                getString(R.string.user_logout),
                getString(R.string.user_logout_tips), getString(R.string.okay),
                getString(R.string.cancel), {
                    // Only the confirm action sends the request; the cancel lambda is empty, so
                    // dismissing the dialog changes nothing.
                    doLogout()
                }, {

                })
        }
    }

    /**
     * 退出登陆
     */
    private fun doLogout() {
        if (logouting) {
            return
        }
        val params = ArrayMap<String, Any>()
        params["remarks"] = ""
        HttpManager.getInstance().postByJson(
            ApiConst.USER_LOGOUT(), params, "",
            object : ResultCallback<StringResp>(LogoutActivity::class.java) {
                override fun onBefore(request: Request) {
                    logouting = true
                    showLoading()
                }

                override fun onError(e: java.lang.Exception) {
                    ToastUtil.showLong(R.string.user_logout_failure)
                    logouting = false
                }

                override fun onResponse(response: StringResp) {
                    if (!response.isSuccess()) {
                        ToastUtil.showLong(R.string.user_logout_failure)
                        logouting = false
                    } else {
                        val loginBean = AumiCast.loginBean
                        // A LOGIN_ACCOUNT_GOOGLE login logs out directly, while any other login
                        // type wraps the call in its own loading indicator; both paths then clear
                        // logouting.
                        if (loginBean != null && loginBean.loginType == AumiCast.LOGIN_ACCOUNT_GOOGLE) {
                            AumiCast.logout()
                        } else {
                            showLoading()
                            AumiCast.logout()
                            hideLoading()

                        }
                        logouting = false
                    }
                }

                // Runs after the request completes and hides the indicator shown in onBefore,
                // whatever the outcome.
                override fun onAfter() {
                    hideLoading()
                }

            })
    }
}
