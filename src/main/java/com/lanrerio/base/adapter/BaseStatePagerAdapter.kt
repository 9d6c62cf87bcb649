/*
 * Fragment state pager over a fixed fragment list with optional titles.
 */
package com.lanrerio.base.adapter

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class BaseStatePagerAdapter(fm: FragmentManager?,
                            private val items: ArrayList<out Fragment>,
                            private val mTitles: Array<String>?) : FragmentStatePagerAdapter(fm!!){

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        return items[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A missing title gives an empty string: with two titles, position 2 gives 2 < 3, so the
        // result is ""; a null array throws.
        return if (mTitles!!.size < position + 1) {
            ""
        } else mTitles[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the ViewPager treat each page as removed on notifyDataSetChanged, so
        // the pages are recreated.
        return PagerAdapter.POSITION_NONE
    }

    override fun saveState(): Parcelable? {
        return null
    }
}
