package com.lanrerio.base.utils;

/**
 * Names taken from file paths. A null path gives "".
 */
public class FileNameUtil {

    /**
     * The last path segment with its extension, e.g. "/a/b.mp4" gives "b.mp4".
     */
    public static String getName(String path) {
        if (path == null) return "";
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The extension without the dot, e.g. "b.mp4" gives "mp4", and "" when there is none.
     */
    public static String getExtension(String path) {
        String name = getName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
