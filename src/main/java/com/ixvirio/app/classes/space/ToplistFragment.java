/*
 * Holds two paged rank lists, visits and favors; setTab shows one at a time and loads its first
 * page if it is still empty. Each list has its own ToplistAdapter keyed by list type 1 or 2. Both
 * adapters read the fragment's shared fields for ranks, counts and expire days, and the request
 * callbacks receive this fragment. Rows are a header for the user's own space, an optional
 * expire-days row, one row per JSON entry and a progress footer. Visits page by visitOffset and
 * favors by the number of favor entries already held.
 */
package com.ixvirio.app.classes.space;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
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
import com.ixvirio.app.net.space.CallSession;
import com.ixvirio.app.utils.AppUtils;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ToplistFragment extends Fragment {
    ListView visitsList;
    ToplistAdapter visitsAdapter;
    ListView favorList;
    ToplistAdapter favorAdapter;

    Space space;

    ArrayList<JSONObject> visitEntries = new ArrayList<>();
    ArrayList<JSONObject> favorEntries = new ArrayList<>();

    /**
     * 1 selects the visits list; any other value selects the favors list in setTab.
     */
    int currentTab = 1;
    /**
     * -1 means unknown and leaves the matching header text empty; the visit header builds its rank
     * text from favorRank and its number from visitRank.
     */
    int visitRank = -1;
    int favorRank = -1;
    int visitOffset = 0;
    /**
     * -1 hides the expire-days row of the visits list; any other value adds that row at position
     * 1. favorExpireDays does the same for the favors list.
     */
    int visitExpireDays = -1;
    Boolean visitLoading = false;
    Boolean favorLoading = false;
    int ownFavorRank = -1;
    int favorOtherCount = -1;
    int favorExpireDays = -1;
    /**
     * favorRequested blocks further favor requests once one is sent, and favorEnded stops them
     * altogether; loadFavors sets the first and clears neither.
     */
    Boolean favorRequested = false;
    Boolean favorEnded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.space_toplist_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before adapters are set on them.
        bindViews(view);
        setupAdapters();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Space is loaded in onCreate, before onCreateView, so the header rows can read it.
        space = Space.loadFromPref();
    }

    private void bindViews(View view) {
        visitsList = (ListView) view.findViewById(R.id.spaceToplistActivityVisitsList);
        AppUtils.setupListView(visitsList);
        // PauseOnScrollListener pauses image loading during scroll and fling and forwards events
        // to VisitsScrollListener; the favors list does the same with FavorsScrollListener.
        visitsList.setOnScrollListener(new PauseOnScrollListener(
                com.ixvirio.app.utils.ImageLoader.getInstance(), true, true,
                new VisitsScrollListener(this)));

        favorList = (ListView) view.findViewById(R.id.spaceToplistActivityFavorList);
        AppUtils.setupListView(favorList);
        favorList.setOnScrollListener(new PauseOnScrollListener(
                com.ixvirio.app.utils.ImageLoader.getInstance(), true, true,
                new FavorsScrollListener(this)));
    }

    private void setupAdapters() {
        visitsAdapter = new ToplistAdapter(1);
        visitsList.setAdapter(visitsAdapter);

        favorAdapter = new ToplistAdapter(2);
        favorList.setAdapter(favorAdapter);
    }

    /**
     * A load starts only when the chosen tab has no entries; later switches just swap which list
     * is visible.
     */
    public void setTab(int tab) {
        currentTab = tab;

        if (currentTab == 1) {
            if (visitEntries.size() == 0) {
                loadVisits();
            }
            visitsList.setVisibility(View.VISIBLE);
            favorList.setVisibility(View.GONE);
        } else {
            if (favorEntries.size() == 0) {
                loadFavors();
            }
            favorList.setVisibility(View.VISIBLE);
            visitsList.setVisibility(View.GONE);
        }
    }

    final void loadVisits() {
        // A visits request waits while either list is loading, and visitOffset gives its start.
        if (visitLoading || favorLoading)
            return;
        visitLoading = true;
        new CallSession(new VisitsRequestCallback(this, getActivity())).requestVisits(visitOffset, 20);
    }

    final void loadFavors() {
        if (favorRequested || favorEnded)
            return;
        favorRequested = true;
        // The offset is the number of favor entries already held, so 40 held gives offset 40 for
        // the next 20.
        new CallSession(new FavorsRequestCallback(this, getActivity())).requestFavors(
                favorEntries.size(), 20);
    }

    /**
     * One adapter class serves both lists: listType 1 reads the visit fields and 2 reads the favor
     * fields.
     */
    class ToplistAdapter extends BaseAdapter {

        private Object[] items = new Object[] {};

        /**
         * While true, the footer row is left out of the count.
         */
        private Boolean loading = false;
        private int listType;

        public ToplistAdapter(int listType) {
            super();
            this.listType = listType;
        }

        public void setLoading(Boolean l) {
            loading = l;
        }

        public void setItems(ArrayList<JSONObject> entries) {
            // Copies the list into an array, so later changes to entries are not seen until this
            // is called again.
            items = entries.toArray();
        }

        // header row, optional expire-days row, the items and, unless loading, a progress footer
        @Override
        public int getCount() {
            // For example, 5 visit items with expire days set and not loading give 8 rows: header,
            // expire row, five entries and footer.
            if (loading) {
                return listType == 1 ? ((visitExpireDays == -1 ? items.length + 1 : items.length + 2))
                        : (favorExpireDays == -1 ? items.length + 1 : items.length + 2);
            } else {
                return listType == 1 ? ((visitExpireDays == -1 ? items.length + 2 : items.length + 3))
                        : (favorExpireDays == -1 ? items.length + 2 : items.length + 3);
            }

        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the header at position 0, 3 the footer at the last position when not
            // loading, 1 the expire row at position 1 when days are set, and 2 every entry row.
            if (position == 0) {
                return 0;
            } else if (position == getCount() - 1 && loading == false) {
                return 3;
            } else {
                if (position == 1) {
                    return (listType == 1 ? (visitExpireDays == -1 ? 2 : 1)
                            : (favorExpireDays == -1 ? 2 : 1));
                } else {
                    return 2;
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows are inflated by view type; with four types ListView reuses a row only for a
            // position of the same type.
            if (convertView == null) {
                if (this.getItemViewType(position) == 1) {
                    convertView = LayoutInflater.from(getActivity()).inflate(
                            R.layout.space_toplist_item_text, null);
                } else if (this.getItemViewType(position) == 0) {
                    convertView = LayoutInflater.from(getActivity()).inflate(
                            R.layout.space_toplist_item_1, null);
                } else if (this.getItemViewType(position) == 2) {
                    convertView = LayoutInflater.from(getActivity()).inflate(
                            R.layout.space_toplist_item_2, null);
                } else if (this.getItemViewType(position) == 3) {
                    convertView = new RelativeLayout(getActivity());
                    convertView.setLayoutParams(new android.widget.AbsListView.LayoutParams(
                            android.widget.AbsListView.LayoutParams.MATCH_PARENT, DensityUtil
                                    .dpToPx(40.0F)));
                    ProgressBar mLoading = new ProgressBar(getActivity());
                    mLoading.setIndeterminateDrawable(getResources().getDrawable(
                            R.drawable.progress_view_grey_anim));
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            DensityUtil.dpToPx(20.0F), DensityUtil.dpToPx(20.0F));
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mLoading.setLayoutParams(params);
                    ((ViewGroup) convertView).addView(mLoading);
                }
                // The tag holds the row view itself, which the reuse branch reads back.
                convertView.setTag(convertView);
            } else {
                convertView = (View) convertView.getTag();
            }
            if (this.getItemViewType(position) == 1) {
                TextView daysTextView = (TextView) convertView.findViewById(R.id.daysText);
                if (listType == 1) {
                    daysTextView.setText(String.format(getString(R.string.space_expire_time),
                            visitExpireDays));
                } else {
                    daysTextView.setText(String.format(getString(R.string.space_expire_time),
                            favorExpireDays));
                }
            } else if (this.getItemViewType(position) == 0) {
                TextView descriptionView = (TextView) convertView
                        .findViewById(R.id.spaceToplistActivityDescription);
                TextView numberView = (TextView) convertView
                        .findViewById(R.id.spaceToplistActivityNumber);
                ImageView photo = (ImageView) convertView
                        .findViewById(R.id.spaceToplistActivityAvatarPhoto);
                // The header always shows the user's own space photo, whichever list it heads.
                ImageLoader.load(photo, space.getCouplePhotoSmall());
                if (listType == 1) {
                    String rankString = getString(R.string.space_top_list_own_rank);
                    // Ranks up to 500 are shown exactly and larger ones are rounded down to
                    // hundreds with a plus, so 1234 shows as 1200+; a disabled or private space
                    // shows the no-rank text.
                    descriptionView
                            .setText(space.isEnable() && !space.isIsPrivate() ? ((favorRank == -1 ? ""
                                    : (favorRank <= 500 ? rankString + favorRank : rankString
                                            + ((int)(favorRank / 100) * 100) + "+")))
                                    : getString(R.string.space_top_list_own_no_rank));
                    if (visitRank == -1) {
                        numberView.setText("");
                    } else {
                        numberView.setText("" + visitRank);
                    }
                } else {
                    int rank = ownFavorRank;
                    int count = favorOtherCount;
                    String rankString = getString(R.string.space_top_list_own_rank);
                    descriptionView
                            .setText(space.isEnable() && !space.isIsPrivate() ? ((rank == -1 ? ""
                                    : (rank <= 500 ? rankString + rank : rankString
                                            + ((int) (rank / 100) * 100) + "+")))
                                    : getString(R.string.space_top_list_own_no_rank));
                    String textAtString = getResources().getString(
                            R.string.space_top_list_favor_other);
                    // -1 leaves the count blank; otherwise the count fills the favor-other format
                    // string.
                    if (count == -1) {
                        numberView.setText("");
                    } else {
                        numberView.setText(String.format(textAtString, count));
                    }
                }
            } else {
                if (this.getItemViewType(position) == 2) {
                    TextView rankView = (TextView) convertView
                            .findViewById(R.id.spaceToplistActivityRank);
                    TextView nameView = (TextView) convertView
                            .findViewById(R.id.spaceToplistActivityName);
                    TextView numberView = (TextView) convertView
                            .findViewById(R.id.spaceToplistActivityNumber);
                    ImageView avatarView = (ImageView) convertView
                            .findViewById(R.id.spaceToplistActivityAvatarPhoto);

                    try {
                        JSONObject json = new JSONObject();
                        // The index skips the header and also the expire row when days are set;
                        // with days set, position 2 maps to items[0].
                        int index = position - ((listType == 1 ? visitExpireDays : favorExpireDays) == -1 ? 1 : 2);
                        // The entry is wrapped under a "space" key, and the wrapper is passed as a
                        // string to the Space constructor.
                        json.put("space", (JSONObject) items[index]);
                        Space mySpace = new Space(json.toString());

                        nameView.setText(mySpace.getNicknameShort1());
                        // Entries follow the header and the expire row, if shown; items[0] has rank 1.
                        rankView.setText("" + (index + 1));
                        if (listType == 1)
                            numberView.setText(""+mySpace.getWeekVisitCount());
                        else
                            numberView.setText(String.format(getResources().getString(
                                    R.string.space_top_list_favor_other), mySpace
                                    .getWeekFavorOtherCount()));
                        ImageLoader.load(avatarView, mySpace.getCouplePhotoSmall(), true);
                        // The listener is set on every bind with the wrapped JSON, so a reused row
                        // points to its current entry.
                        convertView.setOnClickListener(new ItemClickListener(this, json));

                    } catch (JSONException e) {
                        // On a JSON failure the stack trace is printed and the row keeps whatever
                        // text it had from earlier use.
                        e.printStackTrace();
                    }

                }
            }
            return convertView;
        }
    }
}
