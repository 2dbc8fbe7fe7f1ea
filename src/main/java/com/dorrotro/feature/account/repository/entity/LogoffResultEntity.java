/*
 * Models the reply to an account-deletion check: whether deletion is allowed, the problems found,
 * and the reasons a user can pick. Gson fills the fields from is_can, problem_list and
 * reason_list. The outer class and both nested item types implement Parcelable, so a result can be
 * put in a Bundle or Intent. Each writeToParcel writes its fields in the same order that its
 * Parcel constructor reads them. The outer parcel nests the two lists through writeTypedList and
 * rebuilds them with the nested CREATORs.
 */
package com.dorrotro.feature.account.repository.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 注销账号
 */
public class LogoffResultEntity implements Parcelable {

    /**
     * is_can : false                   账号注销检查, true=可以注销，false=不可注销
     * problem_list : [{
     *     "title":"您有正在进行中的订单",
     *     "desc":"一共3个订单，1个订单进行中，2个订单待进行，如注销账号，该订单将取消"
     * },
     * {
     *     "title":"您有正在进行中的订单",
     *     "desc":"一共3个订单，1个订单进行中，2个订单待进行，如注销账号，该订单将取消"
     * }]
     * reason_list : [{                 原因列表，type类型选择直接跟随请求
     *     "type":1,
     *     "content":"已经找到另一半"
     * },
     * {
     *     "type":1,
     *     "content":"已经找到另一半"
     * },
     * {
     *     "type":1,
     *     "content":"已经找到另一半"
     * }]
     */
    @SerializedName("is_can")
    private boolean isCan;
    /**
     * This can be null when the JSON omits problem_list. The typed-list parcel calls carry a null
     * list through as null.
     */
    @SerializedName("problem_list")
    private List<ProblemEntity> problemList;
    @SerializedName("reason_list")
    private List<ReasonEntity> reasonList;

    public boolean isIsCan() {
        return isCan;
    }

    public void setIsCan(boolean isCan) {
        this.isCan = isCan;
    }

    public List<ProblemEntity> getProblemList() {
        return problemList;
    }

    public void setProblemList(List<ProblemEntity> problemList) {
        this.problemList = problemList;
    }

    public List<ReasonEntity> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<ReasonEntity> reasonList) {
        this.reasonList = reasonList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for true and 0 for false. The Parcel constructor
        // treats any non-zero byte as true.
        dest.writeByte((byte) (this.isCan ? 1 : 0));
        // The order matters: the flag comes first, then problems, then reasons, matching the read
        // order in the Parcel constructor. Changing only one side would misread every field after
        // the change.
        dest.writeTypedList(this.problemList);
        dest.writeTypedList(this.reasonList);
    }

    public LogoffResultEntity() {
    }

    /**
     * Rebuilds the object from a parcel in write order: the flag byte, then the problem list
     * through ProblemEntity.CREATOR, then the reason list through ReasonEntity.CREATOR.
     */
    protected LogoffResultEntity(Parcel in) {
        this.isCan = in.readByte() != 0;
        this.problemList = in.createTypedArrayList(ProblemEntity.CREATOR);
        this.reasonList = in.createTypedArrayList(ReasonEntity.CREATOR);
    }

    /**
     * Android uses this to rebuild instances from a parcel. newArray only allocates an empty array
     * of the given size.
     */
    public static final Parcelable.Creator<LogoffResultEntity> CREATOR = new Parcelable.Creator<LogoffResultEntity>() {
        @Override
        public LogoffResultEntity createFromParcel(Parcel source) {
            return new LogoffResultEntity(source);
        }

        @Override
        public LogoffResultEntity[] newArray(int size) {
            return new LogoffResultEntity[size];
        }
    };

    /**
     * One problem item from the deletion check, with a title and a description. It is parcelled as
     * two strings, title first, and read back in the same order.
     */
    public static class ProblemEntity implements Parcelable {
        /**
         * title : 您有正在进行中的订单
         * desc : 一共3个订单，1个订单进行中，2个订单待进行，如注销账号，该订单将取消
         */
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.desc);
        }

        public ProblemEntity() {
        }

        protected ProblemEntity(Parcel in) {
            this.title = in.readString();
            this.desc = in.readString();
        }

        public static final Parcelable.Creator<ProblemEntity> CREATOR = new Parcelable.Creator<ProblemEntity>() {
            @Override
            public ProblemEntity createFromParcel(Parcel source) {
                return new ProblemEntity(source);
            }

            @Override
            public ProblemEntity[] newArray(int size) {
                return new ProblemEntity[size];
            }
        };
    }

    /**
     * One selectable deletion reason: an integer type and its display text. The header note says
     * the chosen type is sent along with the request.
     */
    public static class ReasonEntity implements Parcelable {
        /**
         * type : 1
         * content : 已经找到另一半
         */
        @SerializedName("type")
        private int type;
        @SerializedName("content")
        private String content;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes type as an int before content, and the Parcel constructor reads them back in
            // that order.
            dest.writeInt(this.type);
            dest.writeString(this.content);
        }

        public ReasonEntity() {
        }

        protected ReasonEntity(Parcel in) {
            this.type = in.readInt();
            this.content = in.readString();
        }

        public static final Parcelable.Creator<ReasonEntity> CREATOR = new Parcelable.Creator<ReasonEntity>() {
            @Override
            public ReasonEntity createFromParcel(Parcel source) {
                return new ReasonEntity(source);
            }

            @Override
            public ReasonEntity[] newArray(int size) {
                return new ReasonEntity[size];
            }
        };
    }
}
