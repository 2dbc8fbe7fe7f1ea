/*
 * Splits a list of collected faces into pages of at most 8 cells. On page 0, cell 0 is reserved
 * for the manager icon, so every model sits one slot later: cell p on page k shows model k*8+p-1.
 * The page's cell count is worked out once in the constructor from the list size at that moment.
 * Each face image is loaded through Glide from a 55dp-sized URL, and the model is stored as the
 * cell's view tag.
 */
package com.ixvirio.app.classes.chat.newinput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.face.model.FaceCollectionModel;

import java.util.List;

/**
 * 专属表情选择行Adapter
 *
 */
public class FaceCollectionAdapter extends BaseAdapter {

    private Context context;

    private final int startIndex;
    private final int mCount;
    private final int pageIndex;

    private List<FaceCollectionModel> faceCollectionModels;

    public FaceCollectionAdapter(Context context, int pageIndex, List<FaceCollectionModel> faceCollectionModels) {
        super();
        this.context = context;
        this.pageIndex = pageIndex;
        // Slots are numbered so that slot 0 is the manager entry, and startIndex is the first slot
        // on this page.
        this.startIndex = pageIndex * 8;
        // one extra slot for the manager entry on the first page
        int count = faceCollectionModels.size() + 1 - startIndex;
        // Worked example with 10 models, which makes 11 slots. Page 0 gets 8 cells: the manager
        // plus models 0 to 6. Page 1 gets 11-8=3 cells, holding models 7 to 9.
        mCount = count <= 8 ? count : 8;
        this.faceCollectionModels = faceCollectionModels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_item_face_collection, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.iv_sticker);
        int index = position + startIndex;
        // Only page 0, position 0 takes this branch. It shows the fixed manager icon and does not
        // load a model.
        if (pageIndex == 0 && position == 0) {
            imageView.setImageResource(R.drawable.icon_chat_face_collection_manager);
        } else if (faceCollectionModels != null && index >= 0 && index <= faceCollectionModels.size()) {
            FaceCollectionModel model = faceCollectionModels.get(index - 1);
            convertView.setTag(model);
            // Asks ImageTools for an image URL sized to a 55dp by 55dp box, converted to pixels.
            String url = ImageTools.getImageUrl(model.getUrl(), SizeUtils.dp2px(55), SizeUtils.dp2px(55));
            GlideApp.with(imageView.getContext())
                    .asBitmap()
                    .load(new GlideUriBuilder(url).build())
                    .decodeDefault()
                    .defaultOptions(url)
                    .into(imageView);
        } else {
            // Unused slots are emptied and made unclickable. Their tag is cleared so a recycled
            // view drops its old model.
            imageView.setImageResource(0);
            convertView.setTag(null);
            imageView.setClickable(false);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public FaceCollectionModel getItem(int position) {
        // Uses the same one-slot shift as getView. Page 0, position 0 gives -1, so the manager
        // cell returns null.
        int index = position + startIndex - 1;
        if (index >= 0 && faceCollectionModels != null && index < faceCollectionModels.size()) {
            return faceCollectionModels.get(index);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
