/*
 * Hosts three pages (home, remote control and mine) in a view pager that cannot be swiped, so only
 * the two radio buttons and the remote-control view switch pages, through changeFragment. That
 * method keeps the pager position, the radio check states and each fragment's setVisible flag in
 * step. The activity also switches orientation on request and hides the tab bar in landscape. It
 * needs two back presses within EXIT_TIME to exit, disconnecting AumiCast first, and it forwards
 * activity results to the page currently shown.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import com.lanrerio.base.BaseApp
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.adapter.BaseStatePagerAdapter
import com.lanrerio.base.fragment.BaseFragment
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.ToastUtil
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityMainBinding
import com.ixnotia.dlna.client.fragment.HomeFragment
import com.ixnotia.dlna.client.fragment.MineFragment
import com.ixnotia.dlna.client.fragment.RemoteControlFragment
import com.ixnotia.dlna.client.service.ScreenRecordService
import com.ixnotia.permission.PermissionUtil
import com.ixnotia.res.R
import org.greenrobot.eventbus.EventBus

class MainActivity : BaseBindingActivity<ActivityMainBinding>(
    ActivityMainBinding::inflate
) {
    private var lastBackPressTime: Long = 0 //记录上一次点击back键的时间

    private val remoteControl = RemoteControlFragment()
    private val homeFragment = HomeFragment()
    private val mineFragment = MineFragment()
    private val fragments = ArrayList<BaseFragment>()

    /**
     * Back-press window in milliseconds: presses at 5000 and 5800 exit, while presses at 5000 and
     * 6200 only show the toast again and restart the window.
     */
    private val EXIT_TIME = 1 * 1000L

    override fun init() {
        setFullScreen()
        recordIntent = Intent(
            BaseApp.getInstance(),
            ScreenRecordService::class.java
        )
        PermissionUtil.reqFileReadPermissions(this@MainActivity) { permissions, allGranted ->
            LogUtil.d("MainActivity", "reqFileReadPermissions：${permissions}---${allGranted}")
        }
        // Insertion order fixes the page indices that changeFragment uses: 0 is home, 1 is remote
        // control and 2 is mine.
        fragments.add(homeFragment)
        fragments.add(remoteControl)
        fragments.add(mineFragment)
        binding.vpFragments.setOffscreenPageLimit(-1)
        binding.vpFragments.setAdapter(BaseStatePagerAdapter(supportFragmentManager, fragments, null))
        binding.vpFragments.setCanScroll(false)
        binding.vpFragments.setCurrentItem(0)
        // Posted, so the home page is marked visible on a later pass of the UI thread, after the
        // adapter and the initial item have been set.
        binding.vpFragments.post { homeFragment.setVisible(true) }
        binding.rbHome.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                changeFragment(0)
            }
        }
        binding.rbMine.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                changeFragment(2)
            }
        }
        binding.rlReverControl.setOnClickListener { changeFragment(1) }
    }

    private var recordIntent: Intent? = null
    fun changeFragment(changeIndex: Int) {
        // Reads the current item before setCurrentItem, so the page being left is the one that
        // gets hidden.
        fragments.get(binding.vpFragments.getCurrentItem()).setVisible(false)
        binding.vpFragments.setCurrentItem(changeIndex)
        when (changeIndex) {
            0 -> {
                binding.rbHome.isChecked = true
                binding.rbMine.isChecked = false
            }
            // The remote-control page has no radio button of its own, so both radio buttons are
            // cleared.
            1 -> {
                binding.rbHome.isChecked = false
                binding.rbMine.isChecked = false
            }
            2 -> {
                binding.rbHome.isChecked = false
                binding.rbMine.isChecked = true

            }
        }

        fragments.get(binding.vpFragments.getCurrentItem()).setVisible(true)

    }

    fun setScreenOrientation(isHorizontal: Boolean) {
        if (isHorizontal) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            // Landscape hides the tab bar entirely, and portrait brings it back.
            binding.rgTab.visibility = View.GONE
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            binding.rgTab.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        val curTime = System.currentTimeMillis()
        if (curTime - lastBackPressTime <= EXIT_TIME) {
            AumiCast.disconnect(true)
            finish()
        } else {
            ToastUtil.showLong(R.string.click_again_exit)
            lastBackPressTime = curTime
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d("MainActivity onActivityResult", requestCode)
        // Only the fragment on the current page receives the result, not the other two.
        fragments.get(binding.vpFragments.getCurrentItem())
            .onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
