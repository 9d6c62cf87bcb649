/*
 * Uploads one or several local files to S3 through the shared AwsS3Client and reports one pass or
 * fail result for the whole batch. start cancels any running batch, records how many files to
 * expect and issues one upload per file, each with its own status listener holding the file's
 * index and absolute path. Listeners count successes and collect each returned URL by path. The
 * last success calls onCompleted(true), while any failure cancels everything and reports false.
 */
package com.ixnotia.dlna.client.utils;

import android.util.ArrayMap;
import android.util.Log;

import com.lanrerio.base.awss3.AwsS3Client;
import com.lanrerio.base.awss3.IUploadListener;
import com.lanrerio.base.utils.FileNameUtil;
import com.lanrerio.utils.LoadingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadUtil {

    private IUploadListener listener;
    private int uploadTotal = 0;
    private int uploadedNum = 0;
    private ArrayMap<String, String> mUploadeds = new ArrayMap<>();

    public void start(String path, IUploadListener listener) {
        this.listener = listener;
        // cancel() zeroes uploadTotal through reset(), so the total must be set after it, not
        // before.
        cancel();
        uploadTotal = 1;
        doUpload(0, new File(path));
    }

    public void start(List<String> paths, IUploadListener listener) {
        this.listener = listener;
        cancel();
        // An empty list issues no upload, so onCompleted is never called.
        uploadTotal = paths.size();
        int index = 0;
        for (String path : paths) {
            doUpload(index, new File(path));
            index++;
        }
    }

    private void doUpload(int index, File sourceFile){
        String extension = FileNameUtil.getExtension(sourceFile.getName());
        // The cloud key is "15OS", a separator, the current millis, the file's index in the batch and
        // the source extension, e.g. the second file "a.jpg" at 123456 gives "15OS/123456_1.jpg".
        String cloudFileName = "15OS" + File.separator + System.currentTimeMillis() + "_" + index + "." + extension;
        AwsS3Client.getInstance().upload(sourceFile.getAbsolutePath(), cloudFileName, new UploadStatusListener(index, sourceFile.getAbsolutePath()));
    }

    public List<String>getUploadUrls(){
        List<String>uploadeds = new ArrayList<>();
        // Values come out in ArrayMap key order, not upload order, and a path given twice keeps
        // only one URL.
        for(String url: mUploadeds.values()){
            uploadeds.add(url);
        }
        return uploadeds;
    }

    public void reset(){
        uploadTotal = 0;
        uploadedNum = 0;
        mUploadeds.clear();
    }

    public void cancel(){
        LoadingUtil.getInstance().hide();
        AwsS3Client.getInstance().cancelUpload();
        reset();
    }

    private class UploadStatusListener implements AwsS3Client.OnUploadStatusListener{

        private int uploadIndex;
        private String uploadPath;

        UploadStatusListener(int uploadIndex, String uploadPath){
            this.uploadIndex = uploadIndex;
            this.uploadPath = uploadPath;
        }

        @Override
        public void onSuccess(String url) {
            //当前上传成功个数加 1
            uploadedNum += 1;
            LoadingUtil.getInstance().hide();
            Log.d("lanrerio", "upload onSuccess："+uploadedNum +"---"+uploadPath);
            mUploadeds.put(uploadPath, url);
            //所有文件上传成功，回调监听
            if(listener != null &&uploadedNum == uploadTotal){
                listener.onCompleted(true);
            }
        }

        @Override
        public void onFailed(int errCode, String msg) {
            // A failure on one file stops the other uploads and clears counters and URLs, so
            // getUploadUrls returns nothing afterwards.
            cancel();
            Log.d("lanrerio", "upload onFailed："+uploadedNum +"---"+uploadPath);

            if(listener != null){
                listener.onCompleted(false);
            }
        }

        @Override
        public void onProgress(int progress, long currentSize, long totalSize) {

        }
    }
}
