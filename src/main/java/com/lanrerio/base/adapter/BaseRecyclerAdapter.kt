/*
 * Base RecyclerView adapter owning a mutable item list and a click listener; subclasses bind views
 * and call setOnItemClick, while setList, appendList and addItem change the list and notify the
 * view.
 */
package com.lanrerio.base.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView的 Adapter
 * 增加了ItemClickListener 和 数据的设置与添加
 * 这里ViewHolder的子类,需要传入RecyclerView.Adapter<> 才行
 * 因为ViewType 和具体Adapter 相关
 * 在使用的时候,请务必 继承 RecyclerView.ViewHolder
 */
abstract class BaseRecyclerAdapter<VH:RecyclerView.ViewHolder,T>:RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener : IItemClickListener? = null
    private var mList: MutableList<T> = mutableListOf()

    fun setIItemClickListener(listener: IItemClickListener){
        this.itemClickListener = listener
    }

    /***
     * view 为ViewHolder中需要添加点击事件的view ,
     * data 为点击事件携带的参数
     * 获取参数 需要去强制转换
     */
    fun setOnItemClick(target: View, view: View, data:Any){
        // The callback receives view and data, not target; the listener is looked up at click
        // time, and nothing happens if it is null.
        target.setOnClickListener { this@BaseRecyclerAdapter.itemClickListener?.onItemClick(view, data) }
    }

    open fun setList(list: List<T>){
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    open fun addItem(t: T) {
        mList.add(t)
        // Signals an insertion at the last index: two items become three, so index 2 is reported.
        notifyItemInserted(mList.size - 1)
    }

    fun appendList(list: List<T>){
        mList.addAll(list)
        notifyDataSetChanged()
    }

    val datas: MutableList<T> get() {
        return mList
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    open fun getItem(position: Int):Any? {
        // Returns null only when the list is empty; a bad index on a non-empty list still throws.
        return if (mList.isNotEmpty()) {
            mList[position]
        } else {
            null
        }
    }
}
