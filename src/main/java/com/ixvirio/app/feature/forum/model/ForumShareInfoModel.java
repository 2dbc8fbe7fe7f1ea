/*
 * Carries the data for sharing a forum item: title, text, image and thumbnail URLs, share and
 * redirect links, the share targets to show, and integer codes for target, listener, task and
 * source. It can be filled field by field, from a JSON object that fills five of the text fields,
 * or from an Android Parcel. writeToParcel and CREATOR.createFromParcel must stay in step. The
 * strings go first, then the length of showList ahead of the array itself, then five ints. The
 * reader relies on that length to allocate the array before reading it.
 */
package com.ixvirio.app.feature.forum.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ForumShareInfoModel implements Parcelable {

    /**
     * Share target keys used when no list is set. showList points at this same array by default,
     * so writing into the array returned by getShowList changes it for every instance still
     * holding the default.
     */
    public static final String[] DEFAULT_SHOW_LIST = {"wxs", "wxt", "qq", "qzone", "sinawb"};       //默认分享列表类型

    /**
     * Codes for the share target held in share_type and type; both fields start at TYPE_SINA_WEIBO
     * (0).
     */
    public static final int TYPE_SINA_WEIBO = 0;    //新浪微博

    public static final int TYPE_WEIXIN_FRIEND = 1;  //微信好友

    public static final int TYPE_WEIXIN_ZONE = 2;   //微信朋友圈

    public static final int TYPE_QZONE = 3;     //QQ空间

    /**
     * Codes for share_from; new models start as SHARE_FROM_NOMAL.
     */
    public static final int SHARE_FROM_FORUM = 1;   //论坛用户分享

    public static final int SHARE_FROM_NOMAL = 2;   //普通用户分享

    /**
     * Codes for listen_type; new models start as LISTENER_DEFAULT.
     */
    public static final int LISTENER_DEFAULT = 1;

    public static final int LISTENER_SHARE = 2;

    public static final int LISTENER_RECOMMEND = 3;

    /**
     * All text fields start as empty strings rather than null.
     */
    private String title = "";

    private String content = "";

    private String imageUrl = "";

    private String shortContent = "";

    private String thumbUrl = "";

    private String share_url = "";

    private String redirect_url = "";

    private String[] showList = DEFAULT_SHOW_LIST;

    private int listen_type = LISTENER_DEFAULT;

    private int share_type = TYPE_SINA_WEIBO;

    /**
     * Stays -1 until setTask_id is called.
     */
    private int task_id = -1;

    private int share_from = SHARE_FROM_NOMAL;

    private int type = TYPE_SINA_WEIBO;

    public ForumShareInfoModel() {

    }

    /**
     * A null object leaves every field at its default. Only title, content, short_content,
     * image_url and thumb_image_url are read, so the links, showList and the int codes keep their
     * defaults. For a missing key optString returns an empty string, so that field stays "".
     */
    public ForumShareInfoModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            if (jsonObject.optString("title") != null) {
                this.title = jsonObject.optString("title");
            }
            if (jsonObject.optString("content") != null) {
                this.content = jsonObject.optString("content");
            }
            if (jsonObject.optString("short_content") != null) {
                this.shortContent = jsonObject.optString("short_content");
            }
            if (jsonObject.optString("image_url") != null) {
                this.imageUrl = jsonObject.optString("image_url");
            }
            if (jsonObject.optString("thumb_image_url") != null) {
                this.thumbUrl = jsonObject.optString("thumb_image_url");
            }
        }
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String[] getShowList() {
        return showList;
    }

    public void setShowList(String[] showList) {
        this.showList = showList;
    }

    public int getListen_type() {
        return listen_type;
    }

    public void setListen_type(int listen_type) {
        this.listen_type = listen_type;
    }

    public int getShare_type() {
        return share_type;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShare_from() {
        return share_from;
    }

    public void setShare_from(int share_from) {
        this.share_from = share_from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.imageUrl);
        dest.writeString(this.shortContent);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.share_url);
        dest.writeString(this.redirect_url);
        // The count lets the reader allocate an array of the right size before readStringArray
        // fills it, so it must come directly before the array.
        dest.writeInt(this.showList.length);
        dest.writeStringArray(this.showList);
        // These five ints are read back in this same order: listen_type, share_type, task_id,
        // type, share_from.
        dest.writeInt(this.listen_type);
        dest.writeInt(this.share_type);
        dest.writeInt(this.task_id);
        dest.writeInt(this.type);
        dest.writeInt(this.share_from);
    }


    public static final Creator<ForumShareInfoModel> CREATOR = new Creator<ForumShareInfoModel>() {
        @Override
        public ForumShareInfoModel createFromParcel(Parcel source) {
            // Starts from the no-arg constructor, so each setter below replaces that field's
            // default with the parceled value.
            ForumShareInfoModel model = new ForumShareInfoModel();
            model.setTitle(source.readString());
            model.setContent(source.readString());
            model.setImageUrl(source.readString());
            model.setShortContent(source.readString());
            model.setThumbUrl(source.readString());
            model.setShare_url(source.readString());
            model.setRedirect_url(source.readString());
            // A negative count allocates no array and leaves strs null.
            int count = source.readInt();
            String[] strs = count >= 0 ? new String[count] : null;
            // readStringArray fills the given array in place, sized by the count read just before
            // it. For example, a parceled DEFAULT_SHOW_LIST gives a count of 5 and a five-slot
            // array.
            source.readStringArray(strs);
            model.setShowList(strs);
            model.setListen_type(source.readInt());
            model.setShare_type(source.readInt());
            model.setTask_id(source.readInt());
            model.setType(source.readInt());
            model.setShare_from(source.readInt());
            return model;
        }

        @Override
        public ForumShareInfoModel[] newArray(int size) {
            return new ForumShareInfoModel[size];
        }
    };


}
