/*
 * Shows the shared status list as swipeable pages of nine-cell grids in the chat input area, with
 * a row of dot indicators that tracks the visible page. A tap on a cell sends that status through
 * the hosting ChatActivity. Holding a cell for a second, or choosing edit in the settings menu,
 * switches the grids into manage mode, where statuses of type "030" gain a delete button. Deleting
 * rebuilds all pages from StatusList and marks an upload as pending, and leaving manage mode then
 * sends the remaining "030" contents through StatusApi. The static helpers find the fragment by
 * its "StatusFragment" tag so other input code can hide or reach it.
 */
package com.ixvirio.app.classes.chat.input.plus;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.input.InputFragment;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.model.status.Status;
import com.ixvirio.app.model.status.StatusList;
import com.ixvirio.app.net.StatusApi;
import com.ixvirio.app.ui.dialog.ActionDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.OptionsDialog;
import com.ixvirio.app.utils.DimenUtils;

import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged panel of chat statuses that can be sent, added or managed.
 */
public class StatusFragment extends BaseFragment {

    /**
     * Looked up in initViews. The manage-mode methods dereference mainLayout and statusPager, so
     * they rely on onViewCreated having run.
     */
    private View mainLayout = null;
    private ViewPager statusPager = null;
    private LinearLayout indicatorLayout = null;
    private ChatActivity chatActivity = null;
    /**
     * Holds one inflated grid page per group of pageSize statuses. Each setupPages call replaces
     * it with a new list, which is shared by index with the pager adapter and refreshPage.
     */
    private List<View> pages = null;

    /**
     * Set in onPageSelected and reapplied when setupPages rebuilds the pager, so a rebuild keeps
     * the same page index.
     */
    private int currentPage = 0;

    /**
     * Cells per page; pageCountFor and buildPages slice the status list by this value.
     */
    private int pageSize = 9;

    /**
     * While true, grid cells show delete buttons for "030" statuses and releasing a cell does not
     * send it.
     */
    private boolean manageMode = false;
    /**
     * Set by removeStatus; exitManageMode uploads the list and then clears it.
     */
    private boolean uploadPending = false;
    /**
     * Schedules longPressRunnable with a delay from each cell's touch listener.
     */
    private Handler handler = new Handler();
    /**
     * Built lazily by showMenu and reused until hideMenu drops it.
     */
    private OptionsDialog menuDialog = null;

    /**
     * Posted on each cell press with a one-second delay and removed on movement, release or
     * cancel, so it runs only for a held, mostly still press. The flag check stops a repeated hold
     * from entering manage mode again.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (manageMode == false) {
                enterManageMode();
            }
        }
    };

    /**
     * Hides the tagged fragment only if it is currently added, dismissing its menu dialog first; a
     * null input fragment or activity makes this a no-op. commitAllowingStateLoss lets the hide
     * commit even after the activity state has been saved, instead of throwing.
     */
    public static void hideStatusFragment(InputFragment inputFragment) {
        if (inputFragment != null) {
            FragmentActivity fragmentActivity = inputFragment.getActivity();
            if (fragmentActivity != null) {
                StatusFragment statusFragment = (StatusFragment) fragmentActivity
                        .getSupportFragmentManager().findFragmentByTag("StatusFragment");
                if (statusFragment != null && statusFragment.isAdded() == true) {
                    statusFragment.hideMenu();
                    FragmentTransaction transaction = fragmentActivity
                            .getSupportFragmentManager().beginTransaction();
                    transaction.hide(statusFragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Returns the fragment under the "StatusFragment" tag only while it is added to the activity,
     * otherwise null, so callers must check for null.
     */
    public static StatusFragment getStatusFragment(FragmentActivity fragmentActivity) {

        StatusFragment statusFragment = (StatusFragment) fragmentActivity
                .getSupportFragmentManager().findFragmentByTag("StatusFragment");
        if (statusFragment != null && statusFragment.isAdded() == true) {
            return statusFragment;
        } else {
            return null;
        }

    }

    private View rootView = null;

    /**
     * A positive value replaces the inflated root's layout height in onCreateView; zero keeps the
     * layout's own height.
     */
    private int fixedHeight = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a ChatActivity; any other host throws
        // ClassCastException here.
        chatActivity = (ChatActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.chat_input_plus_status, container,
                false);

        if (fixedHeight > 0) {
            rootView.getLayoutParams().height = fixedHeight;
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and pages are built only after the view exists, because initViews reads its
        // children and fills the pages from the status list.
        initViews(view);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The pending long press is removed before chatActivity is cleared, so enterManageMode,
        // which calls chatActivity, cannot run after detach.
        handler.removeCallbacks(longPressRunnable);
        chatActivity = null;
    }

    /**
     * Clears the flag, removes the click listeners that enterManageMode installed, and rebinds
     * every grid so the delete buttons disappear. The upload runs last, and only once per batch of
     * deletions, because the flag is reset right after it.
     */
    public void exitManageMode() {
        manageMode = false;
        mainLayout.setOnClickListener(null);
        statusPager.setOnClickListener(null);
        refreshGrids();

        if (uploadPending == true) {
            uploadStatuses();
            uploadPending = false;
        }
    }

    /**
     * Rebinds the grids first so the delete buttons appear. After that, any click on the outer
     * layout or on the pager leaves manage mode. Finally the input fragment is told that
     * management has started, which needs chatActivity to be attached.
     */
    private void enterManageMode() {
        manageMode = true;
        refreshGrids();

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitManageMode();
            }
        });

        statusPager.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                exitManageMode();
            }
        });

        chatActivity.getInputFragment().onStatusManageStarted();
    }

    private void initViews(View view) {

        mainLayout = view.findViewById(R.id.mainLayout);
        statusPager = (ViewPager) view.findViewById(R.id.statusViewPage);
        statusPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int index) {
                // The dot at the selected index gets the dim image and every other dot the light
                // one. The counts match because setupIndicator creates one dot per page.
                int indicatorCount = indicatorLayout.getChildCount();
                for (int i = 0; i < indicatorCount; i++) {
                    ImageView imageView = (ImageView) indicatorLayout
                            .getChildAt(i);

                    if (index == i) {
                        imageView
                                .setImageResource(R.drawable.chat_input_face_index_dim);
                    } else {
                        imageView
                                .setImageResource(R.drawable.chat_input_face_index_light);
                    }
                }

                currentPage = index;
                // Rebinds the grid of the newly shown page so its cells reflect the current mode.
                refreshPage(currentPage);
            }
        });

        // back button
        ImageView backBtn = (ImageView) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // In manage mode the back button only leaves manage mode. Otherwise it hides this
                // panel and makes the plus panel's view visible again, if that fragment is found.
                if (manageMode == true) {
                    exitManageMode();
                } else {

                    hideStatusFragment(chatActivity.getInputFragment());
                    PlusFragment plusFragment = PlusFragment
                            .getPlusFragment(StatusFragment.this.getActivity());
                    if (plusFragment != null) {
                        plusFragment.getView().setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        ImageView settingBtn = (ImageView) view.findViewById(R.id.settingBtn);
        settingBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showMenu();

            }
        });

        setupPages(view);
    }

    /**
     * Offers two options, each of which dismisses the dialog first. Add clears the manage flag,
     * rebinds the grids and asks the activity to show the add-status screen; edit enters manage
     * mode unless it is already active.
     */
    private void showMenu() {
        if (menuDialog == null) {
            menuDialog = new OptionsDialog(getActivity());
            menuDialog.setTitle(R.string.chat_status_manage);
            menuDialog.addOption(R.string.chat_status_add, 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();

                    if (manageMode == true) {
                        manageMode = false;
                        refreshGrids();
                    }

                    chatActivity.showAddStatus();

                }
            });

            menuDialog.addOption(R.string.chat_status_edit, 0, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    menuDialog.dismiss();
                    if (manageMode == false) {
                        enterManageMode();
                    }
                }
            });

        }

        menuDialog.show();

    }

    /**
     * Dismisses and forgets the dialog, so the next showMenu builds a new one.
     */
    public void hideMenu() {
        if (menuDialog != null) {
            menuDialog.dismiss();
            menuDialog = null;
        }
    }

    /**
     * Replaces pages, rebuilds the page views and indicator dots from the current status list, and
     * installs a new adapter. Called from initViews and after each deletion.
     */
    public void setupPages(View view) {
        pages = new Vector<View>();
        buildPages(view);
        StatusPagerAdapter adapter = new StatusPagerAdapter(pages);
        statusPager.setAdapter(adapter);
        statusPager.setCurrentItem(currentPage, false);
    }

    /**
     * Ceiling division: 18 statuses give 2 pages, 19 give 3, and an empty list gives 0, which
     * leaves both the pager and the indicator empty.
     */
    private int pageCountFor(int statusCount) {
        if (statusCount % pageSize == 0) {
            return statusCount / pageSize;
        }
        return (statusCount / pageSize) + 1;
    }

    private void buildPages(View view) {
        int count = StatusList.getInstance().size();
        int pageCount = pageCountFor(count);

        setupIndicator(view, pageCount);

        for (int i = 0; i < pageCount; i++) {
            int start = pageSize * i;
            int remainder, size, end;
            remainder = count - (pageSize * i);
            // Each page covers [start, end). With 20 statuses: page 0 has remainder 20, so size 9
            // and range 0–9; page 1 has remainder 11, so size 9 and range 9–18; page 2 has
            // remainder 2, and 2/9 is 0, so size 2 and range 18–20.
            if (remainder % pageSize == 0) {
                size = pageSize;
            } else if (remainder / pageSize == 0) {
                size = remainder;
            } else {
                size = pageSize;
            }
            end = start + size;

            // The slice is copied so each grid adapter holds its own list, apart from later
            // changes to the status list; deletions rebuild the pages instead.
            List<Status> newList = new Vector<Status>();

            List<Status> subList = StatusList.getInstance().getList().subList(start, end);
            for (Status status : subList) {
                newList.add(status);
            }

            pages.add(createPage(LayoutInflater.from(getActivity()), newList));
        }
    }

    private View createPage(LayoutInflater inflater, List<Status> newList) {
        // Inflated without a parent; the pager adapter adds it when the page is instantiated.
        View pageView = inflater.inflate(R.layout.chat_input_plus_status_page,
                null);
        GridView gridView = (GridView) pageView.findViewById(R.id.gridview);
        StatusGridAdapter adapter = new StatusGridAdapter(getActivity(),
                newList);
        gridView.setAdapter(adapter);
        return pageView;
    }

    /**
     * Applies the current mode to every page. In manage mode a press that reaches the grid itself
     * leaves manage mode. The listener returns false, so the grid still handles the event.
     */
    private void refreshGrids() {
        for (View pageView : pages) {
            GridView gridView = (GridView) pageView.findViewById(R.id.gridview);

            if (manageMode == true) {
                gridView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
                            exitManageMode();
                        }
                        return false;
                    }
                });
            } else {
                gridView.setOnTouchListener(null);
            }

            // Rebinding calls getView again, which reads manageMode to show or hide the delete
            // buttons.
            BaseAdapter adapter = (BaseAdapter) gridView.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The index comes from onPageSelected and addresses the current pages list; the null check
     * guards the list entry, not the index.
     */
    private void refreshPage(int index) {
        View pageView = pages.get(index);

        if (pageView != null) {
            GridView gridView = (GridView) pageView.findViewById(R.id.gridview);
            BaseAdapter adapter = (BaseAdapter) gridView.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the old dots and adds one ImageView per page with 4 dp padding. The first dot starts
     * dim, as selected, and the rest start light.
     */
    private void setupIndicator(View view, int count) {
        indicatorLayout = (LinearLayout) view.findViewById(R.id.pageIndicator);
        indicatorLayout.removeAllViews();

        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);

            int padding = DimenUtils.dpToPx(4.0F);
            imageView.setPadding(padding, padding, padding, padding);

            if (i == 0) {
                imageView.setImageResource(R.drawable.chat_input_face_index_dim);
            } else {
                imageView
                        .setImageResource(R.drawable.chat_input_face_index_light);
            }

            imageView.setSelected(false);
            indicatorLayout.addView(imageView);
        }

    }

    /**
     * Removes the status only on the positive button; cancel just dismisses the dialog.
     */
    private void confirmDelete(final Status status) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());

        dialog.setMessage(R.string.chat_status_delete_confirm);
        dialog.setPositiveButton(R.string.ok, new ActionDialog.OnButtonClickListener() {

            @Override
            public void onClick(ActionDialog dialog, View clickView) {
                dialog.dismiss();
                removeStatus(status);
            }
        });

        dialog.setNegativeButton(R.string.cancel, new ActionDialog.OnButtonClickListener() {

            @Override
            public void onClick(ActionDialog dialog, View clickView) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Binds one page's statuses to grid cells. Each cell is a text button that sends its status,
     * plus a delete button that manage mode can show.
     */
    private class StatusGridAdapter extends BaseAdapter {
        private Context context = null;
        private List<Status> statuses = null;

        @Override
        public Object getItem(int arg0) {
            return getStatus(arg0);
        }

        public StatusGridAdapter(Context context, List<Status> newList) {
            this.context = context;
            this.statuses = newList;
        }

        public int getCount() {
            return statuses.size();
        }

        public Status getStatus(int position) {
            return statuses.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View viewCache;
            if (convertView == null) {
                viewCache = LayoutInflater.from(context).inflate(
                        R.layout.chat_input_plus_status_item, null);
                // The tag points at the inflated view itself, so a recycled convertView resolves
                // back to the same view.
                viewCache.setTag(viewCache);
            } else {
                viewCache = (View) convertView.getTag();
            }
            final Status status = statuses.get(position);
            final TextView statusBtn = (TextView) viewCache
                    .findViewById(R.id.statusBtn);
            // For "030" statuses the display length of the short text sets the size: above 10
            // units gives 13sp, otherwise 16sp. Every other type uses 16sp.
            if (status.getType().equalsIgnoreCase("030")) {
                int length = getDisplayLength(status.getShortContent());
                if (length > 10) {
                    statusBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                } else {
                    statusBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            } else {
                statusBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            // A new listener is attached on each bind, so its tracker and downX start fresh for
            // the status the cell now shows.
            statusBtn.setOnTouchListener(new View.OnTouchListener() {
                private VelocityTracker velocityTracker;
                private float downX = -1;
                private final int touchSlop = 30;

                public boolean onTouch(View v, MotionEvent event) {

                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }

                    velocityTracker.addMovement(event);

                    int action = event.getAction();

                    float x = event.getX();
                    float y = event.getY();

                    switch (action) {
                        case MotionEvent.ACTION_DOWN: {
                            // The long press is armed here and fires after 1000 ms unless a later
                            // move, release or cancel removes it.
                            handler.postDelayed(longPressRunnable, 1000);
                            downX = x;
                            break;
                        }

                        case MotionEvent.ACTION_MOVE: {
                            // deltaX is measured from the last recorded x (the press or the
                            // previous move), not from the initial press. A 3 px step cancels the
                            // long press without being forwarded to the pager; a 6 px step does
                            // both.
                            int deltaX = (int) (downX - x);
                            downX = x;

                            // forward horizontal drags to the pager so pages can still be swiped
                            if (Math.abs(deltaX) > 5) {
                                // If the pager's touch handling throws IllegalArgumentException,
                                // the error is printed and the cell keeps handling the gesture.
                                try {
                                    statusPager.onTouchEvent(event);
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (Math.abs(deltaX) > 2) {
                                handler.removeCallbacks(longPressRunnable);
                            }
                            break;
                        }

                        case MotionEvent.ACTION_UP: {

                            // Sends only outside manage mode, and only when the release x equals
                            // the last recorded x exactly.
                            if (downX == x && manageMode == false) {
                                chatActivity.sendStatus(status.getContent(), status.getType());
                            }

                            handler.removeCallbacks(longPressRunnable);
                            break;
                        }

                        case MotionEvent.ACTION_CANCEL: {
                            handler.removeCallbacks(longPressRunnable);
                            break;
                        }
                    }

                    // These are 4x5 ColorMatrix arrays. dim keeps each channel and adds -50 to the
                    // red, green and blue offsets, darkening the pressed background; norm is the
                    // identity and restores it.
                    float[] dim = {
                            1, 0, 0, 0, -50, 0, 1, 0, 0, -50, 0, 0, 1,
                            0, -50, 0, 0, 0, 1, 0};
                    float[] norm = {
                            1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0,
                            0, 0, 1, 0};

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        statusBtn.getBackground().setColorFilter(
                                new ColorMatrixColorFilter(dim));

                        // setBackground exists only from API 16, so older versions use
                        // setBackgroundDrawable.
                        if (Build.VERSION.SDK_INT < 16) {
                            statusBtn.setBackgroundDrawable(statusBtn
                                    .getBackground());
                            statusBtn.setTextColor(statusBtn.getTextColors());
                        } else {
                            statusBtn.setBackground(statusBtn.getBackground());
                            statusBtn.setTextColor(statusBtn.getTextColors());
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        statusBtn.getBackground().setColorFilter(
                                new ColorMatrixColorFilter(norm));
                        if (Build.VERSION.SDK_INT < 16) {
                            statusBtn.setBackgroundDrawable(statusBtn
                                    .getBackground());
                            statusBtn.setTextColor(statusBtn.getTextColors());
                        } else {
                            statusBtn.setBackground(statusBtn.getBackground());
                            statusBtn.setTextColor(statusBtn.getTextColors());
                        }
                    }

                    // Returning true consumes every event, so the text view's own touch handling
                    // does not run.
                    return true;
                }
            });
            statusBtn.setText(status.getShortContent());

            TextView deleteBtn = (TextView) viewCache
                    .findViewById(R.id.deleteBtn);

            // The delete button appears only in manage mode and only for "030" statuses. The
            // status is stored as the button's tag and read back on click.
            if (manageMode == true
                    && status.getType().equalsIgnoreCase("030")) {
                deleteBtn.setVisibility(View.VISIBLE);
                deleteBtn.setTag(status);
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Status aStatus = (Status) arg0.getTag();

                        confirmDelete(aStatus);
                    }
                });
            } else {
                deleteBtn.setVisibility(View.GONE);
            }

            return viewCache;
        }
    }

    // characters above Latin-1 count as two
    private int getDisplayLength(String text) {
        // Counts UTF-16 chars, so a character outside the Basic Multilingual Plane counts 4.
        // Example: "hi" plus two characters above 255 gives 2 + 4 = 6, which is not above 10 and
        // keeps 16sp.
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 255) {
                length += 2;
            } else {
                length++;
            }
        }

        return length;
    }

    private void removeStatus(Status status) {
        // Deleting sets uploadPending. exitManageMode uploads only while that flag is set.
        uploadPending = true;

        // The pages are rebuilt from the current view, so the page count and dots follow the
        // shorter list. When no DIY status remains, manage mode ends at once, which also runs the
        // pending upload.
        StatusList.getInstance().deleteStatus(status);
        setupPages(getView());

        if(!StatusList.getInstance().hasDIYStatus()){
            exitManageMode();
        }
    }

    /**
     * Sends the contents of every "030" status in list order, with the current time in seconds
     * under "timestamp". If building the JSON throws, the error is printed and the body holds
     * whichever keys were already set.
     */
    private void uploadStatuses() {
        StatusApi api = new StatusApi(getActivity());

        JSONArray statusArray = new JSONArray();
        List<Status> statuses = StatusList.getInstance().getList();
        for (Status status : statuses) {
            if (status.getType().equals("030")) {
                statusArray.put(status.getContent());
            }
        }

        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", System.currentTimeMillis() / 1000);
            json.put("status", statusArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        api.uploadStatus(json.toString());


    }

    /**
     * Serves the prebuilt page views by position. Each page view is its own key object, so
     * isViewFromObject is an identity check.
     */
    private class StatusPagerAdapter extends PagerAdapter {
        private List<View> pageViews = null;

        public StatusPagerAdapter(List<View> pages) {
            this.pageViews = pages;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Adds the page as the pager's first child and returns that same view as the key that
         * destroyItem and isViewFromObject receive.
         */
        @Override
        public Object instantiateItem(View collection, int position) {
            ((ViewPager) collection).addView(pageViews.get(position), 0);
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView(pageViews.get(position));
        }

    }
}
