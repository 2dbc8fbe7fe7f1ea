/*
 * Sign-task info model: streak days, remaining time, flags and the reward list.
 */
package com.ixvirio.app.social.repository.entity;

import java.util.ArrayList;

public class Entity_V1_Daily_GetSignTaskInfo_Resp{

	public int sign_days;
	public long left_ts;
	public boolean is_done;
	public boolean is_hide;
	public ArrayList<_Reward> list;

	/**
	 * A non-static inner class, so each instance is bound to an outer one.
	 */
	public class _Reward{
		public int sign_id;
		public String icon;
		public String name;
		public boolean is_done;
	}
}
