package com.lanrerio.base.bean;

/**
 * An app installed on the TV box, as its app list returns it. icon is an image URL.
 */
public class AppInfo {
    private String name;
    private String icon;
    private String pkgName;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPkgName() {
        return pkgName;
    }
}
