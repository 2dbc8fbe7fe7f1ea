package com.ixvirio.app.xtcp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * One XTcp packet as it crosses from the app to the push service and back: the header and the body, each
 * with its codec (112 protobuf, 106 json).
 */
public class XTcpPack implements Parcelable {
    private final int headCodecType;
    private final byte[] head;
    private final int bodyCodecType;
    private final byte[] body;

    public XTcpPack(int headCodecType, byte[] head, int bodyCodecType, byte[] body) {
        this.headCodecType = headCodecType;
        this.head = head;
        this.bodyCodecType = bodyCodecType;
        this.body = body;
    }

    public static XTcpPackBuilder newBuilder() {
        return new XTcpPackBuilder();
    }

    public int getHeadCodecType() {
        return headCodecType;
    }

    public byte[] getHead() {
        return head;
    }

    public int getBodyCodecType() {
        return bodyCodecType;
    }

    public byte[] getBody() {
        return body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(headCodecType);
        dest.writeByteArray(head);
        dest.writeInt(bodyCodecType);
        dest.writeByteArray(body);
    }

    public static final Creator<XTcpPack> CREATOR = new Creator<XTcpPack>() {
        @Override
        public XTcpPack createFromParcel(Parcel in) {
            return new XTcpPack(in.readInt(), in.createByteArray(), in.readInt(), in.createByteArray());
        }

        @Override
        public XTcpPack[] newArray(int size) {
            return new XTcpPack[size];
        }
    };

    @Override
    public String toString() {
        return "XTcpPack{headCodecType=" + headCodecType + ", head=" + Arrays.toString(head)
                + ", bodyCodecType=" + bodyCodecType + ", body=" + Arrays.toString(body) + '}';
    }

    public static class XTcpPackBuilder {
        private int headCodecType;
        private byte[] head;
        private int bodyCodecType;
        private byte[] body;

        public XTcpPackBuilder setHeadCodecType(int headCodecType) {
            this.headCodecType = headCodecType;
            return this;
        }

        public XTcpPackBuilder setHead(byte[] head) {
            this.head = head;
            return this;
        }

        public XTcpPackBuilder setBodyCodecType(int bodyCodecType) {
            this.bodyCodecType = bodyCodecType;
            return this;
        }

        public XTcpPackBuilder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public XTcpPack build() {
            return new XTcpPack(headCodecType, head, bodyCodecType, body);
        }
    }
}
