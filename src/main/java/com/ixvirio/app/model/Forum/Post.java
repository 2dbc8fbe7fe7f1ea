/*
 * Post model for a forum entry, built either from a server JSON object or from a Parcel. The JSON
 * constructor fills the fields and, when "ext_info" holds a JSON string, takes the post type from
 * it, keeps it as extInfo and calls setImgUrls to build postImageList. writeToParcel and the
 * Parcel constructor must write and read the same fields in the same order; content, isFavored,
 * isJoined and the moment times are not in the parcel, so they keep their defaults after
 * unparceling.
 */
package com.ixvirio.app.model.Forum;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvirio.app.classes.common.ads.AdsEntry;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Post extends AdsEntry implements Parcelable {
    public int id = 0;
    public String title;
    public String excerpt;
    public long createdAt = 0;
    public long updatedAt = 0;
    public int replyCount = 0;
    public UserInfo author;
    public String url;
    public boolean isJoined = false;

    public String protocols = "";

    //该贴经历的时间段
    public long momentStartTime;
    public long momentEndTime;
    public String content = null;
    public boolean isFavored = false;
    public boolean isFeatured = false;
    public String extInfo;
    public int type = 0;


    /**
     * title, created_at, updated_at and author are read with get*, so if any is missing a
     * JSONException skips every later field, which keep their defaults, while fields already set
     * keep their values.
     */
    public Post(JSONObject jsonObj) {
        try {
            LogUtil.json(jsonObj);
            title = jsonObj.getString("title");
            createdAt = jsonObj.getLong("created_at");
            updatedAt = jsonObj.getLong("updated_at");
            author = new UserInfo(jsonObj.getJSONObject("author"));
            if (jsonObj.has("url")) {
                url = jsonObj.getString("url");
            }

            if (jsonObj.has("id")) {
                id = jsonObj.getInt("id");
            }


            if (jsonObj.has("replies_count")) {
                replyCount = jsonObj.getInt("replies_count");
            }

            if (jsonObj.has("excerpt")) {
                excerpt = jsonObj.getString("excerpt");
            }

            if (jsonObj.has("content")) {
                content = jsonObj.getString("content");
            }
            if (jsonObj.has("favored")) {
                isFavored = jsonObj.getBoolean("favored");
            }

            if (jsonObj.has("ext_info")) {
                String extInfoString = jsonObj.getString("ext_info");
                // An empty ext_info string sets type 1 and leaves extInfo null, so no images are
                // built.
                if (extInfoString.length() == 0) {
                    type = 1;
                } else {
                    JSONObject extInfoJsonObj = new JSONObject(extInfoString);
                    // optInt gives 0 when "type" is absent; extInfo must be set before setImgUrls,
                    // which parses it again.
                    type = extInfoJsonObj.optInt("type");
                    this.extInfo = extInfoJsonObj.toString();
                    setImgUrls();
                }
            }


            if (jsonObj.has("event_start_time")) {
                momentStartTime = jsonObj.getLong("event_start_time");
            }

            if (jsonObj.has("event_end_time")) {
                momentEndTime = jsonObj.getLong("event_end_time");
            }

            if (jsonObj.has("joined")) {
                isJoined = jsonObj.getBoolean("joined");
            }


            // optString yields an empty string when "protocols" is absent, so protocols is never
            // null on this path.
            protocols = jsonObj.optString("protocols");
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    public Post() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. The author is rebuilt from only avatarUrl,
     * nickName and gender, and postImageList is rebuilt from extInfo.
     */
    protected Post(Parcel in) {
        id = in.readInt();
        title = in.readString();
        excerpt = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        replyCount = in.readInt();
        url = in.readString();
        author = new UserInfo();
        author.avatarUrl = in.readString();
        author.nickName = in.readString();
        author.gender = in.readInt();
        isFeatured = in.readInt() == 1;
        extInfo = in.readString();
        type = in.readInt();
        protocols = in.readString();
        setImgUrls();
    }

    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(excerpt);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeInt(replyCount);
        dest.writeString(url);
        dest.writeString(author.avatarUrl);
        dest.writeString(author.nickName);
        dest.writeInt(author.gender);
        // The boolean travels as an int, 1 for true and 0 for false, and is decoded with == 1.
        dest.writeInt(isFeatured ? 1 : 0);
        dest.writeString(extInfo);
        dest.writeInt(this.type);
        dest.writeString(protocols);
    }


    public static class PostImage {
        private JSONObject _json = null;
        private String _url = null;
        private Integer _height = null;
        private Integer _width = null;

        private boolean _isLoadedImage = false;


        /**
         * A null JSON gives an empty url and zero height and width. Missing keys fall back to the
         * same values, so getHeight and getWidth never unbox null.
         */
        public PostImage(JSONObject json) {
            _json = json;
            if (_json != null) {
                _url = _json.optString("url", "");
                _height = _json.optInt("height", 0);
                _width = _json.optInt("width", 0);
            } else {
                _url = "";
                _height = 0;
                _width = 0;
            }
        }

        public String getUrl() {
            return _url;
        }

        public int getHeight() {
            return _height;
        }

        public int getWidth() {
            return _width;
        }

    }

    /**
     * Stays null until extInfo contains a non-empty "image_urls" array.
     */
    public List<PostImage> postImageList;

    // Fills postImageList from the "image_urls" array in extInfo
    private void setImgUrls() {
        try {
            if ((extInfo != null) && (extInfo.length() > 0)) {

                JSONObject info = new JSONObject(extInfo);
                // getJSONArray throws when "image_urls" is absent; the catch below then leaves
                // postImageList as it was.
                JSONArray imageArr = info.getJSONArray("image_urls");
                // An empty array leaves any existing list untouched rather than clearing it.
                if (imageArr != null && imageArr.length() > 0) {
                    LogUtil.d("============", imageArr.length());
                    int imageArrLen = imageArr.length();
                    if (postImageList == null) {
                        postImageList = new ArrayList<>();
                    } else {

                        // Clearing keeps repeated calls from appending duplicates.
                        postImageList.clear();
                    }
                    for (int nn = 0; nn < imageArrLen; nn++) {

                        // Each element must be a JSON object, or the loop stops with a partial
                        // list. For example, [{"url":"a","width":10}] yields one PostImage with
                        // url "a", width 10 and height 0.
                        PostImage img = new PostImage(imageArr.getJSONObject(nn));
                        postImageList.add(img);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
