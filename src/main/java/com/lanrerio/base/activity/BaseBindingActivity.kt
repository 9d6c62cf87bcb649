/*
 * Inflates a view binding through the constructor's factory, sets its root as content, then calls
 * init; binding throws once onDestroy clears it.
 */
package com.lanrerio.base.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB: ViewBinding>(val block: (LayoutInflater) -> VB) : BaseActivity() {

    private var _binding: VB? = null
    val binding: VB get() = _binding ?: throw IllegalArgumentException("The property of binding has been destroyed.")

    override fun onCreate(savedInstanceState: Bundle?) {
        _binding = block(layoutInflater)
        setContentView(binding.root)
        // Content is set before BaseActivity's onCreate, so init can use binding at once.
        super.onCreate(savedInstanceState)
        init()
    }

    abstract fun init()

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

}
