package com.lanrerio.base.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.format.Formatter
import com.lanrerio.base.bean.FileDir
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.utils.listener.IFileReadListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

const val TYPE_VIDEO_TEXT = "Video"
const val TYPE_IMAGE_TEXT = "Photo"
const val TYPE_TXT_TEXT = "Txt"
const val TYPE_DOC_TEXT = "Doc"
const val TYPE_XLS_TEXT = "Xls"
const val TYPE_PPT_TEXT = "Ppt"
const val TYPE_PDF_TEXT = "Pdf"
const val TYPE_COMPRESS_TEXT = "Compress"
const val TYPE_AUDIO_TEXT = "Audio"
const val TYPE_DOCUMENTS_TEXT = "Documents"

/**
 * Status codes and scan-type codes reuse 1 and 2, so a value only has meaning alongside its kind.
 */
const val SCAN_STATUS_COMPLETE = 3
const val SCAN_TYPE_NORMAL = 1
const val SCAN_TYPE_DEEP = 2
const val SCAN_STATUS_SCAN_PATH = 2
const val SCAN_STATUS_SCANNING = 1

/**
 * Finds the device's files of one type and reports each to the listener. A normal scan reads
 * photos, videos and audio from MediaStore; documents, a deep scan, and a device without a media
 * provider walk the external storage by file extension. Scans run one after another on a worker
 * thread, which calls onLoad; onComplete comes on the main thread once no scan is left.
 */
class FileScan(private val context: Context, private val listener: IFileReadListener) {
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val pending = AtomicInteger()
    @Volatile
    private var stopped = false

    fun getAllFilesNormal(type: String) = scan(type, SCAN_TYPE_NORMAL)

    fun getAllFilesDeep(type: String) = scan(type, SCAN_TYPE_DEEP)

    /**
     * Adds the entity to the folder group of its parent directory, creating the group if needed.
     */
    fun getFileParentDirs(entity: FileEntity, folders: MutableList<FileDir>) {
        val parent = File(entity.filePath ?: return).parent ?: return
        val dir = folders.firstOrNull { it.type == parent } ?: FileDir().also {
            it.type = parent
            folders.add(it)
        }
        dir.children.add(entity)
    }

    fun stop() {
        stopped = true
        executor.shutdownNow()
    }

    private fun scan(type: String, scanType: Int) {
        if (stopped) return
        pending.incrementAndGet()
        executor.execute {
            try {
                if (scanType == SCAN_TYPE_DEEP || !queryMedia(type)) {
                    walk(Environment.getExternalStorageDirectory(), type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Counted down on the main thread, so scans started together there finish together.
            mainHandler.post { if (pending.decrementAndGet() == 0 && !stopped) listener.onComplete() }
        }
    }

    /**
     * Reads the type from MediaStore. False when the type is not media, or MediaStore has no
     * provider or no file of it.
     */
    private fun queryMedia(type: String): Boolean {
        val uri: Uri = when (type) {
            TYPE_IMAGE_TEXT -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            TYPE_VIDEO_TEXT -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            TYPE_AUDIO_TEXT -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> return false
        }
        val cursor = context.contentResolver.query(
            uri, arrayOf(MediaStore.MediaColumns.DATA), null, null,
            MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        ) ?: return false
        var found = false
        cursor.use {
            while (it.moveToNext() && !stopped) {
                val file = File(it.getString(0) ?: continue)
                if (file.isFile) {
                    load(file, type)
                    found = true
                }
            }
        }
        return found
    }

    private fun walk(dir: File, type: String) {
        val files = dir.listFiles() ?: return
        for (file in files) {
            if (stopped) return
            if (file.name.startsWith(".")) continue
            if (file.isDirectory) {
                walk(file, type)
            } else {
                val fileType = typeOf(file.name)
                if (fileType != null && (fileType == type || (type == TYPE_DOCUMENTS_TEXT && fileType in DOC_TYPES))) {
                    load(file, fileType)
                }
            }
        }
    }

    private fun load(file: File, type: String) {
        val entity = FileEntity(file.name, file.absolutePath)
        entity.fileType = type
        entity.fileSizeStr = Formatter.formatFileSize(context, file.length())
        entity.fileLastModifiedTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(file.lastModified()))
        if (type == TYPE_VIDEO_TEXT || type == TYPE_AUDIO_TEXT) entity.duration = duration(file)
        if (!stopped) listener.onLoad(entity)
    }

    /**
     * The play length as "mm:ss", or "00:00" when it cannot be read.
     */
    private fun duration(file: File): String {
        val retriever = MediaMetadataRetriever()
        val millis = try {
            retriever.setDataSource(file.absolutePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    companion object {
        private val DOC_TYPES = listOf(TYPE_DOC_TEXT, TYPE_XLS_TEXT, TYPE_PPT_TEXT, TYPE_PDF_TEXT, TYPE_TXT_TEXT)

        private val EXTENSIONS = mapOf(
            TYPE_IMAGE_TEXT to listOf("jpg", "jpeg", "png", "gif", "bmp", "webp"),
            TYPE_VIDEO_TEXT to listOf("mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv"),
            TYPE_AUDIO_TEXT to listOf("mp3", "wav", "aac", "flac", "m4a", "ogg", "amr", "wma"),
            TYPE_DOC_TEXT to listOf("doc", "docx"),
            TYPE_XLS_TEXT to listOf("xls", "xlsx"),
            TYPE_PPT_TEXT to listOf("ppt", "pptx"),
            TYPE_PDF_TEXT to listOf("pdf"),
            TYPE_TXT_TEXT to listOf("txt"),
            TYPE_COMPRESS_TEXT to listOf("zip", "rar", "7z"),
        )

        private fun typeOf(name: String): String? {
            val ext = FileNameUtil.getExtension(name).lowercase(Locale.ROOT)
            return EXTENSIONS.entries.firstOrNull { ext in it.value }?.key
        }
    }
}
