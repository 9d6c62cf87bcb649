/*
 * Fragment pager adapter built from two parallel lists, fragments and titles, which addFrag and
 * cleanFrag change together so that one position indexes both.
 */
package com.lanrerio.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import kotlin.NotImplementedError

//PageView 的适配器
class BasePagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {
    private val mFragmentList = mutableListOf<Fragment>()
    private val mFragmentTitleList = mutableListOf<CharSequence>()

    override fun getItem(position: Int): Fragment {
        // A position past the end raises NotImplementedError instead of returning a fragment.
        if (mFragmentList.size > position) return mFragmentList[position]
        throw NotImplementedError()
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    fun addFrag(fragment: Fragment, title: CharSequence) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun cleanFrag(){
        mFragmentList.clear()
        mFragmentTitleList.clear()
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Indexes the title list directly, so an out-of-range position throws.
        return mFragmentTitleList[position]
    }


}
