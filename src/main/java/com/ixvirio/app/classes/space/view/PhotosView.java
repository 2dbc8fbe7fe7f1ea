/*
 * Shows the photo grid for a space: a GridView backed by PhotoAdapter, which keeps a list copy of
 * the space's photo JSON and a separate count of cells to show. loadPhotos builds the adapter once
 * and afterwards only updates it. The owner gets an extra add tile while under nine photos and not
 * editing, and an edit mode that dims thumbnails and overlays delete buttons. Deletes go through
 * PhotoRequest, and savePhotos writes the adapter's list back into the Space and its saved
 * preferences.
 */
package com.ixvirio.app.classes.space.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.space.Space;
import com.ixvirio.app.classes.space.SpaceActivity;
import com.ixvirio.app.net.request.PhotoRequest;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotosView extends LinearLayout {
    PhotoAdapter adapter;
    private GridView gridView;
    Button editButton;
    private Space space;
    SpaceActivity activity;

    public PhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PhotosView(Context context) {
        super(context);
        initView();
    }
    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.space_photos_fragment, this);
        // Construction fails in any Context that is not a SpaceActivity, and this activity is also
        // the Context for every grid cell.
        this.activity = (SpaceActivity) getContext();
        onViewCreated(v, null);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        gridView = view.findViewById(R.id.spacePhotosGridview);
        editButton = view.findViewById(R.id.spacePhotosEditButton);
    }
    public void setSpace(Space s) {
        space =  s;
        if (s.IsOwner()) {
            editButton.setVisibility(VISIBLE);
        } else {
            editButton.setVisibility(GONE);
        }
        editButton.setVisibility(GONE);
    }

    public void onEditClick() {
        if (editButton.getVisibility() == VISIBLE) {
            editButton.setVisibility(GONE);
        } else {
            editButton.setVisibility(VISIBLE);
        }
        editButton.performClick();
    }

    public void loadPhotos() {
        try {
            JSONArray photos = space.getPhotos();
            if (adapter == null) {
                // When the photo array is empty, the cell count comes from space.getPhotosCount(),
                // so cells can exist without URLs; otherwise the array length is used. For
                // example, no photo JSON but a count of 4 gives 4 cells whose url is null.
                adapter = new PhotoAdapter(photos, photos.length() == 0 ? space.getPhotosCount() : photos.length());
                gridView.setAdapter(adapter);
                // The edit listener is attached only when the adapter is first created.
                editButton.setOnClickListener(new EditClickListener(this));
            } else {
                adapter.updatePhotos(photos, photos.length() == 0 ? space.getPhotosCount() : photos.length());
            }
            // The divider is hidden only here, and only when there are neither photos nor a count.
            if (photos.length() == 0 && space.getPhotosCount() == 0) {
                findViewById(R.id.divider2).setVisibility(GONE);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void deletePhoto(String uri) {
        adapter.deletePhoto(uri);
    }

    public class PhotoAdapter extends BaseAdapter {
        /**
         * Entries of the space's photo array in order; an index in this list is the grid position
         * of that photo.
         */
        ArrayList<JSONObject> photos = new ArrayList<>();
        public boolean editing = false;
        /**
         * Number of photo cells to show; loadPhotos may set it higher than photos.size().
         */
        public int photoCount = 0;

        public PhotoAdapter(JSONArray photos, int count) {
            this.photos.clear();
            this.photoCount = count;
            try{
                for(int i = 0; i < photos.length(); i ++){
                    this.photos.add(photos.getJSONObject(i));
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        public void updatePhotos(JSONArray pics, int count) {
            this.photos.clear();
            this.photoCount = count;
            try{
                for(int i = 0; i < pics.length(); i ++){
                    this.photos.add(pics.getJSONObject(i));
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            this.notifyDataSetChanged();
        }

        public void setEditing(Boolean edit) {
            this.editing = edit;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Adds one cell for the add tile when the viewer owns the space, has fewer than nine
            // photos and is not editing. For example, an owner with 4 photos gets 5 cells with the
            // tile at position 4, while one with 9 photos gets 9 cells and no tile.
            return space.IsOwner() && photoCount < 9 && !editing ? photoCount + 1 : photoCount;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            View v;
            // The add tile sits at index photoCount; while editing, getCount stops before that
            // index, so it is never requested.
            if (position == photoCount && space.IsOwner()) {
                v = createAddView();
            } else {
                try {
                    String url = position < this.photos.size() ? this.photos.get(position).getString("url") : null;
                    v = editing ? createEditablePhotoView(url, position) : createPhotoView(url, position);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // A JSON error yields an empty View so the grid still gets a cell for that
                    // position.
                    v = new View(activity);
                }
            }
            return v;
        }

        private View createPhotoView(String uri, int position) {
            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setPadding(0, 0, 0, 0);
            frameLayout.setBackgroundResource(R.drawable.space_shadow);
            // Three square columns share the screen width minus 8dp. If 8dp is 24px, a 1080px
            // screen gives (1080 - 24) / 3 = 352px cells.
            int size = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(8.0F)) / 3;
            frameLayout.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            imageView.setPadding(0, 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(imageView, uri + "!android.photo.thumb", R.drawable.space_stub_image);
            imageView.setOnClickListener(new PhotoClickListener(this, position));
            frameLayout.addView(imageView);
            return frameLayout;
        }

        private View createAddView() {
            FrameLayout layout = new FrameLayout(activity);
            layout.setBackgroundResource(R.drawable.space_shadow);
            layout.setPadding(0, 0, 0, 0);
            int size = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(8.0F)) / 3;
            layout.setLayoutParams(new AbsListView.LayoutParams(size, size));
            // Replaces the shadow background set above; the visible grey fill comes from the inner
            // image view instead.
            layout.setBackgroundColor(Color.TRANSPARENT);
            ImageView absoluteLayout = new ImageView(activity);
            absoluteLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            absoluteLayout.setScaleType(ImageView.ScaleType.CENTER);
            absoluteLayout.setImageResource(R.drawable.space_photos_add);
            absoluteLayout.setBackgroundColor(0xffefeff4);
            layout.addView(absoluteLayout);
            layout.setOnClickListener(new AddPhotoClickListener(this));
            return layout;
        }

        private View createEditablePhotoView(String uri, int postion) {
            RelativeLayout frameLayout = new RelativeLayout(activity);
            frameLayout.setPadding(0, 0, 0, 0);
            frameLayout.setBackgroundResource(R.drawable.space_shadow);
            int size = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(8.0F)) / 3;
            frameLayout.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // setAlpha(int) takes a 0 to 255 scale, so 80 dims the thumbnail to roughly a third
            // under the delete button.
            imageView.setAlpha(80);
            ImageLoader.load(imageView, uri + "!android.photo.thumb", R.drawable.space_stub_image);
            frameLayout.addView(imageView);

            ImageView imageView1 = new ImageView(activity);
            android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Puts the delete button in the bottom-right corner, over the thumbnail.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            imageView1.setLayoutParams(params);
            imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView1.setImageResource(R.drawable.space_photo_del_btn);
            imageView1.setOnClickListener(new PhotoDeleteClickListener(this, postion));
            frameLayout.addView(imageView1);
            return frameLayout;
        }

        public void deletePhoto(String uri) {
            // Resets the activity's upload type to 0 before the request, and hands the uri to the
            // callback along with the request.
            activity.setUploadType(0);
            PhotoRequest request = new PhotoRequest(new DeletePhotoCallback(this, getContext(), uri));
            request.deletePhoto(uri);
        }

        /**
         * Rebuilds a JSONArray from the adapter's list, stores it with a count equal to that
         * list's size, and persists the Space; photoCount itself is left unchanged.
         */
        final void savePhotos() {
            JSONArray array = new JSONArray();
            for (int i = 0; i < photos.size(); i ++) {
                array.put(photos.get(i));
            }
            space.setPhotos(array);
            space.setPhotosCount(photos.size());
            space.saveToPrefs();
        }
    }
}
