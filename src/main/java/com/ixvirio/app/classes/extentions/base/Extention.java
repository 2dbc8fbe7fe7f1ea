/*
 * Holds one extension's fixed metadata (id, display name, description, one of the TYPE_ constants,
 * icon name, identifier) and its per-user state: whether it is added and whether it has news.
 * ExtentionList creates these through the six-argument constructor and changes them through
 * setters, while getIconRes resolves the icon name to a drawable id at run time.
 */
package com.ixvirio.app.classes.extentions.base;

import com.ixvirio.app.Ixvirio;

public class Extention {
	
	/**
	 * vipType takes one of these four values.
	 */
	public static final Integer TYPE_NONE	= 0; // 未设置类型
	public static final Integer TYPE_FREE	= 1; // 免费
	public static final Integer TYPE_VIP	= 2; // Vip免费
	public static final Integer TYPE_NEXT	= 3; // 即将上线
	
	private Integer id = null; // 插件的id
	private String displayName = null; // 插件的名字
	private String description = null; // 说明
	private Integer vipType = null; // 是否是vip功能
	/**
	 * This is a Boolean wrapper that is null after the no-argument constructor until setAdded is
	 * called.
	 */
	private Boolean isAdded = null; // 是否已经添加
	
	private String iconName = null; // 图标
	private String identify = null; // 标示符
	
	/**
	 * The six-argument constructor leaves this at false and identify at null.
	 */
	private Boolean hasNew = false; // 是否有新动态
	
	public Extention(){}
	
	public Extention(
			Integer id,
			String displayName,
			String description,
			Integer vipType,
			String iconName,
			Boolean isAdded
			){
		
		this.id = id;
		this.displayName = displayName;
		this.description = description;
		this.vipType = vipType;
		this.isAdded = isAdded;
		this.iconName = iconName;
		
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public Integer getVipType() {
		return vipType;
	}
	
	public void setVipType(Integer vipType) {
		this.vipType = vipType;
	}
	
	public Boolean isAdded() {
		return isAdded;
	}
	
	public void setAdded(Boolean isAdded) {
		this.isAdded = isAdded;
	}
	
	public String getIdentify() {
		return identify;
	}
	
	public void setIdentify(String identify) {
		this.identify = identify;
	}

	/**
	 * Resolves iconName to a drawable in com.ixvirio.app and returns 0 when no such drawable
	 * exists.
	 */
	public int getIconRes(){
		return Ixvirio.getInstance().getResources().getIdentifier(iconName, "drawable", "com.ixvirio.app");
	}
	
	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
	
	public String getIconName(){
		return iconName;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Boolean getHasNew() {
		return hasNew;
	}

	public void setHasNew(Boolean hasNew) {
		this.hasNew = hasNew;
	}
}
