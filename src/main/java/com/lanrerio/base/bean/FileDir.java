package com.lanrerio.base.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of files: type is a category such as "Pdf", or a folder path when files are grouped by
 * folder.
 */
public class FileDir {
    private String type;
    private List<FileEntity> children = new ArrayList<>();

    public FileDir() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<FileEntity> getChildren() {
        return children;
    }

    public void setChildren(List<FileEntity> children) {
        this.children = children;
    }
}
