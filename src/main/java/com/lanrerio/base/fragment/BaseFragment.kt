/*
 * Base fragment that registers itself with BaseApp from onCreate until onDestroyView and opens
 * activities with a 300 ms guard against repeated taps. It also sets AutoSize screen adaptation.
 * Sizing follows the screen height, except on a screen wider than tall, where the design width is
 * used as the dp size. Subclasses that return true from landscape() also convert density in
 * onCreate.
 */
package com.lanrerio.base.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lanrerio.base.BaseApp
import com.lanrerio.base.receiver.NetStateListener
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.ToastUtil
import com.ixnotia.res.R

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseFragment : Fragment(), NetStateListener, CustomAdapt {
    private var visible = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when a subclass returns true from landscape(), and passes true so density is
        // computed against the width.
        if(landscape()) AutoSize.autoConvertDensity(requireActivity(), sizeInDp, true)
        BaseApp.getInstance().register(this)
    }

    open fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun openActivity(cls: Class<*>?) {
        val intent = Intent(requireActivity(), cls)
        openActivity(intent)
    }

    /**
     * startTime is shared by all openActivity overloads, so any launch blocks the next one of
     * either kind for 300 ms.
     */
    private val threshold: Long = 300
    private var startTime: Long = 0
    fun openActivity(intent: Intent?) {
        //防星级连点击过快,导致多次打开同一个Activity
        if (System.currentTimeMillis() - startTime < threshold) {
            ToastUtil.showLong(R.string.click_too_much)
            return
        }
        startTime = System.currentTimeMillis()
        startActivity(intent)
    }

    fun openActivity(cls: Class<*>?, requestCode: Int) {
        val intent = Intent(requireActivity(), cls)
        openActivity(intent, requestCode)
    }

    fun openActivity(intent: Intent?, requestCode: Int) {
        //防星级连点击过快,导致多次打开同一个Activity
        if (System.currentTimeMillis() - startTime < threshold) {
            ToastUtil.showLong(R.string.click_too_much)
            return
        }
        startTime = System.currentTimeMillis()
        startActivityForResult(intent!!, requestCode)
    }

    /**
     * Empty by default; subclasses override it to react to network changes.
     */
    override fun onNetChanged(type: Int, signal: Int) {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            LogUtil.d("BaseFragment", "Fragment hidden")
        } else {
            LogUtil.d("BaseFragment", "Fragment shown")
        }
    }


    abstract fun initView()

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        // A 1920x1080 screen uses designWidthInDp, and a 1080x1920 screen uses designHeightInDp.
        return if (AutoSizeConfig.getInstance().screenWidth > AutoSizeConfig.getInstance().screenHeight) AutoSizeConfig.getInstance().designWidthInDp
            else AutoSizeConfig.getInstance().designHeightInDp
    }

    /**
     * 是否使用适配横屏,让宽度填充满屏幕,使用在需要和flagment放到另外一个容器显示同一界面的地方
     * false 采用默认竖屏适配,保持与竖屏界面匹配显示效果一致
     * true 采用横屏适配,填充满屏幕
     */
    open fun landscape(): Boolean {
        return false;
    }

    open fun getVideoView(): View? {
        return null
    }

    override fun onDestroyView() {
        BaseApp.getInstance().unregister(this)
        super.onDestroyView()
    }
}
