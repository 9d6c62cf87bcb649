/*
 * Base for list adapters that holds items in its own mutable list; setList replaces and appendList
 * extends that list, each followed by a full refresh, and the item count and lookup read that same
 * list.
 */
package com.lanrerio.base.adapter

import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * RecycleView 简单的 Adapter 公共部分
 */
abstract class BaseListAdapter<VH:RecyclerView.ViewHolder,T>(diffUtil: DiffUtil.ItemCallback<T>): ListAdapter<T, VH>(diffUtil) {

    var itemClickListener : IItemClickListener? = null
    fun setIItemClickListener(listener: IItemClickListener){
        this.itemClickListener = listener
    }
    /**
     * The listener is read when the click happens, so it may be set after binding; the position
     * reported is the value passed at bind time.
     */
    fun View.setOnItemClick(view: View, position:Int){
        this.setOnClickListener {
            this@BaseListAdapter.itemClickListener?.onItemClick(view, position)
        }
    }

    protected var mList:MutableList<T> = ArrayList<T>()

    open fun setList(list: List<T>){
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
    fun appendList(list: List<T>){
        mList.addAll(list)
        notifyDataSetChanged()
    }

    fun getDatas(): List<T> {
        return mList
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): T {
        return mList[position]
    }
}
