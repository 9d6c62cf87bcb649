package com.ixnotia.dlna.client.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.ListView
import com.lanrerio.base.bean.FileDir
import com.lanrerio.dialog.BaseDialog
import com.lanrerio.dialog.R as DialogR
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.adapter.FileFolderAdapter

/** Drops the folder list down from (x, y) under the title; a tap picks a folder by position. */
class FolderDialog(activity: Activity) : BaseDialog(activity, DialogR.style.CustomDialog) {

    private val adapter = FileFolderAdapter(activity)
    private var listener: IItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_folder)
        val list = findViewById<ListView>(R.id.lv_content)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> listener?.onItemClick(position) }
        setOnDismissListener { listener?.onDismiss() }
    }

    fun show(folders: MutableList<FileDir>, listener: IItemClickListener, x: Int, y: Int) {
        this.listener = listener
        adapter.setFileDirs(folders)
        showDialogXY(Gravity.TOP, DialogR.style.AnimTop, x, y)
    }

    interface IItemClickListener {
        fun onItemClick(position: Int)
        fun onDismiss()
    }
}
