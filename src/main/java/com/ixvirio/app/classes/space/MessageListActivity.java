/*
 * Shows space messages, starting with the entries kept in SpaceMessageCache and then asking
 * SpaceApi for newer ones. messages keeps the display order, and messageMap indexes the same items
 * by id so that cached entries merge without duplicates. The adapter asks for the next page when
 * the last row is drawn, showing a LoadingView footer meanwhile. saveMessages trims and refills
 * the cache using a limit of 20. Tapping a row marks it read in memory and in the cache, and opens
 * the item's space in SpaceActivity unless IsOwner is true.
 */
package com.ixvirio.app.classes.space;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.db.SpaceMessageCache;
import com.ixvirio.app.net.space.SpaceApi;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.widget.TopBarView;

import java.util.LinkedList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private TopBarView topBar;
    private ListView messageList;

    MessageAdapter adapter;
    LoadingView loadingView;

    /**
     * These flags gate loadMore, and nothing in this class changes either one, so the callbacks
     * own them.
     */
    boolean loading = false;
    boolean hasMore = true;

    List<MessageItem> messages = new LinkedList<MessageItem>();
    /**
     * Id-to-item index over messages, used to skip cached items that are already present.
     */
    SparseArray<MessageItem> messageMap = new SparseArray<MessageItem>();

    private SpaceMessageCache messageCache = new SpaceMessageCache();

    private LoadingView footerView;
    private boolean footerShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.space_messagelist_activity);

        this.initViews();
        // The cache merge must come before the request, because requestMessages picks its call
        // based on whether messages already has entries.
        this.mergeCachedMessages();
        this.requestMessages();
    }

    private void mergeCachedMessages() {
        for (MessageItem item : this.messageCache.getAll()) {
            if (this.messageMap.get(item.id) == null) {
                this.messageMap.put(item.id, item);
                this.messages.add(item);
            }
        }
    }

    private void initViews() {
        topBar = this.findViewById(R.id.topbar);
        topBar.setLeftClickListener(new MessageListBackClickListener(this));
        topBar.setTitleRes(R.string.space_repy_list);

        messageList = findViewById(R.id.messageList);
        footerView = new LoadingView(this);

        // The footer is added before setAdapter and removed right after, so the ListView wraps the
        // adapter with footer support. Older Android versions reject addFooterView after
        // setAdapter, and showFooter depends on adding the footer later.
        messageList.addFooterView(this.footerView);

        adapter = new MessageAdapter();
        this.messageList.setAdapter(adapter);
        this.messageList.setOnItemClickListener(this);
        this.messageList.removeFooterView(footerView);

        loadingView = this.findViewById(R.id.loadingView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadMore() {
        if (this.hasMore && !this.loading) {
            SpaceApi request = new SpaceApi(new MoreMessagesCallback(this, MessageListActivity.this));
            // Uses the current message count as the offset, so with 20 messages loaded it asks for
            // items from offset 20.
            request.getMessages(this.messages.size(), 20);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageItem item = this.adapter.getMessage(position);
        if (item != null) {
            // Only the first tap on an unread item writes to the cache and refreshes the list.
            if (!item.read) {
                item.read = true;
                this.updateReadState(item);
                this.adapter.notifyDataSetChanged();
            }

            if (!item.getSpace().IsOwner()) {
                Intent intent = new Intent(this, SpaceActivity.class);
                intent.putExtra("data", item.getSpace().toJSONString());
                this.startActivity(intent);
                this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    private void updateReadState(MessageItem item) {
        // The cache stores the read flag as 1 or 0.
        int isRead = item.read ? 1 : 0;
        this.messageCache.updateRead(isRead, item.id);
    }

    private void requestMessages() {
        SpaceApi request = new SpaceApi(new NewMessagesCallback(this, MessageListActivity.this));

        // With messages already present, it calls getMessagesSince with the first list entry's id;
        // with none, it fetches 20 from offset 0.
        if (messages.size() > 0) {
            request.getMessagesSince(messages.get(0).id);
        } else {
            request.getMessages(0, 20);
        }
    }

    void saveMessages(List<MessageItem> items) {
        // More than 20 new items replace the whole cache.
        if (items.size() > 20) {
            this.messageCache.clear();
        } else {
            // Otherwise, when old plus new exceeds 20, deleteBefore gets the time of the message
            // at index 20 minus the new count: with 15 held and 10 new, 25 exceeds 20, so the
            // message at index 10 gives the cut-off time.
            if (this.messages.size() + items.size() > 20) {
                MessageItem item = this.messages.get(20 - items.size());
                this.messageCache.deleteBefore(item.time);
            }
        }

        // At most the first 20 new items are saved, which matches the limit above.
        for (int i = 0; i < 20 && i < items.size(); i++) {
            this.messageCache.save(items.get(i));
        }
    }

    private void showFooter() {
        // footerShown keeps the footer from being added twice.
        if (!this.footerShown) {
            if (this.footerView == null) {
                this.footerView = new LoadingView(this);
            }
            this.messageList.addFooterView(this.footerView);
            this.footerShown = true;
        }
    }

    void hideFooter() {
        if (this.footerShown) {
            this.messageList.removeFooterView(this.footerView);
            this.footerShown = false;
        }
    }

    class MessageAdapter extends BaseAdapter {
        @Override
        public Object getItem(int position) {
            return this.getMessage(position);
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        public MessageItem getMessage(int position) {
            // Returns null past the end, which onItemClick checks, for example for a tap on the
            // footer row.
            return position < messages.size() ? messages.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A convertView without a ViewHolder tag is inflated fresh rather than reused.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(MessageListActivity.this).inflate(R.layout.space_messagelist_item, null, false);
                holder = new ViewHolder();
                holder.avatar = convertView.findViewById(R.id.leftIcon);
                holder.nickName = convertView.findViewById(R.id.nickName);
                holder.messageText = convertView.findViewById(R.id.messageText);
                holder.messageTime = convertView.findViewById(R.id.messageTime);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MessageItem item = getMessage(position);
            ImageLoader.displayImage(holder.avatar, item.getSpace().getCouplePhotoSmall(), true);
            
            holder.messageTime.setText(TimeUtils.formatTime(item.time));
            
            String temp = getResources().getString(R.string.space_name_short2);
            String nameString = String.format(temp,
                    item.getSpace().getNicknameM(),
                    item.getSpace().getNicknameF());
            holder.nickName.setText(nameString);
            holder.messageText.setText(item.content);            
            // Read and unread rows use different fixed text colours for the name, text and time.
            if(item.read){
                holder.nickName.setTextColor(0xff939393);
                holder.messageText.setTextColor(0xff939393);
                holder.messageTime.setTextColor(0xff939393);
            }else{
                holder.nickName.setTextColor(0xff576b95);
                holder.messageText.setTextColor(0xff111111);
                holder.messageTime.setTextColor(0xff737373);
            }
            
            // Reaching the last row starts loading the next page
            if (position == this.getCount() - 1 && position >= 8) {
                // The position >= 8 check means paging starts only when the list has at least 9
                // rows; once hasMore is false, the footer is hidden instead.
                if (hasMore) {
                    showFooter();
                    loadMore();
                } else {
                    hideFooter();
                }
            }
            return convertView;
        }
    }

    static class ViewHolder {
        public ImageView avatar;
        public TextView nickName;
        public TextView messageText;
        public TextView messageTime;
    }
}
