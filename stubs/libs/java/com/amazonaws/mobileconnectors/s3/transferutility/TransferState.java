// Stand-in for the AWS SDK's TransferState: where a TransferUtility transfer stands.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    WAITING, IN_PROGRESS, COMPLETED, CANCELED, FAILED
}
