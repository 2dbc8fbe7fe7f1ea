/*
 * Shows a chat message list with a pull-to-refresh header. The header is inflated once, filled
 * with the two users' avatars, ids and online times, measured, and hidden by a negative top
 * padding equal to its own height. After setonRefreshListener is called, onTouchEvent tracks
 * downward drags that begin with the header as first visible row, moves the header in by half the
 * drag distance and drives a small state machine; releasing past the full header height fires the
 * listener, and onRefreshComplete hides the header again. The view is also its own scroll
 * listener, tracking the first visible index the drag logic needs and fading photo-message avatars
 * in during touch scrolling and out after scrolling stops.
 */
package com.ixvirio.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.message.MessageListHelper;
import com.ixvirio.app.message.UserType;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;

public class MyListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * States of the pull-to-refresh machine; state starts at DONE.
     */
    private static final int RELEASE_To_REFRESH = 0;
    private static final int PULL_To_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int DONE = 3;
    private static final int LOADING = 4;

    /**
     * Finger travel is integer-divided by this, so the header moves half as far as the finger.
     */
    private static final int RATIO = 2;

    private LinearLayout headerContainer;

    private int state;

    /**
     * True once a drag start point is stored in startY for the current gesture; cleared on up and
     * cancel.
     */
    private boolean isRecored;

    /**
     * Stays false until a refresh listener is set, and while false onTouchEvent only passes events
     * on.
     */
    private boolean isRefreshable;

    /**
     * Measured natural height of the header in pixels; top padding of minus this value hides it
     * fully and zero shows it fully.
     */
    private int headContentHeight;

    private int startY;

    /**
     * Set on entering RELEASE_To_REFRESH and cleared by changeHeaderViewByState when the state is
     * PULL_To_REFRESH.
     */
    private boolean isBack;

    //our DIY header's view
    private ImageView imageViewTaHeadico, imageViewWoHeadico;

    // index of the first visible item, updated in onScroll
    public int firstItemIndex;
    // header rotation animations
    private RotateAnimation animation;
    private RotateAnimation reverseAnimation;
    private OnRefreshListener refreshListener;

    public static boolean needUpdateWoAvatar = false;
    public static boolean needUpdateTaAvatar = false;

    /**
     * Updated when scrolling settles; position 0 is the header, so the first message is position
     * 1.
     */
    private boolean isFirstItemTop = true; // whether the list is scrolled to (near) the top

    // bumped on every scroll state change; a pending avatar fade only runs if it still matches
    private int avatarFadeGeneration;

    public MyListView(Context context) {
        super(context);
        init(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Looks up the header views and fills them from stored preferences; init calls it before
     * measuring, so the measured height includes this content.
     */
    public void initInfo() {
        //we will get the refered imageview to set their headico
        imageViewTaHeadico = headerContainer.findViewById(R.id.imageViewTaHeadico);
        imageViewWoHeadico = headerContainer.findViewById(R.id.imageViewWoHeadico);
        // Both VIP badges follow the single "couple_vip" flag; INVISIBLE keeps their space in the
        // layout.
        if (!UserPrefs.getBoolean("couple_vip", false)) {
            headerContainer.findViewById(R.id.image_ta_vip).setVisibility(View.INVISIBLE);
            headerContainer.findViewById(R.id.image_wo_vip).setVisibility(View.INVISIBLE);
        } else {
            headerContainer.findViewById(R.id.image_ta_vip).setVisibility(View.VISIBLE);
            headerContainer.findViewById(R.id.image_wo_vip).setVisibility(View.VISIBLE);
        }
        MessageListHelper.showCircleHeadico(imageViewTaHeadico, UserType.Ta);
        MessageListHelper.showCircleHeadico(imageViewWoHeadico, UserType.Wo);
        TextView textViewLoverinfo = headerContainer.findViewById(R.id.textViewLoverinfo);
        TextView textViewMyinfo = headerContainer.findViewById(R.id.textViewMyinfo);
        // The stored time is integer-divided by 360 and then by 10.0, giving one decimal: 5400
        // becomes 15 and then 1.5, and 5599 also gives 1.5 because the first division truncates;
        // the default 1 shows 0.0.
        textViewMyinfo.setText("ID: " + AppSettings.getInt("user_id", 0) + "\n在线时长: " + (UserPrefs.getInt("user_online_time", 1) / 360 / 10.0));
        textViewLoverinfo.setText("ID: " + UserPrefs.getInt("lover_id", 0) + "\n在线时长: " + (UserPrefs.getInt("lover_online_time", 1) / 360 / 10.0));
    }

    private void init(Context context) {
        this.setCacheColorHint(context.getResources().getColor(R.color.transparent));
        headerContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.homelistviewhead, null);
        this.setVerticalFadingEdgeEnabled(false);

        headerContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.homelistviewhead, null);

        initInfo();

        // Measured here, before it is attached, because its height is needed now to hide it.
        measureView(headerContainer);
        headContentHeight = headerContainer.getMeasuredHeight();

        // With a 120-pixel header this sets top padding to -120, pulling the whole header above
        // the list's top edge.
        headerContainer.setPadding(0, -1 * headContentHeight, 0, 0);

        headerContainer.invalidate();

        // Added with no data and as not selectable.
        this.addHeaderView(headerContainer, null, false);
        // A rotation pair from 0 to -180 degrees and back about the center, held at its end
        // position by fill-after.
        animation = new RotateAnimation(0, -180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(250);
        animation.setFillAfter(true);

        reverseAnimation = new RotateAnimation(-180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200);
        reverseAnimation.setFillAfter(true);

        state = DONE;
        isRefreshable = false;

        // The Universal Image Loader listener pauses image loading during touch scrolling and
        // flinging (the two true flags) and forwards scroll callbacks to this view, so
        // firstItemIndex and the avatar fades rely on this line.
        this.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, this));
    }

    /**
     * Refreshes only avatars and VIP badges; ids and online times keep the text initInfo set.
     */
    public void refreshHeaderIco() {
        MessageListHelper.showCircleHeadicoForUpdate(imageViewWoHeadico, UserType.Wo);
        MessageListHelper.showCircleHeadicoForUpdate(imageViewTaHeadico, UserType.Ta);
        if (!UserPrefs.getBoolean("couple_vip", false)) {
            headerContainer.findViewById(R.id.image_ta_vip).setVisibility(View.INVISIBLE);
            headerContainer.findViewById(R.id.image_wo_vip).setVisibility(View.INVISIBLE);
        } else {
            headerContainer.findViewById(R.id.image_ta_vip).setVisibility(View.VISIBLE);
            headerContainer.findViewById(R.id.image_wo_vip).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The super call at the end runs for every event, so normal list scrolling continues
        // alongside the header tracking.
        if (isRefreshable) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A start point is taken only while the header is the first visible row, so
                    // drags begun further down never open it.
                    if (firstItemIndex == 0 && !isRecored) {
                        isRecored = true;
                        startY = (int) event.getY();
                    }
                    break;
                // A cancelled gesture drops a partial pull and hides the header but leaves a
                // running refresh alone.
                case MotionEvent.ACTION_CANCEL:
                    if (state == PULL_To_REFRESH || state == RELEASE_To_REFRESH) {
                        state = DONE;
                        changeHeaderViewByState();
                    }
                    isRecored = false;
                    isBack = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing in PULL_To_REFRESH just hides the header; releasing in
                    // RELEASE_To_REFRESH also hides it, since REFRESHING resets the padding, and
                    // then calls the listener.
                    if (state != REFRESHING && state != LOADING) {
                        if (state == PULL_To_REFRESH) {
                            state = DONE;
                            changeHeaderViewByState();
                        }
                        if (state == RELEASE_To_REFRESH) {
                            state = REFRESHING;
                            changeHeaderViewByState();
                            onRefresh();
                        }
                    }
                    isRecored = false;
                    isBack = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int tempY = (int) event.getY();
                    // A drag that began lower in the list records its start here, once scrolling
                    // brings the header to the top.
                    if (!isRecored && firstItemIndex == 0) {
                        isRecored = true;
                        startY = tempY;
                    }
                    // The checks below run in order on one event, so from DONE a downward move
                    // reaches PULL_To_REFRESH in one step and may reach RELEASE_To_REFRESH on a
                    // later move.
                    if (state != REFRESHING && isRecored && state != LOADING) {
                        if (state == RELEASE_To_REFRESH) {
                            // With headContentHeight 120, a 200-pixel drag gives 100, below 120,
                            // so the state falls back to PULL_To_REFRESH; a drag of 0 or less ends
                            // the pull.
                            if (((tempY - startY) / RATIO < headContentHeight)
                                    && (tempY - startY) > 0) {
                                state = PULL_To_REFRESH;
                                changeHeaderViewByState();
                            } else if (tempY - startY <= 0) {
                                state = DONE;
                                changeHeaderViewByState();
                            }
                        }
                        if (state == PULL_To_REFRESH) {
                            // With height 120, a 240-pixel drag gives 240 / 2 = 120, which reaches
                            // the threshold.
                            if ((tempY - startY) / RATIO >= headContentHeight) {
                                state = RELEASE_To_REFRESH;
                                isBack = true;
                                changeHeaderViewByState();
                            } else if (tempY - startY <= 0) {
                                state = DONE;
                                changeHeaderViewByState();
                            }
                        }
                        if (state == DONE) {
                            if (tempY - startY > 0) {
                                state = PULL_To_REFRESH;
                                changeHeaderViewByState();
                            }
                        }

                        // Padding follows the finger: with height 120 and a 100-pixel drag, top
                        // padding is -120 + 50 = -70, so 50 pixels of header show.
                        if (state == PULL_To_REFRESH) {
                            headerContainer.setPadding(0, -1
                                    * headContentHeight
                                    + (tempY - startY) / RATIO, 0, 0);
                        }
                        // Past the threshold the padding turns positive and adds space above the
                        // header, e.g. a 300-pixel drag gives 150 - 120 = 30.
                        if (state == RELEASE_To_REFRESH) {
                            headerContainer.setPadding(0, (tempY - startY)
                                    / RATIO - headContentHeight, 0, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Only REFRESHING and DONE move the header, both back to hidden; RELEASE_To_REFRESH makes no
     * visual change here.
     */
    private void changeHeaderViewByState() {
        switch (state) {
            case PULL_To_REFRESH:
                if (isBack) {
                    isBack = false;
                }
                break;
            case REFRESHING:
                headerContainer.setPadding(0, -1 * headContentHeight, 0, 0);
                break;
            case DONE:
                headerContainer.setPadding(0, -1 * headContentHeight, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Setting a listener is what turns pull handling on.
     */
    public void setonRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        isRefreshable = true;
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }

    /**
     * Call when refresh work ends; until state returns to DONE, REFRESHING blocks new pulls.
     */
    public void onRefreshComplete() {
        state = DONE;
        changeHeaderViewByState();
    }


    public void backToNormal() {
        headerContainer.setPadding(0, -1 * headContentHeight, 0, 0);
    }

    private void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Parent spec 0 means UNSPECIFIED with size 0, so width is unconstrained; height is exact only
     * for a positive layout height, otherwise unspecified so the child reports its natural height.
     * A view without layout params is treated as match-parent width and wrap-content height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
                0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setAdapter(BaseAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state change makes fades already scheduled by hidePhotoAvatar stale, so starting a
        // new scroll cancels a pending hide.
        avatarFadeGeneration++;

        // Touch scrolling tells the HomeActivity singleton to finish the reply and dismiss the
        // keyboard.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            HomeActivity.getInstance().sendReplyDone();
            HomeActivity.getInstance().dismissKeyboardAndState();

        }
        if (scrollState == SCROLL_STATE_IDLE) {
            // Greater than 1 because position 0 is the header, so positions 0 and 1 count as at
            // the top.
            if (view.getFirstVisiblePosition() > 1) {
                if (isFirstItemTop) {
                    isFirstItemTop = false;
                }
            } else {
                if (!isFirstItemTop) {
                    isFirstItemTop = true;
                }
            }
            hidePhotoAvatar(view);

        } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            showPhotoAvatar(view);
        }
    }

    // fades out the avatars on photo messages a short while after scrolling stops
    private void hidePhotoAvatar(AbsListView listView) {
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            final View convertView = listView.getChildAt(i);
            final Message msg = (Message) convertView.getTag();
            // Captured per row when the fade is scheduled and compared when the runnable runs.
            final int gen = avatarFadeGeneration;

            if (msg != null && msg.IsPhoto()) {
                // Incoming photos fade only once read; outgoing photos always fade.
                if (msg.getSenderUserType() == UserType.Ta && !msg.isUnread()) {
                    final View v1 = convertView.findViewById(R.id.imageViewHeadicoPhoto);
                    if (v1 != null) {
                        final AlphaAnimation am = new AlphaAnimation(1.0f, 0.0f);
                        am.setDuration(500);
                        // Fill-after keeps the avatar at zero alpha until showPhotoAvatar animates
                        // it back.
                        am.setFillAfter(true);

                        v1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Rows are recycled, so the tag check skips a view that now shows
                                // another message, and the generation check skips a fade made
                                // stale by a later scroll state change.
                                if (gen == avatarFadeGeneration && convertView.getTag() == msg) {
                                    v1.startAnimation(am);
                                }
                            }
                        }, 1500);
                    }

                } else if (msg.getSenderUserType() == UserType.Wo) {
                    final View v1 = convertView.findViewById(R.id.imageViewHeadicoPhoto);
                    if (v1 != null) {
                        final AlphaAnimation am = new AlphaAnimation(1.0f, 0.0f);
                        am.setDuration(500);
                        am.setFillAfter(true);

                        v1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (gen == avatarFadeGeneration && convertView.getTag() == msg) {
                                    v1.startAnimation(am);
                                }
                            }
                        }, 1500);
                    }
                }
            }
        }
    }

    /**
     * Picks rows the same way as hidePhotoAvatar but fades in at once; the new animation replaces
     * a fade-out already on the view.
     */
    private void showPhotoAvatar(AbsListView listView) {

        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            final View convertView = listView.getChildAt(i);
            Message msg = (Message) convertView.getTag();

            if (msg != null && msg.IsPhoto()) {
                if (msg.getSenderUserType() == UserType.Ta && !msg.isUnread()) {
                    View v1 = convertView.findViewById(R.id.imageViewHeadicoPhoto);
                    if (v1 != null) {
                        AlphaAnimation am = new AlphaAnimation(0f, 1f);
                        am.setDuration(500);
                        am.setFillAfter(true);
                        v1.startAnimation(am);
                    }

                } else if (msg.getSenderUserType() == UserType.Wo) {
                    View v1 = convertView.findViewById(R.id.imageViewHeadicoPhoto);
                    if (v1 != null) {
                        AlphaAnimation am = new AlphaAnimation(0f, 1f);
                        am.setDuration(500);
                        am.setFillAfter(true);
                        v1.startAnimation(am);
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Read by onTouchEvent, where 0 means the header is the first visible row.
        firstItemIndex = firstVisibleItem;
    }

    public boolean isFirstItemTop() {
        return isFirstItemTop;
    }

    public void setFirstItemTop(boolean isFirstItemTop) {
        this.isFirstItemTop = isFirstItemTop;
    }

    /**
     * Smoothly scroll to <var>position</var>. The View will be
     * "positioned" at the top of the screen.
     *
     * @param position the postion to which we want to scroll
     * @param y        ammount of pixel we want to be offseted from the top;
     */
    @SuppressLint("NewApi")
    public void smoothScrollToPositionFromTopDeltaY(int position, int y) {

        // Smooth scrolling to a position with an offset exists from API 11; older devices jump
        // straight to the same place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.smoothScrollToPositionFromTop(position, y);
        } else {
            this.setSelectionFromTop(position, y);
        }
    }
}
