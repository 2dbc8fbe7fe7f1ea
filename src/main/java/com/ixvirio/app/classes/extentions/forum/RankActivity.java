/*
 * Shows a weekly forum ranking of users in a pull-to-refresh list, with a two-tab switch header
 * that chooses between two separately kept user lists. The switch index is stored in rankType,
 * which decides both which list the single adapter shows and which getWeekRank request (0 or 1) a
 * refresh or load-more sends. Requests go out through ForumApi with callback objects that are
 * given this activity, and the loading, hasMore and needsRefresh fields are package-private so
 * classes in this package can reach them. onCreate must run initTopBar and initList before any
 * switch or load, because those create the views the other methods use.
 */
package com.ixvirio.app.classes.extentions.forum;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.model.Forum.ForumUser;
import com.ixvirio.app.net.forum.ForumApi;
import com.ixvirio.app.utils.DensityUtils;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.widget.PullToRefreshListViewEx;
import com.ixvirio.app.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends ForumBaseActivity implements AdapterView.OnItemClickListener, SwitchLayout.SwitchListener {

    private TopBarView		   topBar;
    private SwitchLayout       switchLayout;

    // 0 shows the girls' ranking, anything else the boys'
    int                        rankType;
    PullToRefreshListViewEx    listView;
    RankAdapter                adapter;
    /**
     * Raw lists whose elements must be ForumUser, since RankAdapter.getUser casts each one; there
     * is one list per tab, so switching tabs keeps each tab's rows.
     */
    List                       girls;
    List                       boys;
    /**
     * While true, refreshRank and finishLoad send no request.
     */
    boolean                    loading;
    /**
     * When false, finishLoad shows the no-more footer instead of requesting another page.
     */
    boolean                    hasMore;
    /**
     * Set by refreshRank just before it sends a refresh request.
     */
    boolean                    needsRefresh;

    /**
     * Starts on tab 0 with empty lists, and with hasMore true so that the first load-more is
     * allowed to request.
     */
    public RankActivity() {
        rankType     = 0;
        girls        = new ArrayList();
        boys         = new ArrayList();
        loading      = false;
        hasMore      = true;
        needsRefresh = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extention_forum_ranking);
        initTopBar();
        initList();
    }

    private void initTopBar() {
        topBar = (TopBarView)findViewById(R.id.topbar);
        topBar.setLeftButton(
        R.drawable.topbar_left_back, -1);
        topBar.setLeftButtonClickListener(new com.ixvirio.app.classes.extentions.forum.BackClickListener(this));
    }

    private void initList() {
        // The switch is built in code and added as a list header, so it scrolls along with the
        // rows instead of staying fixed.
        switchLayout = new SwitchLayout(this);
        switchLayout.setLeftTitle(getString(R.string.forum_range_week_girls));
        switchLayout.setRightTitle(getString(R.string.forum_range_week_boys));
        switchLayout.setSwitchListener(this);
        listView = (PullToRefreshListViewEx)findViewById(R.id.newPostList);
        ((ListView)listView.getRefreshableView()).addHeaderView(switchLayout);
        // The adapter holds the girls list object itself rather than a copy, which matches the
        // starting rankType of 0.
        adapter = new RankAdapter(this, ((List) (girls)));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new RankRefreshListener(this));
        listView.setOnLoadMoreListener(new RankLoadMoreListener(this));
        // On first open with no girls data, this puts the list into its refreshing state.
        if(girls.size() == 0)
            listView.setRefreshing(false);
    }

    /**
     * Ignored while a request is in flight. Otherwise it marks needsRefresh and requests the
     * current tab; for example, rankType 1 goes to loadBoysRank and then to getWeekRank(1).
     */
    protected void refreshRank() {
        if(!loading) {
            needsRefresh = true;
            if(rankType == 0) {
                loadGirlsRank();
            } else {
                loadBoysRank();
            }
        }
    }

    /**
     * Load-more handler. While loading it does nothing, when hasMore is false it shows the no-more
     * footer, and otherwise it shows the loading footer and requests the current tab's ranking.
     */
    final void finishLoad() {
        if(loading) {
            ;
        } else if(!hasMore) {
            listView.showFooterNoMore();
        } else {
            listView.showFooterLoading();
            if(rankType == 0) {
                loadGirlsRank();
            } else {
                loadBoysRank();
            }
        }
    }

    @Override
    public void onSwitch(int i) {
        rankType = i;
        if(rankType == 0) {
            adapter.setUsers(girls);
        } else {
            adapter.setUsers(boys);
            if(boys.size() == 0)
                listView.setRefreshing(false);
        }
    }

    /**
     * The getWeekRank argument follows the tab index: 1 here and 0 in loadGirlsRank.
     */
    private void loadBoysRank() {
        (new ForumApi(new BoysRankCallback(this, this))).getWeekRank(1);
    }

    private void loadGirlsRank() {
        (new ForumApi(new GirlsRankCallback(this, this))).getWeekRank(0);
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
    }

    /**
     * A non-static inner class, so getView can read the activity's rankType; the sex icon on each
     * row comes from the current tab, not from any field of the user.
     */
    class RankAdapter extends BaseAdapter {

        private Context context;
        private List users;

        @Override
        public Object getItem(int i) {
            return getUser(i);
        }

        public RankAdapter(Context context1, List list) {
            context = context1;
            users = list;
        }

        /**
         * Swaps the backing list reference and redraws, which is how onSwitch changes tabs without
         * creating a new adapter.
         */
        public void setUsers(List list) {
            users = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return users.size();
        }

        /**
         * Throws ClassCastException if an element is not a ForumUser.
         */
        public ForumUser getUser(int i) {
            return (ForumUser)users.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just the positions, so they do not stay stable if the list order
            // changes.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            ViewHolder viewholder;
            // A recycled row is reused only if it carries a ViewHolder tag. Otherwise a new row is
            // inflated and its child views are cached in the tag, so reuse skips findViewById.
            if(view == null || view.getTag() == null) {
                view = View.inflate(context, R.layout.extention_forum_ranking_item, null);
                viewholder = new ViewHolder();
                viewholder.avatar = (ImageView)view.findViewById(R.id.itemAvatarPhoto);
                viewholder.nickName = (TextView)view.findViewById(R.id.nickName);
                viewholder.sex = (ImageView)view.findViewById(R.id.sex);
                viewholder.postCount = (TextView)view.findViewById(R.id.postCount);
                view.setTag(viewholder);
            } else {
                viewholder = (ViewHolder)view.getTag();
            }
            ForumUser forumuser = getUser(i);
            viewholder.nickName.setText(forumuser.nickName);
            if(rankType == 0) {
                viewholder.sex.setImageResource(R.drawable.extention_forum_girl);
            } else {
                viewholder.sex.setImageResource(R.drawable.extention_forum_man);
            }
            viewholder.postCount.setText(String.valueOf(forumuser.postCount));
            // The avatar URL gets an image-resize query whose width is 34dp converted by
            // DensityUtils.dip2px; for example, if that gives 68, the URL ends in
            // "?imageView/2/w/68".
            ImageLoader.displayImage(viewholder.avatar, (new StringBuilder()).append(forumuser.avatar).append("?imageView/2/w/").append(DensityUtils.dip2px(34F)).toString(), Boolean.valueOf(true));
            return view;
        }
    }

    /**
     * Holds the child views of one inflated ranking row and is stored as that row's tag.
     */
    static class ViewHolder {

        ImageView  avatar;
        TextView   nickName;
        ImageView  sex;
        TextView   postCount;

        ViewHolder() {
        }
    }
}
