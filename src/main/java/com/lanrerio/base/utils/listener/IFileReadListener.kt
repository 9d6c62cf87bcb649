package com.lanrerio.base.utils.listener

import com.lanrerio.base.bean.FileEntity

/**
 * 文件进度加载监听
 */
interface IFileReadListener {

    /**
     * 加载进度
     * @param fileEntity
     */
    fun onLoad(fileEntity: FileEntity)

    /**
     * 读取完毕
     */
    fun onComplete()
}
