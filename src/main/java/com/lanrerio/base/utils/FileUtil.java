package com.lanrerio.base.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.lanrerio.base.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File helpers: app directories, reading and copying files, and content URIs.
 */
public class FileUtil {

    private static final List<String> AUDIO_FORMATS = Arrays.asList("mp3", "wav", "aac", "flac", "m4a", "ogg", "amr", "wma");

    /**
     * A path for fileName in the temp directory when temp is true, else in the app's files
     * directory.
     */
    public static String getFilePathByName(String fileName, boolean temp) {
        File dir = temp ? getTempDirectory() : BaseApp.getInstance().getFilesDir();
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * The app's cache directory for temporary files (external when mounted), created if missing.
     */
    public static File getTempDirectory() {
        Context context = BaseApp.getInstance();
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(cache, "temp");
        dir.mkdirs();
        return dir;
    }

    public static String readFileToString(File file) throws IOException {
        return new String(fileToByteArray(file), StandardCharsets.UTF_8);
    }

    public static byte[] fileToByteArray(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
            return off == bytes.length ? bytes : Arrays.copyOf(bytes, off);
        }
    }

    /**
     * Splits bytes into blocks of size bytes; the last block holds the rest.
     */
    public static List<byte[]> splitBytes(byte[] bytes, int size) {
        List<byte[]> blocks = new ArrayList<>();
        for (int i = 0; i < bytes.length; i += size) {
            blocks.add(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + size)));
        }
        return blocks;
    }

    /**
     * Where copyFileFromUri puts the content of uri: the temp directory, under the name the URI
     * gives for its content.
     */
    public static String getFilePath(Context context, Uri uri) {
        String name = null;
        if (uri != null && "content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (StringUtil.isEmpty(name) && uri != null) name = uri.getLastPathSegment();
        if (StringUtil.isEmpty(name)) name = String.valueOf(System.currentTimeMillis());
        return new File(getTempDirectory(), FileNameUtil.getName(name)).getAbsolutePath();
    }

    /**
     * Copies the content of uri to path. The returned file does not exist when the copy failed.
     */
    public static File copyFileFromUri(Context context, Uri uri, String path) {
        File file = new File(path);
        if (uri == null) return file;
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }

    public static boolean isAudioFormat(String path) {
        return AUDIO_FORMATS.contains(FileNameUtil.getExtension(path).toLowerCase(Locale.ROOT));
    }

    /**
     * Deletes everything inside dir and keeps dir itself.
     */
    public static void cleanDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) cleanDirectory(file);
            file.delete();
        }
    }
}
