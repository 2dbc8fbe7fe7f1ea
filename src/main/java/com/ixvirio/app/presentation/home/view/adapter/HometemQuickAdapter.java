/*
 * Binds the rows of the home feed, a RecyclerView list that mixes many row kinds. The constructor
 * maps each row type number to a layout, and convert switches on the holder's view type to fill
 * that layout. Content rows turn the row's untyped payload into a typed HomeDynamicModel class
 * through a Gson round trip. They fill the header through loadSystemInfo or loadUserInfo and
 * rebuild the reply list through initRecyclerView. Ad rows (types 16 to 19) pass the SDK ad object
 * in the payload to renderMSMixAd, renderAdImage or renderCsjAd, which may remove the row from
 * mData when the ad is closed or disliked. clearAd strips all four ad types from the data in one
 * pass.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pools;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.constant.UmengConstant;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.feature.forum.view.widget.ForumImageView;
import com.ixvirio.app.feature.photoalbum.view.widget.UnScrollableGridView;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.HomeMultipleItem;
import com.ixvirio.app.presentation.home.view.widget.CommentItemView;
import com.ixvirio.app.presentation.home.view.widget.HomeCommentItemView;
import com.ixvirio.app.ui.component.view.CircleImageView;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HometemQuickAdapter extends BaseMultiItemQuickAdapter<HomeMultipleItem, BaseViewHolder> {
    /**
     * Receives taps on reply views built in initRecyclerView. It is read at tap time, so it may be
     * set after rows are bound, and while it is null the taps do nothing.
     */
    private onCommentClickListener mCommentClickListener;
    /**
     * Glide lifecycle owner for the avatar loads, so those requests follow the fragment's
     * lifecycle. Type 10 also takes its context from it to build the photo grid adapter.
     */
    private Fragment fragment;
    private Pools.SimplePool<CommentItemView> mCommentViews;

    /**
     * Public so code outside the adapter can read it. Only convert's ad branches write it, and
     * neither clearAd nor an ad close resets it, so after removals it can point past the ad rows
     * that remain.
     */
    public int adPosition;

    /**
     * Registers one layout per item type. The numbers must match the cases in convert and the ad
     * types that clearAd removes. Types 3 and 11 share the notice layout, so both branches must
     * work with the same set of view ids.
     */
    public HometemQuickAdapter(List<HomeMultipleItem> data, Fragment fragment) {
        super(data);
        this.fragment = fragment;
        // 绑定itemType及对应的布局layoutId
        addItemType(1, R.layout.item_bg_green_layout);
        addItemType(2, R.layout.item_bg_loving_points_layout);
        addItemType(3, R.layout.item_notice_layout);
        addItemType(11, R.layout.item_notice_layout);
        addItemType(4, R.layout.item_diary_layout);
        addItemType(5, R.layout.item_anniversary_layout);
        addItemType(6, R.layout.item_feedback_layout);
        addItemType(7, R.layout.item_lovers_university_layout);
        addItemType(8, R.layout.item_single_learn_layout);
        addItemType(9, R.layout.item_single_photo_layout);
        addItemType(10, R.layout.item_photo_layout_new);
        addItemType(12, R.layout.item_delete_layout);
        addItemType(13, R.layout.item_record_layout);
        // Types 16 to 19 are the ad rows; clearAd treats exactly these four as removable.
        addItemType(16, R.layout.item_meishu_ad_layout);
        addItemType(17, R.layout.item_ad_layout);
        addItemType(18, R.layout.item_gdt_ad_layout);
        addItemType(19, R.layout.item_csj_ad_layout);
        addItemType(14, R.layout.item_enai_layout);
        addItemType(15, R.layout.item_regret_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleItem item) {
        // These header views are looked up for every type. A branch only passes them to helpers
        // when its layout holds them; loadImagView is the only helper that tolerates a null view.
        ImageView iconI = (ImageView) helper.getView(R.id.home_item_icon);
        // iconTV and title look up the same id, so both point at the same TextView. loadUserInfo
        // writes to it through iconTV and loadSystemInfo through title.
        TextView iconTV = (TextView) helper.getView(R.id.home_item_title_text);
        ImageView commentHeadIconIV = (ImageView) helper.getView(R.id.item_bot_head_img);
        TextView timeTV = (TextView) helper.getView(R.id.home_item_time);
        TextView title = (TextView) helper.getView(R.id.home_item_title_text);
        //list上的每个item
        HomeDynamicModel.TrackList data = item.getData();
        //item的内容
        Object value = data.getData();
        // Circle-crop options reused for the couple avatars in types 1 and 2. Types 7 and 14 load
        // into CircleImageView without them.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();

        LogUtil.d("home type={}", helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case 1:
                // Serializing the payload and parsing it back turns whatever object the list parse
                // stored into a concrete DynamicCoupleLevel. Every content branch repeats this
                // with its own target class.
                Gson gson = AppTools.getGson();
                String jsonString = gson.toJson(value);
                HomeDynamicModel.DynamicCoupleLevel levelInfo = gson.fromJson(jsonString,
                        HomeDynamicModel.DynamicCoupleLevel.class);

                // Passing commentHeadIconIV makes loadSystemInfo also put the user's own avatar
                // into the reply bar's head image.
                loadSystemInfo(
                        item.getData().getIcon_url(),
                        item.getData().getTitle(),
                        item.getData().getCreated_ts(),
                        iconI,
                        commentHeadIconIV,
                        title,
                        timeTV
                );
                // These ids go to the adapter's item-child click dispatch, so the code that owns
                // this adapter decides what each one does. Example: level 3 shows Lv.3.
                helper.setText(R.id.home_item_content, levelInfo.getAction())
                        .setText(R.id.item_level_text, "Lv." + levelInfo.getLevel())
                        .setText(R.id.designation_text, "" + levelInfo.getTitle())
                        .addOnClickListener(R.id.item_bg)
                        .addOnClickListener(R.id.home_item_more)
                        .addOnClickListener(R.id.re_comment);
                // civ_head_me receives the lover's avatar and civ_head_couple receives the user's
                // own avatar. Types 7 and 14 use the same pairing.
                ImageView iv = (ImageView) helper.getView(R.id.civ_head_me);
                GlideApp.with(fragment)
                        .load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                        .placeholder(R.drawable.item_empty)
                        .apply(requestOptions)
                        .into(iv);
                ImageView iv1 = (ImageView) helper.getView(R.id.civ_head_couple);
                GlideApp.with(fragment)
                        .load(AccountManager.getAccount().getCoupleInfo().getAvatar())
                        .placeholder(R.drawable.item_empty)
                        .apply(requestOptions)
                        .into(iv1);
                // Must run on every bind, because it first clears replies left in the holder by
                // the row it showed before.
                initRecyclerView(helper, item);
                break;
            case 2:
                Gson gson1 = AppTools.getGson();
                String json = gson1.toJson(value);
                HomeDynamicModel.DynamicCoupleLovePointsd lovePointsd = gson1.fromJson(json,
                        HomeDynamicModel.DynamicCoupleLovePointsd.class);
                // The lack score is placed inside fixed text. Example: a lack score of 30 shows
                // 还差30恩爱分账号就升级啦.
                helper.setText(R.id.home_item_content, lovePointsd.getAction())
                        .setText(R.id.lack_lover_poing, "还差" + lovePointsd.getLack_score() + "恩爱分账号就升级啦")
                        .addOnClickListener(R.id.item_bg)
                        .addOnClickListener(R.id.home_item_more)
                        .addOnClickListener(R.id.re_comment);
                loadSystemInfo(
                        item.getData().getIcon_url(),
                        item.getData().getTitle(),
                        item.getData().getCreated_ts(),
                        iconI,
                        commentHeadIconIV,
                        title,
                        timeTV
                );
                ImageView ivh = (ImageView) helper.getView(R.id.item_head_man);
                ImageView ivw = (ImageView) helper.getView(R.id.item_head_woman);
                GlideApp.with(fragment)
                        .load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                        .placeholder(R.drawable.item_empty)
                        .apply(requestOptions)
                        .into(ivh);
                GlideApp.with(fragment)
                        .load(AccountManager.getAccount().getCoupleInfo().getAvatar())
                        .placeholder(R.drawable.item_empty)
                        .apply(requestOptions)
                        .into(ivw);

                // When the post is the user's own, the user score goes into lover_point and the
                // lover score into my_loving_point; otherwise it is the reverse. Which view shows
                // which score therefore depends on is_mine, not only on the field name.
                if (item.getData().isIs_mine()) {
                    helper.setText(R.id.lover_point, "" + lovePointsd.getUser_score())
                            .setText(R.id.my_loving_point, "" + lovePointsd.getLover_score());
                } else {
                    helper.setText(R.id.my_loving_point, "" + lovePointsd.getUser_score())
                            .setText(R.id.lover_point, "" + lovePointsd.getLover_score());
                }
                initRecyclerView(helper, item);
                break;
            case 3:
                Gson noticeGSon = AppTools.getGson();
                String noticeGSonS = noticeGSon.toJson(value);
                HomeDynamicModel.DynamicNotice dynamicNotice = noticeGSon.fromJson(noticeGSonS,
                        HomeDynamicModel.DynamicNotice.class);

                helper.setText(R.id.home_item_content, dynamicNotice.getContent())
                        .addOnClickListener(R.id.item_bg)
                        .addOnClickListener(R.id.home_item_content)
                        .addOnClickListener(R.id.home_item_more)
                        .addOnClickListener(R.id.re_comment);
                ImageView backGriun = (ImageView) helper.getView(R.id.item_bg);
                // A null or empty image list hides the background; otherwise only the first image
                // is loaded. Visibility is set in both branches because a reused holder may arrive
                // in the opposite state.
                if (dynamicNotice.getImage_list() == null || dynamicNotice.getImage_list().size() == 0) {
                    backGriun.setVisibility(View.GONE);
                } else {
                    GlideApp.with(backGriun.getContext())
                            .load(dynamicNotice.getImage_list().get(0).getUrl())
                            .placeholder(R.drawable.empty)
                            .into(backGriun);
                    backGriun.setVisibility(View.VISIBLE);
                }
                LogUtil.d("是否展示评论框：{}", data.isAllow_reply());
                // Only notices that allow replies build the reply list and show replay_view. The
                // other path passes null as the reply head, so loadSystemInfo skips loading the
                // user's avatar.
                if (data.isAllow_reply()) {
                    //展示评论框
                    initRecyclerView(helper, item);
                    loadSystemInfo(item.getData().getIcon_url(), item.getData().getTitle(),
                            item.getData().getCreated_ts(), iconI, commentHeadIconIV, title, timeTV);
                    helper.getView(R.id.replay_view).setVisibility(View.VISIBLE);
                } else {
                    loadSystemInfo(item.getData().getIcon_url(), item.getData().getTitle(),
                            item.getData().getCreated_ts(), iconI, null, title, timeTV);
                    helper.getView(R.id.replay_view).setVisibility(View.GONE);
                }
                break;
            // Uses the same layout as type 3 but takes its header from loadUserInfo. It always
            // hides item_bg and builds no reply list.
            case 11:
                Gson competentGson = AppTools.getGson();
                String competentGsonS = competentGson.toJson(value);
                HomeDynamicModel.DynamicFeedback competentFeedback = competentGson.fromJson(competentGsonS,
                        HomeDynamicModel.DynamicFeedback.class);
                loadUserInfo(item.getData(), iconTV, iconI, commentHeadIconIV);
                helper.setText(R.id.home_item_content, competentFeedback.getContent())
                        .setText(R.id.home_item_time, TimeUtils.forumUpdateTimestampFormat(item.getData().getCreated_ts() * 1000))
                        .addOnClickListener(R.id.home_item_content)
                        .addOnClickListener(R.id.home_item_more);
                helper.getView(R.id.item_bg).setVisibility(View.GONE);
                break;
            case 4:
                Gson diaryGson = AppTools.getGson();
                String diaryGsonS = diaryGson.toJson(value);
                HomeDynamicModel.DynamicDiary dynamicDiary = diaryGson.fromJson(diaryGsonS,
                        HomeDynamicModel.DynamicDiary.class);

                loadUserInfo(item.getData(), iconTV, iconI, commentHeadIconIV);
                // item_date joins the weekday and the exact time with one space, while
                // item_diary_time shows the exact date alone.
                helper.setText(R.id.home_item_content, dynamicDiary.getAction())
                        .setText(R.id.item_diary_time, dynamicDiary.getExact_date())
                        .setText(R.id.item_date, dynamicDiary.getWeek_day() + " " + dynamicDiary.getExact_time())
                        .setText(R.id.home_item_time, TimeUtils.forumUpdateTimestampFormat(item.getData().getCreated_ts() * 1000));
                helper.addOnClickListener(R.id.item_bg)
                        .addOnClickListener(R.id.home_item_more)
                        .addOnClickListener(R.id.re_comment);
                initRecyclerView(helper, item);
                break;
            case 5:
                Gson annivarsaryGson = AppTools.getGson();
                String annivarsaryGsonS = annivarsaryGson.toJson(value);
                HomeDynamicModel.DynamicAnniversary dynamicAnniversary =
                        annivarsaryGson.fromJson(annivarsaryGsonS, HomeDynamicModel.DynamicAnniversary.class);
                // With no title, loadUserInfo picks the avatar and nickname by is_mine. With a
                // title, loadSystemInfo uses the row's own icon and title and also fills the reply
                // head.
                if (StringUtils.isEmpty(item.getData().getTitle())) {
                    loadUserInfo(item.getData(), iconTV, iconI, commentHeadIconIV);
                } else {
                    loadSystemInfo(item.getData().getIcon_url(),
                            item.getData().getTitle(),
                            item.getData().getCreated_ts(),
                            iconI,
                            commentHeadIconIV,
                            title,
                            timeTV);
                }
                // The text of this view depends on the sign of remain_day: negative means days
                // already passed, zero means today, positive means days still to come.
                TextView content = (TextView) helper.getView(R.id.content);
                helper.setText(R.id.home_item_content, dynamicAnniversary.getAction())
                        .setText(R.id.home_item_time, TimeUtils.forumUpdateTimestampFormat(item.getData().getCreated_ts() * 1000))
                        .setText(R.id.item_anniversary_time, dynamicAnniversary.getOrigin_date())
                        .addOnClickListener(R.id.item_bg)
                        .addOnClickListener(R.id.home_item_more)
                        .addOnClickListener(R.id.re_comment);
                // Example: content 恋爱 and remain_day -12 give nums "12" and con "恋爱已经 12 天", which
                // is 9 characters long.
                if (dynamicAnniversary.getRemain_day() < 0) {
                    String nums = String.valueOf(Math.abs(dynamicAnniversary.getRemain_day()));
                    String con = dynamicAnniversary.getContent() + "已经 " + nums + " 天";
                    SpannableString spannableString = new SpannableString(con);
                    StyleSpan span1 = new StyleSpan(Typeface.BOLD);
                    // The range starts at length minus digit count minus 2 and ends before the
                    // last character. For the 9-character example that is 5 to 8, which covers
                    // "12" and the space after it. Both spans share this range, and the size span
                    // is 22 with dip true, so 22dp.
                    spannableString.setSpan(span1, con.length() - nums.length() - 2, con.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(22, true);
                    spannableString.setSpan(span2, con.length() - nums.length() - 2, con.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setText(spannableString);
                } else if (dynamicAnniversary.getRemain_day() == 0) {
                    content.setText("今天是" + dynamicAnniversary.getContent());
                } else {
                    // Example: content 生日 and remain_day 5 give "距离生日还有 5 天", 10 characters long.
                    // The spans then cover indices 7 to 9, which is "5" and the space after it.
                    String  nums = String.valueOf(Math.abs(dynamicAnniversary.getRemain_day()));
                    String con = "距离" + dynamicAnniversary.getContent() + "还有 " + nums + " 天";
                    SpannableString spannableString = new SpannableString(con);
                    StyleSpan span1 = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(span1, con.length() - nums.length() - 2, con.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(22, true);
                    spannableString.setSpan(span2, con.length() - nums.length() - 2, con.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.setText(spannableString);
                }

                // The background comes first from the row's background_url. If that is null or
                // empty, a fresh AnniversaryData instance's URL is tried, and when that is empty
                // too, the bundled background_001 drawable is used.
                ImageView bg = (ImageView) helper.getView(R.id.item_bg);
                AnniversaryData anniversaryData = new AnniversaryData();
                if (dynamicAnniversary.getBackground_url() == null || dynamicAnniversary.getBackground_url().equals("")) {
                    if (!StringUtils.isEmpty(anniversaryData.getBackgroundUrl())) {
                        GlideApp.with(bg.getContext())
                                .load(anniversaryData.getBackgroundUrl())
                                .placeholder(R.drawable.empty)
                                .into(bg);
                    } else {
                        GlideApp.with(bg.getContext())
                                .load(R.drawable.background_001)
                                .placeholder(R.drawable.empty)
                                .into(bg);
                    }
                } else {
                    GlideApp.with(bg.getContext())
                            .load(dynamicAnniversary.getBackground_url())
                            .placeholder(R.drawable.empty)
                            .into(bg);
                }
                initRecyclerView(helper, item);
                break;
            // Feedback row: a system header without the reply head, clickable content and more
            // button, and no reply list.
            case 6:
                Gson feedGson = AppTools.getGson();
                String feedGsonS = feedGson.toJson(value);
                HomeDynamicModel.DynamicFeedback dynamicFeedback = feedGson.fromJson(feedGsonS,
                        HomeDynamicModel.DynamicFeedback.class);
                loadSystemInfo(item.getData().getIcon_url(),
                        item.getData().getTitle(),
                        item.getData().getCreated_ts(),
                        iconI,
                        null,
                        title,
                        timeTV);
                helper.setText(R.id.home_item_content, dynamicFeedback.getContent());
                helper.addOnClickListener(R.id.home_item_content).
                        addOnClickListener(R.id.home_item_more);
                break;

            // Lesson row: same avatar pairing as type 1 but without the circle-crop options.
            // work_name shows the lesson title.
            case 7:
                Gson my_lovewGson = AppTools.getGson();
                String my_lovewGsonS = my_lovewGson.toJson(value);
                HomeDynamicModel.DynamicCoupleCollege dynamicCoupleCollege = my_lovewGson.fromJson(my_lovewGsonS,
                        HomeDynamicModel.DynamicCoupleCollege.class);
                loadSystemInfo(item.getData().getIcon_url(),
                        item.getData().getTitle(),
                        item.getData().getCreated_ts(),
                        iconI,
                        commentHeadIconIV,
                        title,
                        timeTV);

                CircleImageView iv4 = (CircleImageView) helper.getView(R.id.civ_head_me);
                CircleImageView iv3 = (CircleImageView) helper.getView(R.id.civ_head_couple);
                GlideApp.with(fragment)
                        .load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                        .placeholder(R.drawable.item_empty)
                        .into(iv4);
                GlideApp.with(fragment)
                        .load(AccountManager.getAccount().getCoupleInfo().getAvatar())
                        .placeholder(R.drawable.item_empty)
                        .into(iv3);
                initRecyclerView(helper, item);
                helper.setText(R.id.work_name, dynamicCoupleCollege.getLesson_title())
                        .setText(R.id.home_item_content, dynamicCoupleCollege.getAction());
                helper.addOnClickListener(R.id.item_bg)
                        .addOnClickListener(R.id.home_item_more)
                        .addOnClickListener(R.id.re_comment);
                break;
            // The header comes from loadUserInfo. study_logo always shows the couple photo from
            // the account, not an image from the row's payload.
            case 8:
                Gson studyGson = AppTools.getGson();
                String studyGsonS = studyGson.toJson(value);
                HomeDynamicModel.DynamicCoupleCollege dynamicCoupleCollege1 = studyGson.fromJson(studyGsonS,
                        HomeDynamicModel.DynamicCoupleCollege.class);
                loadUserInfo(item.getData(), iconTV, iconI, commentHeadIconIV);
                helper.setText(R.id.home_item_time, TimeUtils.forumUpdateTimestampFormat(item.getData().getCreated_ts() * 1000))
                        .setText(R.id.title, dynamicCoupleCollege1.getLesson_title())
                        .setText(R.id.home_item_content, dynamicCoupleCollege1.getAction());
                helper.addOnClickListener(R.id.item_bg)
                        .addOnClickListener(R.id.home_item_more)
                        .addOnClickListener(R.id.re_comment);
                ImageView studyImg = (ImageView) helper.getView(R.id.study_logo);
                GlideApp.with(studyImg.getContext())
                        .load(new GlideUriBuilder(AccountManager.getAccount()
                                .getCoupleInfo()
                                .getCouplePhoto()).build())
                        .placeholder(R.drawable.empty)
                        .preloadOptions()
                        .defaultOptions(AccountManager.getAccount().getCoupleInfo().getCouplePhoto())
                        .into(studyImg);

                initRecyclerView(helper, item);
                break;
            case 9:
                Gson elemPhotoGson = AppTools.getGson();
                String elemPhotoGsonS = elemPhotoGson.toJson(value);
                HomeDynamicModel.DynamicLovingOrchard dynamicLovingOrchard = elemPhotoGson.fromJson(elemPhotoGsonS,
                        HomeDynamicModel.DynamicLovingOrchard.class);
                loadUserInfo(item.getData(), iconTV, iconI, commentHeadIconIV);
                helper.setText(R.id.home_item_content, dynamicLovingOrchard.getAction())
                        .setText(R.id.home_item_time, TimeUtils.forumUpdateTimestampFormat(item.getData().getCreated_ts() * 1000));
                helper.addOnClickListener(R.id.item_bg)
                        .addOnClickListener(R.id.home_item_more)
                        .addOnClickListener(R.id.re_comment);
                // ForumImageView wraps an ImageView, so Glide targets the inner view through
                // getImageView rather than the wrapper.
                ForumImageView elemA = (ForumImageView) helper.getView(R.id.item_bg);
                GlideApp.with(elemA.getContext())
                        .load(dynamicLovingOrchard.getImage_url())
                        .placeholder(R.drawable.empty)
                        .into(elemA.getImageView());
                initRecyclerView(helper, item);
                break;
            // Photo album row. The grid's total size and column count are computed here from the
            // image count, and the cell size is passed to the grid adapter.
            case 10:
                Gson photoGson = AppTools.getGson();
                String photoGsonS = photoGson.toJson(value);
                HomeDynamicModel.DynamicPhotoAlbum dynamicPhotoAlbum = photoGson.fromJson(photoGsonS,
                        HomeDynamicModel.DynamicPhotoAlbum.class);
                UnScrollableGridView gv = (UnScrollableGridView) helper.getView(R.id.aibum_gridview);
                ViewGroup.LayoutParams params = gv.getLayoutParams();
                // albumSize is the full count; only the row calculation caps it at nine.
                int albumSize = dynamicPhotoAlbum.getImage_list().size();
                int columnNum = 1;
                int width = 0, height = 0, spaceWidth;
                // Rows are the capped count divided by three, rounded up. Example: 2 gives 1 row,
                // 4 gives 2 rows, 7 gives 3 rows and 15 gives 3 rows.
                int row = (int) Math.ceil(1.0f * (albumSize <= 9 ? albumSize : 9) / 3);
                // Two images: a 2 by 1 grid of 98dp cells with one 2dp gap, so 198dp wide and 98dp
                // high.
                if (albumSize == 2) {
                    width = height = ScreenUtils.dip2px(98);
                    columnNum = 2;
                    spaceWidth = ScreenUtils.dip2px(2f);
                    params.width = width * columnNum + spaceWidth;
                    params.height = height * row + spaceWidth * (row - 1);
                } else if (albumSize == 3) {
                    width = height = ScreenUtils.dip2px(94);
                    columnNum = 3;
                    spaceWidth = ScreenUtils.dip2px(2f);
                    params.width = width * columnNum + spaceWidth * 2;
                    params.height = height * row + spaceWidth * (row - 1);
                } else if (albumSize == 4) {
                    width = height = ScreenUtils.dip2px(98);
                    columnNum = 2;
                    spaceWidth = ScreenUtils.dip2px(2f);
                    params.width = width * columnNum + spaceWidth;
                    params.height = height * row + spaceWidth * (row - 1);
                } else if (albumSize <= 4) {
                    // 单张图片按原图比例显示
                    columnNum = 1;
                    int maxLen = ScreenUtils.dip2px(196);
                    params.height = params.width = maxLen;
                    if (albumSize > 0) {
                        HomeDynamicModel.DynamicPhotoAlbum.PhotoImage mAlbum =
                                dynamicPhotoAlbum.getImage_list().get(0);
                        // Landscape example at 3x density, where the box is 588px: an 800x400
                        // image gives width min(800, 588) = 588 and height max(294, 147) = 294.
                        // Portrait images mirror this, and a square image or an empty list keeps
                        // the full box.
                        if (mAlbum.getWidth() > mAlbum.getHeight()) {
                            params.width = Math.min(mAlbum.getWidth(), maxLen);
                            params.height = Math.max(Math.round(params.width * mAlbum.getHeight() * 1.0f / mAlbum.getWidth()),
                                    ScreenUtils.dip2px(49));
                        } else if (mAlbum.getWidth() < mAlbum.getHeight()) {
                            params.height = Math.min(mAlbum.getHeight(), maxLen);
                            params.width = Math.max(Math.round(params.height * mAlbum.getWidth() * 1.0f / mAlbum.getHeight()),
                                    ScreenUtils.dip2px(49));
                        }
                    }
                    // Here the single cell is the whole grid, so the cell size passed to the
                    // adapter equals the computed bounds.
                    width = params.width;
                    height = params.height;
                } else {
                    columnNum = 3;
                    width = height = ScreenUtils.dip2px(94);
                    spaceWidth = ScreenUtils.dip2px(2f);
                    params.width = width * columnNum + spaceWidth * 2;
                    params.height = height * row + spaceWidth * (row - 1);
                }
                gv.setNumColumns(columnNum);
                gv.setLayoutParams(params);
                // width and height are the per-cell size picked by the branch above, and the
                // grid's columns and layout params are already set at this point.
                HomeDynamicAIbumAdapter adapter = new HomeDynamicAIbumAdapter(fragment.getContext(),
                        dynamicPhotoAlbum.getImage_list(), width, height, 9);
                gv.setAdapter(adapter);
                helper.setText(R.id.home_item_time, TimeUtils.forumUpdateTimestampFormat(item.getData().getCreated_ts() * 1000))
                        .addOnClickListener(R.id.item_bg)
                        .addOnClickListener(R.id.home_item_more)
                        .addOnClickListener(R.id.re_comment);

                loadUserInfo(item.getData(), iconTV, iconI, commentHeadIconIV);
                // When action is null or empty the text uses the full list size. Example: 12
                // images give 上传了12张相片到相册, even though the grid is sized for at most three rows.
                if (dynamicPhotoAlbum.getAction() == null || dynamicPhotoAlbum.getAction().equals("")) {
                    helper.setText(R.id.home_item_content, "上传了" + dynamicPhotoAlbum.getImage_list().size() + "张相片到相册");
                } else {
                    helper.setText(R.id.home_item_content, dynamicPhotoAlbum.getAction());
                }
                initRecyclerView(helper, item);
                break;
            // Deleted row: null as the last argument makes loadUserInfo skip the own-avatar load.
            // Only the delete button is registered for clicks.
            case 12:
                loadUserInfo(item.getData(), iconTV, iconI, null);
                helper.setText(R.id.home_item_time, TimeUtils.forumUpdateTimestampFormat(item.getData().getCreated_ts() * 1000));
                helper.addOnClickListener(R.id.item_delete);
                break;

            // Love-guide row: the same header and avatar pairing as type 7, with work_name showing
            // the guide's content.
            case 14:
                Gson enaiGSon = AppTools.getGson();
                String enaiGSonS = enaiGSon.toJson(value);
                HomeDynamicModel.DynamicLoveGuide loveGuide = enaiGSon.fromJson(enaiGSonS,
                        HomeDynamicModel.DynamicLoveGuide.class);
                loadSystemInfo(item.getData().getIcon_url(),
                        item.getData().getTitle(),
                        item.getData().getCreated_ts(),
                        iconI,
                        commentHeadIconIV,
                        title,
                        timeTV);
                CircleImageView iv41 = (CircleImageView) helper.getView(R.id.civ_head_me);
                CircleImageView iv31 = (CircleImageView) helper.getView(R.id.civ_head_couple);
                GlideApp.with(fragment)
                        .load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                        .placeholder(R.drawable.item_empty)
                        .into(iv41);
                GlideApp.with(fragment)
                        .load(AccountManager.getAccount().getCoupleInfo().getAvatar())
                        .placeholder(R.drawable.item_empty)
                        .into(iv31);
                initRecyclerView(helper, item);
                helper.setText(R.id.work_name, loveGuide.getContent())
                        .setText(R.id.home_item_content, loveGuide.getAction());
                helper.addOnClickListener(R.id.item_bg)
                        .addOnClickListener(R.id.home_item_more)
                        .addOnClickListener(R.id.re_comment);
                break;
            // Parsed with the same model class as type 14, but no couple avatars are loaded.
            case 15:
                Gson competent = AppTools.getGson();
                String competentS = competent.toJson(value);
                HomeDynamicModel.DynamicLoveGuide competentBean = competent.fromJson(competentS,
                        HomeDynamicModel.DynamicLoveGuide.class);
                loadSystemInfo(item.getData().getIcon_url(),
                        item.getData().getTitle(),
                        item.getData().getCreated_ts(),
                        iconI,
                        commentHeadIconIV,
                        title,
                        timeTV);
                initRecyclerView(helper, item);
                helper.setText(R.id.work_name, competentBean.getContent())
                        .setText(R.id.home_item_content, competentBean.getAction())
                        .addOnClickListener(R.id.item_bg)
                        .addOnClickListener(R.id.home_item_more)
                        .addOnClickListener(R.id.re_comment);
                break;
            case 16:
                // adPosition is one below the holder's adapter position. Every ad row that binds
                // overwrites it, so it holds the last bound ad row. onAdClosed in renderMSAd
                // removes its own ad row, not the one at this index.
                adPosition = helper.getAdapterPosition() - 1;
                renderMSMixAd(helper, item);
                break;
            // img_close_ad and view_ad go to item-child click dispatch. loadInfo sets the fixed
            // header icon before renderAdImage fills the body.
            case 17:
                adPosition = helper.getAdapterPosition() - 1;
                LogUtil.d("科大广告首页位置={},广告数据={}", adPosition, value);
                helper.addOnClickListener(R.id.img_close_ad);
                helper.addOnClickListener(R.id.view_ad);
                loadInfo(helper);
                renderAdImage(helper, item);
                break;
            // Same steps as type 17. renderAdImage chooses its path from the payload's class, not
            // from this type number.
            case 18://广点通广告
                adPosition = helper.getAdapterPosition() - 1;
                helper.addOnClickListener(R.id.img_close_ad);
                helper.addOnClickListener(R.id.view_ad);
                loadInfo(helper);
                renderAdImage(helper, item);
                break;
            // Registers no child-click ids. This row leaves the feed only through the dislike
            // callback set in renderCsjAd, or through clearAd.
            case 19:// 穿山甲模版渲染广告
                adPosition = helper.getAdapterPosition() - 1;
                loadInfo(helper);
                renderCsjAd(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the fixed recommend icon into the ad header. The circle-crop radius is half the view's
     * layout width, so a 40px wide view gives 20.
     */
    private void loadInfo(BaseViewHolder helper) {
        ImageView iconI = (ImageView) helper.getView(R.id.home_item_icon);
        GlideApp.with(iconI.getContext())
                .load(new GlideUriBuilder("https://static.example/icon/recommend_icon.jpg").build())
                .placeholder(R.color.holder_home_avatar)
                .error(R.color.holder_home_avatar)
                .circleCrop(iconI.getLayoutParams().width >> 1)
                .defaultOptions("https://static.example/icon/recommend_icon.jpg")
                .into(iconI);
    }

    /**
     * Same load as loadInfo, aimed at the header icon of the template ad section.
     */
    private void loadInfoTPL(BaseViewHolder helper) {
        ImageView iconI = (ImageView) helper.getView(R.id.home_item_icon_tpl);
        GlideApp.with(iconI.getContext())
                .load(new GlideUriBuilder("https://static.example/icon/recommend_icon.jpg").build())
                .placeholder(R.color.holder_home_avatar)
                .error(R.color.holder_home_avatar)
                .circleCrop(iconI.getLayoutParams().width >> 1)
                .defaultOptions("https://static.example/icon/recommend_icon.jpg")
                .into(iconI);
    }

    /**
     * Same load as loadInfo, aimed at the header icon of the video ad section.
     */
    private void loadInfoVideo(BaseViewHolder helper) {
        ImageView iconI = (ImageView) helper.getView(R.id.home_item_icon_video);
        GlideApp.with(iconI.getContext())
                .load(new GlideUriBuilder("https://static.example/icon/recommend_icon.jpg").build())
                .placeholder(R.color.holder_home_avatar)
                .error(R.color.holder_home_avatar)
                .circleCrop(iconI.getLayoutParams().width >> 1)
                .defaultOptions("https://static.example/icon/recommend_icon.jpg")
                .into(iconI);
    }

    /**
     * Puts the express ad's ready-made view into csj_framelayout. The frame is emptied first so a
     * reused holder drops the previous ad's view. The view is added only when it has no parent,
     * because a View can belong to only one parent, and one still attached elsewhere is not moved.
     */
    private void renderCsjAd(BaseViewHolder helper, HomeMultipleItem item) {
        Object obj = item.getData().getData();
        if (obj instanceof TTNativeExpressAd) {
            TTNativeExpressAd adData = (TTNativeExpressAd) obj;
            final FrameLayout adView = (FrameLayout) helper.getView(R.id.csj_framelayout);

            final View view = adData.getExpressAdView();
            LogUtil.d("csj 广告view：{} {}", view, adView.getChildCount());
            if (view != null) {
                adView.removeAllViews();
                LogUtil.d("csj 广告view父类：{}", view.getParent());
                if (view.getParent() == null) {
                    LogUtil.d("csj 广告view add");
                    adView.addView(view);
                }

                //dislike设置
                adData.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        //用户选择不喜欢原因后，移除广告展示
                        mData.remove(item);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }

                });
            }
        }
    }

    /**
     * Shows exactly one of three sections of the type 16 layout: a video ad, an image ad, or a
     * template-rendered ad. Any other payload class leaves the row as it is.
     */
    private void renderMSMixAd(BaseViewHolder helper, HomeMultipleItem item) {
        Object obj = item.getData().getData();
        if (!(obj instanceof RecyclerAdData)) {
            return;
        }
        RecyclerAdData adData = (RecyclerAdData) obj;
        if (adData == null) return;
        LogUtil.d("XAD meishu 首页 renderMSMixAd: 是否模板渲染 {}, AdPatternType {}", adData.isNativeExpress(), adData.getAdPatternType());
        if (!adData.isNativeExpress()) {
            // 2: 视频广告
            if (adData.getAdPatternType() == 2) {
                helper.addOnClickListener(R.id.img_close_ad_video);
                loadInfoVideo(helper);
                // All three sections get their visibility set on every bind, because a reused
                // holder may have shown a different ad kind before.
                helper.setVisible(R.id.view_ad_video, true);
                helper.setVisible(R.id.view_ad, false);
                helper.setVisible(R.id.view_ad_tpl, false);
                renderMsVideo(helper, item);
            } else {
                helper.addOnClickListener(R.id.img_close_ad);
                loadInfo(helper);
                helper.setVisible(R.id.view_ad, true);
                helper.setVisible(R.id.view_ad_tpl, false);
                helper.setVisible(R.id.view_ad_video, false);
                renderAdImage(helper, item);
            }
        } else {
            helper.addOnClickListener(R.id.img_close_ad_tpl);
            loadInfoTPL(helper);
            helper.setVisible(R.id.view_ad_tpl, true);
            helper.setVisible(R.id.view_ad, false);
            helper.setVisible(R.id.view_ad_video, false);
            renderMSAd(helper, item);
        }
    }

    /**
     * Renders a template ad by placing its own view into meishu_framelayout. It then binds it with
     * the frame as the only clickable view; the close callback removes this row from the data.
     */
    private void renderMSAd(BaseViewHolder helper, HomeMultipleItem item) {
        Object obj = item.getData().getData();
        if (obj instanceof RecyclerAdData) {
            RecyclerAdData adData = (RecyclerAdData) obj;
            final FrameLayout adView = (FrameLayout) helper.getView(R.id.meishu_framelayout);

            final View view = adData.getAdView();
            LogUtil.d("XAD meishu 广告view：{} {}", view, adView.getChildCount());
            if (view != null) {
                adView.removeAllViews();
                LogUtil.d("XAD meishu 广告view父类：{}", view.getParent());

                if (adData.getData() != null) {
                    // For the SDK name "KS" the frame's left margin is set to 0. Other names keep
                    // whatever margin the params already hold, including one changed on an earlier
                    // bind of this holder.
                    if (adData.getData().getSdkName().equals("KS")){
                        ConstraintLayout.LayoutParams params =
                                (ConstraintLayout.LayoutParams) adView.getLayoutParams();
                        params.leftMargin = 0;
                        adView.setLayoutParams(params);
                    }
                }
                // As in renderCsjAd, the ad view is added only when it has no parent, since a view
                // cannot have two parents.
                if (view.getParent() == null) {
                    LogUtil.d("XAD meishu 广告view add");
                    adView.addView(view);
                }

                LogUtil.d("XAD renderMSAd 广告平台: {}", adData.getData() != null ? adData.getData().getSdkName() : null);
                List<View> list = new ArrayList<>();
                list.add(adView);
                adData.bindAdToView(mContext, adView, list, new RecylcerAdInteractionListener() {
                    @Override
                    public void onAdExposure() {//广告曝光的回调函数
                        LogUtil.d("XAD meishu 广告渲染成功");
                    }

                    @Override
                    public void onAdClicked() {//广告点击的回调函数
                        LogUtil.d("XAD meishu 广告view 点击");
                    }

                    @Override
                    public void onAdClosed() {//广告关闭后移除
                        // Removes the data row of the closed ad, then refreshes the whole list.
                        mData.remove(item);
                        notifyDataSetChanged();
                        LogUtil.d("XAD meishu 广告关闭");
                    }

                    @Override
                    public void onAdRenderFailed() {
                        LogUtil.d("XAD meishu 广告渲染失败");
                    }
                });
            }
        }
    }

    /**
     * Reached only from the video branch of renderMSMixAd, after the payload was checked as
     * RecyclerAdData, so the cast holds. The media frame is emptied before binding so a reused
     * holder's old media goes away.
     */
    private void renderMsVideo(BaseViewHolder helper, HomeMultipleItem item) {
        Object obj = item.getData().getData();
        final FrameLayout mediaView = (FrameLayout) helper.getView(R.id.fl_media_view_video);
        mediaView.removeAllViews();
        LogUtil.d("renderMsVideo adData:{}", obj.toString());
        RecyclerAdData adData = (RecyclerAdData) obj;
        helper.setText(R.id.home_item_content_video, adData.getTitle());
        helper.setText(R.id.tv_ad_label_video, adData.getFrom());
        adData.bindMediaView(mediaView, new RecyclerAdMediaListener() {
            @Override
            public void onVideoStart() {
                LogUtil.d("meishu 首页 美数广告 renderMsVideo onVideoStart");
            }

            @Override
            public void onVideoPause() {
                LogUtil.d("meishu 首页 美数广告 renderMsVideo onVideoPause");
            }

            @Override
            public void onVideoLoaded() {
                LogUtil.d("meishu 首页 美数广告 renderMsVideo onVideoLoaded");
            }

            @Override
            public void onVideoCompleted() {
                LogUtil.d("meishu 首页 美数广告 renderMsVideo onVideoCompleted");
            }

            @Override
            public void onVideoError() {
                LogUtil.d("meishu 首页 美数广告 renderMsVideo onVideoError");
            }

            @Override
            public void onVideoResume() {
                LogUtil.d("meishu 首页 美数广告 renderMsVideo onVideoResume");
            }
        });
    }

    /**
     * Gathers image URLs from either supported ad class into list, binds the ad, then lays the
     * images out in gl_album. A payload of any other class still reaches the layout step with an
     * empty list.
     */
    private void renderAdImage(BaseViewHolder helper, HomeMultipleItem item) {
        List<String> list = new ArrayList<>();
        Object obj = item.getData().getData();
        LinearLayout gl_album = (LinearLayout) helper.getView(R.id.gl_album);
        list.clear();
        // gl_album is emptied on every bind; without this a reused holder would stack new images
        // after the old ones.
        gl_album.removeAllViews();
        LogUtil.d("XAD adData: {}", obj.toString());

        if (obj instanceof RecyclerAdData) {
            //美数
            RecyclerAdData adData = (RecyclerAdData) obj;

            helper.setText(R.id.home_item_content, adData.getTitle());
            helper.setText(R.id.tv_ad_label, adData.getFrom());
            // Arrays.asList wraps the SDK array in a fixed-size list; it is only read below.
            list = Arrays.asList(adData.getImgUrls());
            List<View> rvViews  = new ArrayList<>();
            rvViews.add(gl_album);
            // The ad is bound to the whole view_ad section, with gl_album as the clickable view.
            adData.bindAdToView(mContext, (ViewGroup) helper.getView(R.id.view_ad), rvViews, new RecylcerAdInteractionListener() {
                @Override
                public void onAdExposure() {
                    LogUtil.d("XAD meishu onAdExposure");
                }

                @Override
                public void onAdClicked() {
                    LogUtil.d("XAD 首页 美数广告点击={}", item.getData().getTitle());
                    // Each click logs a click event carrying the row title and fixed report
                    // arguments.
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(204, item.getData().getTitle(), "1800"));

                }

                @Override
                public void onAdClosed() {
                    LogUtil.d("XAD meishu onAdClosed");
                }

                @Override
                public void onAdRenderFailed() {
                    LogUtil.d("XAD meishu onAdRenderFailed");
                }
            });
        } else if (obj instanceof NativeUnifiedADData) {
            // Prefers the single image URL, and falls back to the full image list when that URL is
            // empty.
            NativeAdContainer adContainer = helper.getView(R.id.nativeAdContainer);
            NativeUnifiedADData adData = (NativeUnifiedADData) obj;
            helper.setText(R.id.home_item_content, adData.getTitle());
            if (StringUtils.isEmpty(adData.getImgUrl())) {
                list.addAll(adData.getImgList());
            } else {
                list.add(adData.getImgUrl());
            }
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(helper.getView(R.id.gl_album));//可点击的view
            // The ad is bound to nativeAdContainer, with gl_album listed as the only clickable
            // view.
            adData.bindAdToView(mContext, adContainer, null, clickableViews);
            adData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADClicked() {
                    LogUtil.d("load gdt ad onADClicked");
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(203, item.getData().getTitle(), "1800"));
                }

                @Override
                public void onADError(AdError adError) {

                }

                @Override
                public void onADExposed() {
                    //单条广告曝光回调
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(203, item.getData().getTitle(), "1800"));
                    // The exposure event carries the holder's adapter position when exposure
                    // happens, which can differ from its position at bind time. It also carries
                    // 203 and the row's cache_ts, and is posted for the main thread.
                    EventBus.postMain(ADExposedEvent.class).onADExposed(helper.getAdapterPosition(), 203, item.getCache_ts());
                    LogUtil.d("load gdt ad onADExposed:{}", item.getData().getTitle());

                }

                @Override
                public void onADStatusChanged() {

                }
            });
        }
        // Only counts of 1, or 3 and up, get images. A list of 0 or 2 leaves gl_album empty.
        if (list != null && list.size() == 1) {
            // A single image fills the width, and adjustViewBounds sets its height from the
            // image's aspect ratio.
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (obj instanceof NativeUnifiedADData){
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(0, 0, ScreenUtils.dip2px(3.0f), 0);
            }
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            gl_album.addView(imageView);
            GlideApp.with(imageView.getContext())
                    .load(new GlideUriBuilder(list.get(0)).build())
                    .placeholder(R.drawable.bg_home_loading_placeholder)
                    .error(R.drawable.bg_home_loading_placeholder)
                    .defaultOptions(list.get(0))
                    .into(imageView);
        } else if (list != null && list.size() >= 3) {
            // Only the first three URLs are shown, in equal-weight cells 65dp high; any more are
            // ignored.
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, ScreenUtils.dip2px(65.0f), 1.0f);
                // For NativeUnifiedADData the first two images get a right margin of 3 pixels and
                // the third gets none. Other ads get a 3dp right margin on all three.
                if (obj instanceof NativeUnifiedADData){
                    if (i==2)
                        params.setMargins(0, 0, 0, 0);
                    else
                        params.setMargins(0, 0, 3, 0);
                } else {
                    params.setMargins(0, 0, ScreenUtils.dip2px(3.0f), 0);
                }
                imageView.setLayoutParams(params);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                gl_album.addView(imageView);
                // Tags each image with its index (0, 1 or 2) under id_position.
                imageView.setTag(R.id.id_position, i);
                GlideApp.with(imageView.getContext())
                        .load(new GlideUriBuilder(list.get(i)).build())
                        .placeholder(R.drawable.bg_loading_placeholder)
                        .error(R.drawable.bg_loading_placeholder)
                        .defaultOptions(list.get(i))
                        .into(imageView);
            }
        }
    }


    /**
     * Both branches load url into imageView and set the name and the time, converting the time
     * from seconds to milliseconds. Only the first branch also puts the user's own avatar into
     * imageView1, the reply bar's head.
     */
    private void loadSystemInfo(String url, String name, Long time, ImageView imageView, ImageView imageView1,
                                TextView textView, TextView timeView) {
        if (imageView1 != null) {
            loadImagView(url, imageView);
            loadImagView(AccountManager.getAccount().getCoupleInfo().getAvatar(), imageView1);
            textView.setText(name);
            timeView.setText(TimeUtils.forumUpdateTimestampFormat(time * 1000));
        } else {
            loadImagView(url, imageView);
            textView.setText(name);
            timeView.setText(TimeUtils.forumUpdateTimestampFormat(time * 1000));
        }

    }

    /**
     * iv1 always gets the user's own avatar when it is not null. The icon falls back to the user's
     * or the lover's avatar by is_mine when icon_url is empty. The title falls back to the
     * matching nickname in the same way.
     */
    private void loadUserInfo(HomeDynamicModel.TrackList trackList, TextView head, ImageView iv, ImageView iv1) {

        loadImagView(AccountManager.getAccount().getCoupleInfo().getAvatar(), iv1);
        if (trackList.getIcon_url() == null || trackList.getIcon_url().length() == 0) {
            if (trackList.isIs_mine()) {
                loadImagView(AccountManager.getAccount().getCoupleInfo().getAvatar(), iv);
            } else {
                loadImagView(AccountManager.getAccount().getCoupleInfo().getLoverAvatar(), iv);
            }
        } else {
            loadImagView(trackList.getIcon_url(), iv);
        }
        if (trackList.getTitle() == null || trackList.getTitle().length() == 0) {
            if (trackList.isIs_mine()) {
                head.setText(AccountManager.getAccount().getCoupleInfo().getNickname());
            } else {
                head.setText(AccountManager.getAccount().getCoupleInfo().getLoverNickname());
            }
        } else {
            head.setText(trackList.getTitle());
        }


    }

    /**
     * Returns at once for a null URL or null view, which lets callers pass optional views. Loads
     * go through the fragment with a circle crop and the item_empty placeholder.
     */
    private void loadImagView(String url, ImageView iv) {
        if (url == null || iv == null) {
            return;
        }
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        GlideApp.with(fragment)
                .load(url)
                .placeholder(R.drawable.item_empty)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * Rebuilds the reply list under a row: empties comment_list and adds one HomeCommentItemView
     * per reply, in list order. A null reply list leaves the container empty.
     */
    private void initRecyclerView(BaseViewHolder bb, HomeMultipleItem homeMultipleItem) {
        LinearLayout mCommentList = (LinearLayout) bb.getView(R.id.comment_list);
        mCommentList.removeAllViews();

        // Both nicknames are read once per bind and used to label every reply in the row.
        final String MEMO = AccountManager.getAccount().getCoupleInfo().getNickname();
        final String LOVE = AccountManager.getAccount().getCoupleInfo().getLoverNickname();

        List<HomeDynamicModel.ReplyList> replyList;
        if (homeMultipleItem.getData().getReply_list() != null) {
            replyList = homeMultipleItem.getData().getReply_list();
            HomeDynamicModel.TrackList content = homeMultipleItem.getData();
            for (HomeDynamicModel.ReplyList bean : replyList) {
                HomeCommentItemView commentItemView = new HomeCommentItemView(mContext);
                // A newly built view normally has no layout params yet, so each gets WRAP_CONTENT
                // with a 10 pixel bottom margin.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentItemView.getLayoutParams();
                if (null == layoutParams) {
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 10);
                }

                commentItemView.setLayoutParams(layoutParams);
                // is_mine picks the speaker (own avatar and nickname, or the lover's).
                // reply_to_lover adds the other nickname as the target. Example: an own reply to
                // the lover passes "MEMO " and " LOVE", a plain own reply passes MEMO and null.
                if (bean.isIs_mine()) {
                    if (bean.isReply_to_lover()) {
                        commentItemView.setHead(AccountManager.getAccount().getCoupleInfo().getAvatar());
                        commentItemView.setComment(MEMO + " ", " " + LOVE, bean.getContent());
                    } else {
                        commentItemView.setHead(AccountManager.getAccount().getCoupleInfo().getAvatar());
                        commentItemView.setComment(MEMO, null, bean.getContent());
                    }

                } else {
                    if (bean.isReply_to_lover()) {
                        commentItemView.setHead(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());
                        commentItemView.setComment(LOVE + " ", " " + MEMO, bean.getContent());
                    } else {
                        commentItemView.setHead(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());
                        commentItemView.setComment(LOVE, null, bean.getContent());
                    }

                }
                // The reply is stored as the view's tag, and the click handler reads it back from
                // the tapped view.
                commentItemView.setTag(bean);
                commentItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCommentClickListener != null) {
                            // Passes the row's TrackList, the tapped reply, the whole row view and
                            // the tapped reply view.
                            mCommentClickListener.onCommentClick(content, (HomeDynamicModel.ReplyList) v.getTag(), bb.itemView, v);
                        }
                    }
                });
                mCommentList.addView(commentItemView);
            }
        }


    }

    /**
     * Only calls super. There is no per-view attach or detach work in this adapter.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * May be called before or after binding, because reply clicks read the field at tap time.
     */
    public void setCommentClickListener(onCommentClickListener mCommentClickListener) {
        this.mCommentClickListener = mCommentClickListener;
    }


    /**
     * Removes every ad row (types 16 to 19) from the adapter's data in one pass, then refreshes
     * the list once. A null data list does nothing.
     */
    public void clearAd() {
        List<HomeMultipleItem> data = getData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            HomeMultipleItem item = data.get(i);
            // A null entry ends the method at once, so entries after it are not checked and
            // notifyDataSetChanged is not called.
            if (item == null) {
                return;
            }
            switch (item.getItemType()) {
                case 16:
                case 17:
                case 18:
                case 19:
                    // Stepping i back after a removal makes the next loop check the element that
                    // moved into slot i. Example: with [ad, ad, post], slot 0 is removed, i
                    // becomes -1 then 0, and the second ad is removed too.
                    data.remove(i--);
                    break;
                default:
                    break;
            }
        }
        // A full refresh, because several rows may have been removed at scattered positions.
        notifyDataSetChanged();
    }

    /**
     * Callback for reply taps. mixContent is the row's data, replyList is the tapped reply,
     * containerView is the row's item view and disView is the tapped reply view.
     */
    public interface onCommentClickListener {
        void onCommentClick(HomeDynamicModel.TrackList mixContent, HomeDynamicModel.ReplyList replyList,
                            View containerView, View disView);
    }
}
