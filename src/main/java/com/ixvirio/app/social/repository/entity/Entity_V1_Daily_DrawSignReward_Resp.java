/*
 * Plain public-field model of a drawn sign reward.
 */
package com.ixvirio.app.social.repository.entity;

public class Entity_V1_Daily_DrawSignReward_Resp{
	public int type;
	public String name;
	public int multiple;
	public String icon;
}
