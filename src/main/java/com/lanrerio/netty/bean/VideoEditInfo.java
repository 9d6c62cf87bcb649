/*
 * Serializable holder for a video file path and a time value, with a toString for logging.
 */
package com.lanrerio.netty.bean;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {
    public String path;
    public long time;

    @Override
    public String toString() {
        return "com.lanrerio.netty.bean.VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
