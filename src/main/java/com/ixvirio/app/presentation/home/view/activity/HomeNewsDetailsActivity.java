/*
 * Shows one home-feed item in full with its comment thread, and lets the user open the item's
 * target, comment on it, reply to the partner, delete their own comments or delete the whole item.
 * The item comes either as an object on the launching intent or, when only an id is passed, from
 * the presenter's getTrackDetails. Both routes end in setNewsList, which picks a header layout by
 * data_type and fills it through one init*View method; each of those calls initTitleView, which
 * binds the shared header and draws the comments into mCommentContainer. The field model holds the
 * current item for every handler, and reply changes are written to model, to the
 * HomeNewsCacheUtils home cache and to a DeleteTrackEvent post so the home list follows. The
 * TrackCommentView input carries its target in two view tags between pop, send and dismiss, drafts
 * are cached per item and reply target, and ResizeLayout keyboard callbacks size a footer and
 * scroll the page.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.home.NewsDetailStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.UIDialogAction;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.xtcp.XTcpPush;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.feature.forum.view.widget.ForumImageView;
import com.ixvirio.app.feature.photopreview.view.impl.SavePreviewPager;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeActivityComponent;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.ReplyModel;
import com.ixvirio.app.presentation.home.presenter.HomeNewsDetailsPresenter;
import com.ixvirio.app.presentation.home.view.HomeNewsDetailsView;
import com.ixvirio.app.presentation.home.view.adapter.TrackDetailCommentAdapter;
import com.ixvirio.app.presentation.home.view.widget.HomeCommentItemView;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.HomeNewsCacheUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 新闻类详情页
 */
public class HomeNewsDetailsActivity extends LoveTitleBarActivity implements HomeNewsDetailsView, TrackDetailCommentAdapter.CommentListener,
        DeleteTrackEvent, HomeTrackEvent,
        TrackCommentView.CommentInputListener, ResizeLayout.OnResizeListener {

    private LinkedList<LoveTrackReplyEntity> mComments;
    /**
     * initData calls setView on this presenter, so Dagger injection through initializeInjector has
     * to have run before then.
     */
    @Inject protected HomeNewsDetailsPresenter mPresenter;

    /**
     * Besides logging, this tag is one of the arguments formatted into the draft cache key in
     * cacheComment and getCacheComment.
     */
    private static final String TAG = "HomeNewsDetailsActivity";
    /**
     * The item on screen, assigned only in setNewsList and null until then; jumpProtocol,
     * initTitleView, the delete dialog and the reply handlers all read it.
     */
    private HomeDynamicModel.TrackList model;
    /**
     * Despite its name this is a LinearLayout that holds the inflated header view, and setNewsList
     * shows or hides it by the item's delete_status.
     */
    private LinearLayout mCommentRv;
    /**
     * Assigned in initTitleView from the comment list inside the current header, so
     * initRecyclerView can only run after a header has been bound.
     */
    private LinearLayout mCommentContainer;
    /**
     * The comment input; its tag_comment_track and tag_reply_comment tags say what the text being
     * typed is aimed at.
     */
    private TrackCommentView mTrackCommentView;
    private View mEmptyView;
    /**
     * Item id kept apart from model so that a push can reload the details even before model has
     * been set.
     */
    private long mTrackId;
    /**
     * Spacer at the end of the scroll content, sized to the input height in onInputPop so the
     * content can scroll up above the input.
     */
    private TextView viewFooter;
    private ScrollView scrollView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so this activity receives the EventBus
        // interfaces it implements, such as the onPushAddComment push.
        EventBus.register(this);
        // Views must be bound before initData, because setNewsList touches mCommentRv and
        // mEmptyView as soon as an item is present.
        bindViews();
        initData();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the home activity component from the application and activity modules and injects
        // this activity, which fills mPresenter.
        DaggerHomeActivityComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    private void bindViews() {
        ResizeLayout resizeLayout = findViewById(R.id.rl_root);
        mCommentRv = findViewById(R.id.rv_comment);//评论列表
        mTrackCommentView = findViewById(R.id.comment_view);//评论输入框
        mEmptyView = findViewById(R.id.vg_empty);
        scrollView = findViewById(R.id.details_scroll_view);
        viewFooter = findViewById(R.id.scroll_view_footer);
        // Keyboard show, hide and height changes on the root layout arrive in onSoftPop,
        // onSoftClose and onSoftChangeHeight.
        resizeLayout.setOnResizeListener(this);
        // Send, pop and dismiss of the comment input arrive in onSendClick, onInputPop and
        // onInputDismiss.
        mTrackCommentView.setCommentListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    private void initData() {
        mComments = new LinkedList<>();
        mPresenter.setView(this);
        // The station decodes the intent into either a ready track object or just a track id.
        NewsDetailStation station = Router.Home.getNewsDetailStation(getIntent());
        final long trackId = station.getTrackId();
        final HomeDynamicModel.TrackList trackList = (HomeDynamicModel.TrackList) station.getTrackObject();
        // With an object, the page renders at once; with only an id, the page stays empty and
        // model stays null until the presenter's details arrive.
        if (trackList != null) {
            setNewsList(trackList);
            // The id is taken from the object itself here, not from the station's own track id.
            mTrackId = trackList.getId();
        } else {
            mTrackId = trackId;
            mPresenter.getTrackDetails(trackId, true);//第一次进入
        }
    }

    /**
     * 相簿
     */
    private void initAlbumView(View dynamicView, HomeDynamicModel.DynamicPhotoAlbum dynamicPhotoAlbum) {
        // Called first because it binds the shared header and sets mCommentContainer, which the
        // comment rendering needs.
        initTitleView(dynamicView);
        TextView viewContent = dynamicView.findViewById(R.id.home_item_content);//文本内容
        ForumImageView ivImage = dynamicView.findViewById(R.id.photo_image);//第一张图片
        TextView tvPicNum = dynamicView.findViewById(R.id.photo_number);//图片数量

        // The first entry of the image list is loaded into the inner ImageView that ForumImageView
        // exposes.
        GlideApp.with(this).load(dynamicPhotoAlbum.getImage_list().get(0).getUrl()).into(ivImage.getImageView());
        // The counter shows the full list size, so five images read "+5" even though the first one
        // is already on screen.
        tvPicNum.setText("+" + dynamicPhotoAlbum.getImage_list().size());
        // The item's action text is preferred; only when it is empty is a sentence built from the
        // image count.
        if (!TextUtils.isEmpty(dynamicPhotoAlbum.getAction())) {
            viewContent.setText(dynamicPhotoAlbum.getAction());
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("上传了").append(dynamicPhotoAlbum.getImage_list().size()).append("张相片到相册");
            viewContent.setText(sb);
        }
        // Tapping the cover runs the same shared navigation as the other item types.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpProtocol();
            }
        });
    }

    /**
     * 协议跳转统一
     */
    private void jumpProtocol() {
        // Deleted content only shows an information dialog and never navigates.
        if (model.isContent_deleted()) {
            showDeletedDialog();
        } else {
            // Matching order matters: the exact protocols are tested first, then the recording
            // play protocol by substring, and anything else goes straight to the router.
            String jump_protocol = model.getJump_protocol();
            if (jump_protocol.equals("ixvirio://ixvirio.garden")) {//跳愛的果园
                if (model == null) return;
                // The item's data is serialized to JSON and parsed back so the generic payload
                // becomes a typed orchard object.
                HomeDynamicModel.DynamicLovingOrchard dynamicLovingOrchard = AppTools.getGson().fromJson(AppTools.getGson().toJson(model.getData()), HomeDynamicModel.DynamicLovingOrchard.class);
                if (dynamicLovingOrchard != null) {
                    List<String> list = new ArrayList();
                    list.add(dynamicLovingOrchard.getImage_url());
                    // The image list is posted as a sticky event before startActivity, so
                    // SavePreviewPager can still receive it after it starts.
                    EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(list);
                    Intent intent = new Intent(HomeNewsDetailsActivity.this, SavePreviewPager.class);
                    //显示位置
                    intent.putExtra("position", 1);
                    //是否显示图片索引
                    intent.putExtra("show_index_dot", list.size() > 1);
                    //图片区域布局类型
                    intent.putExtra("key_int_item_layout_type", 0);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_open_enter_faster,
                            R.anim.activity_open_exit_faster);
                }
            } else if (jump_protocol.equals("ixvirio://ixvirio.couple.guard")) {//跳亲爱的保卫战
                try {
                    // The target URI is read from app preferences under a fixed key; a router
                    // failure is caught and printed so a bad or missing URI cannot crash the page.
                    Router.createStationWithUri(SPTools.getAppSP().getString("enai_raiders")).start(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jump_protocol.equals("ixvirio://ixvirio.level.college")) {//升级考核
                try {
                    //跳升级考核
                    Router.createStationWithUri(SPTools.getAppSP().getString("home_task_school")).start(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (jump_protocol.equals("ixvirio://ixvirio.level")) {//勋章
                try {
                    // Same pattern as the other preference-backed targets: the URI is looked up by
                    // key and any routing exception is only printed.
                    Router.createStationWithUri(SPTools.getAppSP().getString("home_level_url")).start(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (jump_protocol.contains("ixvirio://ixvirio.college.toplay")) {//播放录音
                // Matched with contains, so this protocol may carry extra text after its prefix;
                // the payload is converted to a college object to get the lesson id.
                HomeDynamicModel.DynamicCoupleCollege coupleCollege = AppTools.getGson().fromJson(AppTools.getGson().toJson(model.getData()), HomeDynamicModel.DynamicCoupleCollege.class);
                //去调接口 结果回来跳页面
                mPresenter.getCoupleCollegeInfo(coupleCollege.getLesson_id());
            } else {
                try {
                    // Every other protocol is handed to the router as is, with failures printed
                    // rather than thrown.
                    Router.createStationWithUri(jump_protocol).start(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void deleteTrackReply(long track_id, long reply_id) {
        // The open item's reply list is only edited when the deleted reply belongs to it.
        if (model.getId() == track_id) {//详情使用
            List<HomeDynamicModel.ReplyList> reply_list = model.getReply_list();
            for (int i = 0; i < reply_list.size(); i++) {
                if (reply_list.get(i).getId() == reply_id) {
                    reply_list.remove(i);
                }
            }
            model.setReply_list(reply_list);
        }
        // The home feed cache is updated as well so the home list matches after this page closes.
        List<HomeDynamicModel.TrackList> homeDynamicCacheList = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
        for (int i = 0; i < homeDynamicCacheList.size(); i++) {
            if (homeDynamicCacheList.get(i).getId() == track_id) {
                List<HomeDynamicModel.ReplyList> reply_list = homeDynamicCacheList.get(i).getReply_list();
                for (int j = 0; j < reply_list.size(); j++) {
                    if (reply_list.get(j).getId() == reply_id) {
                        reply_list.remove(j);
                        // Stepping back after a removal makes the loop recheck the element that
                        // moved into slot j, so every reply with this id is removed.
                        j--;
                    }
                }
                homeDynamicCacheList.get(i).setReply_list(reply_list);
                // Only the first cached item with this track id is edited.
                break;
            }
        }
        // The edited list is written back to the cache before the event is posted, so listeners
        // that reload see the change.
        HomeNewsCacheUtils.getInstance().setDataDynamicList(homeDynamicCacheList);
        //EventBus通知更新首页数据
        EventBus.postMain(DeleteTrackEvent.class).deleteReplyTrack(track_id, reply_id);
        // The comment list is rebuilt from model so the removed reply disappears from the header.
        initRecyclerView(model.getReply_list());
    }

    @Override
    public void setLessonInfo(CollegeDataMusicModel courseInfo) {
        // A null course is ignored, leaving playback and navigation untouched.
        if (courseInfo == null) return;
        SongInfo songInfo = new SongInfo();
        songInfo.setSongName(courseInfo.getTitle());
        // The player takes a string song id, so the numeric course id is converted.
        songInfo.setSongId(String.valueOf(courseInfo.getId()));
        songInfo.setSongUrl(courseInfo.getUrl());
        songInfo.setFavorites(2);
        // Playback errors are caught and printed so the music page still opens.
        try {
            StarrySky.with().playMusicByInfo(songInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opens the music page marked as an in-app click, with flags for whether the partner and
        // the user have learned the lesson.
        Router.Home.createMusicStation().setIsInnerClick(true).setIsLover(courseInfo.isLover_learned()).setIsMe(courseInfo.isUser_learned()).setIsCircle(false).start(this);
    }

    /**
     * 内容删除弹框提示
     */
    private void showDeletedDialog() {
        // Both buttons only dismiss, so this dialog only informs the user.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setConfirmText(R.string.confirm);
        dialog.setMessage(R.string.content_delete);
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 日记
     */
    private void initDiaryView(View dynamicView, HomeDynamicModel.DynamicDiary dynamicDiary) {
        initTitleView(dynamicView);
        TextView viewContent = dynamicView.findViewById(R.id.home_item_content);
        TextView tvDiaryTime = dynamicView.findViewById(R.id.item_diary_time);
        TextView tvDate = dynamicView.findViewById(R.id.item_date);
        viewContent.setText(dynamicDiary.getAction());
        tvDiaryTime.setText(dynamicDiary.getExact_date());
        // Weekday and exact time share one line, joined by a single space.
        tvDate.setText(dynamicDiary.getWeek_day() + " " + dynamicDiary.getExact_time());
        dynamicView.findViewById(R.id.item_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole background is the tap target for the diary item.
                jumpProtocol();
            }
        });
    }

    /**
     * 纪念日
     */
    private void initAnniversaryView(View dynamicView, HomeDynamicModel.DynamicAnniversary dynamicAnniversary) {
        initTitleView(dynamicView);
        TextView viewContent = dynamicView.findViewById(R.id.home_item_content);
        TextView tvYears = dynamicView.findViewById(R.id.item_anniversary_time);
        TextView tvTimeNum = dynamicView.findViewById(R.id.content);
        ImageView ivImage = dynamicView.findViewById(R.id.item_bg);
        // A fresh AnniversaryData is only used as the second background source; the order is the
        // item's URL, then its URL, then the bundled background_001.
        AnniversaryData anniversaryData = new AnniversaryData();
        // The item's URL counts only when it is non-null and not an empty string.
        if (dynamicAnniversary.getBackground_url() != null && !dynamicAnniversary.getBackground_url().equals("")) {
            GlideApp.with(HomeNewsDetailsActivity.this)
                    .load(dynamicAnniversary.getBackground_url())
                    .placeholder(R.drawable.empty).
                    into(ivImage);
        } else if (!StringUtils.isEmpty(anniversaryData.getBackgroundUrl())) {
            GlideApp.with(HomeNewsDetailsActivity.this)
                    .load(anniversaryData.getBackgroundUrl())
                    .placeholder(R.drawable.empty).
                    into(ivImage);
        } else {
            GlideApp.with(HomeNewsDetailsActivity.this)
                    .load(R.drawable.background_001)
                    .placeholder(R.drawable.empty).
                    into(ivImage);
        }

        tvYears.setText(dynamicAnniversary.getOrigin_date());
        // A negative remain_day is counted as days already passed, shown through its absolute
        // value.
        if (dynamicAnniversary.getRemain_day() < 0) {
            String day = String.valueOf(Math.abs(dynamicAnniversary.getRemain_day()));
            StringBuilder sb = new StringBuilder();
            sb.append(dynamicAnniversary.getContent()).append("已经 ").append(day).append(" 天");
            //找到需要放大数字的下标
            int smallIndex = sb.lastIndexOf(day);
            SpannableString spannableString = new SpannableString(sb);
            //部分字体加粗显示
            StyleSpan richText = new StyleSpan(Typeface.BOLD);
            // The bold span starts one character before the number so it also covers the space in
            // front of it. For example, content "纪念" and remain_day -120 give "纪念已经 120 天";
            // lastIndexOf("120") is 5, so the span runs from 4 to 8 and covers " 120".
            spannableString.setSpan(richText, smallIndex - 1, smallIndex + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span makes the same range 22 dip, with true meaning the size is in
            // device-independent pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(22, true), smallIndex - 1, smallIndex + day.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTimeNum.setText(spannableString);
        } else if (dynamicAnniversary.getRemain_day() == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("今天是" + dynamicAnniversary.getContent());
            tvTimeNum.setText(sb);
        } else {
            // A positive remain_day counts down; content "生日" and 7 give "距离生日还有 7 天",
            // lastIndexOf("7") is 7, so both spans run from 6 to 8 and cover " 7".
            String day = String.valueOf(Math.abs(dynamicAnniversary.getRemain_day()));
            StringBuilder sb = new StringBuilder();
            sb.append("距离").append(dynamicAnniversary.getContent()).append("还有 ").append(day).append(" 天");
            //找到需要放大数字的下标
            int smallIndex = sb.lastIndexOf(day);
            SpannableString spannableString = new SpannableString(sb);
            //部分字体加粗显示
            StyleSpan richText = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(richText, smallIndex - 1, smallIndex + day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(22, true), smallIndex - 1, smallIndex + day.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTimeNum.setText(spannableString);
        }
        viewContent.setText(dynamicAnniversary.getAction());
        // Tapping the background runs the shared navigation.
        dynamicView.findViewById(R.id.item_bg).setOnClickListener(v -> jumpProtocol());
    }

    /**
     * 公告
     */
    private void initAnnouncementView(View dynamicView, HomeDynamicModel.TrackList bodyBean, HomeDynamicModel.DynamicNotice dynamicNotice) {
        initTitleView(dynamicView);
        //公告内容
        TextView tvContent = dynamicView.findViewById(R.id.home_item_content);
        //公告背景图
        ImageView ivImage = dynamicView.findViewById(R.id.item_bg);
        //回复区域
        View rlReply = dynamicView.findViewById(R.id.replay_view);
        // The reply area is shown only when the item allows replies.
        if (bodyBean.isAllow_reply()) {
            rlReply.setVisibility(View.VISIBLE);
        } else {
            rlReply.setVisibility(View.GONE);
        }
        // The background image shows only when the notice has at least one image, and only the
        // first one is used.
        if (dynamicNotice.getImage_list() != null && dynamicNotice.getImage_list().size() != 0) {
            GlideApp.with(HomeNewsDetailsActivity.this)
                    .load(dynamicNotice.getImage_list().get(0).getUrl())
                    .placeholder(R.drawable.empty).
                    into(ivImage);
            ivImage.setVisibility(View.VISIBLE);
        } else {
            ivImage.setVisibility(View.GONE);
        }
        tvContent.setText(dynamicNotice.getContent());
        // For notices the tap target is the text, not the background.
        dynamicView.findViewById(R.id.home_item_content).setOnClickListener(v -> jumpProtocol());
    }

    /**
     * 用户反馈(Feedback)
     */
    private void initFeedbackView(View dynamicView, HomeDynamicModel.DynamicFeedback dynamicFeedback) {
        initTitleView(dynamicView);
        final TextView viewContent = dynamicView.findViewById(R.id.home_item_content);
        viewContent.setText(dynamicFeedback.getContent());
        // The feedback text itself is the tap target.
        dynamicView.findViewById(R.id.home_item_content).setOnClickListener(v -> jumpProtocol());
    }

    /**
     * 恋爱大学新闻(CoupleUniversity新闻)
     */
    private void initUniversityNewsView(View dynamicView, HomeDynamicModel.DynamicCoupleCollege dynamicCoupleCollege) {
        initTitleView(dynamicView);
        TextView viewContent = dynamicView.findViewById(R.id.home_item_content);
        ImageView ivHeadMe = dynamicView.findViewById(R.id.civ_head_me);
        ImageView ivHeadTa = dynamicView.findViewById(R.id.civ_head_couple);
        TextView tvWorkName = dynamicView.findViewById(R.id.work_name);//作业名称
        viewContent.setText(dynamicCoupleCollege.getAction());
        tvWorkName.setText(dynamicCoupleCollege.getLesson_title());
        // One circle-crop option object is shared by both avatar loads: the user's avatar on one
        // side, the partner's on the other.
        RequestOptions opt = RequestOptions.circleCropTransform();
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getAvatar()).apply(opt).into(ivHeadMe);
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()).apply(opt).into(ivHeadTa);
    }

    /**
     * 愛的果园新闻(LovingOrchard新闻)
     */
    private void initOrchardNewsView(View dynamicView, HomeDynamicModel.DynamicLovingOrchard dynamicLovingOrchard) {
        initTitleView(dynamicView);
        TextView content = dynamicView.findViewById(R.id.home_item_content);
        content.setText(dynamicLovingOrchard.getAction());
        ForumImageView ivImage = dynamicView.findViewById(R.id.item_bg);
        GlideApp.with(this).load(dynamicLovingOrchard.getImage_url()).into(ivImage.getImageView());
        dynamicView.findViewById(R.id.item_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpProtocol();
            }
        });
    }

    /**
     * 恋爱点分支动态
     */
    private void initEuniceBranchDynamicView(View dynamicView, HomeDynamicModel.DynamicCoupleLovePointsd dynamicCoupleLovePointsd) {
        initTitleView(dynamicView);
        TextView viewContent = dynamicView.findViewById(R.id.home_item_content);
        TextView tvMyScore = dynamicView.findViewById(R.id.my_loving_point);
        TextView tvTaScore = dynamicView.findViewById(R.id.lover_point);
        TextView tvLackScore = dynamicView.findViewById(R.id.lack_lover_poing);

        viewContent.setText(dynamicCoupleLovePointsd.getAction());
        // Concatenating with an empty string turns the score into text, so an int score is not
        // passed to setText(int), which takes a resource id.
        tvMyScore.setText("" + dynamicCoupleLovePointsd.getUser_score());
        tvTaScore.setText("" + dynamicCoupleLovePointsd.getLover_score());
        // The missing score is put into the sentence between "还差" and the upgrade message.
        tvLackScore.setText("还差" + dynamicCoupleLovePointsd.getLack_score() + "恩爱分账号就升级啦");

        ImageView ivHeadMan = dynamicView.findViewById(R.id.item_head_man);
        ImageView ivHeadWoman = dynamicView.findViewById(R.id.item_head_woman);
        // Both avatars are circle-cropped: the user's own in the man slot and the partner's in the
        // woman slot.
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getAvatar()).apply(RequestOptions.circleCropTransform()).into(ivHeadMan);
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()).apply(RequestOptions.circleCropTransform()).into(ivHeadWoman);

        dynamicView.findViewById(R.id.item_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpProtocol();
            }
        });
    }

    /**
     * 恋爱大学动态 - 升级通知（CoupleUniversity）
     */
    private void initCoupleLevelView(View dynamicView, HomeDynamicModel.DynamicCoupleLevel dynamicCoupleLevel) {
        initTitleView(dynamicView);
        TextView viewContent = dynamicView.findViewById(R.id.home_item_content);
        TextView tvLevel = dynamicView.findViewById(R.id.item_level_text);
        TextView tvJobTitle = dynamicView.findViewById(R.id.designation_text);
        ImageView ivHeadMe = dynamicView.findViewById(R.id.civ_head_me);
        ImageView ivHeadTa = dynamicView.findViewById(R.id.civ_head_couple);
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getAvatar()).apply(RequestOptions.circleCropTransform()).into(ivHeadMe);
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()).apply(RequestOptions.circleCropTransform()).into(ivHeadTa);

        viewContent.setText(dynamicCoupleLevel.getAction());
        // The level number gets a "Lv." prefix, so level 3 reads "Lv.3".
        tvLevel.setText("Lv." + dynamicCoupleLevel.getLevel());
        tvJobTitle.setText(dynamicCoupleLevel.getTitle());
        dynamicView.findViewById(R.id.item_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpProtocol();
            }
        });
    }

    /**
     * 恋爱大学动态 - 情侣学院 - 布置作业
     */
    private void initLoveGuideView(View dynamicView, HomeDynamicModel.DynamicLoveGuide dynamicLoveGuide) {
        initTitleView(dynamicView);
        TextView tvWorkName = dynamicView.findViewById(R.id.work_name);
        TextView content = dynamicView.findViewById(R.id.home_item_content);
        ImageView ivHeadMe = dynamicView.findViewById(R.id.civ_head_me);
        ImageView ivHeadTa = dynamicView.findViewById(R.id.civ_head_couple);
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getAvatar()).apply(RequestOptions.circleCropTransform()).into(ivHeadMe);
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()).apply(RequestOptions.circleCropTransform()).into(ivHeadTa);
        // In this layout the work-name slot shows the item's content, while the main text shows
        // the action.
        tvWorkName.setText(dynamicLoveGuide.getContent());
        content.setText(dynamicLoveGuide.getAction());
        dynamicView.findViewById(R.id.item_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpProtocol();
            }
        });
    }

    /**
     * 作业：播放录音
     */
    private void initPlayRecording(View dynamicView, HomeDynamicModel.DynamicCoupleCollege dynamicCoupleCollege) {
        initTitleView(dynamicView);
        TextView content = dynamicView.findViewById(R.id.home_item_content);
        TextView title = dynamicView.findViewById(R.id.title);
        title.setText(dynamicCoupleCollege.getLesson_title());
        content.setText(dynamicCoupleCollege.getAction());
        ImageView ivStudy = dynamicView.findViewById(R.id.study_logo);
        // The couple photo is loaded through GlideUriBuilder, and the same photo is passed to
        // defaultOptions.
        GlideApp.with(this).load(new GlideUriBuilder(AccountManager.getAccount().getCoupleInfo().getCouplePhoto()).build()).preloadOptions().defaultOptions(AccountManager.getAccount().getCoupleInfo().getCouplePhoto()).into(ivStudy);
        dynamicView.findViewById(R.id.item_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpProtocol();
            }
        });
    }

    /**
     * 我们的作业
     */
    private void initStudyTogether(View dynamicView, HomeDynamicModel.DynamicCoupleCollege dynamicCoupleCollege) {
        initTitleView(dynamicView);
        TextView tvWorkName = dynamicView.findViewById(R.id.work_name);
        TextView content = dynamicView.findViewById(R.id.home_item_content);
        ImageView ivHeadMe = dynamicView.findViewById(R.id.civ_head_me);
        ImageView ivHeadTa = dynamicView.findViewById(R.id.civ_head_couple);
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getAvatar()).apply(RequestOptions.circleCropTransform()).into(ivHeadMe);
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()).apply(RequestOptions.circleCropTransform()).into(ivHeadTa);
        // Together-study items show the lesson title as the work name, with both avatars beside
        // it.
        tvWorkName.setText(dynamicCoupleCollege.getLesson_title());
        content.setText(dynamicCoupleCollege.getAction());
        dynamicView.findViewById(R.id.item_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpProtocol();
            }
        });
    }

    /**
     * Marks the item deleted in the home cache, tells listeners over EventBus, then closes this
     * page.
     */
    @Override
    public void deleteTrackUpdateView(long track_id) {
        HomeNewsCacheUtils.getInstance().updateNewsDeleteStatus(track_id);//更改首页数据
        EventBus.postMain(DeleteTrackEvent.class).deleteTrackUpdateData(track_id);
        finish();
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void showLoading() {
        // Loading maps to the base activity's blocking indicator.
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        // Hides the same blocking indicator that showDeleteTrackDialog raises while deleting.
        hideBlockLoading();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * 新闻列表
     */
    @Override
    public void setNewsList(HomeDynamicModel.TrackList content) {
        // A null item leaves the page, and model, as they were.
        if (content == null) {
            return;
        }
        // model has to be set before a header is built, because initTitleView and the init*View
        // methods read it.
        this.model = content;
        // Old header views are removed so a refresh, such as one triggered by a push, replaces the
        // header instead of adding a second one.
        if (mCommentRv != null) {
            mCommentRv.removeAllViews();
        }
        // Status 0 shows the content, 1 and 2 show the empty view, and any other value leaves both
        // visibilities as they were.
        switch (content.getDelete_status()) {
            case 0: {
                mCommentRv.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                break;
            }
            case 1: {
                mCommentRv.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                mCommentRv.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Stays null for unrecognised data types, so nothing is added.
        View mHeaderView = null;
        // Each case inflates a layout and converts the generic payload to its typed model with a
        // Gson round trip before binding it.
        switch (content.getData_type()) {
            case 0://相簿
                mHeaderView = getLayoutInflater().inflate(R.layout.item_photot_layout, null);
                initAlbumView(mHeaderView, AppTools.getGson().fromJson(AppTools.getGson().toJson(content.getData()), HomeDynamicModel.DynamicPhotoAlbum.class));
                break;
            case 1://日记
                mHeaderView = getLayoutInflater().inflate(R.layout.item_diary_layout, null);
                initDiaryView(mHeaderView, AppTools.getGson().fromJson(AppTools.getGson().toJson(content.getData()), HomeDynamicModel.DynamicDiary.class));
                break;
            case 2://纪念日
                mHeaderView = getLayoutInflater().inflate(R.layout.item_anniversary_layout, null);
                initAnniversaryView(mHeaderView, AppTools.getGson().fromJson(AppTools.getGson().toJson(content.getData()), HomeDynamicModel.DynamicAnniversary.class));
                break;
            case 3://公告
                mHeaderView = getLayoutInflater().inflate(R.layout.item_notice_layout, null);
                initAnnouncementView(mHeaderView, content, AppTools.getGson().fromJson(AppTools.getGson().toJson(content.getData()), HomeDynamicModel.DynamicNotice.class));
                break;
            case 4://反馈
            // Types 4 and 12 through 15 share the feedback layout and binder, as does type 11
            // below.
            case 12:
            case 13:
            case 14:
            case 15:
                mHeaderView = getLayoutInflater().inflate(R.layout.item_feedback_layout, null);
                initFeedbackView(mHeaderView, AppTools.getGson().fromJson(AppTools.getGson().toJson(content.getData()), HomeDynamicModel.DynamicFeedback.class));
                break;
            case 6://恋爱大学 - 录音
                HomeDynamicModel.DynamicCoupleCollege dynamicCoupleCollege = AppTools.getGson().fromJson(AppTools.getGson().toJson(content.getData()), HomeDynamicModel.DynamicCoupleCollege.class);
                // Subtype 1 is single study and 2 is study together; any other subtype leaves the
                // header null.
                if (dynamicCoupleCollege.getType() == 1) {
                    //单独学习
                    mHeaderView = getLayoutInflater().inflate(R.layout.item_single_learn_layout, null);
                    initPlayRecording(mHeaderView, dynamicCoupleCollege);

                } else if (dynamicCoupleCollege.getType() == 2) {
                    //恋人学习
                    mHeaderView = getLayoutInflater().inflate(R.layout.item_lovers_university_layout, null);
                    initStudyTogether(mHeaderView, dynamicCoupleCollege);
                }
                break;
            case 7://LovingOrchard动态
                mHeaderView = getLayoutInflater().inflate(R.layout.item_single_photo_layout, null);
                initOrchardNewsView(mHeaderView, AppTools.getGson().fromJson(AppTools.getGson().toJson(content.getData()), HomeDynamicModel.DynamicLovingOrchard.class));
                break;
            case 8://EuniceBranch恋爱点分支动态
                mHeaderView = getLayoutInflater().inflate(R.layout.item_bg_loving_points_layout, null);
                initEuniceBranchDynamicView(mHeaderView, AppTools.getGson().fromJson(AppTools.getGson().toJson(content.getData()), HomeDynamicModel.DynamicCoupleLovePointsd.class));
                break;
            case 9://CoupleUniversity升级动态
                mHeaderView = getLayoutInflater().inflate(R.layout.item_bg_green_layout, null);
                initCoupleLevelView(mHeaderView, AppTools.getGson().fromJson(AppTools.getGson().toJson(content.getData()), HomeDynamicModel.DynamicCoupleLevel.class));
                break;
            case 10://CoupleUniversity布置作业动态
                // Assigned homework reuses the together-study layout but binds it through
                // initLoveGuideView.
                mHeaderView = getLayoutInflater().inflate(R.layout.item_lovers_university_layout, null);
                initLoveGuideView(mHeaderView, AppTools.getGson().fromJson(AppTools.getGson().toJson(content.getData()), HomeDynamicModel.DynamicLoveGuide.class));
                break;
            case 11://用户反馈
                mHeaderView = getLayoutInflater().inflate(R.layout.item_feedback_layout, null);
                initFeedbackView(mHeaderView, AppTools.getGson().fromJson(AppTools.getGson().toJson(content.getData()), HomeDynamicModel.DynamicFeedback.class));
                break;
        }
        //未知类型不添加头布局
        if (mHeaderView != null) {
            // The header holds the item and its comments, so it is the only child the list gets.
            mCommentRv.addView(mHeaderView);
        }
    }

    /**
     * 删除新闻
     */
    private void showDeleteTrackDialog() {
        // Does nothing before an item has loaded.
        if (model == null) return;
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.hasCancelButton();
        dialog.setConfirmText(R.string.delete);
        // The message array is indexed 0 for albums, 1 for anniversaries, 2 for diaries and 3 for
        // every other type, which is not the data_type order.
        String[] stringArray = getResources().getStringArray(R.array.txt_home_dialog_confirm);
        switch (model.getData_type()) {
            case 0://相簿
                dialog.setMessage(stringArray[0]);
                break;
            case 1://日记
                dialog.setMessage(stringArray[2]);
                break;
            case 2://纪念日
                dialog.setMessage(stringArray[1]);
                break;
            default:
                dialog.setMessage(stringArray[3]);
                break;
        }
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // The blocking loader stays up until a view callback hides it;
                // deleteTrackUpdateView is the callback that closes the page.
                showBlockLoading(getString(R.string.txt_hint_deleting));
                mPresenter.deleteTrackDetails(model.getId(), model.getTrack_type(), model.getData_type());
            }
        });
        dialog.show();
    }

    /**
     * 初始化头布局
     */
    private void initTitleView(View view) {
        // A null view is skipped, so no comment list is bound.
        if (view == null) {
            return;
        }
        ImageView iconView = view.findViewById(R.id.home_item_icon);
        ImageView headImage = view.findViewById(R.id.item_bot_head_img);
        TextView tvTitle = view.findViewById(R.id.home_item_title_text);//头像旁标题
        TextView tvTime = view.findViewById(R.id.home_item_time);//发帖时间
        View moreView = view.findViewById(R.id.home_item_more);
        // The detail page hides the "more" button and always shows the delete button instead.
        moreView.setVisibility(View.GONE);//详情页去除
        View mDeleteView = view.findViewById(R.id.home_item_delete);
        mDeleteView.setVisibility(View.VISIBLE);
        view.findViewById(R.id.comment_layout);
        View reComment = view.findViewById(R.id.re_comment);
        // Only one header exists at a time, so this field always points at the list in the header
        // just built.
        mCommentContainer = view.findViewById(R.id.comment_list);//评论列表
        // Needs model to be set, which setNewsList does before any header is inflated.
        initRecyclerView(model.getReply_list());//设置评论数据
        //回复
        reComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) v.getParent();
                // Replies to deleted content are refused with a toast.
                if (model.isContent_deleted()) {
                    AndroidUtils.showToast(HomeNewsDetailsActivity.this, R.string.txt_already_deleted_by);
                } else {
                    if (mTrackCommentView != null) {
                        // Only the track tag is set, so onSendClick sees no reply tag and sends a
                        // top-level comment; onInputDismiss nulls the reply tag each time the
                        // input closes.
                        mTrackCommentView.setTag(R.id.tag_comment_track, model);
                        mTrackCommentView.pop();
                        mTrackCommentView.setHint(getString(R.string.hint_love_track_comment));
                        // A top-level comment's draft is keyed with a reply uid of 0, matching
                        // what onInputDismiss stores when no reply tag is set.
                        String cachingComment = getCacheComment(model.getId(), 0);
                        if (!StringUtils.isEmpty(cachingComment)) {
                            mTrackCommentView.setText(cachingComment);
                        }
                    }
                }
            }
        });
        //删除
        mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteTrackDialog();
            }
        });
        // The author is the user when is_mine is set and the partner otherwise, and the same
        // avatar is drawn at 17 dp circle crop in both icon slots.
        GlideApp.with(HomeNewsDetailsActivity.this)
                .load(new GlideUriBuilder(model.isIs_mine() ? AccountManager.getAccount().getCoupleInfo().getAvatar() : AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                        .build())
                .circleCrop(SizeUtils.dp2px(17))
                .defaultOptions(model.isIs_mine() ? AccountManager.getAccount().getCoupleInfo().getAvatar() : AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(iconView);

        GlideApp.with(HomeNewsDetailsActivity.this)
                .load(new GlideUriBuilder(model.isIs_mine() ? AccountManager.getAccount().getCoupleInfo().getAvatar() : AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                        .build())
                .circleCrop(SizeUtils.dp2px(17))
                .defaultOptions(model.isIs_mine() ? AccountManager.getAccount().getCoupleInfo().getAvatar() : AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(headImage);
        tvTitle.setText(model.isIs_mine() ? AccountManager.getAccount().getCoupleInfo().getNickname() : AccountManager.getAccount().getCoupleInfo().getLoverNickname());
        // created_ts is in seconds; multiplying by 1000L in long arithmetic gives milliseconds
        // without int overflow, so 1,700,000,000 becomes 1,700,000,000,000.
        tvTime.setText(TimeUtils.forumUpdateTimestampFormat(model.getCreated_ts() * 1000L));
    }

    /**
     * Rebuilds every comment row from the list, so it is called again after each add or delete
     * rather than patching single rows.
     */
    private void initRecyclerView(List<HomeDynamicModel.ReplyList> comments) {
        HomeCommentItemView mCommentItemView;
        // Clearing first keeps rows from being duplicated on each rebuild.
        mCommentContainer.removeAllViews();
        String mMeName = AccountManager.getAccount().getCoupleInfo().getNickname();
        String mTaName = AccountManager.getAccount().getCoupleInfo().getLoverNickname();
        for (final HomeDynamicModel.ReplyList data : comments) {
            mCommentItemView = new HomeCommentItemView(this);
            // A newly built item view has no layout params yet, so new ones with a 10 pixel bottom
            // margin are created.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mCommentItemView.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, 10);
            }
            mCommentItemView.setLayoutParams(lp);
            // Four cases: the user's or the partner's comment, each either plain or addressed to
            // the other person.
            if (data.isIs_mine()) {//我的
                if (data.isReply_to_lover()) {//给Ta回复
                    mCommentItemView.setHead(AccountManager.getAccount().getCoupleInfo().getAvatar());
                    // For a reply, both names are passed with a space on the facing side so the
                    // view can place them around its own reply text.
                    mCommentItemView.setComment(mMeName + " ", " " + mTaName, data.getContent());
                } else {
                    mCommentItemView.setHead(AccountManager.getAccount().getCoupleInfo().getAvatar());
                    mCommentItemView.setComment(mMeName, null, data.getContent());
                }
            } else {//Ta的
                if (data.isReply_to_lover()) {//给我回复
                    mCommentItemView.setHead(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());
                    mCommentItemView.setComment(mTaName + " ", " " + mMeName, data.getContent());
                } else {
                    mCommentItemView.setHead(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());
                    mCommentItemView.setComment(mTaName, null, data.getContent());
                }
            }
            mCommentContainer.addView(mCommentItemView);
            mCommentItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click passes the current item and this row's reply on to the shared
                    // handler.
                    onCommentClick(model, data, v, v);
                }
            });
        }
    }

    private void onCommentClick(HomeDynamicModel.TrackList content, HomeDynamicModel.ReplyList comment, View itemView, View commentView) {
        // The user's own comments open the delete sheet instead of the reply input.
        if (comment.isIs_mine()) {//本人评论,点击删除
            showDelCommentDialog(comment);
        } else {
            // A non-zero delete_status on the partner's comment blocks replying with a toast.
            if (comment.getDelete_status() != 0) {
                AndroidUtils.showToast(HomeNewsDetailsActivity.this, R.string.txt_already_deleted_by);
            } else {
                if (mTrackCommentView != null) {
                    mTrackCommentView.setTag(R.id.tag_comment_track, content);
                    // Setting both tags turns the next send into a reply to the partner.
                    mTrackCommentView.setTag(R.id.tag_reply_comment, comment);
                    mTrackCommentView.pop();
                    mTrackCommentView.setHint(getString(R.string.hint_love_track_reply, AccountManager.getAccount().getCoupleInfo().getLoverNickname()));
                    // Reply drafts are keyed by the track and the partner's uid, the same key
                    // onInputDismiss uses when a reply tag is set.
                    String cachingComment = getCacheComment(comment.getTrack_id(), AccountManager.getAccount().getCoupleInfo().getLoverUid());
                    if (!StringUtils.isEmpty(cachingComment)) {
                        mTrackCommentView.setText(cachingComment);
                    }
                }
            }
        }
    }

    private void cacheComment(long trackId, long replyUid, String content) {
        // The key is the formatted resource string built from track id, reply uid and TAG, so
        // comment and reply drafts for one item are kept apart.
        String key = getString(R.string.key_love_track_comment_cache, trackId, replyUid, TAG);
        // Empty content removes the key, so clearing a draft and sending both leave no stale text.
        if (!StringUtils.isEmpty(content)) {
            AppTools.getAppCache().put(key, content);
        } else {
            AppTools.getAppCache().remove(key);
        }
    }

    private String getCacheComment(long trackId, long replyUid) {
        String key = getString(R.string.key_love_track_comment_cache, trackId, replyUid, TAG);
        // Returns an empty string when no draft is stored.
        return AppTools.getAppCache().getString(key, "");
    }


    private void showDelCommentDialog(final HomeDynamicModel.ReplyList comment) {
        BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(this);
        builder.setTitle(R.string.txt_delete_my_comment)
                .addAction(new UIDialogAction(this, R.string.delete, 2, (dialog, pos) -> {
                    // Deletion goes through the presenter; this sheet does not change the list
                    // itself.
                    mPresenter.deleteTrackReply(comment.getTrack_id(), comment.getId());
                    dialog.dismiss();
                }));
        BottomSheet bottomSheet = builder.build();
        bottomSheet.show();
    }

    @Override
    public void onInputDismiss() {
        // The footer added in onInputPop is hidden once the input closes.
        viewFooter.setVisibility(View.GONE);
        String content = mTrackCommentView.getContent();
        Object taggedTrackContent = mTrackCommentView.getTag(R.id.tag_comment_track);
        // Stays 0 when the input was closed without a track tag.
        long trackId = 0;
        if (taggedTrackContent instanceof HomeDynamicModel.TrackList) {
            trackId = ((HomeDynamicModel.TrackList) taggedTrackContent).getId();
        }
        long replyUid = 0;
        Object taggedReplyComment = mTrackCommentView.getTag(R.id.tag_reply_comment);
        // Any reply tag means the draft was aimed at the partner, so the partner's uid is used, as
        // in onCommentClick.
        if (taggedReplyComment instanceof HomeDynamicModel.ReplyList) {
            replyUid = AccountManager.getAccount().getCoupleInfo().getLoverUid();
        }

        // The draft is saved before the text and tags are cleared, otherwise it would be lost.
        cacheComment(trackId, replyUid, content);
        mTrackCommentView.clearContent();
        // Clearing both tags makes the next pop start clean and stops onSoftPop and
        // onSoftChangeHeight from resizing a closed input.
        mTrackCommentView.setTag(R.id.tag_comment_track, null);
        mTrackCommentView.setTag(R.id.tag_reply_comment, null);
    }

    @Override
    public void onSendClick(String content) {
        // The limit is inclusive: 1000 characters send and 1001 show the limit toast.
        if (content.length() <= 1000) {
            // The track tag is set whenever the input is popped from this page, so it names the
            // item being commented on.
            HomeDynamicModel.TrackList content1 = (HomeDynamicModel.TrackList) mTrackCommentView.getTag(R.id.tag_comment_track);
            HomeDynamicModel.ReplyList comment = (HomeDynamicModel.ReplyList) mTrackCommentView.getTag(R.id.tag_reply_comment);
            final int replyId;
            long replyUid = 0;
            // True only when replying to a comment that is not the user's own.
            boolean replyOwner = (comment != null && !comment.isIs_mine());
            if (replyOwner) {
                replyUid = AccountManager.getAccount().getCoupleInfo().getLoverUid();
            } else {
                replyUid = 0;
            }
            // The draft under the matching key is removed because this text is being sent.
            cacheComment(content1.getId(), replyUid, "");
            if (replyOwner) {
                // replyId is 1 for a reply to the partner and 0 for a top-level comment, and is
                // passed as such to addReply.
                replyId = 1;
            } else {
                replyId = 0;
            }
            mPresenter.addReply(content1.getId(), replyId, content1.getData_type(), content);
            // The text is cleared before dismissing, so a draft saved on dismissal is empty and
            // cacheComment removes its key.
            mTrackCommentView.clearContent();
            mTrackCommentView.dismiss();
        } else {
            AndroidUtils.showToast(this, R.string.toast_track_comment_limit);
        }
    }

    @Override
    public void onInputPop(int inputHeight) {
        // Only a positive height opens the footer and scrolls, so a zero height changes nothing.
        if (inputHeight > 0) {
            viewFooter.setHeight(inputHeight);
            viewFooter.setVisibility(View.VISIBLE);
            slideScrollView(scrollView, inputHeight);
        }
    }

    /**
     * 按输入框高度滑动ScrollView
     */
    public void slideScrollView(final ScrollView scrollView, final int height) {
        // One 300 ms animation runs progress from 0 to 1 with ease-in-out timing.
        final ValueAnimator animatorStop = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animatorStop.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorStop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cancelling on end releases the animator once the scroll has finished.
                animatorStop.cancel();
            }
        });
        animatorStop.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    // Total distance already scrolled by earlier frames of this animation.
                    private int scrolled;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        //当前动画进度，0-1之间
                        float currentValue = (Float) animation.getAnimatedValue();
                        // Each frame scrolls by the part of progress × height not yet scrolled. For
                        // example, with a height of 600, the total scroll at progress 0.5 is
                        // 300 px.
                        int target = Math.round(currentValue * height);
                        // Only the difference since the last frame is scrolled; with height 600,
                        // progress 0.2 gives 120 px and a later 0.5 adds 180 px.
                        int moveHeight = target - scrolled;
                        // Because the last frame has progress 1, the total comes to exactly height
                        // after rounding.
                        scrolled = target;
                        scrollView.smoothScrollBy(0, moveHeight);
                    }
                });
        animatorStop.start();
    }

    @Override
    public void onSoftPop(int keyboardHeight) {
        // Reacts only while the input is open, that is while its track tag is set; the height is
        // saved as the default and the input is adjusted to it.
        if (mTrackCommentView != null && mTrackCommentView.getTag(R.id.tag_comment_track) != null) {
            ScreenUtils.setDefKeyboardHeight(keyboardHeight);
            mTrackCommentView.adjustInputHeight(keyboardHeight);
        }
    }

    @Override
    public void onSoftClose(int keyboardHeight) {
        if (mTrackCommentView != null) {
            // Closing the keyboard closes the input through its own dismiss path, which leads to
            // onInputDismiss.
            mTrackCommentView.onInputDismiss();
        }
    }

    @Override
    public void onSoftChangeHeight(int keyboardHeight) {
        // Same rule as onSoftPop: only an open input follows the new keyboard height.
        if (mTrackCommentView != null && mTrackCommentView.getTag(R.id.tag_comment_track) != null) {
            ScreenUtils.setDefKeyboardHeight(keyboardHeight);
            mTrackCommentView.adjustInputHeight(keyboardHeight);
        }
    }

    @Override
    public void setAddReply(long track_id, ReplyModel replyModel) {
        // The new reply is copied field by field from reply_info into a feed reply and appended to
        // the item's list.
        List<HomeDynamicModel.ReplyList> reply_list = model.getReply_list();
        HomeDynamicModel.ReplyList replyList = new HomeDynamicModel.ReplyList();
        replyList.setContent(replyModel.getReply_info().getContent());
        replyList.setCreated_ts(replyModel.getReply_info().getCreated_ts());
        replyList.setId(replyModel.getReply_info().getId());
        replyList.setDelete_status(replyModel.getReply_info().getDelete_status());
        replyList.setIs_mine(replyModel.getReply_info().isIs_mine());
        replyList.setReply_to_lover(replyModel.getReply_info().isReply_to_lover());
        replyList.setTrack_id(replyModel.getReply_info().getTrack_id());

        reply_list.add(replyList);
        model.setReply_list(reply_list);
        // The comment rows are rebuilt so the new reply shows at the end.
        initRecyclerView(reply_list);
        //更新首页数据列表
        List<HomeDynamicModel.TrackList> homeDynamicCacheList = HomeNewsCacheUtils.getInstance().getHomeDynamicCacheList();
        // Unlike deletion, this loop does not stop at the first match, so every cached item with
        // this id is updated.
        for (int i = 0; i < homeDynamicCacheList.size(); i++) {
            if (homeDynamicCacheList.get(i).getId() == track_id) {
                List<HomeDynamicModel.ReplyList> replyLists = homeDynamicCacheList.get(i).getReply_list();
                HomeDynamicModel.ReplyList mReply = new HomeDynamicModel.ReplyList();
                mReply.setContent(replyModel.getReply_info().getContent());
                mReply.setCreated_ts(replyModel.getReply_info().getCreated_ts());
                mReply.setId(replyModel.getReply_info().getId());
                mReply.setDelete_status(replyModel.getReply_info().getDelete_status());
                mReply.setIs_mine(replyModel.getReply_info().isIs_mine());
                mReply.setReply_to_lover(replyModel.getReply_info().isReply_to_lover());
                mReply.setTrack_id(replyModel.getReply_info().getTrack_id());
                replyLists.add(replyList);
                homeDynamicCacheList.get(i).setReply_list(replyLists);
            }
        }
        // The cache is saved before the event is posted so the home list reads the new reply.
        HomeNewsCacheUtils.getInstance().setDataDynamicList(homeDynamicCacheList);
        //EventBus通知更新首页数据
        EventBus.postMain(DeleteTrackEvent.class).addreplyTrack();
    }

    @Override
    public void onPushAddTrack(Object pushMessage) {

    }

    @Override
    public void onPushAddComment(Object pushMessage) {
        // The push payload is a JSON string; a true HasNew flag reloads this item's details.
        String msg = ((XTcpPush) pushMessage).getPushMsg().getData();
        LogUtil.e("推送 onPushAddComment 详情页面 = {} ", msg);
        // A parse failure or a missing HasNew key throws, and is caught and printed so the push is
        // ignored.
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.getBoolean("HasNew")) {
                // Reloads by mTrackId with false, where initData passes true on first entry, and
                // works even when model is still null.
                mPresenter.getTrackDetails(mTrackId, false);//推送
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommentClick(LoveTrackReplyEntity comment, View itemView) {
    }

    @Override
    public void deleteTrackUpdateData(long track_id) {

    }

    @Override
    public void addreplyTrack() {

    }

    @Override
    public void deleteReplyTrack(long track_id, long reply_id) {

    }
}
