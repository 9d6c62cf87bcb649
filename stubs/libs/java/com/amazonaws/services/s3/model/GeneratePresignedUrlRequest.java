// Stand-in for the AWS SDK's GeneratePresignedUrlRequest: a GET of bucket/key valid until the
// expiration.
package com.amazonaws.services.s3.model;

import java.util.Date;

public class GeneratePresignedUrlRequest {
    private final String bucketName;
    private final String key;
    private Date expiration;

    public GeneratePresignedUrlRequest(String bucketName, String key) {
        this.bucketName = bucketName;
        this.key = key;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public Date getExpiration() {
        return expiration;
    }
}
