/*
 * Drives a ViewPager2 with one PartyRoomFragment per room in a list the caller owns and mutates.
 * Each page gets its room's fields plus the adapter-wide from and password values. Item ids are
 * RoomInfo hash codes, and containsItem scans the list for them so FragmentStateAdapter can drop
 * state for rooms that are gone. Callers change the list and then call removeItem, addItem or
 * notifyData to notify the pager; each created fragment's hash is recorded in listHashCode.
 */
package com.ixvirio.app.presentation.home.party.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.fragment.PartyRoomFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class PartyRoomViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Held by reference: addItem expects the caller to have already appended to this same list.
     */
    private List<RoomInfoEntity.RoomInfo> list;
    private String from;
    private String password;
    /**
     * Hash codes of the rooms whose fragments were created so far. notifyData clears it.
     */
    private List<Integer> listHashCode=new ArrayList<>();
    public PartyRoomViewPagerAdapter(FragmentActivity fragmentActivity, List<RoomInfoEntity.RoomInfo> list, String from, String password) {
        super(fragmentActivity);
        this.list=list;
        this.from=from;
        this.password=password;
    }
    @Override
    public Fragment createFragment(int position) {
        LogUtil.d("PartyRoomFragment position:{}",position);
        // from and password are the same for every page; the other arguments come from the room at
        // this position.
        Fragment fragment = PartyRoomFragment.newInstance(list.get(position).getRid(), list.get(position).getRoomType(), list.get(position).getBackGround(), from, password, list.get(position).getRoomInfoStr(), list.get(position).getRoomSettingInfoStr(), list.get(position).getSeatInfoStr(), list.get(position).isFirstIn(), list.get(position).isFromMin());
        // Records the room's hash; removeItem drops it and notifyData clears the whole list.
        listHashCode.add(list.get(position).hashCode());
        return fragment;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentStateAdapter keys saved fragments by this id, so two rooms with equal hash codes
        // share one id.
        return (long)list.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan, so each check costs O(n) over the current list.
        for (RoomInfoEntity.RoomInfo info : list) {
            if ((long) info.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
    public void removeItem(int position){
        // Passing Integer.valueOf selects List.remove(Object), which removes one matching hash; a
        // plain int would be read as an index.
        RoomInfoEntity.RoomInfo removed = list.remove(position);
        // Removes the room and its recorded hash before notifying, so the pager sees the shorter
        // list.
        listHashCode.remove(Integer.valueOf(removed.hashCode()));
        notifyItemRemoved(position);

    }
    // Notifies that an item was appended to the end of the list
    public void addItem(){

        // The position is size-1, so the new room must already be the last element; on an empty
        // list this gives -1.
        notifyItemInserted(list.size()-1);

    }
    public void notifyData(){
        // Clears the recorded hashes, then rebinds every page.
        listHashCode.clear();
        notifyDataSetChanged();
    }
}
