/*
 * Bitmap helpers for an Android app: grayscale, slicing, rotation, scaling, aspect cropping,
 * sampled decoding, JPEG size reduction, and conversion of a bitmap into a dithered one-bit raster
 * for a printer. The methods return new Bitmaps, except where noted. imageCropAll (when asked) and
 * the two-argument compressImage recycle their input, so callers must not reuse it afterwards. The
 * print path is toGrayData, which computes gray levels and spreads quantization error in a
 * column-major array, then toPrintData, which packs that array into a GS v 0 raster command.
 * fileToBitmapToFile chains sampled decoding with getFileByBitmap to write the result to external
 * storage.
 */
package com.lanrerio.base.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kotlin.jvm.JvmStatic

object ImageUtil {
    /*
     * 发送广播通知系统相册刷新
     */
    private fun updatePhotoMedia(file: File, context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
        intent.data = Uri.fromFile(file)
        context.sendBroadcast(intent)
    }

    fun toGrayBitmap(bitmap: Bitmap): Bitmap {
        // A recycled bitmap cannot be drawn, so it is returned unchanged instead of a gray copy.
        if (bitmap.isRecycled) {
            return bitmap
        }
        val width = bitmap.width
        val height = bitmap.height
        // RGB_565 has no alpha channel, so the result keeps no transparency.
        val bmpGray = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bmpGray)
        val paint = Paint()
        val disMatrix = ColorMatrix()
        // Saturation 0 makes the matrix replace each color with its luminance, leaving only gray
        // levels.
        disMatrix.setSaturation(0f)
        // 设置颜色变换效果
        val colorFilter: ColorFilter = ColorMatrixColorFilter(disMatrix)
        paint.colorFilter = colorFilter
        // 利用带颜色变换的画笔去绘制需要变黑白的图片
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return bmpGray
    }


    //按指定的高度，切割Bitmap
    @JvmStatic
    fun splitBitmap(originalBitmap: Bitmap, pageHeight: Int): List<Bitmap> {
        // Slices are cut top to bottom at full width, and only the last can be shorter. Example:
        // height 250 with pageHeight 100 gives slices of 100, 100 and 50 rows.
        val bitmaps: MutableList<Bitmap> = ArrayList()
        val totalHeight = originalBitmap.height
        // When the bitmap fits in one page, the original itself, not a copy, is the single entry.
        if (totalHeight <= pageHeight) {
            bitmaps.add(originalBitmap)
        } else {
            var currentHeight = 0
            while (currentHeight < totalHeight) {
                var subHeight = pageHeight
                // Clamp the final slice so createBitmap is not asked for rows past the bottom
                // edge.
                if (currentHeight + pageHeight > totalHeight) {
                    subHeight = totalHeight - currentHeight
                }
                val subBitmap = Bitmap.createBitmap(originalBitmap, 0, currentHeight, originalBitmap.width, subHeight)
                bitmaps.add(subBitmap)
                currentHeight += pageHeight
            }
        }
        return bitmaps
    }

    fun rotateBitmap(bitmap: Bitmap?, degress: Int): Bitmap? {
        return if (bitmap != null) {
            val m = Matrix()
            m.postRotate(degress.toFloat())
            // Filtering is on, so angles that are not multiples of 90 are smoothed. A 90 or 270
            // degree turn swaps width and height in the result.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
        } else null
    }


    @JvmStatic
    fun resizeImage(bitmap: Bitmap, w: Int, h: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height // 获得图片的宽高
        // Width and height are scaled independently, so the aspect ratio is not kept. For 200x100
        // resized to 100x100 the factors are 0.5 and 1.0.
        val scaleWidth = w / width.toFloat()
        val scaleHeight = h / height.toFloat() // 计算宽高缩放率
        val matrix = Matrix() // 创建操作图片用的矩阵对象
        matrix.postScale(scaleWidth, scaleHeight) // 调整图片的大小比例
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true) // 创建新图片
    }

    /**
     * Crops a centered region whose long side to short side ratio is num1 to num2, keeping the
     * image's own orientation. Landscape 800x300 with 16 and 9: 300 is not above 800*9/16=450, so
     * the width is cut to 300*16/9=533 and retX=(800-533)/2=133. Portrait 300x800 gives 533 rows
     * starting at 133. All math is integer division, so a zero num1 or num2 throws.
     */
    fun imageCropAll(bitmap: Bitmap?, num1: Int, num2: Int, isRecycled: Boolean): Bitmap? {
        if (bitmap == null) {
            return null
        }
        val w = bitmap.width // 得到图片的宽，高
        val h = bitmap.height
        var retX: Int
        var retY: Int
        var nw: Int // 图像剪裁后的 宽 , 高
        var nh: Int // 图像剪裁后的 宽 , 高
        if (w > h) {
            if (h > w * num2 / num1) {
                retX = 0
                retY = (h - w * num2 / num1) / 2
                nw = w
                nh = w * num2 / num1
            } else {
                retX = (w - h * num1 / num2) / 2
                retY = 0
                nw = h * num1 / num2
                nh = h
            }
        } else {
            if (w > h * num2 / num1) {
                retX = (w - h * num2 / num1) / 2
                retY = 0
                nw = h * num2 / num1
                nh = h
            } else {
                retX = 0
                retY = (h - w * num1 / num2) / 2
                nw = w
                nh = w * num1 / num2
            }
        }
        val nBitmap = Bitmap.createBitmap(bitmap, retX, retY, nw, nh, null, true)
        // The source is recycled only when createBitmap produced a distinct bitmap. When the crop
        // covers the whole image the same object may come back and must stay alive.
        if (isRecycled) {
            if (bitmap != nBitmap && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        return nBitmap
    }

    fun getPicFromBytes(bytes: ByteArray?, opts: BitmapFactory.Options?): Bitmap? {
        // A null options argument falls back to the default decoder overload. Null bytes or
        // undecodable data give null.
        if (bytes != null) return if (opts != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts) else BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        return null
    }

    //对位图进行二值化处理
    @JvmStatic
    fun toGrayData(bit: Bitmap): ByteArray {
        // Works on a mutable RGB_565 copy so the caller's bitmap is left untouched.
        val bitmap = bit.copy(Bitmap.Config.RGB_565, true)

        //第一步 对位图进行灰度处理

        //第二步 对灰度位图进行抖动算法生成二值位图
        val graylist = Array(bitmap!!.width) { IntArray(0) }
        //初始化二维数组
        for (i in 0 until bitmap.width) {
            graylist[i] = IntArray(bitmap.height)
        }
        for (i in 0 until bitmap.width) {
            for (j in 0 until bitmap.height) {
                val pixel = bitmap.getPixel(i, j)
                val r:Int = (pixel and 0xff0000) shr 16
                val g:Int = (pixel and 0xff00) shr 8
                val b:Int = pixel and 0xff
                // Integer luminance with weights 38, 75 and 15 that sum to 128, so the shift by 7
                // divides by 128 and pure white (255,255,255) maps to 255.
                val gray:Int = (r * 38 + g * 75 + b * 15) shr 7
                graylist[i][j] = gray
            }
        }

        //FloydSteinberg抖动算法：依次对原始图中的像素值进行调整，整张图片处理完毕后图片也刚好转换为1位图了
        for (i in 0 until bitmap.width) {
            for (j in 0 until bitmap.height) {
                val grayPixel = graylist[i][j]
                // 二值化算法:  1.四舍五入法  2. 平均分布法  3. 抖动阈值法.....相差不大
                val bitValue:Int = if (grayPixel < 128) 0 else 1
                val quantized = bitValue * 255
                val result = grayPixel - quantized
                val rightResult = result * 7 / 16
                val belowResult = result * 5 / 16
                val rightBelowResult = result / 16
                val leftBelowResult = result * 3 / 16

                //把右边像素值调整为正确的1取256
                val rightIndex = j + 1
                // Because j is the row, j+1 is the next pixel down in the same column. Each column
                // is scanned fully before the next, so that pixel is still unvisited.
                if (rightIndex < bit.height) {
                    val rightPixel = graylist[i][j + 1]
                    val rightPlus = rightPixel + rightResult
                    val rightPlusFinal = if (rightPlus > 255) 255 else if (rightPlus < 0) 0 else rightPlus
                    graylist[i][j + 1] = rightPlusFinal
                }

                //把右边往下的像素调整为正确的1取256
                val rightBelowIndex = i + 1
                // This target is the next column one row up, which receives the 3/16 share.
                if (rightBelowIndex < bit.width && j >= 1) {
                    val rightPixel2 = graylist[i + 1][j - 1]
                    val rightPlus = rightPixel2 + leftBelowResult
                    val rightPlusFinal = if (rightPlus > 255) 255 else if (rightPlus < 0) 0 else rightPlus
                    graylist[i + 1][j - 1] = rightPlusFinal
                }

                //把右边像素值调整为正确的1取256
                val belowIndex = i + 1
                // The next column in the same row receives the 5/16 share.
                if (belowIndex < bit.width) {
                    val belowPixel = graylist[i + 1][j]
                    val belowPlus = belowPixel + belowResult
                    val belowPlusFinal = if (belowPlus > 255) 255 else if (belowPlus < 0) 0 else belowPlus
                    graylist[i + 1][j] = belowPlusFinal
                }

                // 继续对后边一个像素进行调整
                val belowRightIntex = i + 1
                // The next column one row down receives the 1/16 share. Each neighbor is clamped
                // to 0..255 after adding.
                if (belowRightIntex < bit.width && j + 1 < bit.height) {
                    val belowRightPixel = graylist[i + 1][j + 1]
                    val belowRightPlus = belowRightPixel + rightBelowResult
                    val belowRightPlusFinal = if (belowRightPlus > 255) 255 else if (belowRightPlus < 0) 0 else belowRightPlus
                    graylist[i + 1][j + 1] = belowRightPlusFinal
                }
            }
        }

        return toPrintData(graylist, bitmap.width, bitmap.height)
    }

    fun toPrintData(graylist: Array<IntArray>, width: Int, height: Int): ByteArray {
        Log.d("打印", " width $width height ")

        // Each row packs 8 pixels per byte. width/8 truncates, so up to 7 rightmost columns are
        // dropped.
        val eachbyte = width / 8 * height
        val widthBytes = width / 8
        //处理指令
        var j = 0
        val buf = ByteArray(8 + eachbyte)
        val value = ByteArray(widthBytes)

        //0-255 字节的最大值是255
        buf[j++] = 0x1d
        buf[j++] = 'v'.code.toByte()
        buf[j++] = '0'.code.toByte()
        buf[j++] = 0x00
        buf[j++] = widthBytes.toByte() // xL
        buf[j++] = 0x00 // xH
        buf[j++] = (height % (256)).toByte() // yL
        buf[j++] = (height / (256)).toByte() // yH

        // 图像数据      byte[width/8 * height]

        //处理二维数据
        for (i in 0 until height) {
            // Every byte of a row is filled before the row is copied out, so the descending order
            // of k does not change the output. value is reused for each row.
            for (k in widthBytes - 1 downTo 0) {
                // 每8个像素合成一个字节：灰度大于127为0，否则为1，高位在前
                var data = 0
                for (bitIndex in 0 until 8) {
                    // A gray value of 127 or below sets the bit (a printed dot), and higher values
                    // leave it clear. The leftmost pixel of each group goes to bit 7.
                    data = data or ((if (graylist[k * 8 + bitIndex][i] > 127) 0 else 1) shl (7 - bitIndex))
                }
                value[k] = data.toByte()
            }

            //每行数据
            for (k in 0 until widthBytes) {
                buf[j++] = value[k]
            }
        }
        return buf
    }

    /**
     * A name ending in "jpg", in any case, gives JPEG. Anything else, including "jpeg", gives PNG,
     * for which the quality argument has no effect.
     */
    fun getFileByBitmap(bitmap: Bitmap, fileName: String, quality: Int = 80): File {
        val baos = ByteArrayOutputStream()
        bitmap.compress(
            if (fileName.lowercase(Locale.ROOT).endsWith("jpg")) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG,
            quality,
            baos
        )

        // The file goes to the root of external storage under the given name, and an existing file
        // of that name is overwritten.
        val saveFile = File(Environment.getExternalStorageDirectory().toString() + "/" + fileName)
        var fos: FileOutputStream?
        var fis: InputStream?
        try {
            saveFile.createNewFile()
            fos = FileOutputStream(saveFile)
            fis = ByteArrayInputStream(baos.toByteArray())
            val buf = ByteArray(1024 * 100)
            while (true) {
                val c = fis.read(buf)
                if (c == -1) {
                    break
                }
                fos.write(buf, 0, c)
            }
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return saveFile
    }

    /**
     * Maps the EXIF orientation tag to a rotation in degrees. Mirrored orientations, a missing tag
     * and unreadable files yield 0. A null path throws from the !! because only IOException is
     * caught.
     */
    fun readPictureDegree(path: String?): Int {
        var degree = 0
        try {
            val exifInterface =
                ExifInterface(path!!)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * 获取真实的图压缩
     */
    fun getRealCompressedBitmap(pathName: String?, reqWidth: Float, reqHeight: Float): Bitmap? {
        // 1、第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(pathName, options)
        // 2、计算inSampleSize值
        var sampleSize = 1
        // The sample size doubles while halving the decoded size once more would still meet both
        // targets. Example: 4000x3000 with targets 1000 and 750 goes 1, 2, 4 and stops, decoding
        // 1000x750.
        while ((options.outWidth / 2) / sampleSize >= reqWidth && (options.outHeight / 2) / sampleSize >= reqHeight) {
            sampleSize *= 2
        }
        options.inSampleSize = sampleSize
        // 3、使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(pathName, options)
    }

    /**
     * Saves a downsampled copy named with the current time in milliseconds followed by
     * FileNameUtil.getName of the path. Returns the saved file's absolute path, or null when
     * decoding fails or no file exists afterwards.
     */
    fun fileToBitmapToFile(imagePath: String?, reqWidth: Float, reqHeight: Float): String? {
        val bitmap = getRealCompressedBitmap(imagePath, reqWidth, reqHeight)
        var bitmapPath: String? = null
        if (bitmap != null) {
            val name = FileNameUtil.getName(imagePath)
            val saveFile = getFileByBitmap(bitmap, System.currentTimeMillis().toString() + name)
            if (saveFile != null && saveFile.exists()) {
                bitmapPath = saveFile.absolutePath
            }
        }
        return bitmapPath
    }

    /**
     * Reads only the header. The array holds width, then height.
     */
    fun getImageDimensions(path: String): IntArray {
        val dimensions = IntArray(2)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        dimensions[0] = options.outWidth
        dimensions[1] = options.outHeight
        return dimensions
    }

    /*
    质量压缩bitmap，直到不大于100kb
    */
    fun compressImage(image: Bitmap): Bitmap? {
        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos) //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        var quality = 90
        while (baos.toByteArray().size / 1024 > 100 && quality >= 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset() //重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos) //这里压缩quality%，把压缩后的数据存放到baos中
            quality -= 10 //每次都减少10
        }
        val isBm =
            ByteArrayInputStream(baos.toByteArray()) //把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null) //把ByteArrayInputStream数据生成图片
    }

    /**
     * Lowers quality in steps of 5 from 100 until the encoding is within maxSizeKB (whole KB) or
     * quality reaches 0. The input bitmap is recycled before returning, so the caller must not use
     * it afterwards.
     */
    @Throws(IOException::class)
    fun compressImage(image: Bitmap, maxSizeKB: Int): Bitmap {
        val baos = ByteArrayOutputStream()
        var quality = 100 // 初始压缩质量为最高

        // 将 Bitmap 转换为 JPEG 格式，并放入 ByteArrayOutputStream
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos)

        while (baos.toByteArray().size / 1024 > maxSizeKB && quality > 0) {
            baos.reset() // 重置输出流
            quality -= 5 // 每次减少压缩质量
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos) // 再次压缩
        }

        val imageBytes = baos.toByteArray()
        val finalBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        baos.close() // 关闭输出流
        image.recycle() // 释放原始位图内存
        return finalBitmap!!
    }

    fun compressScale(image: Bitmap): Bitmap? {
        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // Above 1024 KB at full quality, the data is re-encoded at quality 80 before the bounds
        // pass.
        if (baos.toByteArray().size / 1024 > 1024) {  //判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset() //重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 80, baos) //这里按80%质量压缩，把压缩后的数据存放到baos中
        }
        val isBm =
            ByteArrayInputStream(baos.toByteArray()) //把压缩后的数据baos存放到ByteArrayInputStream中
        val newOpts = BitmapFactory.Options()
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true
        // This bounds decode consumes isBm, which is why the second decode reads from a fresh
        // stream over the same bytes.
        BitmapFactory.decodeStream(isBm, null, newOpts)
        newOpts.inJustDecodeBounds = false
        val w = newOpts.outWidth
        val h = newOpts.outHeight
        var be = 1 //be=1表示不缩放
        val ww = 512f //设置宽度为512f
        val hh = 512f //设置高度为512f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        if (w > h && w > ww) { //如果宽度大的话根据宽度固定大小缩放
            be = (newOpts.outWidth / ww).toInt()
        } else if (w < h && h > hh) { //如果高度高的话根据高度固定大小缩放
            be = (newOpts.outHeight / hh).toInt()
        }
        if (be <= 0) be = 1
        // After downsampling, the bitmap goes through the one-argument compressImage, so the
        // output is also quality-reduced toward 100 KB.
        newOpts.inSampleSize = be //设置缩放比例

        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray()), null, newOpts)
        //压缩好比例大小后再进行质量压缩
        return compressImage(bitmap!!)
    }

    // 字节转byte 颠倒顺序
    fun reverseBit(value: Byte): Byte {
        // Mirrors the bit order of one byte, so bit 0 swaps with bit 7, bit 1 with bit 6, and so
        // on. Example: 0x06 (00000110) becomes 0x60 (01100000).
        var b = value
        b = (((b.toInt() and 0x01) shl 7) or ((b.toInt() and 0x80) shr 7) or ((b.toInt() and 0x40) shr 5)
                or ((b.toInt() and 0x20) shr 3) or ((b.toInt() and 0x10) shr 1) or
                ((b.toInt() and 0x08) shl 1) or ((b.toInt() and 0x04) shl 3) or ((b.toInt() and 0x02) shl 5)).toByte()
        return b
    }
}
