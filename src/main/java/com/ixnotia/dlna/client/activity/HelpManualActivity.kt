/*
 * Shows the help manual screen; the layout comes from the binding, and init only sets the title
 * bar.
 */
package com.ixnotia.dlna.client.activity

import com.lanrerio.base.activity.BaseBindingActivity
import com.ixnotia.dlna.client.databinding.ActivityUseHelpBinding
import com.ixnotia.res.R

class HelpManualActivity:BaseBindingActivity<ActivityUseHelpBinding>({ ActivityUseHelpBinding.inflate(it) }) {

    override fun init() {
        initTitleBar(getString(R.string.help))
    }
}
