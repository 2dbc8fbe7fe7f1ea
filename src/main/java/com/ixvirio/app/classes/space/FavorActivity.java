/*
 * Lists favor entries for one space and fetches them page by page. The space comes from the "data"
 * extra and must exist before loadFavors, which asks SpaceApi for 20 entries from lastId and uses
 * the loading and finished flags to block overlapping or finished loads. The adapter shows entries
 * plus a trailing spinner row while more may follow. Scroll events go through
 * PauseOnScrollListener, which pauses image loading during scrolls and flings, before reaching
 * FavorScrollListener. The activity adds itself to SpaceActivity.activityStack on create and
 * removes itself on destroy.
 */
package com.ixvirio.app.classes.space;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.net.space.SpaceApi;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.widget.TopBarView;

import java.util.ArrayList;

import org.json.JSONObject;

public class  FavorActivity extends BaseActivity {
    TopBarView topBar;
    ListView listView;
    FavorAdapter adapter;
    Space space;
    /**
     * The adapter sees entries only as passed to setItems, which copies the list into an array, so
     * later changes here need another setItems call.
     */
    ArrayList<JSONObject> favorItems = new ArrayList<JSONObject>();
    /**
     * Passed to getFavors as the paging cursor; it is null on the first request.
     */
    Integer lastId = null;
    Boolean loading = false;
    Boolean finished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.space_favor_activity);
        SpaceActivity.activityStack.add(this);

        // initSpace must run before loadFavors, because the request uses space.getId().
        this.initSpace();
        this.initViews();
        this.loadFavors();
    }

    private void initViews() {
        topBar = findViewById(R.id.spaceFavorActivityTopbar);
        topBar.setTitleRes(R.string.space_favor_list_title);
        topBar.setLeftClickListener(new FavorBackClickListener(this));
        listView = findViewById(R.id.spaceFavorActivityVisitsList);
        adapter = new FavorAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new PauseOnScrollListener(
                com.ixvirio.app.utils.ImageLoader.getInstance(), true, true,
                new FavorScrollListener(this)));
    }

    private void initSpace() {
        String jsonString = getIntent().getStringExtra("data");
        space = new Space(jsonString);
    }

    void loadFavors() {
        // Skips the request while one is running or after the list is marked finished. Nothing in
        // this class clears loading, so the callback has to reset it before the next page can
        // load.
        if (loading == false && finished == false) {
            loading = true;
            SpaceApi api = new SpaceApi(new FavorListCallback(this, this));
            api.getFavors(space.getId(), lastId, 20);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes with a right-push animation and returns true, so the key is consumed here.
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        SpaceActivity.activityStack.remove(this);
        super.onDestroy();
    }

    class FavorAdapter extends BaseAdapter {
        /**
         * Starts empty, so getCount is 1 and only the spinner row shows before the first page
         * arrives.
         */
        private Object[] items = {};
        private Boolean noMore = false;

        private FavorAdapter() {
        }

        @SuppressWarnings("unused")
        public void setNoMore() {
            noMore = true;
        }

        public void setItems(ArrayList<JSONObject> items) {
            this.items = items.toArray();
        }

        @Override
        public int getCount() {
            // Adds one extra row for the spinner while more may load: 3 items with noMore false
            // give 4 rows, and the last is the spinner.
            return noMore ? items.length : items.length + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Row type 1 is the trailing spinner and type 0 is an entry; with noMore true, every
            // row is type 0.
            return (position == getCount() - 1 && !noMore) ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if (convertView == null) {
                if (getItemViewType(position) == 0) {
                    view = LayoutInflater.from(FavorActivity.this).inflate(R.layout.space_favor_item, null);
                } else if (getItemViewType(position) == 1) {
                    view = new RelativeLayout(FavorActivity.this);
                    // Full width and 40dp tall, with a 20dp spinner centred.
                    view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(40)));
                    ProgressBar progressBar = new ProgressBar(FavorActivity.this);
                    progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_view_grey_anim));
                    RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(20), DensityUtil.dip2px(20));
                    progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    progressBar.setLayoutParams(progressBarLayoutParams);
                    ((RelativeLayout) view).addView(progressBar);
                }
                // The view stores itself as its tag, so a recycled convertView comes back
                // unchanged. ListView recycles views only within a view type, so a spinner row is
                // not reused as an entry.
                view.setTag(view);
            } else {
                view = (View) convertView.getTag();
            }
            // Spinner rows need no binding; only entry rows fill in the name, avatar and click
            // target.
            if (getItemViewType(position) == 0) {
                TextView name = view.findViewById(R.id.spaceFavorItemName);
                ImageView avatar = view.findViewById(R.id.spaceFavorItemAvatarPhoto);
                try {
                    // Wraps the entry's from_space under a "space" key before parsing it as a
                    // Space. If from_space is missing, the catch clears the row's name, avatar and
                    // click target.
                    JSONObject itemObj = new JSONObject().put("space", ((JSONObject) items[position]).getJSONObject("from_space"));
                    Space theSpace = new Space(itemObj.toString());
                    name.setText(theSpace.getNicknameShort1());
                    ImageLoader.displayImage(avatar, theSpace.getCouplePhotoSmall(), true);
                    view.setOnClickListener(new FavorItemClickListener(this, itemObj));
                } catch (Exception e) {
                    e.printStackTrace();
                    name.setText("");
                    ImageLoader.getInstance().cancelDisplayTask(avatar);
                    avatar.setImageDrawable(null);
                    view.setOnClickListener(null);
                }
            }
            return view;
        }
    }
}
