// Stand-in for the AWS SDK's TransferUtility: runs uploads and downloads of whole files through
// AmazonS3Client on background threads and reports their progress and state (IN_PROGRESS, then
// COMPLETED, FAILED or CANCELED) to each TransferObserver's listener on the main looper.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;

import org.json.JSONObject;

import java.io.File;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final AmazonS3Client s3;
    private final AWSConfiguration awsConfiguration;
    private final Handler mainHandler;
    private final ThreadPoolExecutor executor;
    private final List<TransferObserver> running = new ArrayList<>();

    private TransferUtility(Context context, AmazonS3Client s3, AWSConfiguration awsConfiguration) {
        this.s3 = s3;
        this.awsConfiguration = awsConfiguration;
        this.mainHandler = new Handler(context.getMainLooper());
        this.executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "TransferUtility");
            t.setDaemon(true);
            return t;
        });
        executor.allowCoreThreadTimeOut(true);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Uploads file as bucket/key (a null bucket means the configuration's "Bucket"). */
    public TransferObserver upload(String bucket, String key, File file) {
        return start(TransferType.UPLOAD, bucket, key, file);
    }

    /** Downloads bucket/key into file (a null bucket means the configuration's "Bucket"). */
    public TransferObserver download(String bucket, String key, File file) {
        return start(TransferType.DOWNLOAD, bucket, key, file);
    }

    /** Cancels every transfer of this type that has not ended yet. */
    public void cancelAllWithType(TransferType type) {
        List<TransferObserver> toCancel = new ArrayList<>();
        synchronized (running) {
            for (TransferObserver o : running) {
                if (o.getType() == type) {
                    toCancel.add(o);
                }
            }
            running.removeAll(toCancel);
        }
        for (TransferObserver o : toCancel) {
            o.cancel();
        }
    }

    private TransferObserver start(TransferType type, String bucket, String key, File file) {
        String targetBucket = bucket != null ? bucket : configuredBucket();
        TransferObserver observer = new TransferObserver(NEXT_ID.incrementAndGet(), type, mainHandler);
        synchronized (running) {
            running.add(observer);
        }
        AmazonS3Client.ProgressSink sink = (current, total) -> {
            if (observer.isCanceled()) {
                throw new InterruptedIOException("transfer canceled");
            }
            observer.setProgress(current, total);
        };
        // Each transfer here is one whole-file request on a pooled thread, kept only in the
        // in-memory running list. The SDK's TransferUtility records transfers in a database so
        // that they survive a restart, and splits large uploads into multipart parts, while this
        // stub always sends a single PUT.
        observer.future = executor.submit(() -> {
            observer.setState(TransferState.IN_PROGRESS, null);
            try {
                if (type == TransferType.UPLOAD) {
                    s3.upload(targetBucket, key, file, null, sink);
                } else {
                    s3.download(targetBucket, key, file, sink);
                }
                observer.setState(TransferState.COMPLETED, null);
            } catch (Exception e) {
                observer.setState(observer.isCanceled() ? TransferState.CANCELED : TransferState.FAILED, e);
            } finally {
                synchronized (running) {
                    running.remove(observer);
                }
            }
        });
        return observer;
    }

    private String configuredBucket() {
        JSONObject section = awsConfiguration == null ? null : awsConfiguration.optJsonObject("S3TransferUtility");
        return section == null ? null : section.optString("Bucket", null);
    }

    public static class Builder {
        private Context context;
        private AmazonS3Client s3Client;
        private AWSConfiguration awsConfiguration;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3Client = s3Client;
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
            this.awsConfiguration = awsConfiguration;
            return this;
        }

        public TransferUtility build() {
            if (context == null || s3Client == null) {
                throw new IllegalArgumentException("TransferUtility needs a context and an s3Client");
            }
            return new TransferUtility(context, s3Client, awsConfiguration);
        }
    }
}
