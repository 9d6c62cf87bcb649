/*
 * Lists the document categories Doc, Pdf, Ppt, Xls and Txt together with the files found for each.
 * Every onResume first secures file access: all-files access on API 30 and later, via the settings
 * screen and onActivityResult, or read permission below that. With access in place, loadFiles
 * seeds empty categories and starts a FileScan per type. FileScan reports each file to onLoad,
 * which files it under its category and refreshes the adapter, and reports the end to onComplete,
 * which clears the loading flag. Tapping a category opens DocFileListActivity, and onDestroy stops
 * the scan.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.adapter.IItemClickListener
import com.lanrerio.base.bean.FileDir
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.utils.FileScan
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.base.utils.listener.IFileReadListener
import com.ixnotia.dlna.client.adapter.DocDirAdapter
import com.ixnotia.dlna.client.databinding.ActivityFiledirBinding
import com.ixnotia.permission.PermissionUtil
import com.ixnotia.res.R

class DocDirActivity : BaseBindingActivity<ActivityFiledirBinding>({ ActivityFiledirBinding.inflate(it) }), IFileReadListener {

    // The scanner reports results back through this activity's IFileReadListener methods.
    private var fileUtil: FileScan? = null
    private val docDirs = mutableListOf<FileDir>()
    private var docDirAdapter: DocDirAdapter? = null
    // These strings are both the scan types and the category keys. onLoad matches fileType by
    // exact equality, so "pdf" would form a new category beside "Pdf".
    private val types = arrayOf("Doc", "Pdf", "Ppt", "Xls", "Txt")
    // This flag keeps a second scan from starting while one runs, since onResume and
    // onActivityResult can both call loadFiles.
    private var loading = false

    override fun init() {
        initTitleBar(getString(R.string.document))
        fileUtil = FileScan(this, this)
        docDirAdapter = DocDirAdapter(this)
        binding.recycler.dataView.layoutManager = LinearLayoutManager(this)
        binding.recycler.dataView.adapter = docDirAdapter
        binding.recycler.resetViews()
        // A category that has been found and has no files is not opened. The row's type is passed
        // on in "fileType".
        docDirAdapter?.setIItemClickListener(IItemClickListener { view, type ->
            for (item in docDirs) {
                // The clicked type is compared as text, so it must equal the FileDir's type string
                // exactly.
                if (item.type == "$type" && item.children.isEmpty()) {
                    return@IItemClickListener
                }
            }
            val intentList = Intent(this, DocFileListActivity::class.java)
            intentList.putExtra("fileType", "$type")
            openActivity(intentList)
        })
        binding.recycler.setEmptyView(getString(R.string.nothing_data))
        // The empty view stays until loadFiles switches to the data view.
        binding.recycler.showEmptyView()
    }

    override fun onResume() {
        super.onResume()
        // Without all-files access the settings screen is opened, and its result comes back to
        // onActivityResult under 9970.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                val uri = Uri.parse("package:$packageName")
                intent.data = uri
                startActivityForResult(intent, 9970)
            } else {
                loadFiles()
            }
        } else {
            try {
                // When read access is refused, a message is shown in the empty view instead of
                // scanning.
                PermissionUtil.reqFileReadPermissions(this@DocDirActivity) { _: List<String?>?, allGranted: Boolean ->
                    if (allGranted) {
                        loadFiles()
                    } else {
                        binding.recycler.setEmptyView(getString(R.string.file_read_auth_failed))
                        binding.recycler.showEmptyView()
                    }
                }
            } catch (e: Exception) {
                // If the permission request itself throws, a scan is tried anyway.
                e.printStackTrace()
                loadFiles()
            }
        }
    }

    private fun loadFiles() {
        if (loading) {
            return
        }
        loading = true
        // Clearing and reseeding means a rescan on each resume does not duplicate the previous
        // scan's files.
        docDirs.clear()
        for (type in types) {
            val docDir = FileDir()
            docDir.type = type
            docDir.children = mutableListOf()
            docDirs.add(docDir)
        }
        // The data view is shown at once, so the five empty categories appear before any file is
        // found.
        binding.recycler.showDataView()
        docDirAdapter?.setList(docDirs)
        for (type in types) {
            fileUtil?.getAllFilesDeep(type)
        }
    }

    // A file whose type matches no category gets a new category appended. The categories change
    // and the adapter is refreshed on the UI thread, which reads them.
    override fun onLoad(fileEntity: FileEntity) = runOnUiThread {
        val docDir = docDirs.firstOrNull {
            it.type == fileEntity.fileType
        }
        if (docDir == null) {
            val dir = FileDir()
            val list: MutableList<FileEntity> = ArrayList()
            list.add(fileEntity)
            dir.type = fileEntity.fileType
            dir.children = list
            docDirs.add(dir)
        } else {
            val list = docDir.children
            list.add(fileEntity)
            docDir.children = list
            val indexOfFileDir = docDirs.indexOf(docDir)
            docDirs[indexOfFileDir] = docDir
        }
        // The whole list is handed to the adapter again after each file.
        docDirAdapter?.setList(docDirs)
    }

    override fun onComplete() {
        // Once loading is cleared, the next onResume or settings result can start a new scan.
        loading = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // onResume also runs after returning from settings, and the loading flag stops it starting
        // a second scan beside this one.
        if (requestCode == 9970) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                ToastUtil.showCustom(
                    this, getString(R.string.req_allfile_failed), Toast.LENGTH_LONG
                )
            } else {
                loadFiles()
            }
        }
    }

    override fun onDestroy() {
        // The scan is stopped before the categories are cleared.
        fileUtil?.stop()
        docDirs.clear()
        super.onDestroy()
    }

}
