/*
 * Lists audio files found on the device and casts the one chosen. After file-read permission is
 * fully granted, FileScan reports each file through onLoad, which appends it to allList, the
 * adapter and the folder list; onComplete then shows either the empty view or the data view.
 * Tapping a row copies allList into AumiCast.mediaFiles and opens MediaPlayerActivity at that
 * index. Checking the title opens a FolderDialog, and a pick there replaces allList with that
 * folder's files.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.adapter.IItemClickListener
import com.lanrerio.base.bean.FileDir
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.utils.FileScan
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.base.utils.listener.IFileReadListener
import com.ixnotia.dlna.client.adapter.FileListAdapter
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityAudioBinding
import com.ixnotia.dlna.client.dialog.FolderDialog
import com.ixnotia.permission.PermissionUtil
import com.ixnotia.res.R

// 音频列表界面
class AudioListActivity : BaseBindingActivity<ActivityAudioBinding>(
    ActivityAudioBinding::inflate
), IFileReadListener {
    private var fileUtil: FileScan? = null
    /**
     * Parent folders gathered from each loaded file; the folder dialog gets a copy, but picks are
     * read back from this list by index.
     */
    var folders: MutableList<FileDir> = ArrayList()
    /**
     * Files currently listed, in adapter order, so a row index is also an index into this list.
     */
    var allList: MutableList<FileEntity> = ArrayList()
    private var fileType = "Audio"
    var fileListAdapter: FileListAdapter? = null
    var folderDialog: FolderDialog? = null

    override fun init() {
        binding.cbTitle.setText(fileType)
        fileUtil = FileScan(this, this)
        fileListAdapter = FileListAdapter(this)
        binding.recycler.dataView.layoutManager = LinearLayoutManager(this)
        binding.recycler.emptyView.setEmptyText(R.string.nothing_data)
        binding.recycler.dataView.adapter = fileListAdapter
        // Scanning starts only when every requested permission is granted; any refusal shows the
        // auth-failed text in the empty view instead.
        PermissionUtil.reqFileReadPermissions(
            this
        ) { permissions: MutableList<String>?, all: Boolean ->
            if (all) {
                binding.recycler.showLoadingView()
                fileUtil?.getAllFilesNormal(fileType)
            } else {
                binding.recycler.setEmptyView(getString(R.string.file_read_auth_failed))
                binding.recycler.showEmptyView()
            }
        }
        fileListAdapter?.setIItemClickListener(object : IItemClickListener {
            override fun onItemClick(view: View?, data: Any?) {
                // The adapter's data is taken as the row position, and a value of any other type
                // would throw here.
                val position = data as Int
                if (!AumiCast.isConnected()) {
                    ToastUtil.showShort(R.string.device_unconnected)
                } else {
                    // The player receives the whole current list, so the position still selects
                    // the tapped file; for example, the third row passes 2.
                    AumiCast.mediaFiles.clear()
                    AumiCast.mediaFiles.addAll(allList)
                    intent = Intent(this@AudioListActivity, MediaPlayerActivity::class.java)
                    intent.putExtra("position", position)
                    openActivity(intent)
                }
            }
        })
        // Checking shows a new dialog, and unchecking dismisses it and drops the reference; the
        // dialog's pick and dismiss callbacks both uncheck the box, which leads back into the
        // unchecked branch.
        binding.cbTitle.setOnCheckedChangeListener { view: CompoundButton, isChecked: Boolean ->
            if (!isChecked) {
                folderDialog?.dismiss()
                folderDialog = null
            } else {
                folderDialog = FolderDialog(this)
                val folders: MutableList<FileDir> = ArrayList()
                folders.addAll(this.folders)
                folderDialog?.show(
                    folders,
                    object : FolderDialog.IItemClickListener {
                        override fun onItemClick(position: Int) {
                            val fileDir: FileDir = this@AudioListActivity.folders[position]
                            allList.clear()
                            allList.addAll(fileDir.children!!)
                            fileListAdapter?.setList(allList)
                            binding.cbTitle.setChecked(false)
                            folderDialog?.dismiss()
                        }

                        override fun onDismiss() {
                            binding.cbTitle.setChecked(false)
                        }
                    },
                    0,
                    view.getY().toInt() + 40
                )
            }
        }
        binding.ivGoback.setOnClickListener { v: View? -> finish() }
    }

    override fun onLoad(fileEntity: FileEntity) {
        // The lists change on the UI thread, which reads them on taps and folder picks; an entry
        // that comes after the screen is destroyed is dropped.
        runOnUiThread {
            if (isDestroyed) return@runOnUiThread
            // The position is set before the add, so it equals the entry's index: the first file
            // gets 0.
            fileEntity.position = allList.size
            allList.add(fileEntity)
            fileUtil?.getFileParentDirs(fileEntity, folders)
            // The first entry replaces the loading view with the list.
            if (allList.size == 1) binding.recycler.showDataView()
            fileListAdapter?.addItem(fileEntity)
        }
    }

    override fun onComplete() {
        if (allList.isEmpty()) {
            binding.recycler.showEmptyView()
        } else {
            binding.recycler.showDataView()
        }
    }

    override fun onDestroy() {
        // The scan is stopped before the lists are cleared.
        fileUtil?.stop()
        folders.clear()
        allList.clear()
        super.onDestroy()
    }
}
