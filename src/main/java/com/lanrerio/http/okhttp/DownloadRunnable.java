/*
 * Downloads one byte range, from mStart to mEnd, of a URL and writes it at the same offset of the
 * target file, so several runnables can fill one file. Progress is recorded in HttpManager under
 * the URL and compared against totalSize. The runnable that finds the whole URL complete removes
 * the record and reports success. cancel removes the same record and closes this slice's response.
 */
package com.lanrerio.http.okhttp;

import android.text.TextUtils;

import com.lanrerio.base.utils.FileUtil;
import com.lanrerio.base.utils.MD5Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Response;

/**
 * <p>class_desc：断点请求子线程对象</>
 */
public class DownloadRunnable implements Runnable{

    //start
    private long mStart;
    //end
    private long mEnd;

    //总的长度
    private long totalSize;
    //下载地址
    private String mUrl;
    //保存的地址
    private String savePath;

    /**
     * The response is kept in a field so that cancel can close it.
     */
    private Response response;
    private DownloadCallback mCallback;

    public DownloadRunnable(long start, long end, long totalSize, String url, String savePath, DownloadCallback callback) {
        this.mStart = start;
        this.mEnd = end;
        this.totalSize= totalSize;
        this.mUrl = url;
        this.savePath = savePath;

        this.mCallback = callback;
    }

    @Override
    public void run() {
        //开始http请求
        response= HttpManager.getInstance().sliceRequest(mCallback.cls,mUrl, mStart, mEnd);

        // Without a response there is nothing to write, so the failure is reported and the file is
        // never opened.
        if (response==null && mCallback!=null){
            mCallback.failed("request failed");
            return;
        }

        File file;
        // With no save path, the file name is built from MD5Util's genUniqueString of the URL plus
        // ".png" and resolved through FileUtil.
        if (TextUtils.isEmpty(savePath)) {
            file = new File(FileUtil.getFilePathByName(MD5Util.INSTANCE.genUniqueString(mUrl)+".png",true));
        } else {
            file = new File(savePath);
        }

        RandomAccessFile raf = null;
        try {
            //支持任意读写
            raf = new RandomAccessFile(file,"rwd");
            //从那儿开始写文件
            raf.seek(mStart);

            //IO 流读写 把文件 写入到本地
            byte[] buffer = new byte[512 * 1000];
            // Each read takes at most 512 * 1000 = 512,000 bytes. After each write the file
            // position has moved on, so the chunks of this slice land one after another, starting
            // at mStart.
            int length = -1;
            InputStream inputStream = response.body().byteStream();
            while ((length =inputStream.read(buffer, 0, buffer.length))!=-1){
                raf.write(buffer,0,length);
                //记录下载进度
                HttpManager.getInstance().setProgress(mUrl,length);
                // The value is computed per URL against totalSize, not against this slice's own
                // length, so parallel slices report a shared figure.
                mCallback.progress(HttpManager.getInstance().getProgress(mUrl,totalSize));
            }
            // The file is closed before the completion check, so this slice's bytes are written
            // before success can be reported.
            raf.close();
            //全部分片下载完成
            if (HttpManager.getInstance().isCompleted(mUrl,totalSize)){
                //移除断点
                HttpManager.getInstance().removeDownload(mUrl);
                // Only the runnable that sees the URL complete calls success. The other slices end
                // without calling it.
                mCallback.success(file.getAbsolutePath());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mCallback.failed(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            mCallback.failed(e.getMessage());
        } finally {
            try {
                // Errors from closing the file are ignored, because a failure has already been
                // reported or the download has already succeeded.
                if (raf != null) raf.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 取消当前下载任务
     */
    public void cancel(){
        //移除断点
        HttpManager.getInstance().removeDownload(mUrl);
        // The response is still null if run has not yet made its request.
        if(response!=null){
            response.close();
        }
    }
}
