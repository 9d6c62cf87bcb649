/*
 * Process-wide S3 helper built from access-key credentials carried in an AwsS3Bean. init must run
 * first: it stores the bean and builds the S3 client and the transfer utility that upload,
 * download and cancelUpload rely on. Asynchronous transfers report through the two listener
 * interfaces at the bottom. A finished upload is turned into a URL by generatePresignedUrl, which
 * is then trimmed of its query. uploadJPG instead puts the object synchronously with public read
 * access.
 */
package com.lanrerio.base.awss3;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.auth.AWSCredentials;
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

public class AwsS3Client {
    private static final String TAG = BaseApp.TAG+":AwsS3Client";

    /**
     * Held from init onward; its bucket name and file path shape every object key.
     */
    private AwsS3Bean awsS3Bean;

    private TransferUtility transferUtility;
    private AmazonS3Client s3Client;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization guarantees this happens once across threads.
     */
    private static class AwsS3ClientHolder {
        private static final AwsS3Client instance = new AwsS3Client();
    }

    private AwsS3Client() {
    }

    public static AwsS3Client getInstance() {
        return AwsS3ClientHolder.instance;
    }



    /**
     * 初始化
     * @param context
     */
    public void init(Context context,AwsS3Bean asb){
        this.awsS3Bean = asb;
        // The key getters read asb on every call, so the credentials always reflect the bean
        // passed to init.
        AWSCredentials awsCredentials = new AWSCredentials() {
            @Override
            public String getAWSAccessKeyId() {
                return asb.getAccessKey();
            }

            @Override
            public String getAWSSecretKey() {
                return asb.getSecretKey();
            }
        };
        s3Client = new AmazonS3Client(awsCredentials,Region.getRegion(asb.getRegion()));
        transferUtility = TransferUtility.builder()
                .s3Client(s3Client)
                .context(context)
                .build();
    }

    /**
     * True only after init with a bean whose access key is non-empty; upload applies the same test
     * before transferring.
     */
    public boolean inited(){
        return awsS3Bean != null && !TextUtils.isEmpty(awsS3Bean.getAccessKey());
    }

    public void cancelUpload(){
        if(transferUtility != null){
            // Cancels every upload the utility tracks, not only the last one started here.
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
        if (awsS3Bean == null || TextUtils.isEmpty(awsS3Bean.getAccessKey())) {
            listener.onFailed(-1, "Upload model init failed");
            return;
        }
        // The object key is the bean's path, the separator and the file name, e.g. "avatar" and
        // "a.jpg" give "avatar/a.jpg".
        String pathName = awsS3Bean.getFilePath()+ File.separator +fileName;

        transferUtility.upload(
                awsS3Bean.getBucketName(),     /* The bucket to upload to */
                pathName,    /* The key for the uploaded object */
                new File(filePath))
                .setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        //callback when every state changed
                        Log.w(TAG, "-----Aws-s3, upload-----\n" +
                                "onStateChanged -> id: "+id+", state: "+state);
                        // Other states only log; failures reach the listener through onError.
                        if(state == TransferState.COMPLETED){
                            //上传结束，生成访问url
                            URL uri = AwsS3Client.getInstance().generatePresignedUrl(
                                    awsS3Bean.getBucketName(), pathName, 168);
                            if(uri != null && listener != null){
                                // Keeps only the text before "?X-Amz-Algorithm", leaving the bare
                                // object address without the signature or expiry parameters.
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
        // Unlike upload, the key is used as given with no path prefix, and no init check runs
        // first, so init must already have been called.
        transferUtility.download(
                awsS3Bean.getBucketName(),     /* The bucket to download from */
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
        // The 1000L keeps the product in long arithmetic. 168 hours adds 604,800,000 ms; in int
        // arithmetic anything above about 596 hours would overflow.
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
        // Blocks the calling thread until the put returns; the object is stored under filename
        // exactly as given, with a public read ACL.
        PutObjectRequest por = new PutObjectRequest(awsS3Bean.getBucketName(), filename, new File(localFilePath));
        por.setCannedAcl(CannedAccessControlList.PublicRead);
        s3Client.putObject(por);
        //上传结束，生成访问url
        generatePresignedUrl(awsS3Bean.getBucketName(), filename, 24);
    }


    /**
     * onFailed receives -1 from the init check and the transfer id otherwise; the first argument
     * of onProgress is also the transfer id.
     */
    public interface OnUploadStatusListener {
        void onSuccess(String url);

        void onFailed(int id, String error);

        void onProgress(int current, long bytesCurrent, long bytesTotal);
    }

    public interface OnDownloadStatusListener {
        void onSuccess();

        void onFailed(int id, String error);

        void onProgress(int current, long bytesCurrent, long bytesTotal);
    }

}
