package com.ixvirio.app.social.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.SocialBadgeUtils;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.social.chat.event.DeleteMsgEvent;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.chat.utils.WCTimeUtils;
import com.ixvirio.app.utils.cachestore.CacheManager;

import java.util.List;

/**
 * List adapter for chat contact rows. Every view that varies is set on both branches so a recycled
 * row never keeps another row's state. A long press opens a pin/delete menu that posts
 * DeleteMsgEvent.
 */
public class NewsAdapter extends BaseQuickAdapter<WCContactModel, BaseViewHolder> {

    Activity mActivity;
    /**
     * Set to true only when the user picks delete from the long-press menu. Nothing in this class
     * resets it, so callers clear it through setDelete.
     */
    private boolean isDelete = false;

    public NewsAdapter(int layoutResId, List<WCContactModel> data, Activity context) {
        super(layoutResId, data);
        mActivity = context;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, WCContactModel item) {
        LogUtil.d("wcchat 最后一条消息内容：{} {}",item.getContent(),item.getLastMessage());
        // Followed contacts show their remark when it is non-empty and fall back to the name
        // otherwise.
        if (item.isFollow()) {
            helper.setText(R.id.tv_name, StringUtils.isEmpty(item.getRemark()) ? item.getName() : item.getRemark());
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }

        TextView tvPartyStatus = helper.getView(R.id.tv_party_status);
        LogUtil.d("wcchat rid:{} status:{}", item.getRid(), item.getPartyStatus());
        // The party label needs both a positive rid and a non-empty status. Otherwise it is GONE
        // so a recycled row drops an old label.
        if (item.getRid() > 0 && !StringUtils.isEmpty(item.getPartyStatus())) {
            tvPartyStatus.setVisibility(View.VISIBLE);
            tvPartyStatus.setText(item.getPartyStatus());
            tvPartyStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored unless joining a party is currently allowed.
                    if (!PartyCommon.isCanJoinParty()) {
                        return;
                    }
                    PartyCommon.followToRoom(item.getRid());
                }
            });
        } else {
            tvPartyStatus.setVisibility(View.GONE);
        }

        helper.setTextColor(R.id.tv_name, mActivity.getResources().getColor(R.color.black));
        TextView tvContent = helper.getView(R.id.tv_content);
        ShapedImageView imageView = helper.getView(R.id.img_avator);
        GlideApp.with(imageView.getContext())
                .load(item.getAvatar())
                .placeholder(R.drawable.avatar_loading)
                .error(R.drawable.avatar_loading)
                .into(imageView);
        // A count of zero or less hides the badge.
        if (item.getUnReadCount() > 0) {
            helper.setVisible(R.id.tv_unread, true);
            SocialBadgeUtils.show(helper.getView(R.id.tv_unread), item.getUnReadCount());
        } else {
            helper.setVisible(R.id.tv_unread, false);
        }
        /**
         * 置顶标示
         */
        if (item.isTop()) {
            // Pinned rows are grey and all other rows white.
            helper.itemView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Groups "xma" and "exma" are tagged 官方. They show the content with face images and skip
        // the draft and status prefixes.
        if ("xma".equals(item.getGroupId()) || "exma".equals(item.getGroupId())) {
            helper.setVisible(R.id.tv_location, false);
            helper.setVisible(R.id.tv_xms, true);
            helper.setText(R.id.tv_xms, "官方");
            if (StringUtils.isEmpty(item.getContent())) {
                tvContent.setText("");
            } else {
                tvContent.setText(ClassicFaceFactory.txtToImg(item.getContent(), mContext, item.getContent().length()));
            }

            if (item.getLastMessage() != null) {
                helper.setText(R.id.tv_time, WCTimeUtils.timestampFormat(item.getLastMessage().getDate()));
            } else {
                helper.setText(R.id.tv_time, "");
            }


        } else {
            // The tag is hidden first and shown again only for followed contacts.
            helper.setVisible(R.id.tv_xms, false);
            if (item.isFollow()) {
                helper.setVisible(R.id.tv_xms, true);
                helper.setText(R.id.tv_xms, "好友");
            }

            helper.setVisible(R.id.tv_location, false);
            // A non-empty draft cached under groupId + "_input" takes precedence over the last
            // message.
            if (StringUtils.isEmpty(CacheManager.getUserSecurityCacheStore().getString(item.getGroupId() + "_input"))) {
                if (item.getLastMessage() != null) {
                    // Send states 2 and 5 both get the red resend prefix. States 3 and 4 get the
                    // green read prefix.
                    if (item.getLastMessage().getSendState() == 2) {
                        insertTextImg(tvContent, "[重发", "]", item.getContent(), false, false);
                    } else if (item.getLastMessage().getSendState() == 5) {
                        insertTextImg(tvContent, "[重发", "]", item.getContent(), false, false);
                    } else if (item.getLastMessage().getSendState() == 3 || item.getLastMessage().getSendState() == 4) {
                        insertTextImg(tvContent, "[已读", "]", item.getContent(), false, true);
                    } else {
                        // Schema prefixes apply only to messages the current account did not send.
                        // Schemas 101 and 102 show a label with an icon instead of the content.
                        if(item.getLastMessage().getSendUid()!= AccountManager.getAccount().getUid()){
                            LogUtil.d("wcchat 心动状态：{}",item.getLastMessage().getSchema());
                            if(item.getLastMessage().getSchema()==101){
                                insertTextImg(tvContent, "[对方对你心动了", "]", item.getContent(), true, false);
                            }else if(item.getLastMessage().getSchema()==102){
                                insertTextImg(tvContent, "[回消息得红包", "]", item.getContent(), true, false);
                            }else{
                                helper.setText(R.id.tv_content, item.getContent());
                            }
                        }else {
                            helper.setText(R.id.tv_content, item.getContent());
                        }
                    }
                } else {
                    // With no last message, the content is shown with face images, or cleared when
                    // empty.
                    if (StringUtils.isEmpty(item.getContent())) {
                        tvContent.setText("");
                    } else {
                        tvContent.setText(ClassicFaceFactory.txtToImg(item.getContent(), mContext, item.getContent().length()));
                    }
                }
                if (item.getLastMessage() != null) {
                    helper.setText(R.id.tv_time, WCTimeUtils.timestampFormat(item.getLastMessage().getDate()));
                } else {
                    helper.setText(R.id.tv_time, "");
                }

            } else {
                String msg = CacheManager.getUserSecurityCacheStore().getString(item.getGroupId() + "_input");
                long date = CacheManager.getUserSecurityCacheStore().getLong(item.getGroupId() + "_input_time", 0);
                // A draft saved without a time (0) shows the current time.
                if (date == 0) {
                    helper.setText(R.id.tv_time, WCTimeUtils.timestampFormat(WCTimeUtils.getCurrentSec()));
                } else {
                    helper.setText(R.id.tv_time, WCTimeUtils.timestampFormat(date));
                }
                insertTextImg(tvContent, "[草稿", "]", msg, false, false);
            }
        }

        /**
         * 置顶或取消置顶、删除弹框
         */
        XPopup.Builder builder1 = new XPopup.Builder(mContext)
                .watchView(helper.itemView)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true);
        // Rebuilt on every bind so the listener captures this row's item. The first menu label
        // follows isTop at press time.
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                XPopup.fixLongClick(v);
                builder1
                        .hasShadowBg(false)
                        .asAttachList(new String[]{item.isTop() ? "取消置顶该聊天" : "置顶该聊天", "删除该聊天"},
                                null,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Position 0 toggles pinning by posting the inverse of
                                        // isTop. Any other position deletes.
                                        if (position == 0) {
                                            EventBus.postMain(DeleteMsgEvent.class).onTopMsg(item.getGroupId(), !item.isTop());
                                        } else {
                                            isDelete = true;
                                            EventBus.postMain(DeleteMsgEvent.class).onDeleteMsg(item.getGroupId());
                                        }
                                    }
                                })
                        .show();

                return true;
            }
        });
    }
    /**
     * Writes a coloured "head" + optional icon + "foot" prefix, then the grey content. Red
     * (#F95051) marks unsent and green (#63C3A5) marks read. Example: "[已读", "]", "hi" gives
     * "[已读]hi". With hasAnimate the icon is shown and the content is left out. Empty content
     * returns without touching textView.
     */
    private void insertTextImg(TextView textView, String textHead, String textFoot, String testContent, boolean hasAnimate, boolean isRead) {
        if (StringUtils.isEmpty(testContent)) {
            return;
        }

        SpannableString imgString = null;
        if (hasAnimate) {
            // "logo" is 4 characters, so the span 0..4 lets the image replace the whole
            // placeholder.
            imgString = new SpannableString("logo");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.social_icon_msg_red);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // vertically centred image
            ImageSpan imgSpan = new ImageSpan(drawable, 2);
            imgString.setSpan(imgSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        SpannableString headString = new SpannableString(textHead);
        ForegroundColorSpan headSpan = new ForegroundColorSpan(Color.parseColor(isRead ? "#63C3A5" : "#F95051"));
        headString.setSpan(headSpan, 0, headString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString footerString = new SpannableString(textFoot);
        ForegroundColorSpan footerSpan = new ForegroundColorSpan(Color.parseColor(isRead ? "#63C3A5" : "#F95051"));
        footerString.setSpan(footerSpan, 0, footerString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


        SpannableString contentStr = new SpannableString(ClassicFaceFactory.txtToImg(testContent, mContext, testContent.length()));
        ForegroundColorSpan cntSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
        contentStr.setSpan(cntSpan, 0, testContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Cleared first because append adds to whatever text the recycled view already holds.
        textView.setText("");
        textView.append(headString);
        if (hasAnimate) {
            textView.append(imgString);
        }
        textView.append(footerString);
        if (!hasAnimate) {
            textView.append(contentStr);
        }
    }
}
