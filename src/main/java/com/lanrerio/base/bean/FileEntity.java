/*
 * Holds one scanned file as display text plus list state: name, path and type, size, date and
 * duration strings, and the checked flag and index that a list reads and writes.
 */
package com.lanrerio.base.bean;

/**
 * A file found on the device. fileType is one of the FileScan TYPE_*_TEXT values, e.g. "Photo".
 */
public class FileEntity {
    private String fileName;
    private String filePath;
    private String fileType;
    /**
     * Play length of audio and video as text, e.g. "03:25".
     */
    private String duration;
    private String fileSizeStr;
    private String fileLastModifiedTime;
    /**
     * Selection state for a checkable list. It starts false and is changed through setChecked.
     */
    private boolean isChecked;
    /**
     * Index of the entry in the list it was loaded into.
     */
    private int position;

    public FileEntity() {
    }

    /**
     * Leaves type, size, date and duration null; callers fill them in through the setters.
     */
    public FileEntity(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFileSizeStr() {
        return fileSizeStr;
    }

    public void setFileSizeStr(String fileSizeStr) {
        this.fileSizeStr = fileSizeStr;
    }

    public String getFileLastModifiedTime() {
        return fileLastModifiedTime;
    }

    public void setFileLastModifiedTime(String fileLastModifiedTime) {
        this.fileLastModifiedTime = fileLastModifiedTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getPosition() {
        return position;
    }

    /**
     * A plain field, so removing or reordering entries leaves it stale until it is set again.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
