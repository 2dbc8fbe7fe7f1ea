/*
 * Builds and drives a share picker dialog. The constructor turns a list of platform keys into grid
 * cells inside a ShareDialog, using a static table that maps each key to a label, an icon and the
 * listener method to call. A tap on a cell, or a direct share(key) call, runs that entry's onClick
 * against the listener given to setListener; a tap also dismisses the dialog. The listener
 * therefore has to be set before the dialog is shown or share is called. Keys without a table
 * entry are logged and skipped.
 */
package com.ixvirio.app.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.sdk.sharesdk.R;
import com.ixvirio.app.ui.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneKeyCustomShare {
    /**
     * Shared by all instances and filled once in the static block with seven keys. The keys are
     * the strings found in ShareInfo.getPlatforms(); a platform key missing here gets no cell and
     * share(key) ignores it.
     */
    private static Map<String, ItemData> itemDataMap = new HashMap<>();

    static {
        itemDataMap.put("wxs", new ItemData(R.string.share_text_wechat, R.drawable.icon_share_wechat) {
            @Override
            public void onClick(ShareItemListener listener) {
                listener.weChatShare();
            }
        });

        itemDataMap.put("wxt", new ItemData(R.string.share_text_wechat_friend, R.drawable.icon_share_wechatfriend) {
            @Override
            public void onClick(ShareItemListener listener) {
                listener.weChatMomentShare();
            }
        });

        itemDataMap.put("qq", new ItemData(R.string.share_text_qq, R.drawable.icon_share_qq) {
            @Override
            public void onClick(ShareItemListener listener) {
                listener.qqFriendShare();
            }
        });

        itemDataMap.put("qzone", new ItemData(R.string.share_text_qzone, R.drawable.icon_share_qzone) {
            @Override
            public void onClick(ShareItemListener listener) {
                listener.qqZoneShare();
            }
        });

        // copyURL and copyContent use the same copy-link icon and differ only in label and
        // callback.
        itemDataMap.put("copyURL", new ItemData(R.string.share_text_share_link, R.drawable.icon_share_copylink) {
            @Override
            public void onClick(ShareItemListener listener) {
                listener.copyUrl();
            }
        });

        itemDataMap.put("copyContent", new ItemData(R.string.share_text_share_copy, R.drawable.icon_share_copylink) {
            @Override
            public void onClick(ShareItemListener listener) {
                listener.copyContent();
            }
        });

        itemDataMap.put("sinawb", new ItemData(R.string.share_text_sinaweibo, R.drawable.icon_share_weibo) {
            @Override
            public void onClick(ShareItemListener listener) {
                listener.sinaWeiboShare();
            }
        });
    }

    private Context mContext;
    private ShareItemListener mListener;
    /**
     * Owned by this object; the title, invitation code, show and dismiss methods all forward to
     * it.
     */
    private ShareDialog dialog;
    private View sharePanel = null;


    public OneKeyCustomShare(final Context context, String[] platforms) {
        mContext = context;
        dialog = new ShareDialog(mContext);
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the panel is attached to the dialog afterwards
        // through addView.
        sharePanel = mInflater.inflate(R.layout.share_dialog, null);
        RecyclerView shareRecyclerView = sharePanel.findViewById(R.id.share_dialog_recyclerView);
        // Three cells per row; for example, five platforms give one row of three and one row of
        // two.
        shareRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        List<ItemData> itemDataList = new ArrayList<>();
        // Cells follow the order of the platforms array, not the table. A repeated key adds the
        // same entry again and so produces a duplicate cell.
        for (String platform : platforms) {
            ItemData itemData = itemDataMap.get(platform);
            if (itemData != null) {
                itemDataList.add(itemData);
            } else {
                // An unknown key is only logged at debug level; the dialog still opens with the
                // matched cells, or with an empty grid if none matched.
                LogUtil.d("share 没有找到:platform: ={} 对应的图标，因而不显示", platform);
            }
        }


        shareRecyclerView.setAdapter(new MyAdapter(itemDataList));
        dialog.addView(sharePanel);
    }

    public void setTitle(int resourceId) {
        dialog.setTitle(resourceId);
    }

    public void setTitleVisible(int visivle) {
        dialog.setTitleVisible(visivle);
    }


    public void setTitle(String title) {
        dialog.setTitle(title);
    }


    public void setInvitationCode(String invitationCode) {
        dialog.setInvitationCode(invitationCode);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Bypasses the dialog: runs the callback for the key directly, without showing or dismissing
     * anything. A key with no entry does nothing.
     */
    public void share(String platform) {
        ItemData itemData = itemDataMap.get(platform);
        if (itemData != null) {
            itemData.onClick(mListener);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setListener(ShareItemListener listener) {
        this.mListener = listener;
    }

    public interface ShareItemListener {
        void weChatShare();

        void weChatMomentShare();

        void qqFriendShare();

        void qqZoneShare();

        void copyUrl();

        void copyContent();

        void sinaWeiboShare();

        void chatShare();
    }


    /**
     * Each entry overrides onClick to pick one ShareItemListener method, so a new platform needs
     * both a table entry and a listener method.
     */
    private static abstract class ItemData {
        public int textId;
        public int imageId;

        public ItemData(int textId, int imageId) {
            this.textId = textId;
            this.imageId = imageId;
        }

        public abstract void onClick(ShareItemListener listener);
    }

    /**
     * Raw adapter over a list fixed at construction; the list is never changed afterwards, so no
     * change notifications are issued.
     */
    private class MyAdapter extends RecyclerView.Adapter {
        private final List<ItemData> list;


        public MyAdapter(List<ItemData> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.share_dialog_item, viewGroup, false));
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ((ItemViewHolder) viewHolder).setData(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView image;
            private TextView textView;
            private ItemData itemData;

            public ItemViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.shareBtn1);
                textView = view.findViewById(R.id.shareText1);
                // onClickListener is already assigned here: field initializers run right after
                // super(view), before the rest of this constructor, wherever they appear in the
                // class. It reads itemData at click time, so a recycled holder acts on the entry
                // bound last.
                view.setOnClickListener(onClickListener);
            }

            private View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemData.onClick(mListener);
                    // This is the outer OneKeyCustomShare.dismiss, closing the whole dialog after
                    // the chosen callback has run.
                    dismiss();
                }
            };

            /**
             * Called on every bind; stores the entry for the click handler and sets the icon and
             * label from its resource ids.
             */
            public void setData(ItemData itemData) {
                this.itemData = itemData;
                image.setImageResource(itemData.imageId);
                textView.setText(itemData.textId);
            }
        }
    }
}
