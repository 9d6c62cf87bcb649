/*
 * Shows one help answer, picked by the integer extra "index", under a fixed title; init reads the
 * extra and getAnswer turns it into a string resource.
 */
package com.ixnotia.dlna.client.activity

import com.lanrerio.base.activity.BaseBindingActivity
import com.ixnotia.dlna.client.databinding.ActivityHelperAnswerBinding
import com.ixnotia.res.R

class HelpCenterDetailActivity :BaseBindingActivity<ActivityHelperAnswerBinding>({ ActivityHelperAnswerBinding.inflate(it) }){

    override fun init() {
        initTitleBar(getString(R.string.helper_detail))
        val index = intent.getIntExtra("index", 1)
        binding.tvDetail.text=getAnswer(index)
    }

    fun getAnswer(index:Int):String{
        // Indices 1 to 4 each pick their own answer, and a missing extra reads as 1. Any other
        // value, such as 0 or 7, falls through to answer5.
        return when(index){
            1->getString(R.string.helper_answer1)
            2->getString(R.string.helper_answer2)
            3->getString(R.string.helper_answer3)
            4->getString(R.string.helper_answer4)
            else->getString(R.string.helper_answer5)
        }
    }
}
