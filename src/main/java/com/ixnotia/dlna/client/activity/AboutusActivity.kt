/*
 * Shows the installed version name and opens UseProtocolActivity for the privacy agreement or the
 * user agreement.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.utils.DeviceUtil
import com.ixnotia.dlna.client.databinding.ActivityAboutusBinding
import com.ixnotia.res.R

class AboutusActivity : BaseBindingActivity<ActivityAboutusBinding>(
    ActivityAboutusBinding::inflate
) {

    override fun init() {
        initTitleBar(getString(R.string.aboutus))

        // The version name is read from DeviceUtil on every init.
        binding.tvVersionName.text = DeviceUtil.getVersionName()
        binding.rlCurrentVersion.setOnClickListener {
        }

        binding.rlPrivacyAgreement.setOnClickListener {
            val intent = Intent(this, UseProtocolActivity::class.java)
            // Both agreement rows open the same screen, and only the localized title extra tells
            // them apart.
            intent.putExtra("title", getString(R.string.privacy_agreement))
            openActivity(intent)
        }

        binding.rlUserAgreement.setOnClickListener {
            val intent = Intent(this, UseProtocolActivity::class.java)
            intent.putExtra("title", getString(R.string.user_agreement))
            openActivity(intent)
        }
    }
}
