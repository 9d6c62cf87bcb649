/*
 * Shows the local media files of one type in a three-column grid and opens a preview or player
 * screen for the file tapped. FileScan feeds results one by one through onLoad and signals the end
 * through onComplete. Each result is appended to allList, and its parent folders are gathered into
 * folders. The title checkbox opens a FolderDialog over a copy of folders, and picking a folder
 * swaps allList for that folder's files. allList is the shared index source for taps and is copied
 * into AumiCast.mediaFiles before another screen opens.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.adapter.IItemClickListener
import com.lanrerio.base.bean.FileDir
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.utils.FileScan
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.base.utils.listener.IFileReadListener
import com.ixnotia.dlna.client.adapter.GalleryAdapter
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityGalleryBinding
import com.ixnotia.dlna.client.dialog.FolderDialog
import com.ixnotia.dlna.dmc.DLNACastManager
import com.ixnotia.permission.PermissionUtil
import com.ixnotia.res.R

class GalleryActivity : BaseBindingActivity<ActivityGalleryBinding>({ ActivityGalleryBinding.inflate(it) }), IFileReadListener {
    private var fileUtil: FileScan? = null
    var folderDialog: FolderDialog? = null
    var galleryAdapter: GalleryAdapter? = null
    val folders: MutableList<FileDir> = ArrayList()
    val allList: MutableList<FileEntity> = ArrayList()
    private var fileType: String = ""

    override fun init() {
        // The "fileType" extra is required, since the !! throws if it is missing; it serves as
        // both the title text and the scan filter.
        fileType = intent.getStringExtra("fileType")!!
        binding.cbTitle.text = fileType

        fileUtil = FileScan(this, this)
        galleryAdapter = GalleryAdapter(this)
        binding.recycler.dataView.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.emptyView.setEmptyText(R.string.nothing_data)
        binding.recycler.dataView.adapter = galleryAdapter

        // Scanning starts only once read permission is granted; a denial shows the
        // authorization-failed text in the empty view instead.
        PermissionUtil.reqFileReadPermissions(this) { _, isGranted ->
            if(isGranted) {
                binding.recycler.showLoadingView()
                fileUtil?.getAllFilesNormal(fileType)
            } else {
                binding.recycler.setEmptyView(getString(R.string.file_read_auth_failed))
                binding.recycler.showEmptyView()
            }
        }

        galleryAdapter?.setIItemClickListener(object: IItemClickListener{
            override fun onItemClick(view: View, data: Any?) {
                // The adapter hands the tapped index as data, and it is read against the current
                // allList; the stream URL built here is only logged.
                val position = data as Int
                val fileEntity: FileEntity = allList[position]
                val myHttpServer = DLNACastManager.getLocalServer()
                val streamUrl: String? = myHttpServer?.baseUrl + fileEntity.filePath
                LogUtil.d("onBindViewHolder onItemClick url", streamUrl+"---"+fileEntity.position)
                // Nothing opens without a connected cast device, so the file list is left as it
                // is.
                if(!AumiCast.isConnected()) {
                    ToastUtil.showShort(R.string.device_unconnected)
                    return
                }
                // The next screen gets only an index, which refers into this copied list.
                AumiCast.mediaFiles.clear()
                AumiCast.mediaFiles.addAll(allList)
                // Entries typed "Photo" open the image preview, and every other type opens the
                // media player.
                val intent: Intent = if(fileEntity.fileType == "Photo") {
                    Intent(this@GalleryActivity, ImagePreviewActivity::class.java)
                } else {
                    Intent(this@GalleryActivity, MediaPlayerActivity::class.java)
                }
                intent.putExtra("position", position)
                openActivity(intent)
            }
        })
        // The title acts as a dropdown: checking it opens a new dialog 40 px below the title's y
        // position, and unchecking it dismisses and drops the dialog. Because the dialog's
        // onDismiss unchecks the title, a dismissal returns here with false.
        binding.cbTitle.setOnCheckedChangeListener { buttonView, isChecked ->
            if(!isChecked) {
                folderDialog?.dismiss()
                folderDialog = null
            } else {
                folderDialog = FolderDialog(this)
                val lists: MutableList<FileDir> = ArrayList()
                // The dialog gets a snapshot, so folders found after it opens do not show up in
                // it.
                lists.addAll(folders)
                folderDialog?.show(lists, object : FolderDialog.IItemClickListener{
                    override fun onItemClick(position: Int) {
                        // The picked index is looked up in folders, which assumes it matches the
                        // order of the copy shown in the dialog.
                        val fileDir: FileDir = folders.get(position)
                        allList.clear()
                        allList.addAll(fileDir.children!!)
                        galleryAdapter?.setList(allList)
                        binding.cbTitle.isChecked = false
                        folderDialog?.dismiss()
                    }
                    override fun onDismiss() {
                        binding.cbTitle.isChecked = false
                    }
                }, 0, buttonView.y.toInt() + 40)
            }
        }

        binding.ivGoback.setOnClickListener {
            fileUtil?.stop()
            finish()
        }
    }

    // This can be called off the main thread, so the list and view updates are posted to the UI
    // thread. The position is set before the add, so entries get 0, 1, 2 and so on, matching their
    // index in allList.
    override fun onLoad(fileEntity: FileEntity) {
        if(!isDestroyed) {
            runOnUiThread {
                fileEntity.position = allList.size
                allList.add(fileEntity)
                fileUtil?.getFileParentDirs(fileEntity, folders)
                binding.recycler.showDataView()
                galleryAdapter?.addItem(fileEntity)
            }
        }
    }

    // The empty view is kept only if the scan delivered no files at all.
    override fun onComplete() {
        if(!isDestroyed) {
            if(allList.isEmpty()) {
                binding.recycler.showEmptyView()
            } else {
                binding.recycler.showDataView()
            }
        }
    }

    override fun onDestroy() {
        // The scan is stopped before the lists are cleared, so that no further onLoad call fills
        // them during teardown.
        fileUtil?.stop()
        folders.clear()
        allList.clear()
        super.onDestroy()
    }
}
