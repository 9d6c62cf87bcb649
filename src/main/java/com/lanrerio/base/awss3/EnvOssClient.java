/*
 * Process-wide S3 helper that works like AwsS3Client but takes temporary session credentials (key,
 * secret, token) from an EnvOssBean. init stores the bean and builds an S3 client with a retrying
 * client configuration. It also builds a transfer utility configured with the bean's region and
 * bucket. upload, download, cancelUpload and the presigned URL methods all use these objects.
 * Upload and download both check inited first and report through the listener interfaces at the
 * bottom, and a finished upload yields the object URL stripped of its signing query.
 */
package com.lanrerio.base.awss3;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.lanrerio.base.BaseApp;

import java.io.File;
import java.net.URL;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvOssClient {
    private static final String TAG = BaseApp.TAG+":EnvOssClient";

    private EnvOssBean envOssBean;

    /**
     * Returns the bean from the last init, or null if init has not run.
     */
    public EnvOssBean getEnvOssBean() {
        return envOssBean;
    }

    private TransferUtility transferUtility;
    private AmazonS3Client s3Client;

    private static class EnvOssClientHolder {
        private static final EnvOssClient instance = new EnvOssClient();
    }

    private EnvOssClient() {
    }

    public static EnvOssClient getInstance() {
        return EnvOssClientHolder.instance;
    }



    /**
     * 初始化
     * @param context
     */
    public void init(Context context,EnvOssBean eob){
        this.envOssBean = eob;
        // Session credentials carry a token besides key and secret, so all three must come from
        // the same issued session.
        BasicSessionCredentials awsCredentials = new BasicSessionCredentials(envOssBean.getKey(), envOssBean.getSecret(), envOssBean.getToken());
        // Builds {"S3TransferUtility":{"Region":...,"Bucket":...}}, the section AWSConfiguration
        // reads for its transfer utility settings.
        JSONObject credentials = new JSONObject();
        JSONObject bucket = new JSONObject();

        try {
            bucket.put("Region", envOssBean.getRegion());
            bucket.put("Bucket", envOssBean.getBucket());
            credentials.put("S3TransferUtility", bucket);

            final AWSConfiguration config = new AWSConfiguration(credentials);
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            clientConfiguration.setConnectionTimeout(0);
            // A failed request is retried up to three times before the error surfaces.
            clientConfiguration.setMaxErrorRetry(3);
            s3Client = new AmazonS3Client(awsCredentials,Region.getRegion(envOssBean.getRegion()),clientConfiguration);
            transferUtility = TransferUtility.builder()
                    .s3Client(s3Client)
                    .awsConfiguration(config)
                    .context(context)
                    .build();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public boolean inited(){
        // Requires a bean with a non-empty key; both upload and download gate on this.
        return envOssBean != null && !TextUtils.isEmpty(envOssBean.getKey());
    }

    public void cancelUpload(){
        if(transferUtility != null){
            transferUtility.cancelAllWithType(TransferType.UPLOAD);
        }
    }

    /**
     * 文件上传
     * @param filePath
     * @param fileName
     * @param listener
     */
    public void upload(String filePath,String fileName,OnUploadStatusListener listener){
        if (!inited()) {
            listener.onFailed(-1, "Upload model init failed");
            return;
        }
        Log.w(TAG,"upload："+filePath+"---"+fileName);
        // The object key is fileName as given, with no folder prefix added.
        transferUtility.upload(
                envOssBean.getBucket(),     /* The bucket to upload to */
                fileName,    /* The key for the uploaded object */
                new File(filePath))
                .setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        //callback when every state changed
                        Log.w(TAG, "-----Aws-s3, upload-----\n" +
                                "onStateChanged -> id: "+id+", state: "+state);
                        // Only COMPLETED reaches onSuccess; failures arrive through onError, and
                        // other states only log.
                        if(state == TransferState.COMPLETED){
                            //上传结束，生成访问url
                            URL uri = EnvOssClient.getInstance().generatePresignedUrl(
                                    envOssBean.getBucket(), fileName, 168);
                            if(uri != null && listener != null){
                                // Everything from "?X-Amz-Algorithm" onward is discarded, removing
                                // the signature and expiry parameters.
                                listener.onSuccess(uri.toString().split("\\?X-Amz-Algorithm")[0]);
                            }
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        //callback when file's progress changed
                        Log.w(TAG, "-----Aws-s3, upload-----\n" +
                                "onProgressChanged -> id: "+id+", bytesCurrent: "+bytesCurrent+", bytesTotal: "+bytesTotal);
                        if(listener != null){
                            listener.onProgress(id,bytesCurrent,bytesTotal);
                        }
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        //callback when any exception is caught in transfer progress
                        Log.e(TAG, "-----Aws-s3, upload-----\n" +
                                "onError -> id: "+id+", ex: "+ex.getMessage());
                        if(listener != null){
                            listener.onFailed(id,ex.getMessage());
                        }
                    }
                });
    }

    /**
     * 文件下载
     * @param localFilePath
     * @param filename
     * @param listener
     */
    public void download(String localFilePath,String filename,OnDownloadStatusListener listener){
        if (!inited()) {
            listener.onFailed(-1, "Download model init failed");
            return;
        }
        // Writes the object stored under filename to the file at localFilePath; progress and
        // completion arrive on the listener.
        transferUtility.download(
                envOssBean.getBucket(),     /* The bucket to download from */
                filename,    /* The key of the object to download */
                new File(localFilePath))
                .setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        //callback when every state changed
                        Log.w(TAG, "-----Aws-s3, download-----\n" +
                                "onStateChanged -> id: "+id+", state: "+state);
                        if(state == TransferState.COMPLETED){
                            //下载结束
                            if(listener != null){
                                listener.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        //callback when file's progress changed
                        Log.w(TAG, "-----Aws-s3, download-----\n" +
                                "onProgressChanged -> id: "+id+", bytesCurrent: "+bytesCurrent+", bytesTotal: "+bytesTotal);
                        if(listener != null){
                            listener.onProgress(id,bytesCurrent,bytesTotal);
                        }
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        //callback when any exception is caught in transfer progress
                        Log.e(TAG, "-----Aws-s3, download-----\n" +
                                "onError -> id: "+id+", ex: "+ex.getMessage());
                        if(listener != null){
                            listener.onFailed(id,ex.getMessage());
                        }
                    }
                });
    }

    /**
     * 生成预签名url
     * @param bucket
     * @param filename
     * @param hours    有效期，单位：小时
     * @return
     */
    public URL generatePresignedUrl(String bucket,String filename,int hours){
        GeneratePresignedUrlRequest generatePresignedUrlRequest =
                new GeneratePresignedUrlRequest(bucket, filename);
        Date expiration = new Date();
        long msec = expiration.getTime();
        // Hours are converted to milliseconds in long arithmetic, e.g. 24 hours adds 86,400,000 ms
        // to the current time.
        msec += 1000L * 60 * 60 * hours;
        expiration.setTime(msec);
        generatePresignedUrlRequest.setExpiration(expiration);
        return s3Client.generatePresignedUrl(generatePresignedUrlRequest);
    }

    /**
     * 文件同步上传，公开读
     * @param localFilePath
     * @param filename
     */
    public void uploadJPG(String localFilePath,String filename){
        // Synchronous: blocks until the put returns, storing the object under filename with public
        // read access.
        PutObjectRequest por = new PutObjectRequest(envOssBean.getBucket(), filename, new File(localFilePath));
        por.setCannedAcl(CannedAccessControlList.PublicRead);
        s3Client.putObject(por);
        //上传结束，生成访问url
        generatePresignedUrl(envOssBean.getBucket(), filename, 24);
    }


    /**
     * onFailed receives -1 from the init check and the transfer id otherwise; onProgress also gets
     * the transfer id first.
     */
    public interface OnUploadStatusListener {
        void onSuccess(String url);

        void onFailed(int id, String error);

        void onProgress(int current, long bytesCurrent, long bytesTotal);
    }

    /**
     * onSuccess carries no data; the downloaded content is at the localFilePath that was passed to
     * download.
     */
    public interface OnDownloadStatusListener {
        void onSuccess();

        void onFailed(int id, String error);

        void onProgress(int current, long bytesCurrent, long bytesTotal);
    }

}
