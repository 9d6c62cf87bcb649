package com.lanrerio.base.utils

const val TYPE_VIDEO_TEXT = "Video"
const val TYPE_IMAGE_TEXT = "Photo"
const val TYPE_TXT_TEXT = "Txt"
const val TYPE_DOC_TEXT = "Doc"
const val TYPE_XLS_TEXT = "Xls"
const val TYPE_PPT_TEXT = "Ppt"
const val TYPE_PDF_TEXT = "Pdf"
const val TYPE_COMPRESS_TEXT = "Compress"
const val TYPE_AUDIO_TEXT = "Audio"
const val TYPE_ALL_WENBEN_TEXT = "Documents"

/**
 * Status codes and scan-type codes reuse 1 and 2, so a value only has meaning alongside its kind.
 */
const val SCAN_STATUS_COMPLETE = 3
const val SCAN_TYPE_NORMAL = 1
const val SCAN_TYPE_DEEP = 2
const val SCAN_STATUS_SCAN_PATH = 2
const val SCAN_STATUS_SCANNING = 1
