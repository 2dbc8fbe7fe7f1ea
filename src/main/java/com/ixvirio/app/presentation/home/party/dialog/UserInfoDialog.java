/*
 * Shows a centered profile popup for one user, built from a UserInfo and a Type role that decides
 * the background and which bottom actions appear. There are three constructors: one takes a gift
 * view and room id, one takes no room (isRoom false hides the gift button), and one also takes a
 * room presenter, seat position and mike status for the seat and microphone buttons. onCreate
 * binds views and listeners, copies the UserInfo fields into local state and then calls showView.
 * showView runs again after a blacklist removal succeeds, so the popup redraws from the updated
 * flags. Between onCreate and onDestroy the popup is registered with EventBus, and as a
 * SocialFriendEvent its addFriendSuccess swaps the add-friend button for the message button.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.HtmlUtil;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.gift.GiftCommon;
import com.ixvirio.app.presentation.home.party.gift.GiftView;
import com.ixvirio.app.presentation.home.party.gift.model.GiftDialogBean;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPresenter;
import com.ixvirio.app.social.chat.event.DeleteMsgEvent;
import com.ixvirio.app.social.chat.ui.activity.WuCaiChatActivity;
import com.ixvirio.app.social.event.SocialFriendEvent;
import com.ixvirio.app.social.repository.WCChatRepository;
import com.ixvirio.app.social.repository.api.WCChatApi;
import com.ixvirio.app.social.repository.datasource.WCChatRemoteDataSource;
import com.ixvirio.app.social.view.dialog.SocialAddFriendDialog;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class UserInfoDialog extends CenterPopupView implements SocialFriendEvent {
    private Type type;
    /**
     * Only the seat constructor sets this. At 0 the mute button reads as mute and its click sends
     * 1; any other value reads as unmute and sends 0.
     */
    private int mikeStatus;
    private ImageView iv_user;
    private SVGAImageView svga_user;
    private ImageView iv_cp;
    private SVGAImageView svga_cp;
    private String headBox;
    private String loverId;
    private String loverAvatar;
    private String loverBox;
    private String loveDay;
    private ImageView iv_user_sex;
    private TextView tv_user_name;
    private TextView tv_charm_num;
    private TextView tv_location;
    private TextView tv_days;
    private TextView tv_close_wheat;
    private TextView tv_forced_leave;
    private TextView tv_change;
    private TextView tv_send_msg;
    private TextView tv_add_friend;
    private TextView tv_cp;
    private ImageView iv_gift;
    private ImageView iv_add_friend;
    private ImageView iv_send_msg;
    private String nickname;
    private String avatar;
    private int sex;
    private int target_uid;
    private String charmVal;
    private boolean isVip;
    private String location;
    private View cl_bg;
    private View cl_bottom;
    private Group group_bottom;
    private TextView tv_leave;
    private View view_line;
    private UserInfo userInfo;
    /**
     * Stays 0 when the chat-page constructor is used.
     */
    private int rid=0;
    private boolean isFriend;
    private boolean isBlack;
    private String groupId;
    private TextView tv_remove_black;
    private GiftView giftView;
    /**
     * Defaults to true; only the two-argument constructor can set it false.
     */
    private boolean isRoom=true;
    private TextView tv_report;

    /**
     * Leaves roomPresenter null and clickIndex and mikeStatus at 0.
     */
    public UserInfoDialog(Context context,GiftView giftView,int rid, Type type, UserInfo userInfo) {
        super(context);
        this.giftView=giftView;
        this.type=type;
        this.rid=rid;
        this.userInfo=userInfo;
    }
    /**
     * type stays null here, so onCreate takes its final else branch (plain viewer layout).
     * giftView stays null, so a gift click returns early.
     */
    public UserInfoDialog(Context context,boolean isRoom,UserInfo userInfo) {
        super(context);
        this.isRoom=isRoom;
        this.userInfo=userInfo;
    }

    private View view_bug;

    /**
     * Role that onCreate uses to pick the layout. OWNER_ROOM_OWNER and OTHER_NORMAL hide the
     * bottom bar, OWNER_OTHER shows leave but hides group_bottom, and OTHER_ADMIN shows
     * group_bottom and hides leave.
     */
    public  enum  Type{
        OWNER_ROOM_OWNER,//房主
        OWNER_OTHER,//自己
        OTHER_ADMIN,//管理员
        OTHER_NORMAL//普通用户
    }
    private  PartyRoomPresenter roomPresenter;
    /**
     * Seat position, passed as the second argument to leaveSeat and controlMicrophone.
     */
    private int clickIndex;
    /**
     * The only constructor that supplies roomPresenter, clickIndex and mikeStatus, which the
     * leave, mute and forced-leave clicks use.
     */
    public UserInfoDialog(Context context,GiftView giftView, int rid, PartyRoomPresenter roomPresenter, Type type, UserInfo userInfo, int position, int mikeStatus) {
        super(context);
        this.giftView=giftView;
        this.type=type;
        this.userInfo=userInfo;
        this.clickIndex=position;
        this.rid=rid;
        this.roomPresenter=roomPresenter;
        this.mikeStatus=mikeStatus;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_user_info;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus drops this popup once it is
        // destroyed.
        EventBus.unregister(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registers before any view work, so friend events can arrive while the popup is showing.
        EventBus.register(this);
        tv_report=findViewById(R.id.tv_report);
        iv_cp=findViewById(R.id.iv_cp);
        tv_cp=findViewById(R.id.tv_cp);
        svga_cp=findViewById(R.id.svga_cp);
        tv_days=findViewById(R.id.tv_days);
        cl_bg=findViewById(R.id.cl_bg);
        iv_user=findViewById(R.id.iv_user);
        svga_user=findViewById(R.id.svga_user);
        tv_user_name=findViewById(R.id.tv_user_name);
        iv_user_sex=findViewById(R.id.iv_user_sex);
        tv_charm_num=findViewById(R.id.tv_charm_num);
        tv_location=findViewById(R.id.tv_location_address);
        iv_gift=findViewById(R.id.iv_gift);
        iv_add_friend=findViewById(R.id.iv_add_friend);
        iv_send_msg=findViewById(R.id.iv_send_msg);
        tv_send_msg=findViewById(R.id.tv_send_msg);
        tv_add_friend=findViewById(R.id.tv_add_friend);
        tv_remove_black=findViewById(R.id.tv_remove_black);
        view_bug=findViewById(R.id.view_bug);
        view_line=findViewById(R.id.view_line);
        cl_bottom=findViewById(R.id.cl_bottom);
        tv_leave=findViewById(R.id.tv_leave);
        group_bottom=findViewById(R.id.group_bottom);
        tv_close_wheat=findViewById(R.id.tv_close_wheat);
        tv_forced_leave=findViewById(R.id.tv_forced_leave);
        tv_change=findViewById(R.id.tv_change);
        // A null type (chat-page constructor) matches none of the first three checks and falls to
        // the plain viewer branch.
        if(type==Type.OWNER_ROOM_OWNER){ //房主
            // INVISIBLE rather than GONE keeps the report button's space in the layout.
            tv_report.setVisibility(View.INVISIBLE);
            cl_bg.setBackgroundResource(R.drawable.party_dialog_user_info);
            cl_bottom.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            view_bug.setVisibility(View.GONE);
        }else
        if(type==Type.OWNER_OTHER){//自己
            tv_report.setVisibility(View.INVISIBLE);
            group_bottom.setVisibility(View.GONE);
            cl_bg.setBackgroundResource(R.drawable.party_dialog_user_info_top);
            cl_bottom.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            view_bug.setVisibility(View.VISIBLE);
            tv_leave.setVisibility(View.VISIBLE);
        }else
        if(type==Type.OTHER_ADMIN){//管理员
            tv_report.setVisibility(View.VISIBLE);
            cl_bg.setBackgroundResource(R.drawable.party_dialog_user_info_top);
            cl_bottom.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            view_bug.setVisibility(View.VISIBLE);
            tv_leave.setVisibility(View.GONE);
            group_bottom.setVisibility(View.VISIBLE);
        }else { //普通观众
            tv_report.setVisibility(View.VISIBLE);
            cl_bottom.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            view_bug.setVisibility(View.GONE);
            cl_bg.setBackgroundResource(R.drawable.party_dialog_user_info);
        }

        // target_uid is read when clicked, not when bound, so it holds the uid copied later in
        // onCreate, or 0 if userInfo was null.
        tv_report.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                //举报
                PartyReportDialog.showDialog(getContext(), target_uid,1);
            }
        });
        iv_user.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The zoom popup is sized to the full screen width and height and shows the same
                // avatar URL.
                ZoomPhotoDialog photoDialog=new ZoomPhotoDialog(getContext(),avatar);
                new XPopup.Builder(getContext())
                        .popupWidth(DisplayHelper.getScreenWidth(getContext()))
                        .popupHeight(DisplayHelper.getScreenHeight(getContext()))
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(photoDialog)
                        .show();
            }
        });
        iv_gift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // giftView is null for the chat-page constructor, so gifting does nothing there.
                if(giftView==null)return;
                // The bean is built before dismiss. It takes the raw nickname from userInfo, not
                // the dynamic name chosen for display.
                final  GiftDialogBean dialogBean=new GiftDialogBean(rid,3,target_uid,avatar,userInfo.getNickname());
                dismiss();
                // The gift dialog opens only from the guide listener's dismiss callback, that is,
                // after the first-gift guide step ends.
                GiftCommon.showFirstGuideDialog(new GiftCommon.FirstGiftGuideDialogListener() {
                    @Override
                    public void dismiss() {
                        giftView.showGiftDialog(dialogBean);
                    }
                });
            }
        });
        // isRoom is passed through so the add-friend dialog knows whether it came from a room or
        // the chat page.
        iv_add_friend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext()).hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(new SocialAddFriendDialog(getContext(),target_uid,isRoom))
                        .show();
            }
        });
        iv_send_msg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                LogUtil.d("userInfo dialog-> {}", AppUtils.currentActivity().getLocalClassName());
                // Skips navigation when the foreground activity is already the chat screen, so no
                // second chat screen is stacked.
                if(AppUtils.currentActivity() instanceof WuCaiChatActivity){
                    //如果当前已经停留在聊天界面，就不在重复跳转
                    return;
                }
                // groupId comes from userInfo and stays null if userInfo was null.
                Router.Social.createWCChatActivityStation()
                        .setUserId(target_uid)
                        .setGroupId(groupId)
                        .start(getContext());
            }
        });
        tv_remove_black.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WCChatRepository repository=new WCChatRepository(new WCChatRemoteDataSource(new WCChatApi()));
                // On success the flag is cleared and showView redraws the buttons. A
                // DeleteMsgEvent is then posted on the main thread with false for this uid.
                repository.postBlockRemove(target_uid,new DefaultSubscriber(){
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        TipDialogTools.showOk(getContext(),"成功移出黑名单");
                        isBlack=false;
                        showView();
                        EventBus.postMain(DeleteMsgEvent.class).onBlcokContact(target_uid,false);
                    }
                });
            }
        });
        tv_leave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Passes 0 as the third argument for leaving one's own seat; the forced-leave
                // button passes target_uid instead.
                roomPresenter.leaveSeat(rid,clickIndex,0);
            }
        });
        tv_close_wheat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Sends the opposite of the current state: 0 sends 1 and anything else sends 0.
                // The same test in showView sets the label.
                if(mikeStatus==0){
                    roomPresenter.controlMicrophone(rid,clickIndex,1);
                }else {
                    roomPresenter.controlMicrophone(rid,clickIndex,0);
                }
            }
        });
        tv_forced_leave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                roomPresenter.leaveSeat(rid,clickIndex,target_uid);
            }
        });
        tv_change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The role change is handled entirely by the caller's DialogClick; with none set,
                // the click only closes the popup.
                if(dialogClick!=null)dialogClick.changeListener();
            }
        });
        // With a null userInfo every field keeps its default: target_uid 0, isFriend and isBlack
        // false, and strings null.
        if(userInfo!=null) {
            headBox = userInfo.getHeadBox();
            loverAvatar = userInfo.getLoverAvatar();
            loveDay = userInfo.getLoveDay();
            loverId = userInfo.getLoverId();
            loverBox = userInfo.getLoverBox();
            // A non-empty dynamic name wins. For example, a dynamic name of "A" and a nickname of
            // "B" display "A".
            nickname = TextUtils.isEmpty(userInfo.getDynamicName()) ? userInfo.getNickname() : userInfo.getDynamicName();
            avatar = userInfo.getAvatar();
            sex = userInfo.getSex();
            target_uid = userInfo.getUid();
            charmVal = userInfo.getCharmVal();
            isVip = userInfo.isVip();
            location = userInfo.getLocation();
            isBlack=userInfo.isBlack();
            isFriend=userInfo.isFriend();
            groupId=userInfo.getGroupId();
        }
        showView();
    }

    /**
     * Sets each view from the current fields rather than toggling, so a repeat call after a state
     * change gives a consistent result.
     */
    private  void showView(){
        if(!isRoom){ //如果是聊天页进入直接隐藏
            iv_gift.setVisibility(View.GONE);
        }else {
            iv_gift.setVisibility(View.VISIBLE);
        }
        tv_location.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
        tv_location.setText(location);

        // A friend sees the message button and a non-friend sees the add-friend button.
        if(isFriend){ //如果是好友
            iv_add_friend.setVisibility(View.GONE);
            tv_add_friend.setVisibility(View.GONE);
            iv_send_msg.setVisibility(View.VISIBLE);
        }else {
            iv_add_friend.setVisibility(View.VISIBLE);
            iv_send_msg.setVisibility(View.GONE);
            tv_send_msg.setVisibility(View.GONE);
        }
        if(isBlack){
            tv_remove_black.setVisibility(View.VISIBLE);
            findViewById(R.id.cl_action).setVisibility(View.GONE);
        }else {
            tv_remove_black.setVisibility(View.GONE);
            findViewById(R.id.cl_action).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.cl_action).setVisibility(View.GONE);
        //是当前用户的
        if(AccountManager.getAccount().getUid() == target_uid){
            tv_report.setVisibility(View.INVISIBLE);
            iv_send_msg.setVisibility(View.GONE);
            tv_send_msg.setVisibility(View.GONE);
            iv_add_friend.setVisibility(View.GONE);
            tv_add_friend.setVisibility(View.GONE);
        }
        if(mikeStatus==0){
            tv_close_wheat .setText("禁麦");
        }else {
            tv_close_wheat .setText("解除禁麦");
        }  //禁麦 解除禁麦

        GlideApp.with(getContext()).load(avatar).into(iv_user);
        // An empty loverId or "0" counts as having no CP. The CP avatar and label are hidden but
        // keep their space, and the days text shows the no-CP message.
        if (StringUtils.isEmpty(loverId) || loverId.equals("0")) {
            iv_cp.setVisibility(View.INVISIBLE);
            tv_cp.setVisibility(View.INVISIBLE);
            tv_days.setText("这个人还没有CP");
        } else {
            // The lover avatar is cropped to a circle, and its frame goes through loadSvga, which
            // may be a still image or an animation.
            GlideApp.with(getContext()).load(loverAvatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_cp);
            loadSvga(loverBox,svga_cp);
            tv_days.setText("我们在一起已经" + loveDay + "天");
        }
        // The user's head frame is always attempted; loadSvga returns at once when headBox is
        // empty.
        loadSvga(headBox,svga_user);
        // The nickname is parsed as HTML, so markup in the name is rendered rather than shown as
        // text.
        tv_user_name.setText(HtmlUtil.fromHtml(nickname,tv_user_name));
        if (isVip) {
            // There is no else, so a non-VIP keeps the layout's default color.
            tv_user_name.setTextColor(Color.parseColor("#F35B2C"));
        }
        tv_charm_num.setText(charmVal);

        // 1 shows the male icon, 0 the female icon, and any other value clears the icon.
        if (sex == 1) {
            iv_user_sex.setImageResource(R.drawable.ic_party_dialog_man);
        } else if (sex == 0) {
            iv_user_sex.setImageResource(R.drawable.ic_party_dialog_woman);
        } else {
            iv_user_sex.setImageDrawable(null);
        }
    }

    /**
     * An empty URL leaves the view untouched. A URL containing .png or .jpg is shown as a still
     * image, and any other valid URL is parsed as an SVGA animation.
     */
    private void loadSvga(String svgaUrl, SVGAImageView svgaImageView) {
        if(TextUtils.isEmpty(svgaUrl))return;
        // The test matches anywhere in the string, so "x.png?v=2" also counts as a still image.
        if(svgaUrl.contains(".png")||svgaUrl.contains(".jpg")){
            // Glide is bound to the current activity here, not to the popup's context.
            GlideApp.with(AppUtils.currentActivity()).load(svgaUrl).into(svgaImageView);
            svgaImageView.setVisibility(View.VISIBLE);
            return;
        }
        URL url= null;
        try {
            // A string that is not a valid URL ends the method and leaves the view unchanged.
            url = new URL(svgaUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        SVGAParser parser=new SVGAParser(getContext());
        // Decoding is asynchronous; the drawable is set and played only in onComplete, and onError
        // leaves the view as it was.
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }
            @Override
            public void onError() {
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });
    }

    @Override
    public void addFriendSuccess() {
        iv_add_friend.setVisibility(View.GONE);
        tv_add_friend.setVisibility(View.GONE);
        iv_send_msg.setVisibility(View.VISIBLE);
        tv_send_msg.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getMaxWidth() {
        // Returns the width set on the XPopup builder, so the caller controls how wide this popup
        // may be.
        return popupInfo.popupWidth;
    }

    private DialogClick dialogClick;

    public void setDialogClick(DialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    /**
     * Callback for the change button; the popup dismisses itself before calling it.
     */
    public interface DialogClick{
        void changeListener();
    }
}
