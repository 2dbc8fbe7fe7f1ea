/*
 * Holds one anniversary entry (id, text, yyyy-MM-dd date string, special type) and derives its
 * display values. The special type selects the counting rule: an inclusive count of days since the
 * event, a plain distance in days to or from it, or the days until the next yearly birthday.
 * getDays yields either the count or the marker 今 for today, and getDescription and
 * getBackgroundRes branch on that marker and on isPast, so the three must stay consistent.
 */
package com.ixvirio.app.classes.extentions.anniversary;

import android.annotation.SuppressLint;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class AnniversaryItem {
	private Integer id = null;
	private String description = "";
	private String date = null;
	private String specialType = AnniversaryItem.SPECIAL_TYPE_NONE;
	
	/**
	 * Any missing key or wrong value type drops the whole item, so this returns null and callers
	 * must check for it.
	 */
	public static AnniversaryItem CreateFromJsonObejc(JSONObject data) {
		AnniversaryItem item = new AnniversaryItem();
		try {
			item.id = data.getInt("id");
			item.description = data.getString("description");
			item.date = data.getString("date");
			item.specialType = data.getString("special_type");
		} catch (Exception e) {
			item = null;
		}
		return item;
	}
	public static String REPEAT_TYPE_NONE = "none";
	public static String REPEAT_TYPE_YEAR = "year";
	public static String REPEAT_TYPE_MONTH = "month";
	public static String REPEAT_TYPE_DAY = "day";
	
	public static String SPECIAL_TYPE_NONE = "none";
	public static String SPECIAL_TYPE_LOVING_TIME = "loving_time";
	public static String SPECIAL_TYPE_BIRTH_F = "birth_f";
	public static String SPECIAL_TYPE_BIRTH_M = "birth_m";
	public static String SPECIAL_TYPE_XXOO = "xxoo";
	
    /**
     * These are resolved once, when the class first loads, from the application's string
     * resources.
     */
    public static String DES_BIRTH_F = Ixvirio.getInstance().getString(R.string.anniversary_birth_f);
    public static String DES_BIRTH_M = Ixvirio.getInstance().getString(R.string.anniversary_birth_m);
    public static String DES_XXOO = Ixvirio.getInstance().getString(R.string.anniversary_xxoo);
    public static String DES_LOVING_TIME = Ixvirio.getInstance().getString(R.string.anniversary_loving_description);

	
	public void setDescription(String description) {
		this.description = description;
	}

	public void setSpecialType(String specialType) {
		this.specialType = specialType;
	}

	public void setDate(String date) {
		this.date = date;
	}
	/**
	 * Birthdays are orange only on the day itself and blue otherwise. Other types are blue for a
	 * future date and orange from the start of the date onward, or when no date is set, because
	 * isPast then returns true.
	 */
	public int getBackgroundRes() {
		int res = R.drawable.extention_anniversary_item_bg_orange;
		if (specialType.equals(SPECIAL_TYPE_BIRTH_F) || specialType.equals(SPECIAL_TYPE_BIRTH_M)) {
			if (!getDays().equals("今")) {
				res = R.drawable.extention_anniversary_item_bg_blue;
			}
		} else if (!isPast()) {
			res = R.drawable.extention_anniversary_item_bg_blue;
		}
		return res;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getSpecialType() {
		return specialType;
	}
	public String getDateString() {
		return this.date;
	}
	public Date getDate() {
		return coverDate(this.date);
	}
	/**
	 * The E pattern adds the weekday in the default locale, and an empty string comes back when
	 * the date is missing or unparseable.
	 */
	public String getDateWithWeek() {
		SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd E");
		Date date = coverDate(this.date);
		if (date != null) {
			return dateFm.format(date);
		} else {
			return "";
		}
	}
	/**
	 * Special types show a fixed prompt from resources, and only ordinary entries show their own
	 * text.
	 */
	public String getEditDescription() {
		if (specialType.equals(SPECIAL_TYPE_LOVING_TIME)) {
			return Ixvirio.getInstance().getResources().getString(R.string.anniversary_edit_loving_description);
		} else if (specialType.equals(SPECIAL_TYPE_XXOO)) {
			return Ixvirio.getInstance().getResources().getString(R.string.anniversary_edit_ooxx_description);
		} else if (specialType.equals(SPECIAL_TYPE_BIRTH_F)) {
			return Ixvirio.getInstance().getResources().getString(R.string.anniversary_edit_birth_f_description);
		} else if (specialType.equals(SPECIAL_TYPE_BIRTH_M)) {
			return Ixvirio.getInstance().getResources().getString(R.string.anniversary_edit_birth_m_description);
		} else {
			return this.description;
		}
		
	}
	/**
	 * On the birthday itself the last two characters are cut off, so birthday texts need at least
	 * two characters. Ordinary entries gain a suffix when past, or a prefix and suffix when
	 * future, so the text reads with the number from getDays.
	 */
	public String getDescription() {
		if (specialType.equals(SPECIAL_TYPE_BIRTH_F) || specialType.equals(SPECIAL_TYPE_BIRTH_M)) {
			if (getDays().equals("今")) {
				return this.description.substring(0, this.description.length() - 2);
			} else {
				return this.description;
			}
		} else if (specialType.equals(SPECIAL_TYPE_NONE)) {
			if (getDays().equals("今")) {
				return this.description;
			} else if (isPast()) {
				return this.description + "已经";
			} else {
				return "距离" + this.description + "还有";
			}
			
		} else {
			return this.description;
			
		}
	}
	/**
	 * The result is a string. It is "0" for no date or an unknown type, "今" for a same-day
	 * ordinary event or birthday, and otherwise a whole day count.
	 */
	public String getDays() {
		if (this.date == null) {
			return "0";
		}
		String result = "0";
		if (specialType.equals(SPECIAL_TYPE_LOVING_TIME) 
				|| specialType.equals(SPECIAL_TYPE_XXOO)) {
			Date eventTime = coverDate(this.date);
			Calendar eventC = Calendar.getInstance();
			eventC.setTime(eventTime);
			// Both calendars are set to local midnight and the difference is rounded to whole days,
			// so a daylight-saving day of 23 or 25 hours still counts as one. For example,
			// 259200000 ms / 86400000 = 3.
			eventC.set(Calendar.HOUR_OF_DAY, 0);
			eventC.set(Calendar.MINUTE, 0);
			eventC.set(Calendar.SECOND, 0);
			eventC.set(Calendar.MILLISECOND, 0);
			
			Calendar nowC = Calendar.getInstance();
			nowC.setTime(new Date());
			nowC.set(Calendar.HOUR_OF_DAY, 0);
			nowC.set(Calendar.MINUTE, 0);
			nowC.set(Calendar.SECOND, 0);
			nowC.set(Calendar.MILLISECOND, 0);
			
			// Counting is inclusive: an event three days ago gives 3 + 1 = 4, and an event today
			// gives 1.
			Long days = Math.abs(Math.round((double) (nowC.getTime().getTime() - eventC.getTime().getTime()) / (1000 * 60 * 60 * 24)));
			// the first day already counts as one day
			if (days == 0) {
				result = "1";
			} else {
				result = "" + (days + 1);
			}
		} else if (specialType.equals(SPECIAL_TYPE_NONE)) {
			Date eventTime = coverDate(this.date);
			Calendar eventC = Calendar.getInstance();
			eventC.setTime(eventTime);
			eventC.set(Calendar.HOUR_OF_DAY, 0);
			eventC.set(Calendar.MINUTE, 0);
			eventC.set(Calendar.SECOND, 0);
			eventC.set(Calendar.MILLISECOND, 0);
			
			Calendar nowC = Calendar.getInstance();
			nowC.setTime(new Date());
			nowC.set(Calendar.HOUR_OF_DAY, 0);
			nowC.set(Calendar.MINUTE, 0);
			nowC.set(Calendar.SECOND, 0);
			nowC.set(Calendar.MILLISECOND, 0);
			
			// The absolute value drops the direction, so events five days ahead and five days ago
			// both give 5, and getDescription uses isPast to tell them apart.
			Long days = Math.abs(Math.round((double) (nowC.getTime().getTime() - eventC.getTime().getTime()) / (1000 * 60 * 60 * 24)));
			if (days == 0) {
				result = "今";
			} else {
				result = "" + days;
			}
		} else if (specialType.equals(SPECIAL_TYPE_BIRTH_F) || specialType.equals(SPECIAL_TYPE_BIRTH_M)) {
			Calendar nowC = Calendar.getInstance();
			nowC.setTime(new Date());
			nowC.set(Calendar.HOUR_OF_DAY, 0);
			nowC.set(Calendar.MINUTE, 0);
			nowC.set(Calendar.SECOND, 0);
			nowC.set(Calendar.MILLISECOND, 0);

			Date eventTime = coverDate(this.date);
			Calendar eventC = Calendar.getInstance();
			eventC.setTime(eventTime);
			eventC.set(Calendar.YEAR, nowC.get(Calendar.YEAR));
			eventC.set(Calendar.HOUR_OF_DAY, 0);
			eventC.set(Calendar.MINUTE, 0);
			eventC.set(Calendar.SECOND, 0);
			eventC.set(Calendar.MILLISECOND, 0);
			
			// birthday already passed this year: count to next year's
			if (eventC.before(nowC)) {
				eventC.set(Calendar.YEAR, nowC.get(Calendar.YEAR) + 1);
			}

			// The target is never before today, so a birthday that was yesterday yields 364, or
			// 365 across a leap day.
			Long days = Math.abs(Math.round((double) (nowC.getTime().getTime() - eventC.getTime().getTime()) / (1000 * 60 * 60 * 24)));

			if (days == 0) {
				result = "今";
			} else {
				result = "" + days;
			}
		}
		return result;
	}
	public Integer getId() {
		return this.id;
	}
	/**
	 * The text is parsed as local midnight. The result is null when the item has no date or the
	 * parse fails, and the exception is swallowed.
	 */
	@SuppressLint("SimpleDateFormat") private Date coverDate(String text) {
		Date result = null;
		if (this.date != null) {
			SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd");
			try {
				result = dateFm.parse(text);
			} catch (Exception e) {
			}
		}
		return result;
	}
	/**
	 * A date counts as past from its own local midnight onward, and a missing date counts as past.
	 */
	private Boolean isPast() {
		if (this.date == null) {
			return true;
		}
		Date date = coverDate(this.date);
		return date.before(new Date());
	}

}
