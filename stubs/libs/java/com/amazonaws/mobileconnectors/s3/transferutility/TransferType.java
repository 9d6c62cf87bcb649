// Stand-in for the AWS SDK's TransferType: the direction of a TransferUtility transfer.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferType {
    UPLOAD, DOWNLOAD
}
