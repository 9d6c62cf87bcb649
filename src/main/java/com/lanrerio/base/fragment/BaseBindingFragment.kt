/*
 * Base fragment that builds its view through a supplied ViewBinding factory and holds the binding
 * only between onCreateView and onDestroyView. It also sets up the title bar and shows or hides
 * loading through the hosting BaseActivity. Subclasses build their UI in initView, which runs once
 * the binding exists.
 */
package com.lanrerio.base.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.lanrerio.base.BaseApp
import com.lanrerio.base.activity.BaseActivity
import com.lanrerio.base.utils.LogUtil
import com.ixnotia.base.R

/**
 * ViewBinding 版本
 */
abstract class BaseBindingFragment<VB : ViewBinding>(val block: (LayoutInflater)->VB) : BaseFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; read it through binding.
     */
    private var _binding: VB? = null
    /**
     * Paging state for subclasses: pageNo starts at 1 and pageSize is fixed at 15.
     */
    var pageNo = 1
    val pageSize = 15

    /**
     * Throws instead of returning null when read outside the view lifetime, such as from a
     * callback after onDestroyView.
     */
    protected val binding: VB get() =
        _binding ?: throw IllegalArgumentException("The property of binding has been destroyed.")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = block(layoutInflater)
        BaseApp.getInstance().register(this)
        // Runs after the binding is assigned, so initView may use binding.
        initView()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.d("BaseBindingFragment","onAttach")
    }

    /**
     * 设置标题栏
     */
    open fun initTitleBar(title: String) {
        // Passing -1 for both icons leaves the right icons untouched.
        initTitleBar(title, -1, -1)
    }

    /**
     * 设置标题栏
     */
    open fun initTitleBar(title: String, rightIcon1: Int, rightIcon2: Int) {
        // The inflated layout must contain tv_title, iv_right1 and iv_right2.
        val tvTitle = binding.root.findViewById<TextView>(R.id.tv_title) //标题
        val ivRight1 = binding.root.findViewById<ImageView>(R.id.iv_right1)
        val ivRight2 = binding.root.findViewById<ImageView>(R.id.iv_right2)

        if (!TextUtils.isEmpty(title)) {
            tvTitle.text = title
        }
        // -1 means no icon, so initTitleBar("Home", icon, -1) shows only the first icon; an empty
        // title keeps the existing text.
        if (rightIcon1 != -1) {
            ivRight1.visibility = View.VISIBLE
            ivRight1.setImageResource(rightIcon1)
        }
        if (rightIcon2 != -1) {
            ivRight2.visibility = View.VISIBLE
            ivRight2.setImageResource(rightIcon2)
        }
    }

    fun showLoading() {
        (requireActivity() as BaseActivity).showLoading()
    }

    fun showLoading(resId: Int) {
        (requireActivity() as BaseActivity).showLoading(resId)
    }

    fun hideLoading() {
        // Any exception is ignored, such as requireActivity failing once detached or the host not
        // being a BaseActivity.
        try {
            (requireActivity() as BaseActivity).hideLoading()
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.d("BaseBindingFragment","onDetach")
    }
}
