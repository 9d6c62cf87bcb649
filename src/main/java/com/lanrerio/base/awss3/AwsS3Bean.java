package com.lanrerio.base.awss3;

/**
 * Static S3 keys for AwsS3Client, filled by Gson from the GET_AWSS3 reply. Object keys are put
 * under filePath in bucketName.
 */
public class AwsS3Bean {
    private String accessKey;
    private String secretKey;
    private String region;
    private String filePath;
    private String bucketName;

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getRegion() {
        return region;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getBucketName() {
        return bucketName;
    }
}
