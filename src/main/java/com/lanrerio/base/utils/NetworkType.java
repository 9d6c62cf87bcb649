package com.lanrerio.base.utils;

public enum NetworkType {
    AUTO,       // 自动选择当前网络
    NONE,       // 无连接
    WIFI,       // wifi 连接
    MOBILE      // 手机流量
}
