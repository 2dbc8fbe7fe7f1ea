/*
 * Friend list response with a list plus two single _Friend entries.
 */
package com.ixvirio.app.social.repository.entity;

import java.util.ArrayList;

public class Entity_V1_Friend_List_Resp {
	public ArrayList<_Friend> list;
	public _Friend xma;
	public _Friend exma;

	/**
	 * A non-static inner class that holds one friend's fields.
	 */
	public class _Friend{
		public long uid;
		public int rid;
		public String avatar;
		public String nickname;
		public int sex;
		public long id;
		public boolean is_vip;
		public String party_status;
	}
}
