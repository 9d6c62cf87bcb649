// Stand-in for the AWS SDK's AWSCredentials: the key pair requests are signed with.
package com.amazonaws.auth;

public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
