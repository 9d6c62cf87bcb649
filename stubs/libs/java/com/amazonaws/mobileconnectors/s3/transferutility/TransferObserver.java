// Stand-in for the AWS SDK's TransferObserver: one running transfer. The worker thread records
// its state and progress; the main looper passes what is new to the listener, so a listener set
// after the transfer has begun still learns the outcome, and nothing is reported twice.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;

import java.util.concurrent.Future;

/**
 * Unlike the SDK's TransferObserver, which also offers getId, getState, getBytesTransferred and
 * getBytesTotal, this stub makes only setTransferListener public, so callers learn the outcome
 * through the listener alone.
 */
public class TransferObserver {
    private final int id;
    private final TransferType type;
    private final Handler mainHandler;
    private TransferListener listener;
    private TransferState state = TransferState.WAITING;
    private long bytesCurrent;
    private long bytesTotal;
    private Exception error;
    private TransferState deliveredState = TransferState.WAITING;
    private long deliveredBytes;
    private volatile boolean canceled;
    volatile Future<?> future;

    TransferObserver(int id, TransferType type, Handler mainHandler) {
        this.id = id;
        this.type = type;
        this.mainHandler = mainHandler;
    }

    public void setTransferListener(TransferListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        mainHandler.post(this::dispatch);
    }

    TransferType getType() {
        return type;
    }

    boolean isCanceled() {
        return canceled;
    }

    void setState(TransferState newState, Exception ex) {
        synchronized (this) {
            if (state == TransferState.CANCELED) {
                return;
            }
            state = newState;
            error = ex;
        }
        mainHandler.post(this::dispatch);
    }

    void setProgress(long current, long total) {
        synchronized (this) {
            bytesCurrent = current;
            bytesTotal = total;
        }
        mainHandler.post(this::dispatch);
    }

    void cancel() {
        canceled = true;
        Future<?> f = future;
        if (f != null) {
            f.cancel(true);
        }
        setState(TransferState.CANCELED, null);
    }

    private void dispatch() {
        TransferListener l;
        long current;
        long total;
        TransferState newState = null;
        Exception ex;
        boolean progressed;
        synchronized (this) {
            if (listener == null) {
                return;
            }
            l = listener;
            current = bytesCurrent;
            total = bytesTotal;
            progressed = current != deliveredBytes;
            deliveredBytes = current;
            if (state != deliveredState) {
                newState = state;
                deliveredState = state;
            }
            ex = error;
        }
        if (progressed) {
            l.onProgressChanged(id, current, total);
        }
        if (newState == TransferState.FAILED && ex != null) {
            l.onError(id, ex);
        }
        if (newState != null) {
            l.onStateChanged(id, newState);
        }
    }
}
