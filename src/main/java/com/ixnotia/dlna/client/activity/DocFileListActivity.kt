/*
 * Lists the files of the type named by the "fileType" extra and lets the user pick one to open in
 * DocControllerActivity. Once read permission is granted, FileScan runs and reports each file
 * through onLoad, which appends it to allList and to the adapter in the same order. onComplete
 * then shows the list or the empty view. A tap opens the controller only while AumiCast reports a
 * connection, and onDestroy stops the scan.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.adapter.IItemClickListener
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.utils.FileScan
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.base.utils.listener.IFileReadListener
import com.ixnotia.dlna.client.adapter.FileListAdapter
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityFilelistBinding
import com.ixnotia.permission.PermissionUtil
import com.ixnotia.res.R
import java.util.Locale

/**
 * 文档文件列表
 */
class DocFileListActivity : BaseBindingActivity<ActivityFilelistBinding>({ ActivityFilelistBinding.inflate(it) }),IFileReadListener {
    private var fileUtil: FileScan? = null
    private var fileListAdapter: FileListAdapter? = null
    private val allList: MutableList<FileEntity> = ArrayList()
    private var fileType: String = ""

    override fun init() {
        // The extra must be set by the caller; without it the !! throws here.
        fileType = intent.getStringExtra("fileType")!!
        // Locale.ROOT keeps casing independent of the device language, so "pdf" always becomes
        // "PDF".
        initTitleBar(fileType.uppercase(Locale.ROOT))
        fileUtil = FileScan(this,this)
        fileListAdapter = FileListAdapter(this)
        binding.recycler.dataView.layoutManager = LinearLayoutManager(this)
        binding.recycler.emptyView.setEmptyText(R.string.nothing_data)
        binding.recycler.dataView.adapter = fileListAdapter

        // Scanning starts only after permission is granted; a refusal shows the failure text in
        // the empty view instead.
        PermissionUtil.reqFileReadPermissions(this) { _, isGranted ->
            if (isGranted) {
                binding.recycler.showLoadingView()
                fileUtil?.getAllFilesNormal(fileType)
            } else {
                binding.recycler.setEmptyView(getString(R.string.file_read_auth_failed))
                binding.recycler.showEmptyView()
            }
        }

        fileListAdapter?.setIItemClickListener(object :IItemClickListener{
            override fun onItemClick(view: View?, data: Any?) {
                // The adapter passes the tapped position, which indexes allList because onLoad
                // adds each file to both lists together.
                val index = data as Int
                val fileEntity = allList[index]
                if (!AumiCast.isConnected()){
                    ToastUtil.showShort(R.string.device_unconnected)
                    return
                }
                val intent = Intent(this@DocFileListActivity, DocControllerActivity::class.java)
                intent.putExtra("docFile", fileEntity.filePath)
                intent.putExtra("fileType", fileEntity.fileType)
                openActivity(intent)
            }
        })
    }

    // This runs when the user sends the activity to the background themselves, for example with
    // Home, and casting control is stopped then.
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        AumiCast.stopControl()
    }

    // Called once per file found, on the scan's thread. The list and the adapter are updated on the
    // UI thread, which reads them.
    override fun onLoad(fileEntity: FileEntity) {
        runOnUiThread {
            allList.add(fileEntity)
            binding.recycler.showDataView()
            fileListAdapter?.addItem(fileEntity)
        }
    }

    override fun onComplete() {
        if(allList.isEmpty()){
            binding.recycler.showEmptyView()
        }else{
            binding.recycler.showDataView()
        }
    }

    override fun onDestroy() {
        // The scan is stopped first so it does not keep reporting files while the list is being
        // cleared.
        fileUtil?.stop()
        allList.clear()
        super.onDestroy()
    }
}
