/*
 * Static file helpers: delete a file by path, build a timestamped temp file path under the app's
 * external files directory, and check whether external storage is mounted.
 */
package com.lanrerio.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>ClassName:       FileUtil.java</p>
 * <p>Description:     文件工具类 </p>
 */
public class FileUtil {

    private static String filePath;

    //删除文件
    public static boolean deleteFile(String file) {
        // A null or empty path returns false without touching the file system.
        if (TextUtils.isEmpty(file)) {
            return false;
        }
        File f = new File(file);
        if (f.exists()) {
            // Returns whether the delete succeeded; a path that does not exist also gives false.
            return f.delete();
        }
        return false;
    }

    public static String getTempFilePath(Context context, String property, String suffix) {
        // The timestamp has one-second resolution, so two calls in the same second with the same
        // suffix return the same path.
        String filename = "temp_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File filesDir = context.getExternalFilesDir(property);
        return new File(filesDir, filename + suffix).getAbsolutePath();
    }

    public static String getFilePath() {
        return filePath;
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only the fully mounted state counts as writable; read-only mounts return false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
}
