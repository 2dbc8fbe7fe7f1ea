/*
 * Holds a forum author's profile, mapped by Gson from JSON keys such as user_id, nickname and
 * gender. The avatar getter does not return the stored string directly; it runs that string,
 * together with gender, through AccountManager.transformAvatar. Tags can be read either as a list
 * or as JSON array text, and getTagString and setTagString convert between the two forms.
 */
package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AuthorEntity {

    @SerializedName("avatar")
    protected String avatar;

    /**
     * The result depends on both avatar and gender, so changing gender can change what this
     * returns for the same stored avatar.
     */
    public String getAvatar() {
        return AccountManager.transformAvatar(avatar, gender);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @SerializedName("gender")
    protected int gender;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @SerializedName("is_admin")
    protected boolean isAdmin;

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * Bound to the is_svip key, which is separate from isVip and its is_vip key.
     */
    @SerializedName("is_svip")
    protected boolean isNewVip;

    public boolean isNewVip() {
        return isNewVip;
    }

    public void setNewVip(boolean vip) {
        isNewVip = vip;
    }

    @SerializedName("is_vip")
    protected boolean isVip;

    @SerializedName("checker_flag")
    protected boolean isCheckerFlag;

    public boolean isVip() {
        return isVip;
    }

    public boolean isCheckerFlag() {
        return isCheckerFlag;
    }

    public void setCheckerFlag(boolean checkerFlag) {
        isCheckerFlag = checkerFlag;
    }

    @SerializedName("nickname")
    protected String nickName;

    @SerializedName("tag")
    protected List<String> tag;

    public String getNickName() {
        return nickName;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getTagString() {
        // A null or empty list yields "[]", never null.
        JSONArray tagJson = new JSONArray();
        if (tag != null && !tag.isEmpty()) {
            for (String tagItem : tag) {
                tagJson.put(tagItem);
            }
        }
        return tagJson.toString();
    }

    /**
     * Null or empty input, or text that does not parse as a JSON array, leaves the current list
     * untouched.
     */
    public void setTagString(String tagString) {
        if (!StringUtils.isEmpty(tagString)) {
            try {
                JSONArray tagJson = new JSONArray(tagString);
                // The list is replaced only after parsing succeeds, and empty entries are dropped,
                // so ["a","","b"] becomes a list of a and b.
                this.tag = new ArrayList<>();
                String tagItem;
                for (int i = 0; i < tagJson.length(); i++) {
                    tagItem = tagJson.optString(i);
                    if (!StringUtils.isEmpty(tagItem)) {
                        this.tag.add(tagItem);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @SerializedName("user_id")
    protected int uid;

    public int getUid() {
        return uid;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
