/*
 * A lazily created singleton that owns a fixed catalogue of seven extensions. It restores each
 * one's added and new flags from JSON text in UserPrefs and writes them back after every change.
 * getAddedList and getUnAddedList build filtered views once and cache them. Methods that change
 * flags null the relevant cache, so the next call rebuilds it. addExtention also posts a
 * notification with a group id chosen per extension, and clearInstance drops everything so the
 * next getInstance rebuilds from prefs.
 */
package com.ixvirio.app.classes.extentions.base;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.extentions.anniversary.Anniversary;
import com.ixvirio.app.classes.extentions.apprecommender.AppRecommender;
import com.ixvirio.app.classes.extentions.forum.Forum;
import com.ixvirio.app.classes.extentions.quarrel.Quarrel;
import com.ixvirio.app.classes.extentions.todo.Todo;
import com.ixvirio.app.classes.extentions.vibration.Vibration;
import com.ixvirio.app.classes.extentions.weibo.Weibo;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.notification.PostNotificationHttpHelper;
import com.ixvirio.app.prefs.UserPrefs;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtentionList {
	private static ExtentionList instance = null;
	
	private Vector<Extention> list = null;
	/**
	 * These are cached filtered views of list; null means they must be rebuilt on the next
	 * request.
	 */
	private Vector<Extention> addExtention = null;
	private Vector<Extention> unAddExtention = null;
	
	private ExtentionList(){
		list = new Vector<Extention>();
		
		// The last argument is the default added state. Only Vibration starts as not added.
		Extention e1 = new Extention(AppRecommender.ID,AppRecommender.NAME,AppRecommender.DESCRIPTION,AppRecommender.VIP,AppRecommender.ICON,true);
		Extention e2 = new Extention(Weibo.ID,"微博", "支持绑定新浪、腾讯微博，绑定后让你的另一半第一时间看到你的微博",Weibo.VIP,"extention_icon_weibo",true);
		Extention e3 = new Extention(Quarrel.ID,"吵架了", "小俩口又吵架啦？可爱的狗狗每次会怎么劝架呢？",Quarrel.VIP,"extention_icon_quarrel",true);
		Extention e4 = new Extention(Anniversary.ID,"纪念日", "只属于两个人的纪念日，例如：另一半生日还有多少天？两个人已经在一起多久？两个人有多久没有爱爱了？距离见面还有多少天......",Anniversary.VIP,"extention_icon_anniversary",true);
		Extention e5 = new Extention(Todo.ID,"我们那些事","只属于两个人的记事本，例如：周末吃饭看电影啦？或者去开房纸啦？家里没有洗衣液啦？床头柜没有套套啦......",Todo.VIP,"extention_icon_todo",true);
		Extention e6 = new Extention(Vibration.ID,"远程震动","可以持续向另一半发送震动，感受彼此的存在，持续震动一分钟仅需要10Kb流量。",Vibration.VIP,"extention_icon_vebration",false);
		Extention e7 = new Extention(Forum.ID, "情侣说", "纯净的情侣讨论社区，个人所发的帖子和回复不会同步给另一半，与其他情侣分享恩爱之道，畅快滴交流。", Forum.VIP, "extention_icon_forum", true);

		list.add(e6);
		list.add(e7);
		list.add(e4);
		list.add(e5);
		list.add(e3);
		list.add(e2);
		list.add(e1);
		
		// 缓存中读取
		if(UserPrefs.getString("extention_list", null) != null){
			try {
				JSONObject object = new JSONObject(UserPrefs.getString("extention_list", null));
				if(object.has(AppRecommender.ID.toString())){
					JSONObject app = object.getJSONObject(AppRecommender.ID.toString());
					e1.setAdded(app.getBoolean("isAdd"));
					e1.setHasNew(app.getBoolean("hasNew"));
				}
				if(object.has(Weibo.ID.toString())){
					JSONObject app = object.getJSONObject(Weibo.ID.toString());
					e2.setAdded(app.getBoolean("isAdd"));
					e2.setHasNew(app.getBoolean("hasNew"));
				}
				if(object.has(Quarrel.ID.toString())){
					JSONObject app = object.getJSONObject(Quarrel.ID.toString());
					e3.setAdded(app.getBoolean("isAdd"));
					e3.setHasNew(app.getBoolean("hasNew"));
				}
				if(object.has(Anniversary.ID.toString())){
					JSONObject app = object.getJSONObject(Anniversary.ID.toString());
					e4.setAdded(app.getBoolean("isAdd"));
					e4.setHasNew(app.getBoolean("hasNew"));
				}
				if(object.has(Todo.ID.toString())){
					JSONObject app = object.getJSONObject(Todo.ID.toString());
					e5.setAdded(app.getBoolean("isAdd"));
					e5.setHasNew(app.getBoolean("hasNew"));
				}
				if(object.has(Vibration.ID.toString())){
					JSONObject app = object.getJSONObject(Vibration.ID.toString());
					e6.setAdded(app.getBoolean("isAdd"));
					e6.setHasNew(app.getBoolean("hasNew"));
				}
                if(object.has(Forum.ID.toString())){
                    JSONObject app = object.getJSONObject(Forum.ID.toString());
                    e7.setAdded(app.getBoolean("isAdd"));
                    e7.setHasNew(app.getBoolean("hasNew"));
                }
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Creates the instance on first use with no locking, reading prefs at that moment.
	 */
	public static ExtentionList getInstance(){
		if(instance == null){
			instance = new ExtentionList();
		}
		return instance;
	}
	
	// 根据id获得插件对象
	public Extention getExtentionById(int id){
		int size = list.size();
		for(int i=0; i<size; i++){
			Integer item_id = list.get(i).getId();
			if(item_id == id){
				return list().get(i);
			}
		}
		return null;
	}
	
	public Vector<Extention> list(){
		return list;
	}
	
	/**
	 * Built only when the cache is null and then returned as the same Vector until addExtention,
	 * deleteExtention or setNewMarkForExtention clears it.
	 */
	public Vector<Extention> getAddedList(){
		if(addExtention == null){
			addExtention = new Vector<Extention>();
			int size = ExtentionList.getInstance().list().size();
			for(int i=0; i<size; ++i){
				Extention extention = ExtentionList.getInstance().list().get(i);
				// 筛选已添加的项
				if(extention.isAdded()){
					addExtention.add(extention);
				}
			}
		}
		return addExtention;
	}
	
	public Vector<Extention> getUnAddedList(){
		if(unAddExtention == null){
			unAddExtention = new Vector<Extention>();
			int size = ExtentionList.getInstance().list().size();
			for(int i=0; i<size; ++i){
				Extention extention = ExtentionList.getInstance().list().get(i);
				// 筛选未添加的项
				if(!extention.isAdded()){
					unAddExtention.add(extention);
				}
			}
		}
		return unAddExtention;
	}
	
	/**
	 * Updates the flag and persists it. The unadded cache is kept because hasNew does not change
	 * which list an extension belongs to.
	 */
	public void setNewMarkForExtention(Integer extentionID, Boolean hasNew){
		Extention extention = ExtentionList.getInstance().getExtentionById(extentionID);
		extention.setHasNew(hasNew);
		
		// 保存入磁盘
        ExtentionList.getInstance().saveToDisk();
        
        // 由于是引用，所以addExtention也被改了，所以得重刷一下
        addExtention = null;
	}
	
	// 添加插件
	public void addExtention(int id){
		Extention extention = ExtentionList.getInstance().getExtentionById(id);
		extention.setAdded(true);
		
		addExtention = null;
		unAddExtention = null;
		
		// 保存入磁盘
		saveToDisk();
		
		// 广播一下通知
		sendNotifition(extention);
		
	}
	
	// 删除插件
	public void deleteExtention(int id){
		Extention extention = ExtentionList.getInstance().getExtentionById(id);
		extention.setAdded(false);
		
		addExtention = null;
		unAddExtention = null;
		
		// 保存入磁盘
		saveToDisk();
	}
	
	/**
	 * Each getInstance call here creates an instance if none exists. After instance is nulled, the
	 * next getInstance builds a new list from UserPrefs.
	 */
	public static void clearInstance(){
		ExtentionList.getInstance().unAddExtention = null;
		ExtentionList.getInstance().addExtention = null;
		ExtentionList.getInstance().list = null;
		instance = null;
	}
	
	/**
	 * Writes one entry per extension in the format the constructor reads back. For example,
	 * AppRecommender added with no news gives "1":{"isAdd":true,"hasNew":false}.
	 */
	public void saveToDisk() {
		try {
			JSONObject object = new JSONObject();

			int size = list.size();
			for (int i = 0; i < size; ++i) {
				JSONObject app = new JSONObject();
				app.put("isAdd", list.get(i).isAdded());
				app.put("hasNew", list.get(i).getHasNew());
				object.put(list.get(i).getId().toString(), app);
			}

			UserPrefs.setString("extention_list", object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Chooses the group string by comparing the id with each class's ID, and returns null for an
	 * id not listed here.
	 */
	public String getNotificationGrouupIDForExtension(Extention extension){
		String result = null;
		int id = extension.getId();

		if(id == Forum.ID){
            result = "ixvirio.extension.add.forum";
		}else if(id == Weibo.ID){
			result = "ixvirio.extension.add.weibo";
		}else if(id == Todo.ID){
			result = "ixvirio.extension.add.todo";
		}else if(id == Vibration.ID){
			result = "ixvirio.extension.add.vibration";
		}else if(id == Quarrel.ID){
			result = "ixvirio.extension.add.mediation";
		}else if(id == Anniversary.ID){
			result = "ixvirio.extension.add.anniversary";
		}else if(id == AppRecommender.ID){
			result = "ixvirio.extension.add.app-recommend";
		}
		
		return result;
	}
	
	/**
	 * Loads the title and the content template, then fills the extension's display name into the
	 * template. The callback overrides only call the base methods, so responses get the default
	 * NetResponse handling.
	 */
	public void sendNotifition(Extention extension){
		String text = Ixvirio.getInstance().getString(R.string.add_extention_notification_title);
		String contentFormat = Ixvirio.getInstance().getString(R.string.add_extention_notification_content);
		String content = String.format(contentFormat, extension.getDisplayName());
		String moduleID = "ixvirio.extension";
		String groupID = getNotificationGrouupIDForExtension(extension);
		
		// 发送通知
		PostNotificationHttpHelper helper = new PostNotificationHttpHelper(new NetResponse() {
			
			@Override
			public void success(JSONObject data) throws JSONException {
				super.success(data);
			}

			@Override
			public void error() {
				super.error();
			}
			
			@Override
			public void start() {
				super.start();
			}
		});
		helper.postNotification(text,content,moduleID,groupID);
	}
}
