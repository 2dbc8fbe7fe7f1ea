/*
 * Holds a couple's space profile and converts it to and from JSON. The @JsonParser annotation
 * pairs each scalar field with a JSON key for the inherited fromJson and toJson. The string
 * constructor reads a wrapper object that holds a "space" object plus "photos", "favors" and
 * "comments" arrays. toJSONString writes that same wrapper, which lets saveToPrefs and
 * loadFromPref round-trip the owner's space through the "space_info" preference. The nickname
 * helpers fill string resource templates with the male and female nicknames.
 */
package com.ixvirio.app.classes.space;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.annotation.json.JsonBean;
import com.ixvirio.app.annotation.json.JsonElement;
import com.ixvirio.app.annotation.json.JsonParser;
import com.ixvirio.app.model.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only the scalar fields are mapped here; photos, favors and comments go through the wrapper keys
 * in the string constructor and toJSONString instead.
 */
@JsonParser(elements = {
		@JsonElement(field = "id", key = "id"),
		@JsonElement(field = "couplePhoto", key = "avatar_url"),
		@JsonElement(field = "commentsCount", key = "comments_count"),
		@JsonElement(field = "vip", key = "vip"),
		@JsonElement(field = "nicknameM", key = "username_m"),
		@JsonElement(field = "nicknameF", key = "username_f"),
		@JsonElement(field = "favored", key = "favored"),
		@JsonElement(field = "favorCount", key = "favors_count"),
		@JsonElement(field = "visitorCount", key = "visits_count"),
		@JsonElement(field = "isPrivate", key = "private"),
		@JsonElement(field = "publicUrl", key = "public_url"),
		@JsonElement(field = "isOwner", key = "is_owner"),
		@JsonElement(field = "photosCount", key = "photos_count"),
		@JsonElement(field = "favorOthersCount", key = "favor_others_count"),
		@JsonElement(field = "weekFavorOtherCount", key = "week_favor_others_count"),
		@JsonElement(field = "weekVisitCount", key = "week_visits_count") })
public class Space extends JsonBean {

	// Most fields are boxed types with non-null defaults, but id stays null until a parsed "id"
	// value sets it.
	private Integer id = null;
	private Boolean isOwner = false;
	private Boolean vip = false;
	private Boolean favored = false;
	private Boolean isPrivate = false;
	private String couplePhoto = null;
	private Integer commentsCount = 0;
	private String nicknameM = "";
	private String nicknameF = "";
	private Integer favorCount = 0;
	private Integer favorOthersCount = 0;
	private Integer photosCount = 0;
	private Integer visitorCount = 0;
	private String publicUrl = "";
	// These two are primitive int, unlike the other counters, so they can never hold null.
	private int weekFavorOtherCount = 0;
	private int weekVisitCount = 0;
	// Empty arrays by default, so the getters return non-null unless a setter is given null.
	private JSONArray photos = new JSONArray();
	private JSONArray favors = new JSONArray();
	private JSONArray comments = new JSONArray();

	public Space() {
	}

	// Each of the four wrapper keys is optional, and an absent key leaves its field at the
	// default. Any parse error is caught and printed, so the object may end up only partly filled
	// and no exception reaches the caller.
	public Space(String str) {
		try {
			JSONObject json = new JSONObject(str);
			if (json.has("space")) {
				this.fromJson(Space.class, json.getJSONObject("space"), this);
			}
			if (json.has("photos")) {
				this.setPhotos(json.getJSONArray("photos"));
			}
			if (json.has("favors")) {
				this.setFavors(json.getJSONArray("favors"));
			}
			if (json.has("comments")) {
				this.setComments(json.getJSONArray("comments"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Space(JSONObject json) {
		try {
			// This JSON is the space object itself with no wrapper, so photos, favors and comments
			// keep their empty defaults.
			this.fromJson(Space.class, json, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从磁盘读取家档信息
	 * 
	 * @return Space 家档对象
	 */
	public static Space loadFromPref() {
		// A missing preference yields a default Space.
		String jsonStr = PreferenceStore.getString("space_info", (String) null);
		Space sp = null;
		if (jsonStr != null) {
			sp = new Space(jsonStr);
		}
		if (sp == null) {
			sp = new Space();
		}
		// Ownership is forced to true whatever was stored, which is what lets saveToPrefs write
		// this object back.
		sp.setIsOwner(true);
		return sp;
	}

	/**
	 * 保存家档信息到磁盘
	 */
	public void saveToPrefs() {
		// Writing happens only for the owner's space; for any other space this call does nothing.
		if (this.IsOwner()) {
			PreferenceStore.putString("space_info", this.toJSONString());
		}
	}

	/**
	 * 转换成JSON字符串
	 * 
	 * @return String 字符串
	 */
	public String toJSONString() {
		JSONObject jsonData = null;
		String ret = null;
		try {
			jsonData = new JSONObject();
			JSONObject space = new JSONObject();
			// The scalar fields go into a nested "space" object, and the three arrays sit beside
			// it, matching what the string constructor reads. On an exception the method returns
			// null.
			this.toJson(this, Space.class, space);
			jsonData.put("space", space);
			jsonData.put("photos", this.getPhotos());
			jsonData.put("comments", this.getComments());
			jsonData.put("favors", this.getFavors());
			ret = jsonData.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 获取家档ID
	 * 
	 * @return Integer 家档ID
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * 设置家档ID
	 * 
	 * @param id
	 *            家档ID
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * 获取情侣头像（原始图片地址）
	 * 
	 * @return couplePhoto 情侣头像地址
	 */
	public String getCouplePhoto() {
		return couplePhoto;
	}

	/**
	 * 获取大头像URL地址
	 * 
	 * @return String 头像图片的URL地址
	 */
	public String getCouplePhotoBig() {
		// Adds a fixed suffix to the raw photo URL and returns null when there is no photo.
		// getCouplePhotoSmall works the same way with a different suffix.
		return this.couplePhoto != null ? this.couplePhoto
				+ "!android.avatar.big" : null;
	}

	/**
	 * 获取小头像URL地址
	 * 
	 * @return String 头像图片的URL地址
	 */
	public String getCouplePhotoSmall() {
		return this.couplePhoto != null ? this.couplePhoto
				+ "!android.avatar.small" : null;
	}

	/**
	 * 设置情侣头像
	 * 
	 * @param couplePhoto
	 *            头像图片地址
	 */
	public void setCouplePhoto(String couplePhoto) {
		this.couplePhoto = couplePhoto;
	}

	/**
	 * 获取评论数
	 * 
	 * @return Integer 评论数量
	 */
	public Integer getCommentsCount() {
		return commentsCount;
	}

	/**
	 * 设置评论数
	 * 
	 * @param commentsCount
	 *            评论数
	 */
	public void setCommentsCount(Integer commentsCount) {
		this.commentsCount = commentsCount;
	}

	/**
	 * 是否VIP付费用户
	 * 
	 * @return Boolean 付费用户
	 */
	public Boolean isVip() {
		return vip;
	}

	/**
	 * 设置是否VIP付费用户
	 * 
	 * @param vip
	 *            是否付费用户
	 */
	public void setVip(Boolean vip) {
		this.vip = vip;
	}

	/**
	 * 获取男方昵称
	 * 
	 * @return String 男方昵称
	 */
	public String getNicknameM() {
		return nicknameM;
	}

	/**
	 * 设置男方昵称
	 * 
	 * @param nicknameM
	 *            男方昵称
	 */
	public void setNicknameM(String nicknameM) {
		this.nicknameM = nicknameM;
	}

	/**
	 * 获取女方昵称
	 * 
	 * @return String 女方昵称
	 */
	public String getNicknameF() {
		return nicknameF;
	}

	/**
	 * 设置女方昵称
	 * 
	 * @param nicknameF
	 *            女方昵称
	 */
	public void setNicknameF(String nicknameF) {
		this.nicknameF = nicknameF;
	}

	/**
	 * 获取情侣昵称(完整)，任一方昵称为空时返回空名称文案
	 * 
	 * @return String 情侣昵称
	 */
	public String getNicknameFull() {
		// The full template is used only when both nicknames are non-empty; otherwise the
		// empty-name text is returned unformatted. Both nicknames must be non-null, because
		// length() is called on each.
		String ret = Ixvirio
				.getInstance()
				.getResources()
				.getString(
						this.getNicknameF().length() != 0
								&& this.getNicknameM().length() != 0 ? R.string.space_name_full
								: R.string.space_name_empty);
		if (this.getNicknameF().length() != 0
				&& this.getNicknameM().length() != 0) {
			ret = String.format(ret, this.getNicknameM(), this.getNicknameF());
		}
		return ret;
	}

	/**
	 * 获取情侣昵称(简略)
	 * 
	 * @return String 情侣昵称
	 */
	public String getNicknameShort1() {
		String ret = Ixvirio.getInstance().getResources()
				.getString(R.string.space_name_short);
		// The male nickname is always passed first and the female second; the resource template
		// decides how they appear.
		ret = String.format(ret, this.getNicknameM(), this.getNicknameF());
		return ret;
	}

	/**
	 * 获取情侣昵称(简略)
	 * 
	 * @return String 情侣昵称
	 */
	public String getNicknameShort2() {
		String ret = Ixvirio.getInstance().getResources()
				.getString(R.string.space_name_short2);
		ret = String.format(ret, this.getNicknameM(), this.getNicknameF());
		return ret;
	}

	/**
	 * 获取回复情侣昵称
	 * 
	 * @return String 情侣昵称
	 */
	public String getNamesAsReplyTo() {
		String ret = Ixvirio.getInstance().getResources()
				.getString(R.string.space_reply_to_space);
		ret = String.format(ret, this.getNicknameM(), this.getNicknameF());
		return ret;
	}

	/**
	 * 是否已赞
	 * 
	 * @return Boolean 是否已赞
	 */
	public Boolean isFavord() {
		return favored;
	}

	/**
	 * 设置已赞
	 * 
	 * @param favored
	 *            是否已赞
	 */
	public void setFavored(Boolean favored) {
		this.favored = favored;
	}

	/**
	 * 获取赞的数量
	 * 
	 * @return Integer 赞的数量
	 */
	public Integer getFavorCount() {
		return favorCount;
	}

	/**
	 * 设置赞的数量
	 * 
	 * @param favorCount
	 *            点赞的数量
	 */
	public void setFavorCount(Integer favorCount) {
		this.favorCount = favorCount;
	}

	/**
	 * 获取访问数量
	 * 
	 * @return Integer 访问的数量
	 */
	public Integer getVisitorCount() {
		return visitorCount;
	}

	/**
	 * 设置访问数量
	 * 
	 * @param visitorCount
	 *            访问数量
	 */
	public void setVisitorCount(Integer visitorCount) {
		this.visitorCount = visitorCount;
	}

	/**
	 * 获取是否私密
	 * 
	 * @return Boolean 是否隐私
	 */
	public Boolean IsPrivate() {
		return isPrivate;
	}

	/**
	 * 是否隐私
	 * 
	 * @param isPrivate
	 *            是否隐私
	 */
	public void setIsPrivate(Boolean isPrivate) {
		this.isPrivate = isPrivate;
	}

	/**
	 * 获取家档地址
	 * 
	 * @return String 家档分享地址
	 */
	public String getPublicUrl() {
		return publicUrl;
	}

	/**
	 * 设置家档地址
	 * 
	 * @param publicUrl
	 *            家档地址
	 */
	public void setPublicUrl(String publicUrl) {
		this.publicUrl = publicUrl;
	}

	/**
	 * 获取照片列表
	 * 
	 * @return JSONArray 关于照片信息的JSON数组
	 */
	public JSONArray getPhotos() {
		return photos;
	}

	/**
	 * 设置照片列表
	 * 
	 * @param photos
	 *            包括照片信息的JSON数组
	 */
	public void setPhotos(JSONArray photos) {
		this.photos = photos;
	}

	/**
	 * 获取赞列表
	 * 
	 * @return JSONArray 关于赞的JSON数组
	 */
	public JSONArray getFavors() {
		return favors;
	}

	/**
	 * 设置赞列表
	 * 
	 * @param favors
	 *            包含赞信息的JSON数组
	 */
	public void setFavors(JSONArray favors) {
		this.favors = favors;
	}

	/**
	 * 获取评论列表
	 * 
	 * @return JSONArray 关于评论的JSON数组
	 */
	public JSONArray getComments() {
		return comments;
	}

	/**
	 * 设置评论列表
	 * 
	 * @param comments
	 *            包含评论信息的JSON数组
	 */
	public void setComments(JSONArray comments) {
		this.comments = comments;
	}

	/**
	 * 获取是否为家档所有者
	 * 
	 * @return Boolean 是否为所有者
	 */
	public Boolean IsOwner() {
		return isOwner;
	}

	/**
	 * 设置是否为家档所有者
	 * 
	 * @param isOwner
	 *            是否为所有者
	 */
	public void setIsOwner(Boolean isOwner) {
		this.isOwner = isOwner;
	}

	/**
	 * 获取照片数量
	 * 
	 * @return Integer 照片数量
	 */
	public Integer getPhotosCount() {
		return photosCount;
	}

	/**
	 * 设置照片数量
	 * 
	 * @param photosCount
	 *            照片数量
	 */
	public void setPhotosCount(Integer photosCount) {
		this.photosCount = photosCount;
	}

	/**
	 * 获取推荐给的人的数量
	 * 
	 * @return Integer 推荐给的人的数量
	 */
	public Integer getFavorOthersCount() {
		return favorOthersCount;
	}

	/**
	 * 设置推荐给的人的数量
	 * 
	 * @param favorOthersCount
	 *            推荐给的人的数量
	 */
	public void setFavorOthersCount(Integer favorOthersCount) {
		this.favorOthersCount = favorOthersCount;
	}

	/**
	 * 是否开通情侣空间（双方昵称均不为空）
	 */
	public Boolean isEnable() {
		// True only when both nicknames are non-empty, which is the same condition getNicknameFull
		// uses to pick its full template. A null nickname would throw here.
		return !this.getNicknameF().equals("")
				&& this.getNicknameF().length() > 0
				&& !this.getNicknameM().equals("")
				&& this.getNicknameM().length() > 0;
	}

	/**
	 * 获取本周推荐给的人的数量
	 */
	public int getWeekFavorOtherCount() {
		return weekFavorOtherCount;
	}

	/**
	 * 设置本周推荐给的人的数量
	 */
	public void setWeekFavorOtherCount(int weekFavorOtherCount) {
		this.weekFavorOtherCount = weekFavorOtherCount;
	}

	/**
	 * 获取本周的访客数量
	 */
	public int getWeekVisitCount() {
		return weekVisitCount;
	}

	/**
	 * 设置本周的访客数量
	 */
	public void setWeekVisitCount(int weekVisitCount) {
		this.weekVisitCount = weekVisitCount;
	}

}
