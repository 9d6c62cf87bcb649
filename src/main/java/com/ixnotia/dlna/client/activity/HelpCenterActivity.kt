/*
 * Shows a help menu of five rows, and each row opens HelpCenterDetailActivity with its own index.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import com.lanrerio.base.activity.BaseBindingActivity
import com.ixnotia.dlna.client.databinding.ActivityHelpCenterBinding
import com.ixnotia.res.R

class HelpCenterActivity : BaseBindingActivity<ActivityHelpCenterBinding>({ ActivityHelpCenterBinding.inflate(it) }) {

    override fun init() {
        initTitleBar(getString(R.string.helper))
        binding.rlHelper1.setOnClickListener { godetail(1) }
        binding.rlHelper2.setOnClickListener { godetail(2) }
        binding.rlHelper3.setOnClickListener { godetail(3) }
        binding.rlHelper4.setOnClickListener { godetail(4) }
        binding.rlHelper5.setOnClickListener { godetail(5) }
    }

    // The index, from 1 to 5, is passed as the "index" extra so the detail screen knows which help
    // row was tapped.
    private fun godetail(index: Int) {
        val intent = Intent(this, HelpCenterDetailActivity::class.java)
        intent.putExtra("index", index)
        openActivity(intent)
    }
}
