package com.lanrerio.base.adapter

import android.view.View

interface IItemClickListener {
    /**
     * data is a position Int or a caller-chosen value, cast back by the receiver.
     */
    fun onItemClick(view: View,data:Any)
}
