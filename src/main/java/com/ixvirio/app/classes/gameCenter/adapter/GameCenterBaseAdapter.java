/*
 * Merges several GameCenterAdapter lists into one sectioned list, with a header row before each
 * section's entries. insertSection groups entries by start type in a LinkedHashMap, so sections
 * appear in the order their first entry arrived. It adds a matching title to the
 * GameCenterSectionAdapter that draws the headers. getItem, getItemViewType and getView walk the
 * sections the same way, subtracting each section's size plus one until the position falls inside
 * one. The installed-package map sets native entries' download state, and updateState rebuilds
 * that map and redraws.
 */
package com.ixvirio.app.classes.gameCenter.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.gameCenter.model.GameEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameCenterBaseAdapter extends BaseAdapter {
    /**
     * Headers use view type 0, and getItemViewType shifts each section's row types above it.
     */
    private static final int TYPE_SECTION_HEADER = 0;
    /**
     * Keyed by start type and iterated in insertion order, which matches the order titles went
     * into gameCenterSectionAdapter, so header n shows the title for section n.
     */
    private final Map<Integer, GameCenterAdapter> sections = new LinkedHashMap<Integer, GameCenterAdapter>();
    private final GameCenterSectionAdapter gameCenterSectionAdapter;

    public Activity mActivity;
    /**
     * Values written into each GameEntry's download state and compared by GameCenterAdapter's
     * start button.
     */
    public static final int GAME_DOWNLOADED_TYPE = 1;
    public static final int GAME_UNDOWNLOAD_TYPE = -1;
    private List<ApplicationInfo> resolveInfos;
    /**
     * Maps package name to ApplicationInfo for installed apps; each getInstalledPkg call replaces
     * it.
     */
    private Map<String, ApplicationInfo> pkgInfoMap;
    /**
     * Cleared at the start of each insertSection and refilled only with the section adapters that
     * call creates; updateState notifies these.
     */
    private List<GameCenterAdapter> mGameCenterAdaptersList = new ArrayList<>();
    /**
     * The last list given to insertSection; updateState does nothing while it is null.
     */
    private List<GameEntry> mGameEntryList = null;

    public GameCenterBaseAdapter(Activity activity) {
        mActivity = activity;
        gameCenterSectionAdapter = new GameCenterSectionAdapter(activity);
        // Loads installed packages up front so insertSection can set download states.
        getInstalledPkg();
    }

    @Override
    public Object getItem(int position) {
        // Example: sections with 2 and 3 entries span positions 0 to 6. For position 4, the first
        // section's size is 3, so 4 becomes 1; in the second section 1 is below 4, so its entry 0
        // is returned. A position that reaches 0 returns that section's start-type key.
        for (Object section : this.sections.keySet()) {
            GameCenterAdapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0)
                return section;
            if (position < size)
                return adapter.getItem(position - 1);
            position -= size;
        }
        // Positions past the end return null.
        return null;
    }

    @Override
    public int getCount() {
        int total = 0;
        // Each section counts its entries plus one header row.
        for (GameCenterAdapter adapter : sections.values())
            total += adapter.getCount() + 1;
        return total;
    }

    @Override
    public int getViewTypeCount() {
        // One type for headers plus each section's type count; GameCenterAdapter keeps
        // BaseAdapter's default of 1, so two sections give 3.
        int total = 1;
        for (GameCenterAdapter adapter : sections.values())
            total += adapter.getViewTypeCount();
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // type is the first id of the current section's range. With two sections, headers are 0,
        // first-section rows 1 and second-section rows 2.
        int type = 1;
        for (Object section : this.sections.keySet()) {
            GameCenterAdapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0)
                return TYPE_SECTION_HEADER;
            if (position < size)
                return type + adapter.getItemViewType(position - 1);
            position -= size;
            type += adapter.getViewTypeCount();
        }
        // Positions past the end get -1, which ListView treats as a type it does not recycle.
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // sectionnum counts the sections already passed, so the header adapter draws the title
        // added for this section.
        int sectionnum = 0;
        for (Object section : this.sections.keySet()) {
            GameCenterAdapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;
            if (position == 0)
                return gameCenterSectionAdapter.getView(sectionnum, convertView, parent);
            if (position < size)
                return adapter.getView(position - 1, convertView, parent);
            position -= size;
            sectionnum++;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Start type 0 goes to the native section; any other value goes to a section titled
     * game_section_html, keyed by that value. Two different non-zero types therefore make two
     * html-titled sections. A later call adds to existing sections rather than replacing them.
     */
    public void insertSection(List<GameEntry> gameEntries) {
        mGameEntryList = gameEntries;
        mGameCenterAdaptersList.clear();
        for (GameEntry item : gameEntries) {
            if (item.getStartType() == 0) {

                if (sections.containsKey(item.getStartType())) {
                    sections.get(item.getStartType()).refresh(item);
                } else {
                    gameCenterSectionAdapter.addSection(mActivity.getString(R.string.game_section_native));
                    GameCenterAdapter gameCenterAdapter = new GameCenterAdapter(mActivity);
                    sections.put(item.getStartType(), gameCenterAdapter);
                    gameCenterAdapter.refresh(item);
                    mGameCenterAdaptersList.add(gameCenterAdapter);
                    notifyDataSetChanged();
                }
                // Only native entries get a download state here, based on whether their package is
                // in the installed map.
                item.setDownload_state(pkgInfoMap.containsKey(item.getMpackage()) ? GAME_DOWNLOADED_TYPE
                    : GAME_UNDOWNLOAD_TYPE);
            } else {
                if (sections.containsKey(item.getStartType())) {
                    sections.get(item.getStartType()).refresh(item);
                } else {
                    gameCenterSectionAdapter.addSection(mActivity.getString(R.string.game_section_html));
                    GameCenterAdapter gameCenterAdapter = new GameCenterAdapter(mActivity);
                    sections.put(item.getStartType(), gameCenterAdapter);
                    gameCenterAdapter.refresh(item);
                    mGameCenterAdaptersList.add(gameCenterAdapter);
                    notifyDataSetChanged();
                }
            }
        }
        notifyDataSetChanged();
    }

    private void getInstalledPkg() {
        final PackageManager pm = mActivity.getPackageManager();
        // GET_META_DATA asks for each app's meta-data bundle, but only package names are used.
        resolveInfos = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        pkgInfoMap = new HashMap<String, ApplicationInfo>();
        for (ApplicationInfo appInfo : resolveInfos) {
            pkgInfoMap.put(appInfo.packageName, appInfo);
        }
    }

    /**
     * Call after apps are installed or removed. It rebuilds the package map, resets the download
     * state of every entry with a non-empty package, then redraws each inner adapter and this one.
     */
    public void updateState() {
        getInstalledPkg();
        if (mGameEntryList != null) {
            for (GameEntry item : mGameEntryList) {
                if (item.getMpackage() != null && item.getMpackage().length() > 0) {
                    item.setDownload_state(pkgInfoMap.containsKey(item.getMpackage()) ? GAME_DOWNLOADED_TYPE
                        : GAME_UNDOWNLOAD_TYPE);
                }
            }
            for (GameCenterAdapter adapter : mGameCenterAdaptersList) {
                adapter.notifyDataSetChanged();
            }
            notifyDataSetChanged();
        }
    }
}
