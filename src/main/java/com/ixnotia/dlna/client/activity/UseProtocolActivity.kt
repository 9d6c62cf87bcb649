package com.ixnotia.dlna.client.activity

import android.webkit.WebViewClient
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.http.api.ApiConst
import com.ixnotia.dlna.client.databinding.ActivityUseProtocolBinding
import com.ixnotia.res.R

/** Shows the user agreement or the privacy policy, chosen by the "title" extra. */
class UseProtocolActivity :
    BaseBindingActivity<ActivityUseProtocolBinding>(ActivityUseProtocolBinding::inflate) {

    override fun init() {
        val title = intent.getStringExtra("title") ?: getString(R.string.user_agreement)
        initTitleBar(title)
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(
            if (title == getString(R.string.user_agreement)) ApiConst.USER_AGREEMENT else ApiConst.PRIVACY_AGREEMENT
        )
    }
}
