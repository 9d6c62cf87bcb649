/*
 * Lists local photos and videos in a three-column grid and sends the chosen photos to
 * CloudImageEditActivity, while bringing up the LAN link to the cast device. After read permission
 * is granted, FileScan scans each type in fileTypes and reports every file through onLoad and the
 * end through onComplete. onLoad adds each file to allList and groups it into folders. The title
 * checkbox opens a FolderDialog, and picking a folder replaces allList with that folder's
 * children. When the activity is destroyed, the scan is stopped. Unless an upload is in progress,
 * the LAN connection is also released and the cached videos directory is cleared.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.adapter.IItemClickListener
import com.lanrerio.base.bean.FileDir
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.utils.FileNameUtil
import com.lanrerio.base.utils.FileScan
import com.lanrerio.base.utils.FileUtil
import com.lanrerio.base.utils.ImageUtil
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.base.utils.listener.IFileReadListener
import com.lanrerio.netty.EnvConsts
import com.lanrerio.netty.EnvManager
import com.lanrerio.netty.bean.MediaInfo
import com.ixnotia.dlna.client.adapter.CloudGalleryAdapter
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityGalleryBinding
import com.ixnotia.dlna.client.dialog.FolderDialog
import com.ixnotia.permission.PermissionUtil
import com.ixnotia.res.R
import java.io.File

class CloudGalleryActivity : BaseBindingActivity<ActivityGalleryBinding>({ ActivityGalleryBinding.inflate(it) }), IFileReadListener {
    private var fileUtil: FileScan? = null
    var folderDialog: FolderDialog? = null
    var galleryAdapter: CloudGalleryAdapter? = null
    // Folder groups filled by getFileParentDirs as files load, read by position in the folder
    // dialog's click callback.
    var folders: MutableList<FileDir> = mutableListOf()
    // Holds files in adapter order. Item clicks index it with the clicked position, so it must
    // match what the adapter shows.
    var allList: MutableList<FileEntity> = mutableListOf()
    // Each entry is passed to FileScan as a type to scan, and fileType is later compared with
    // "Video".
    private var fileTypes = arrayOf("Photo", "Video")

    override fun init() {
        binding.cbTitle.text = getString(R.string.cloud_gallery)
        fileUtil = FileScan(this, this)
        galleryAdapter = CloudGalleryAdapter(this)
        binding.recycler.dataView.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.emptyView.setEmptyText(R.string.nothing_data)
        binding.recycler.dataView.adapter = galleryAdapter
        galleryAdapter?.setIItemClickListener(object : IItemClickListener {
            override fun onItemClick(view: View?, data: Any?) {
                // The click data is the item's position, used as an index into allList.
                val position = data as Int
                val entity = allList[position]
                if (entity.fileType == "Video") {
                    val video = MediaInfo()
                    video.filePath = entity.filePath!!
                    video.filename = entity.fileName!!
                    video.title = FileNameUtil.getName(entity.fileName!!)
                    video.index = 0
                }
            }
        })
        PermissionUtil.reqFileReadPermissions(this) { permissions, allGranted ->
            if (allGranted) {
                binding.recycler.showLoadingView()
                for (type in fileTypes) {
                    fileUtil?.getAllFilesNormal(type)
                }
            } else {
                binding.recycler.setEmptyView(getString(R.string.file_read_auth_failed))
                binding.recycler.showEmptyView()
            }
        }

        binding.cbTitle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                folderDialog?.dismiss()
                folderDialog = null
                return@setOnCheckedChangeListener
            }
            folderDialog = FolderDialog(this)
            // The dialog gets a copy, but its click callback reads folders by position, so the
            // indexes match only while folders is unchanged.
            val list = mutableListOf<FileDir>()
            list.addAll(folders)
            // The dialog is placed at x 0, 40 pixels below the title's y position.
            folderDialog?.show(
                list, object : FolderDialog.IItemClickListener {
                    override fun onItemClick(position: Int) {
                        val folder = folders[position]
                        // allList is refilled in place, so later item clicks index into the
                        // filtered folder contents.
                        allList.clear()
                        allList.addAll(folder.children!!)
                        galleryAdapter?.setList(allList)
                        // Unchecking the title runs the listener's unchecked branch, which
                        // dismisses the dialog and sets it to null.
                        binding.cbTitle.isChecked = false
                        folderDialog?.dismiss()
                    }

                    override fun onDismiss() {
                        binding.cbTitle.isChecked = false
                    }
                }, 0, buttonView.y.toInt() + 40
            )
        }

        binding.ivGoback.setOnClickListener {
            fileUtil?.stop()
            finish()
        }
        binding.tvDofinish.setOnClickListener {
            // Each selected entry is a file path, used for dimensions, path and name below.
            val checks = galleryAdapter?.getChecks()
            if (checks?.isEmpty() == true) {
                ToastUtil.showLong(R.string.please_choice_imgs)
                return@setOnClickListener
            }
            val photos = mutableListOf<MediaInfo>()
            // The index is the photo's position in the selection. ImageUtil returns width at
            // dimensions[0] and height at dimensions[1].
            for ((index, item) in checks!!.withIndex()) {
                val dimensions = ImageUtil.getImageDimensions(item!!)
                val photo = MediaInfo()
                photo.filePath = item
                photo.title = FileNameUtil.getName(item)
                photo.filename = FileNameUtil.getName(item)
                photo.width = dimensions[0]
                photo.height = dimensions[1]
                photo.scale = 1f
                photo.index = index
                photos.add(photo)
            }
            val intent = Intent(this, CloudImageEditActivity::class.java)
            // The cast holds because mutableListOf creates an ArrayList on the JVM.
            intent.putParcelableArrayListExtra("photos", photos as ArrayList<MediaInfo>)
            openActivity(intent)
        }

        // Connecting and logging in are separate steps. An existing LAN connection that is not
        // logged in only gets doLanLogin here.
        if (!EnvManager.getInstance().isLanConnected()) {
            EnvManager.getInstance().doConnect(EnvConsts.CONN_LAN, AumiCast.deviceIp)
        } else {
            if (!EnvManager.getInstance().isLanLogin()) {
                EnvManager.getInstance().doLanLogin()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (EnvManager.getInstance().isWlanLogin()) {
            // An empty uid is sent when there is no current environment.
            EnvManager.getInstance().wakeupDevice(EnvConsts.getCurrEnv()?.deviceUid ?: "")
        }
    }

    override fun onLoad(fileEntity: FileEntity) {
        // The lists change on the UI thread, which reads them; no views are touched after
        // destruction.
        if (isDestroyed) return
        runOnUiThread {
            // position is taken from the list size before adding, so it equals the entity's index
            // in allList. For example, the fourth file loaded gets 3.
            fileEntity.position = allList.size
            allList.add(fileEntity)
            // Adds the file under its parent directories in folders, which the folder dialog then
            // offers.
            fileUtil?.getFileParentDirs(fileEntity, folders)
            binding.recycler.showDataView()
            galleryAdapter?.addItem(fileEntity)
        }
    }

    override fun onComplete() {
        if (isDestroyed) return
        // The empty view appears only when no file was loaded at all.
        if (allList.isEmpty()) {
            binding.recycler.showEmptyView()
        } else {
            binding.recycler.showDataView()
        }
    }

    override fun onDestroy() {
        fileUtil?.stop()
        folders.clear()
        allList.clear()
        super.onDestroy()

        // While EnvConsts.uploading is set, the LAN connection and the cached videos are left in
        // place.
        if (!EnvConsts.uploading) {
            EnvManager.getInstance().release(EnvConsts.CONN_LAN)
            try {
                FileUtil.cleanDirectory(File(externalCacheDir?.absolutePath + File.separator + "videos"))
            } catch (e: Exception) {
                // Cache cleanup failures are ignored
            }
        }
    }

}
