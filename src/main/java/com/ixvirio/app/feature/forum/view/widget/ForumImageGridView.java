/*
 * Shows picked image paths in a four-column RecyclerView grid. Its list ends with the IMAGE_ADD
 * placeholder while it holds fewer than nine entries. updateImageUrls and removeImageUrls edit
 * that list in place and refresh the adapter, which was given the same list object. getImageUrls
 * and getImageUrlList return the paths without the placeholder.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.view.adapter.ForumImageGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题
 *
 */

public class ForumImageGridView extends LinearLayout {

    public static final String IMAGE_ADD = "image_add";
    public static final int FORUM_TOPIC_IMAGE_MAXSIZE = 9;
    /**
     * The same instance is passed to the adapter, so edits here appear after notifyDataSetChanged.
     */
    private List<String> mImageUrlList;
    private RecyclerView mRlImage;

    private ForumImageGridAdapter mAdapter;

    private Context mContext;

    public ForumImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_image_grid, this);
        mRlImage = findViewById(R.id.rl_image);
        init();
    }


    private void init() {
        mImageUrlList = new ArrayList<>();
        mImageUrlList.add(IMAGE_ADD);

        final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRlImage.setLayoutManager(manager);

        mAdapter = new ForumImageGridAdapter(getContext(), mImageUrlList);
        mRlImage.setAdapter(mAdapter);

    }


    public void setListener(ForumImageGridAdapter.ImageOnClickListener listener) {
        mAdapter.setListener(listener);
    }


    public void updateImageUrls(List<String> imageUrls) {
        // Assumes the last entry is the placeholder and drops it before appending. For example, 3
        // paths plus add with 4 new ones gives 7 paths plus add, while 8 new ones gives 11 entries
        // with no placeholder, because the cap only decides whether it is re-added.
        mImageUrlList.remove(mImageUrlList.size() - 1);

        if (imageUrls != null) {
            mImageUrlList.addAll(imageUrls);
        }

        if (mImageUrlList.size() < FORUM_TOPIC_IMAGE_MAXSIZE) {
            mImageUrlList.add(IMAGE_ADD);
        }

        LogUtil.d("updateImageUrls notifyDataSetChanged");
        mAdapter.notifyDataSetChanged();
    }

    public void removeImageUrls(List<String> removeImageUrls) {
        for (int i = 0; i < removeImageUrls.size(); i++) {
            // Each given path removes only its first equal entry.
            mImageUrlList.remove(removeImageUrls.get(i));
        }
        if (mImageUrlList.isEmpty()) {
            mImageUrlList.add(IMAGE_ADD);
        } else if (mImageUrlList.size() < FORUM_TOPIC_IMAGE_MAXSIZE) {
            // The placeholder is re-added only when it is not already last.
            if (!mImageUrlList.get(mImageUrlList.size() - 1).equals(IMAGE_ADD)) {
                mImageUrlList.add(IMAGE_ADD);
            }
        }

        LogUtil.d("removeImageUrls notifyDataSetChanged");
        mAdapter.notifyDataSetChanged();
    }

    public String[] getImageUrls() {
        int count = mImageUrlList.size();

        // A trailing placeholder is left out, even when it is the only entry.
        if (count > 0 && mImageUrlList.get(count - 1).equals(IMAGE_ADD)) {
            count--;
        }

        String[] list = new String[count];
        for (int i = 0; i < count; i++) {
            list[i] = mImageUrlList.get(i);
        }

        return list;
    }

    public List<String> getImageUrlList() {
        List<String> images = new ArrayList<>();
        // Every placeholder, wherever it sits, is filtered out into a new list.
        for (String img : mImageUrlList) {
            if (!IMAGE_ADD.equals(img)) {
                images.add(img);
            }
        }
        return images;
    }
}
