/*
 * Shows the usage tutorial screen, whose only setup is a title bar labelled with the tutorial
 * string.
 */
package com.ixnotia.dlna.client.activity

import com.lanrerio.base.activity.BaseBindingActivity
import com.ixnotia.dlna.client.databinding.ActivityUseTutorialBinding
import com.ixnotia.res.R

class UseTutorialActivity :
    BaseBindingActivity<ActivityUseTutorialBinding>(ActivityUseTutorialBinding::inflate) {

    override fun init() {
        initTitleBar(getString(R.string.tutorial))
    }
}
