/*
 * Shows the home screen's dynamic notifications as a list panel. On create it loads saved rows
 * from NotificationDatabase, and on each resume it merges fresh server results into them.
 * mMessageList holds display order and mMessageMap indexes the same objects by groupId, so a
 * fetched item with a known groupId updates the existing row in place instead of adding one.
 * Tapping a row marks it read, saves it and opens a screen chosen by its moduleId. A horizontal
 * fling or a confirmed long press collapses the row with an animation, then removes it from the
 * list, the map and the database.
 */
package com.ixvirio.app.classes.home.notification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;
import com.ixvirio.app.classes.common.webview.WebViewActivity;
import com.ixvirio.app.classes.extentions.ExpandAddActivity;
import com.ixvirio.app.classes.extentions.anniversary.Anniversary;
import com.ixvirio.app.classes.extentions.apprecommender.AppRecommender;
import com.ixvirio.app.classes.extentions.base.Extention;
import com.ixvirio.app.classes.extentions.base.ExtentionList;
import com.ixvirio.app.classes.extentions.forum.Forum;
import com.ixvirio.app.classes.extentions.todo.Todo;
import com.ixvirio.app.classes.extentions.weibo.Weibo;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.classes.settings.SettingNewsActivity;
import com.ixvirio.app.classes.space.MessageListActivity;
import com.ixvirio.app.classes.space.SpaceActivity;
import com.ixvirio.app.db.NotificationDatabase;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.notification.NotificationHttpHelper;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.ZLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the ListView's item click and long-click listener, so both gestures are
 * routed into this class.
 */
public class NotificationFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
    
    private MessageAdapter mAdapter;
    private TextView mEmptyView;
    private ListView mMessageListView;
    private View mWholeLayout;
    private View mContentLayout;
    /**
     * Set when a fling starts a delete and cleared when the collapse animation ends; while it is
     * true, onItemClick ignores taps so the touch that ended a fling does not also open the item.
     */
    private boolean isFliping = false;
    /**
     * The row layout most recently touched, recorded by the touch listener set in getView; fling
     * and long-press deletion act on this view and read its position tag.
     */
    private View mView;
    /**
     * Never assigned here; the fetch callbacks only dismiss it when it is non-null and showing.
     */
    private ProgressDialog pd;
    /**
     * Display order for the adapter; every entry is also in mMessageMap under its groupId, so any
     * add, remove or clear must touch both collections.
     */
    private List<DynamicNotification> mMessageList = new ArrayList<DynamicNotification>();
    private HashMap<String, DynamicNotification> mMessageMap = new HashMap<String, DynamicNotification>();
    /**
     * Persistent copy of the notifications: read once in onCreate, updated when a row is read, and
     * deleted per row by timestamp.
     */
    NotificationDatabase mDb = new NotificationDatabase();
    
    private Comparator<DynamicNotification> comparator = new Comparator<DynamicNotification>() {
        @Override
        public int compare(DynamicNotification lhs, DynamicNotification rhs) {
            // Sorts newest first: timestamps 500 and 300 give -1, so 500 comes first. Explicit
            // comparisons avoid the overflow that subtracting longs and casting to int could
            // cause.
            return lhs.timeStamp > rhs.timeStamp ? -1 : (lhs.timeStamp < rhs.timeStamp) ? 1 : 0;
        }
    };

    /**
     * Fed every touch event of the list by the touch listener set in onViewCreated; only onFling
     * acts, and the other callbacks do nothing.
     */
    GestureDetector mDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling to the right counts when the finger moved more than 150 px and horizontal
            // speed is over 400 px/s: start x 100, end x 300, velocity 600 gives 200 > 150, so the
            // row is deleted.
            if(e2.getX() - e1.getX() > 150 && Math.abs(velocityX) > 400){
                isFliping = true;
                if (mView != null) {
                    // The position was stored on the row's layout under id_key_2 by getView.
                    int position = (Integer) mView.getTag(R.id.id_key_2);
                    DynamicNotification n = mMessageList.get(position);
                    if (n != null) {
                        deleteCell(mView, position);
                        return true;
                    }
                }
            }
            else if (e1.getX() - e2.getX() > 150 && Math.abs(velocityX) > 400) {
                isFliping = true;
                if (mView != null) {
                    int position = (Integer) mView.getTag(R.id.id_key_2);;
                    DynamicNotification n = mMessageList.get(position);
                    if (n != null) {
                        deleteCell(mView, position);
                        return true;
                    }
                }
            }
            // A fling below either threshold, or with no touched row, is not consumed.
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    });
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads saved rows before the view exists, so the adapter built in onViewCreated starts
        // with them.
        getDataFromDB();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.classes_home_notification, container, false);
    }
    
    /**
     * Appends every stored row and builds the groupId index; if two rows share a groupId, the
     * later one in the list is the one kept in the map.
     */
    private void getDataFromDB() {
        List<DynamicNotification> data = mDb.queryAll();
        mMessageList.addAll(data);
        for (DynamicNotification n : mMessageList) {
            mMessageMap.put(n.groupId, n);
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyView = view.findViewById(R.id.emptyView);
        mWholeLayout = view.findViewById(R.id.wholeLayout);
        // Tapping either the outer or the content layout closes the panel.
        mWholeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment();
            }
        });
        mContentLayout = view.findViewById(R.id.contentLayout);
        mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment();
            }
        });
        mMessageListView = view.findViewById(R.id.messageList);
        mAdapter = new MessageAdapter();
        mMessageListView.setAdapter(mAdapter);
        mMessageListView.setOnItemClickListener(this);
        // Returns false after feeding the detector so the ListView still scrolls and delivers item
        // clicks.
        mMessageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mDetector.onTouchEvent(event);
                return false;
            }
        });
        mMessageListView.setOnItemLongClickListener(this);
        // Picks list or empty state from the rows loaded in onCreate, before any network result.
        updateUI();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume; getNotifications throttles how often a request is really
        // sent.
        getNotifications();
    };
    
    /**
     * Casts the host to HomeActivity, so this fragment must be hosted there.
     */
    private void hideFragment() {
        HomeActivity activity = (HomeActivity)getActivity();
        activity.hideDynamicNotification();
    }

    /**
     * An empty list always shows the "none" text, replacing any loading or error text set by the
     * fetch callbacks.
     */
    private void updateUI() {
        if (mMessageList == null || mMessageList.size() == 0) {
            mMessageListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setText(R.string.dynamic_notification_none);
        } else {
            mMessageListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }
    
    private void getNotifications() {
        long now = System.currentTimeMillis();
        // Skips the request within 30 000 ms of NotificationHttpHelper.lastGetTime: last fetch at
        // 100000, now 120000 gives 20000 < 30000, so nothing is sent.
        if (now - NotificationHttpHelper.lastGetTime < 30*1000) {
            return;
        }
        NotificationHttpHelper httpHelper = new NotificationHttpHelper(new NetResponse() {
            @Override
            public void start() {
                // Shows loading text while the request runs; the empty view may not exist yet if
                // the fragment has no view.
                if (mEmptyView != null) {                    
                    mEmptyView.setText(R.string.loading_data);
                }
            }
            @Override
            public void success(JSONObject data) throws JSONException {
                ZLog.d(data.toString());
                // A false success flag shows the error text and merges nothing.
                if (data.getBoolean("success")) {
                    // Global notifications are merged before personal ones using identical rules,
                    // so a later item with the same groupId overwrites the earlier one's fields.
                    if (data.has("global_notifications")) {
                        JSONArray array = data.getJSONArray("global_notifications");
                        DynamicNotification notification = null;
                        for (int i=0; i<array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            notification = new DynamicNotification();
                            notification.setJsonObject(obj);
                            // Known groupId: counts add up (stored 2 plus fetched 3 gives 5), the
                            // other fields take the new values, and readStatus goes back to 0 so
                            // the row shows as unread again.
                            if (mMessageMap.containsKey(notification.groupId)) {
                                DynamicNotification n = mMessageMap.get(notification.groupId);
                                n.count = n.count + notification.count;
                                n.content = notification.content;
                                n.timeStamp = notification.timeStamp;
                                n.title = notification.title;
                                n.moduleId = notification.moduleId;
                                n.readStatus = 0;
                                n.setData(notification.getDataString());
                            } else {
                                mMessageList.add(notification);
                                mMessageMap.put(notification.groupId, notification);
                            }
                        }
                    }
                    if (data.has("notifications")) {
                        JSONArray array = data.getJSONArray("notifications");
                        DynamicNotification notification = null;
                        for (int i=0; i<array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            notification = new DynamicNotification();
                            notification.setJsonObject(obj);
                            if (mMessageMap.containsKey(notification.groupId)) {
                                DynamicNotification n = mMessageMap.get(notification.groupId);
                                n.count = n.count + notification.count;
                                n.content = notification.content;
                                n.timeStamp = notification.timeStamp;
                                n.title = notification.title;
                                n.moduleId = notification.moduleId;
                                n.readStatus = 0;
                                n.setData(notification.getDataString());
                            } else {
                                mMessageList.add(notification);
                                mMessageMap.put(notification.groupId, notification);
                            }
                        }
                    }
                    // Sorting also notifies the adapter; updateUI then switches from the empty
                    // view to the list if rows arrived.
                    sortNotifications();
                    updateUI();
                } else {
                    if (mEmptyView != null) {
                        mEmptyView.setText(R.string.loading_data_error);
                    }
                }
                // The dialog is dismissed on both success and failure paths.
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
            
            @Override
            public void error() {
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                if (mEmptyView != null) {
                    mEmptyView.setText(R.string.loading_data_error);
                }
                // With no rows this replaces the error text just set with the "none" text.
                updateUI();
            }
        });
        httpHelper.getNotifications();
    }
    
    private void sortNotifications() {
        // Sorts the same list object the adapter reads, then redraws the rows.
        Collections.sort(mMessageList, comparator);
        mAdapter.notifyDataSetChanged();
    }
    
    private void updateNotification(DynamicNotification n) {
        // Marks the row read and clears its count before saving, so the unread badge disappears on
        // the next draw.
        n.readStatus = 1;
        n.count = 0;
        mDb.insertOrUpdate(n);
    }
    
    /**
     * Clears the database, the list and the map together so the three stay consistent.
     */
    private void deleteAll() {
        mDb.deleteAll();
        mMessageList.clear();
        mMessageMap.clear();
        updateUI();
    }
    
    private void goToWebView(DynamicNotification n, String url) {
        String urlString;
        // An explicit url overrides the notification's own url; the "app" branch passes its
        // android_url this way.
        if (url == null) {
            urlString = n.url;
        } else {
            urlString = url;
        }
        JSONObject data = n.getData();
        boolean flag = false;
        // A missing, false or unreadable open_with_built_in flag leaves flag false, so the link
        // goes to an outside handler.
        if (data != null && data.has("open_with_built_in")) {
            try {
                flag = data.getBoolean("open_with_built_in");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Intent i = new Intent();
        if (flag) {
            i.setClass(getActivity(), WebViewActivity.class);
            i.putExtra("url", urlString);
            i.putExtra("title", n.title);
            getActivity().startActivity(i);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            // Any exception from parsing or starting the VIEW intent, for example when no app can
            // open it, is swallowed, so the tap does nothing.
            i.setAction("android.intent.action.VIEW");
            try {
                i.setData(Uri.parse(urlString));
                getActivity().startActivity(i);
            } catch (Exception e) {
            }
        }
    }
    
    private void goToExtention() {
        Intent intent = new Intent(getActivity(), ExpandAddActivity.class);
        // Started through the host activity with request code 100, so the result goes to that
        // activity, not to this fragment.
        getActivity().startActivityForResult(intent, 100);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // The delete runs only after the user confirms; it uses the last touched row view and the
        // captured position.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dynamic_notification_delete_tips)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCell(mView, position);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create().show();
        // Returning true consumes the long press so it does not also fire an item click.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap that is part of a fling is ignored.
        if (!isFliping) {
            itemOnClick(position);
        }
    }
    
    /**
     * Marks an unread row read and saves it, then opens a target chosen by moduleId; an id that
     * matches no branch only marks the row read.
     */
    private void itemOnClick(int position) {
        DynamicNotification n = mAdapter.getItem(position);
        if (n.readStatus == 0) {
            n.readStatus = 1;
            updateNotification(n);
            mAdapter.notifyDataSetChanged();
        }
        // Each comparison matches the whole id ignoring case, so "ixvirio.extension" and
        // "ixvirio.space" never catch their longer ids. Each extension branch starts the extension
        // only when it is listed and added, and otherwise opens the extension manager; the slide
        // transition runs in both cases.
        if (n.moduleId.equalsIgnoreCase("ixvirio.extension.forum")) {
            Extention e = ExtentionList.getInstance().getExtentionById(Forum.ID);
            if (e != null && e.isAdded()) {
                Forum.start(getActivity());
            } else {
                goToExtention();
            }
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.extension.anniversary")) {
            Extention e = ExtentionList.getInstance().getExtentionById(Anniversary.ID);
            if (e != null && e.isAdded()) {
                Anniversary.start(getActivity());
            } else {
                goToExtention();
            }
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.extension.todo")) {
            Extention e = ExtentionList.getInstance().getExtentionById(Todo.ID);
            if (e != null && e.isAdded()) {
                Todo.start(getActivity());
            } else {
                goToExtention();
            }
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.extension.weibo")) {
            Extention e = ExtentionList.getInstance().getExtentionById(Weibo.ID);
            if (e != null && e.isAdded()) {
                Weibo.start(getActivity());
            } else {
                goToExtention();
            }
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.extension.app")) {
            Extention e = ExtentionList.getInstance().getExtentionById(AppRecommender.ID);
            if (e != null && e.isAdded()) {
                AppRecommender.start(getActivity());
            } else {
                goToExtention();
            }
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.album")) {
            // 相册列表。
            Intent i = new Intent(getActivity(), PhotoAlbumActivity.class);
            // If an album screen is already in the task, the activities above it are closed
            // instead of stacking another copy.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            // Album uses the upward push animation; the other targets slide left.
            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.extension")) {
            // 应用管理
            goToExtention();
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.space")) {
            // 空间。
            Intent i = new Intent(getActivity(), SpaceActivity.class);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.space.comment")) {
            // 打开 “新说说。”
            Intent i = new Intent(getActivity(), SpaceActivity.class);
            // Same screen as the plain space module.
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.space.reply")) {
            // 打开 收到的回复。
            Intent i = new Intent(getActivity(), MessageListActivity.class);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.announcement")) {
            // 打开系统公告
            Intent i = new Intent(getActivity(), SettingNewsActivity.class);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.event")) {
            // 活动一栏。
            if (n.url != null) {
                // An event with no url does nothing beyond marking the row read.
                goToWebView(n, null);
            }
        } else if (n.moduleId.equalsIgnoreCase("ixvirio.app")) {
            // 应用推荐。
            JSONObject data = n.getData();
            // Opens only when the data holds android_url, passed as an override to goToWebView.
            if (data != null && data.has("android_url")) {
                try {
                    String urlString = data.getString("android_url");
                    goToWebView(n, urlString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Collapses the row first and removes the data only when the animation ends, so the row
     * shrinks while it is still in the adapter.
     */
    private void deleteCell(final View v, final int index) {
        Animation.AnimationListener al = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The index is read at animation end; the row is deleted from the database by its
                // timestamp and from the map by its groupId.
                DynamicNotification n = mMessageList.get(index);
                mDb.delete(n.timeStamp);
                mMessageList.remove(n);
                mMessageMap.remove(n.groupId);
                ViewHolder viewHolder = (ViewHolder) v.getTag(R.id.id_key_1);
                // Flags the holder so the adapter inflates a fresh view instead of reusing the
                // collapsed, hidden one.
                viewHolder.needInflate = true;
                mAdapter.notifyDataSetChanged();
                // Only an emptied list needs updateUI to show the empty state; otherwise the
                // adapter refresh is enough.
                if (mMessageList.size() == 0) {
                    updateUI();
                }
                // Clears the fling guard so taps open items again.
                isFliping = false;
            }
        };
        collapse(v, al);
    }
    
    /**
     * Shrinks the view linearly from its measured height to zero over 300 ms, then hides it on the
     * last frame. With initial height 120 and interpolated time 0.25, the height becomes 120 - 30
     * = 90.
     */
    private void collapse(final View v, Animation.AnimationListener al) {
        final int initialHeight = v.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }
            @Override
            public boolean willChangeBounds() {
                // Tells the framework the animation changes the view's bounds, so layout is redone
                // on each frame.
                return true;
            }
        };
        if(al != null){
            anim.setAnimationListener(al);
        }
        anim.setDuration(300);
        v.startAnimation(anim);
    }
    
    /**
     * Caches a row's child views; needInflate marks a view left collapsed by a delete that must
     * not be reused.
     */
    static class ViewHolder {
        View wholeLayout;
        TextView titleView;
        TextView textView;
        TextView timeView;
        TextView countView;
        public boolean needInflate;
    }
    
    class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMessageList != null ? mMessageList.size() : 0;
        }

        @Override
        public DynamicNotification getItem(int position) {
            return mMessageList != null ? mMessageList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it changes when rows are sorted or removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A fresh row is inflated both when nothing is recycled and when the recycled view was
            // collapsed by a delete.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.classes_home_notification_item, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = convertView.findViewById(R.id.notificationTitle);
                viewHolder.textView = convertView.findViewById(R.id.notificationText);
                viewHolder.timeView = convertView.findViewById(R.id.notificationTime);
                viewHolder.wholeLayout = convertView.findViewById(R.id.wholeLayout);
                viewHolder.countView = convertView.findViewById(R.id.notificationCount);
                viewHolder.needInflate = false;
                convertView.setTag(R.id.id_key_1, viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag(R.id.id_key_1);
                if (viewHolder.needInflate) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.classes_home_notification_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.titleView = convertView.findViewById(R.id.notificationTitle);
                    viewHolder.textView = convertView.findViewById(R.id.notificationText);
                    viewHolder.timeView = convertView.findViewById(R.id.notificationTime);
                    viewHolder.wholeLayout = convertView.findViewById(R.id.wholeLayout);
                    viewHolder.countView = convertView.findViewById(R.id.notificationCount);
                    convertView.setTag(R.id.id_key_1, viewHolder);
                    viewHolder.needInflate = false;
                }
            }
            // Reads the holder back from the tag so both paths use the holder attached to the
            // returned view.
            viewHolder = (ViewHolder) convertView.getTag(R.id.id_key_1);
            final DynamicNotification notification = getItem(position);
            // Stores the position for the fling handler; the touch listener records this row as
            // mView before the detector sees the fling.
            viewHolder.wholeLayout.setTag(R.id.id_key_2, position);
            viewHolder.wholeLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mView = v;
                    return false;
                }
            });
            viewHolder.titleView.setText(notification.title);
            viewHolder.textView.setText(notification.content);
            // Unread rows show black text and a count badge; read rows use opaque grey text and
            // hide the badge.
            if (notification.readStatus == 0) {
                viewHolder.titleView.setTextColor(Color.BLACK);
                viewHolder.textView.setTextColor(Color.BLACK);
                viewHolder.countView.setVisibility(View.VISIBLE);
                viewHolder.countView.setText(String.valueOf(notification.count));
            } else {
                viewHolder.titleView.setTextColor(0xff939393);
                viewHolder.textView.setTextColor(0xff939393);
                viewHolder.countView.setVisibility(View.GONE);
            }
            // The timestamp is formatted for display by TimeUtils.
            viewHolder.timeView.setText(TimeUtils.timestampFormat(notification.timeStamp));
            return convertView;
        }
    }
}
