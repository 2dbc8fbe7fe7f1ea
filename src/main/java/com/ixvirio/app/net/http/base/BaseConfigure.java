package com.ixvirio.app.net.http.base;

/**
 * How one request is sent: its time-outs (0 takes the client's default), whether it retries
 * through the DNS fallback, and on which thread its success arrives.
 */
public class BaseConfigure {

    private final long connTimeOut;
    private final long readTimeOut;
    private final long writeTimeOut;
    private final boolean needDns;
    private final boolean callSuccessOnUIThread;

    private BaseConfigure(Builder builder) {
        connTimeOut = builder.connTimeOut;
        readTimeOut = builder.readTimeOut;
        writeTimeOut = builder.writeTimeOut;
        needDns = builder.needDns;
        callSuccessOnUIThread = builder.callSuccessOnUIThread;
    }

    public long getConnTimeOut() {
        return connTimeOut;
    }

    public long getReadTimeOut() {
        return readTimeOut;
    }

    public long getWriteTimeOut() {
        return writeTimeOut;
    }

    public boolean isNeedDns() {
        return needDns;
    }

    public boolean isCallSuccessOnUIThread() {
        return callSuccessOnUIThread;
    }

    public static class Builder {
        private long connTimeOut;
        private long readTimeOut;
        private long writeTimeOut;
        private boolean needDns;
        private boolean callSuccessOnUIThread = true;

        public Builder callSuccessOnUIThread(boolean callSuccessOnUIThread) {
            this.callSuccessOnUIThread = callSuccessOnUIThread;
            return this;
        }

        public BaseConfigure build() {
            return new BaseConfigure(this);
        }
    }
}
