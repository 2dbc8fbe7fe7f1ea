package com.ixvirio.app.ui.component.view.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The head and footer rows go around the list's rows, which keep their own positions from 0. */
@RunWith(RobolectricTestRunner.class)
public class RefreshRecyclerViewAdapterTest {

    private static RecyclerView.ViewHolder holder() {
        return new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {
        };
    }

    @Test
    public void headAndFooterRowsLeaveTheRowsTheirPositions() {
        final List<Integer> bound = new ArrayList<>();
        RefreshRecyclerViewAdapter<RecyclerView.ViewHolder> adapter = new RefreshRecyclerViewAdapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) {
                return holder();
            }

            @Override
            public void onBindAdapterViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
                bound.add(position);
            }

            @Override
            public int getAdapterItemCount() {
                return 2;
            }

            @Override
            public int getAdapterItemViewType(int position) {
                return 7;
            }
        };
        RecyclerView.ViewHolder head = holder();
        RecyclerView.ViewHolder loadMore = holder();
        RecyclerView.ViewHolder noMore = holder();
        adapter.setHeadView(head);
        adapter.setLoadMoreView(loadMore);
        adapter.setNoMoreView(noMore);
        assertEquals(2, adapter.getItemCount());

        adapter.showHeadView(false);
        assertEquals(3, adapter.getItemCount());
        assertSame(head, adapter.onCreateViewHolder(null, adapter.getItemViewType(0)));
        assertEquals(7, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder(), 1);
        assertEquals(0, (int) bound.get(0));

        adapter.setFooterState(true, false);
        assertEquals(4, adapter.getItemCount());
        assertSame(loadMore, adapter.onCreateViewHolder(null, adapter.getItemViewType(3)));
        adapter.setFooterState(false, true);
        assertSame(noMore, adapter.onCreateViewHolder(null, adapter.getItemViewType(3)));
        adapter.setNoMoreViewEnable(false);
        assertEquals(3, adapter.getItemCount());
    }
}
