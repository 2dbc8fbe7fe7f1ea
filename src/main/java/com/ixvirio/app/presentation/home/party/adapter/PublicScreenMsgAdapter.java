/*
 * Displays the party room's public message feed in a RecyclerView, using the static
 * PartyConstant.screenMsgList as its data source; that list is shared with other code rather than
 * owned by the adapter. Each message is bound to one of three row layouts, chosen by whether it
 * carries a box and a detail string. HTML content is parsed into spans, and each CustomUrlSpan is
 * replaced by a ClickableSpan that routes taps through dealRouter. A tap on a user link shows a
 * loading popup, fetches that user's info from the network, then opens UserInfoDialog with a type
 * derived from seat index, identity and room owner. SVGA rows load up to four corner animations
 * from URLs and use view tags so that a late result cannot land on a row that has since been
 * rebound.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.util.CustomUrlSpan;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.HtmlUtil;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.gift.GiftSendDetailsDialog;
import com.ixvirio.app.presentation.home.party.gift.GiftView;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPresenter;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.customview.GradientRoundSquare;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicScreenMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder to choose the
     * row layout and holder class.
     */
    private static final int TYPE_GENERAL = 0;
    private static final int TYPE_SVGA = 1;
    private static final int TYPE_GIFT = 2;


    private RecyclerView rv_msg;
    private GiftView giftView;
    private Context context;
    /**
     * Room id, passed along to the gift detail dialog, the user info request, UserInfoDialog and
     * the people-list route.
     */
    private int rid;
    private LinearLayoutManager layoutManager;
    /**
     * Compared against 0 and 2 in showUserInfoDialog to pick the dialog type; setIdentity changes
     * it for later clicks.
     */
    private int identity;
    private PartyRoomPresenter roomPresenter;
    /**
     * Uid of the logged-in account, read once when the adapter is built; showUserInfoDialog
     * compares it with the tapped uid to detect a tap on oneself.
     */
    private int ownerUid = AccountManager.getAccount().getUid();
    /**
     * Written by showUserInfoDialog before the user info request starts and read later inside its
     * async callback.
     */
    private UserInfoDialog.Type type;

    /**
     * Because the message list is static, it may already hold messages when the adapter is
     * created, so the feed opens scrolled to the newest one; with 37 messages it scrolls to
     * position 36 at offset 0.
     */
    public PublicScreenMsgAdapter(Context mContext, RecyclerView rv_msg, LinearLayoutManager layoutManager, GiftView giftView, int rid, int identity, PartyRoomPresenter roomPresenter) {
        this.context = mContext;
        this.giftView = giftView;
        this.rv_msg = rv_msg;
        this.rid = rid;
        this.layoutManager = layoutManager;
        this.identity = identity;
        this.roomPresenter = roomPresenter;
        if (PartyConstant.screenMsgList.size() > 0) {
            LogUtil.d("screenMsgList size:{}", PartyConstant.screenMsgList.size());
            this.layoutManager.scrollToPositionWithOffset(PartyConstant.screenMsgList.size() - 1, 0);
        }
    }

    /**
     * Only affects dialogs and routes opened after the call; rows already bound are not refreshed.
     */
    public void setIdentity(int identity) {
        this.identity = identity;
    }

    /**
     * Caps the feed at 100 entries by dropping the oldest before appending: at 100 entries, index
     * 0 is removed (99 left), then the new one is added (100 again). A full refresh is used
     * because the removal shifts every position by one.
     */
    public void addNewData(PublicScreenMsgEntity data, boolean isScrollBottom) {
        if (PartyConstant.screenMsgList.size() >= 100) {
            PartyConstant.screenMsgList.remove(0);
        }
        PartyConstant.screenMsgList.add(data);
        notifyDataSetChanged();
        if (isScrollBottom)
            layoutManager.scrollToPositionWithOffset(PartyConstant.screenMsgList.size() - 1, 0);// 滚动到底部
    }


    /**
     * With an empty list every row must go, so a full refresh is issued; otherwise only the last
     * position is rebound and, if asked, the list scrolls to it.
     */
    public void notifyData(boolean isScrollBottom) {
        if (PartyConstant.screenMsgList.size() == 0) {
            LogUtil.d("notifyData 1");
            notifyDataSetChanged();
        } else {
            LogUtil.d("notifyData 2: {}", isScrollBottom);
            notifyItemRangeChanged(PartyConstant.screenMsgList.size() - 1, 1);
            if (isScrollBottom)
                layoutManager.scrollToPositionWithOffset(PartyConstant.screenMsgList.size() - 1, 0);
        }
    }

    /**
     * A non-null box makes an SVGA row regardless of detail; otherwise an empty detail gives a
     * general row and a non-empty one a gift row. For example, box null with detail "x" yields
     * TYPE_GIFT.
     */
    @Override
    public int getItemViewType(int position) {
        if (PartyConstant.screenMsgList.get(position).getBox() == null) {
            if (TextUtils.isEmpty(PartyConstant.screenMsgList.get(position).getDetail())) {
                return TYPE_GENERAL;
            } else {
                return TYPE_GIFT;
            }
        } else {
            return TYPE_SVGA;
        }
    }


    /**
     * Restarts the four corner animations whenever an SVGA row comes back on screen;
     * onViewRecycled stops them, so animations run only for attached rows.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof SvgaHolder) {
            SvgaHolder svgaHolder = (SvgaHolder) holder;
            svgaHolder.svga_lb.startAnimation();
            svgaHolder.svga_lt.startAnimation();
            svgaHolder.svga_rb.startAnimation();
            svgaHolder.svga_rt.startAnimation();
        }
    }

    /**
     * Stops the corner animations before the holder is reused, so they do not keep running off
     * screen.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof SvgaHolder) {
            SvgaHolder svgaHolder = (SvgaHolder) holder;
            svgaHolder.svga_lb.stopAnimation();
            svgaHolder.svga_lt.stopAnimation();
            svgaHolder.svga_rb.stopAnimation();
            svgaHolder.svga_rt.stopAnimation();
        }
    }

    /**
     * Any type other than general or gift falls through to the SVGA layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LogUtil.d("PublicScreenMsgEntity11 viewType:{}", viewType);
        if (viewType == TYPE_GENERAL) {
            return new GeneralHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_party_public_screen_general, viewGroup, false));
        } else if (viewType == TYPE_GIFT) {
            return new GiftHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_party_public_screen_gift, viewGroup, false));
        } else {
            return new SvgaHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_party_public_screen_svga, viewGroup, false));
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        LogUtil.d("PublicScreenMsgEntity11:{}", AppTools.getGson().toJson(PartyConstant.screenMsgList.get(position)));
        // Each bind reads the message straight from the shared static list by position, so the
        // list must not change between the notify call and the bind.
        PublicScreenMsgEntity.Box box = PartyConstant.screenMsgList.get(position).getBox();
        String content = PartyConstant.screenMsgList.get(position).getContent();
        if (viewHolder instanceof SvgaHolder) {
            SvgaHolder svgaHolder = (SvgaHolder) viewHolder;
            if (box != null) {
                // The background holds color strings joined by '-', each passed to
                // Color.parseColor; "#FF0000-#00FF00" gives two colors for the gradient square.
                String bg = box.getBg();
                if (!TextUtils.isEmpty(bg)) {
                    String[] arr = bg.split("-");
                    int[] colors = new int[2];
                    for (int i = 0; i < arr.length; i++) {
                        colors[i] = Color.parseColor(arr[i]);
                    }
                    svgaHolder.gradientRoundSquare.setColors(colors);
                    svgaHolder.gradientRoundSquare.setVisibility(View.VISIBLE);
                } else {
                    svgaHolder.gradientRoundSquare.setVisibility(View.GONE);
                }
                // Each corner either loads its URL or is cleared. Clearing matters because holders
                // are reused: without it a previous message's animation and tag would remain on
                // this row. The bottom views take the box's Ld and Rd values.
                if (!TextUtils.isEmpty(box.getLt())) {
                    loadSvg(box.getLt(), svgaHolder.svga_lt);
                } else {
                    clearSvg(svgaHolder.svga_lt);
                }
                if (!TextUtils.isEmpty(box.getRt())) {
                    loadSvg(box.getRt(), svgaHolder.svga_rt);
                } else {
                    clearSvg(svgaHolder.svga_rt);
                }
                if (!TextUtils.isEmpty(box.getLd())) {
                    loadSvg(box.getLd(), svgaHolder.svga_lb);
                } else {
                    clearSvg(svgaHolder.svga_lb);
                }
                if (!TextUtils.isEmpty(box.getRd())) {
                    loadSvg(box.getRd(), svgaHolder.svga_rb);
                } else {
                    clearSvg(svgaHolder.svga_rb);
                }
            }else {
                // Without a box, all corners and the gradient are hidden, so a reused holder shows
                // none of its previous decoration.
                svgaHolder.svga_lt.setVisibility(View.GONE);
                svgaHolder.svga_rt.setVisibility(View.GONE);
                svgaHolder.svga_lb.setVisibility(View.GONE);
                svgaHolder.svga_rb.setVisibility(View.GONE);
                svgaHolder.gradientRoundSquare.setVisibility(View.GONE);
            }

            // The LinkMovementMethod is needed for the ClickableSpans in the text to receive taps.
            svgaHolder.tv_msg.setText(getClickableHtml(content, svgaHolder.tv_msg));
            svgaHolder.tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (viewHolder instanceof GiftHolder) {
            GiftHolder giftHolder = (GiftHolder) viewHolder;
            giftHolder.tv_msg.setText(getClickableHtml(content, giftHolder.tv_msg));
            giftHolder.tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
            String detail = PartyConstant.screenMsgList.get(position).getDetail();
            // Gift rows are only created for messages with a non-empty detail, so for each bound
            // gift row this check passes and the detail group is shown.
            if (!TextUtils.isEmpty(detail)) {
                giftHolder.group_detail.setVisibility(View.VISIBLE);
                giftHolder.tv_detail.setText(getClickableHtml(detail, giftHolder.tv_detail));
                giftHolder.tv_detail.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else if (viewHolder instanceof GeneralHolder) {
            GeneralHolder generalHolder = (GeneralHolder) viewHolder;
            generalHolder.tv_msg.setText(getClickableHtml(content, generalHolder.tv_msg));
            generalHolder.tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    /**
     * 将字符串转换为Spannable对象，并且给其中的"超链接"相关字符串设置超链接
     */
    private CharSequence getClickableHtml(String htmlString, TextView textView) {
        // Parses the HTML, then collects the CustomUrlSpans in the result and swaps each for a
        // ClickableSpan over the same text; a builder copy is used because spans can be added to
        // and removed from it.
        CharSequence spannedHtml = HtmlUtil.fromHtml(htmlString, textView);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(
                spannedHtml);
        CustomUrlSpan[] urls = clickableHtmlBuilder.getSpans(0,
                spannedHtml.length(), CustomUrlSpan.class);
        for (final CustomUrlSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * 设置超链接可点击
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final CustomUrlSpan urlSpan) {
        // Start, end and flags are read before the original span is removed, so the replacement
        // covers exactly the same range with the same behavior at its edges.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                try {
                    // Routing errors are caught so that a bad link does not throw out of the tap
                    // handler.
                    dealRouter(urlSpan.getURL());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link color comes from the span when it has one; alpha is a fraction scaled to
                // 0–255, so 0.5 becomes 127. The underline is always turned off.
                if (!StringUtils.isEmpty(urlSpan.getColor())) {
                    ds.setColor(Color.parseColor(urlSpan.getColor()));
                }
                ds.setAlpha((int) (urlSpan.getAlpha() * 255));
                ds.setUnderlineText(false);

            }
        };
        // The original span is removed so that only the ClickableSpan remains on that range.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);

    }

    /**
     * Ignores rapid repeat taps, decodes the URL, then routes by substring: user links open the
     * user info dialog, gift detail links open the gift send details popup, and anything else goes
     * to the Router. The value after '=' is taken as the id; for a link whose only '=' is followed
     * by 123, arr[1] is "123".
     */
    private void dealRouter(String url) {
        if (PartyCommon.isFastClick()) {
            return;
        }
        try {
            // If decoding fails the URL is used as given.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.d("跳转地址链接：{}", url);
        if (url.contains("ixvirio.party.room.user")) {
            String[] arr = url.split("=");
            // A uid of "0" is ignored and opens nothing.
            if (arr[1].equals("0")) {
                return;
            }
            showUserInfoDialog(Integer.parseInt(arr[1]));
        } else if (url.contains("ixvirio.party.gift.detail")) {
            String[] arr = url.split("=");
            // The gift detail id is passed on as a string, not parsed.
            GiftSendDetailsDialog detailsDialog = new GiftSendDetailsDialog(context, arr[1], rid);
            new XPopup.Builder(context)
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .hasShadowBg(false)
                    .asCustom(detailsDialog)
                    .show();
        } else {
            try {
                // Failures from the Router are caught and logged so an unknown link does nothing.
                Router.createStationWithUri(url).start(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the dialog type. A target not on a seat (index -1) gets OTHER_NORMAL. A seated self
     * gets OWNER_ROOM_OWNER when identity is 0, else OWNER_OTHER. A seated other gets OTHER_NORMAL
     * when identity is 2 or the target is the room owner, otherwise OTHER_ADMIN.
     */
    private void showUserInfoDialog(int targetUid) {
        int index = PartyCommon.getIndex(targetUid);
        // Computed before the seat check; getMicStatus returns -1 for index -1, so this is
        // harmless for unseated users.
        int micStatus = getMicStatus(index);
        if (index != -1) {// 目标在麦位上
            LogUtil.d("targetUid:{} ownerUid:{} identity:{} ", targetUid, ownerUid, identity);
            if (targetUid == ownerUid) {//自己
                if (identity == 0) {//房主
                    type = UserInfoDialog.Type.OWNER_ROOM_OWNER;
                } else {//普通成员
                    type = UserInfoDialog.Type.OWNER_OTHER;
                }
            } else if (identity != 2) {
                if (targetUid == PartyConstant.roomInfoEntity.getRoomInfo().getOwnerUid()) {//目标是房主
                    type = UserInfoDialog.Type.OTHER_NORMAL;
                } else {
                    type = UserInfoDialog.Type.OTHER_ADMIN;
                }
            } else {
                type = UserInfoDialog.Type.OTHER_NORMAL;
            }
        } else {
            type = UserInfoDialog.Type.OTHER_NORMAL;
        }
        // The loading popup cannot be dismissed by touch or back; it is closed in both onNext and
        // onError so it never stays on screen after the request ends.
        BasePopupView popupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asLoading()
                .setTitle("请稍等...")
                .show();
        //获取用户信息
        PartyMixerRepository repository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
        repository.getUserInfo(targetUid, rid, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String o) {
                super.onNext(o);
                popupView.dismiss();
                try {
                    // The response is JSON whose user_info field is parsed again with Gson; if
                    // that yields null, no dialog is shown and the loading popup is already gone.
                    JSONObject jsonObject = new JSONObject(o);
                    String userinfo = jsonObject.optString("user_info");
                    UserInfo userInfo = AppTools.getGson().fromJson(userinfo, UserInfo.class);
                    if (userInfo != null) {
                        // index and micStatus are captured from before the request, so the dialog
                        // reflects seat state at the moment of the tap.
                        UserInfoDialog dialog = new UserInfoDialog(context, giftView, rid, roomPresenter, type, userInfo, index, micStatus);
                        dialog.setDialogClick(new UserInfoDialog.DialogClick() {
                            @Override
                            public void changeListener() {
                                // Opens the people list in invite mode for the same seat index,
                                // passing the room owner and the tapped user as the seat users.
                                ArrayList<Integer> list = new ArrayList<>();
                                list.add((int) (PartyConstant.roomInfoEntity.getRoomInfo().getOwnerUid()));
                                list.add(userInfo.getUid());
                                Router.Party.createPartyRoomPeopleActivityStation()
                                        .setRid(rid)
                                        .setRoomType(PartyConstant.roomInfoEntity.getRoomInfo().getRoomType())
                                        .setIdentity(identity)
                                        .setMicroUsers(list)
                                        .setIsInvite(true)
                                        .setIndex(index)
                                        .start(context);
                            }
                        });
                        new XPopup.Builder(context).hasStatusBarShadow(false)
                                .isLightStatusBar(true)
                                .asCustom(dialog)
                                .show();
                        // Posts the tapped user to PartyRoomEvent subscribers on the main thread
                        // once the dialog is up.
                        EventBus.postMain(PartyRoomEvent.class).updateClickUserInfo(userInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure the popup is only dismissed; no dialog or message is shown.
                popupView.dismiss();
            }
        });
    }


    /**
     * 获取连麦状态
     */
    private int getMicStatus(int index) {
        int micStatus = -1;
        // Seat index encoding: values below 100 index the normal seat list, 101 and 102 are the
        // first and second main seats, and -1 or any other value yields -1. For example, index 3
        // reads normalList[3] and 101 reads mainList[0].
        if (index < 100 && index != -1) {
            micStatus = PartyConstant.seatsEntity.getNormalList().get(index).getMikeStatus();
        } else if (index == 101) {
            micStatus = PartyConstant.seatsEntity.getMainList().get(0).getMikeStatus();
        } else if (index == 102) {
            micStatus = PartyConstant.seatsEntity.getMainList().get(1).getMikeStatus();
        }
        return micStatus;
    }


    @Override
    public int getItemCount() {
        // The count always mirrors the shared static list, so any outside change to it needs a
        // matching notify call.
        return PartyConstant.screenMsgList.size();
    }


    /**
     * 文字消息holder
     */
    class GeneralHolder extends RecyclerView.ViewHolder {
        private final TextView tv_msg;

        public GeneralHolder(@NonNull View itemView) {
            super(itemView);
            tv_msg = itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Holds the message text plus a detail line inside a Group that is made visible when the
     * message has detail.
     */
    class GiftHolder extends RecyclerView.ViewHolder {
        private final TextView tv_msg;
        private final Group group_detail;
        private final TextView tv_detail;

        public GiftHolder(@NonNull View itemView) {
            super(itemView);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            group_detail = itemView.findViewById(R.id.group_detail);
            tv_detail = itemView.findViewById(R.id.tv_detail);
        }
    }


    /**
     * Holds the message text framed by a gradient background and four corner animation views
     * (left/right, top/bottom).
     */
    class SvgaHolder extends RecyclerView.ViewHolder {
        private final SVGAImageView svga_lt;
        private final SVGAImageView svga_rt;
        private final TextView tv_msg;
        private final SVGAImageView svga_lb;
        private final SVGAImageView svga_rb;
        private final GradientRoundSquare gradientRoundSquare;

        public SvgaHolder(@NonNull View itemView) {
            super(itemView);
            gradientRoundSquare = itemView.findViewById(R.id.gradientRoundSquare);
            tv_msg = itemView.findViewById(R.id.tv_msg);
            svga_lt = itemView.findViewById(R.id.svga_lt);
            svga_rt = itemView.findViewById(R.id.svga_rt);
            svga_lb = itemView.findViewById(R.id.svga_lb);
            svga_rb = itemView.findViewById(R.id.svga_rb);
        }
    }

    /**
     * Clearing the tag also discards any decode still in flight for this view, because its
     * completion compares the tag with its own URL and returns early.
     */
    private void clearSvg(SVGAImageView svgaImageView) {
        svgaImageView.setTag(null);
        svgaImageView.setVisibility(View.GONE);
    }

    /**
     * 加载动画
     */
    private void loadSvg(String svgaurl, SVGAImageView svgaImageView) {
        // A malformed URL clears the corner instead of leaving an older animation in place.
        URL url = null;
        try {
            url = new URL(svgaurl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            clearSvg(svgaImageView);
            return;
        }
        // The tag is set before decoding starts so the completion applies only the most recent
        // request for this view: if a row is bound with URL A and then rebound with B before A
        // finishes, the tag is B and A's result is dropped.
        svgaImageView.setTag(svgaurl);
        // A new parser is created for each load.
        SVGAParser parser = new SVGAParser(context);
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                if (!svgaurl.equals(svgaImageView.getTag())) {
                    return;
                }
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
                // The view becomes visible only after a successful decode; until then it keeps
                // whatever visibility it had.
                svgaImageView.setVisibility(View.VISIBLE);

            }

            // Decode errors are ignored, leaving the view in its current state.
            @Override
            public void onError() {
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> list) {

            }
        });
    }
}
