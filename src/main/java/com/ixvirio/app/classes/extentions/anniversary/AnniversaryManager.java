/*
 * Keeps one shared, lazily created in-memory list of anniversary items. The list starts with three
 * fixed slots: time together at index 0, then the two birthdays at indices 1 and 2. A JSON
 * payload, read from UserPrefs at construction or passed to refresh, is layered on top, either
 * replacing a birthday slot or appending entries.
 */
package com.ixvirio.app.classes.extentions.anniversary;

import android.annotation.SuppressLint;

import com.ixvirio.app.prefs.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class AnniversaryManager {

	private static AnniversaryManager instance;

	private ArrayList<AnniversaryItem> list = null;

	public static AnniversaryManager getInstance() {
		if (instance == null) {
			instance = new AnniversaryManager();
		}
		return instance;
	}

	/**
	 * Defaults must exist before the saved JSON is applied, because setUpFromJSON writes into
	 * indices 1 and 2. A parse failure leaves only the defaults.
	 */
	private AnniversaryManager() {
		this.list = new ArrayList<AnniversaryItem>();
		this.initDefaultList();
		String json = UserPrefs.getString("extention_anniversary", null);
		if (json != null) {
			try {
				JSONObject data = new JSONObject(json);
				setUpFromJSON(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public ArrayList<AnniversaryItem> getList() {
		return list;
	}

	public void refresh(JSONObject data) {
		this.initDefaultList();
		setUpFromJSON(data);
	}

	/**
	 * This runs only when success is true, and loving-time entries in the payload are skipped, so
	 * the locally derived date stays. An exception on any entry, including a null item, ends the
	 * loop but keeps the entries already added.
	 */
	private void setUpFromJSON(JSONObject data) {
		try {
			if (data.getBoolean("success")) {
				JSONArray list = data.getJSONArray("list");
				int len = list.length();
				for (int i = 0; i < len; i++) {
					JSONObject cur = list.getJSONObject(i);
					AnniversaryItem item = AnniversaryItem.CreateFromJsonObejc(cur);
					if (item.getSpecialType().equals(AnniversaryItem.SPECIAL_TYPE_NONE) 
							|| item.getSpecialType().equals(AnniversaryItem.SPECIAL_TYPE_XXOO)) {
						this.list.add(item);
					} else if (item.getSpecialType().equals(AnniversaryItem.SPECIAL_TYPE_BIRTH_F)) {
						this.list.set(1, item);
					} else if (item.getSpecialType().equals(AnniversaryItem.SPECIAL_TYPE_BIRTH_M)) {
						this.list.set(2, item);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initDefaultList() {
		this.list.clear();
		AnniversaryItem item1 = new AnniversaryItem();
		{
			item1.setDescription(AnniversaryItem.DES_LOVING_TIME);
			item1.setSpecialType(AnniversaryItem.SPECIAL_TYPE_LOVING_TIME);
			// The stored value is in seconds, with -1 meaning unset. Multiplying by 1000L widens
			// to long before the product can overflow. When the value is unset, the date defaults
			// to now plus 24 hours.
			int intime = UserPrefs.getInt("love_time", -1);
			if (intime != -1) {
				Date d = new Date(intime * 1000L);
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		        String date = format.format(d);
				item1.setDate(date);
			} else {
				Calendar c = Calendar.getInstance();
				Date d = new Date(c.getTimeInMillis() + 1000L * 60 * 60 * 24);
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		        String date = format.format(d);
				item1.setDate(date);
			}
		}
		
		// Birthday slots start without a date, so getDays reports "0" until the payload supplies
		// one.
		AnniversaryItem item2 = new AnniversaryItem();
		{
			item2.setDescription(AnniversaryItem.DES_BIRTH_F);
			item2.setSpecialType(AnniversaryItem.SPECIAL_TYPE_BIRTH_F);
		}
		
		AnniversaryItem item3 = new AnniversaryItem();
		{
			item3.setDescription(AnniversaryItem.DES_BIRTH_M);
			item3.setSpecialType(AnniversaryItem.SPECIAL_TYPE_BIRTH_M);
		}

		this.list.add(item1);
		this.list.add(item2);
		this.list.add(item3);
	}
	
}
