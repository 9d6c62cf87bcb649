// Stand-in for the AWS SDK's ClientConfiguration: the HTTP settings AmazonS3Client uses.
package com.amazonaws;

public class ClientConfiguration {
    private int connectionTimeout = 15000;
    private int maxErrorRetry = 3;

    /** Connect timeout in ms; 0 waits without limit. */
    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /** How many times a request that failed on the network or with a 5xx answer is sent again. */
    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }

    public int getMaxErrorRetry() {
        return maxErrorRetry;
    }
}
