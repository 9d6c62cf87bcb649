/*
 * Uploads one or more media files through the shared EnvOssClient and reports per-file progress
 * and a single overall outcome to an IUploadListener. Each start call takes the listener, cancels
 * any earlier batch, records how many files to expect, raises the uploading flag in EnvConsts and
 * then launches one upload per file with its position in the batch. Every upload gets its own
 * UploadStatusListener, and these all update the shared success counter and the path-to-URL map of
 * the outer object. The listener hears onCompleted(true) once the counter reaches the total, or
 * onCompleted(false) on the first failure.
 */
package com.lanrerio.netty;

import android.util.ArrayMap;
import android.util.Log;

import com.lanrerio.base.awss3.EnvOssClient;
import com.lanrerio.base.awss3.IUploadListener;
import com.lanrerio.netty.bean.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EnvUploadUtil {
    private IUploadListener listener;
    private int uploadTotal = 0;
    private int uploadedNum = 0;
    private final ArrayMap<String, String> mUploadeds = new ArrayMap<>();

    public void setListener(IUploadListener listener) {
        this.listener = listener;
    }

    public int getUploadTotal() {
        return uploadTotal;
    }

    public void start(MediaInfo info, IUploadListener listener) {
        this.listener = listener;
        // cancel() calls reset(), which zeroes uploadTotal, so the total must be set after this
        // call and not before.
        cancel();
        uploadTotal = 1;
        EnvConsts.INSTANCE.setUploading(true);
        doUpload(0, new File(info.getFilePath()));
    }

    public void start(List<MediaInfo> list, IUploadListener listener) {
        this.listener = listener;
        cancel();
        // With an empty list no upload starts and no callback fires, although isCompleted() then
        // returns true because both counters are 0.
        uploadTotal = list.size();
        EnvConsts.INSTANCE.setUploading(true);
        int index = 0;
        for (MediaInfo mediaInfo : list) {
            doUpload(index, new File(mediaInfo.getFilePath()));
            index++;
        }
    }

    private void doUpload(int uploadIndex, File file) {
        String objectKey = "" + EnvConsts.INSTANCE.getLoginBean().getUserId() + "-" + EnvConsts.INSTANCE.getCurrEnv().getDeviceUid() + File.separator + file.getName();
        EnvOssClient.getInstance().upload(file.getAbsolutePath(),objectKey,new UploadStatusListener(uploadIndex, file.getAbsolutePath()));
    }

    /**
     * The order follows ArrayMap's key order, which is not the upload order, and there is one URL
     * per distinct local path.
     */
    public List<String> getUploadUrls() {
        List<String> list = new ArrayList<>();
        for (String url : mUploadeds.values()) {
            list.add(url);
        }
        return list;
    }

    public boolean isCompleted() {
        // Also true straight after reset() or cancel(), since 0 == 0.
        return uploadTotal == uploadedNum;
    }

    public void reset() {
        uploadTotal = 0;
        uploadedNum = 0;
        mUploadeds.clear();
    }

    public void cancel() {
        reset();
        // This also aborts any upload the client still has in flight.
        EnvOssClient.getInstance().cancelUpload();
    }

    private class UploadStatusListener implements EnvOssClient.OnUploadStatusListener {
        private int uploadIndex;
        private String uploadPath;

        UploadStatusListener(int uploadIndex, String uploadPath) {
            this.uploadIndex = uploadIndex;
            this.uploadPath = uploadPath;
        }

        @Override
        public void onSuccess(String url) {
            // Counts successes rather than distinct files, so a path listed twice adds 2 here but
            // only one entry to mUploadeds.
            uploadedNum += 1;
            Log.d("lanrerio","upload onSuccess："+uploadedNum+"---"+uploadPath);
            mUploadeds.put(uploadPath,url);
            // Fires only on the success that makes the counter equal the total; earlier successes
            // stay silent.
            if (listener!=null && isCompleted()){
                listener.onCompleted(true);
            }
        }

        @Override
        public void onProgress(int progressIndex, long currentSize, long allSize) {
            Log.d("lanrerio","upload onProgress："+this.uploadIndex+"---"+currentSize+"---"+allSize);
            if(listener!=null){
                // Passes this file's batch index instead of the client's progressIndex, so the
                // listener can tell which file is moving.
                listener.onProgress(this.uploadIndex,currentSize,allSize);
            }
        }

        @Override
        public void onFailed(int code, String message) {
            // Clears the counters and stops the other uploads before reporting, so the whole batch
            // ends as one failure.
            cancel();
            Log.d("lanrerio","upload onFailed："+uploadedNum+"---"+uploadPath);
            if (listener!=null){
                listener.onCompleted(false);
            }
        }
    }
}
