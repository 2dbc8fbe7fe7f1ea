/*
 * Supplies header rows for GameCenterBaseAdapter. Each addSection call appends a title, and
 * getView draws the title at the section index the base adapter passes in. Every call inflates a
 * fresh header layout, and only the first header hides its top divider.
 */
package com.ixvirio.app.classes.gameCenter.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvirio.app.R;

import java.util.ArrayList;
import java.util.List;

public class GameCenterSectionAdapter extends BaseAdapter {
    private List<String> mSection;
    private Activity mActivity;

    public GameCenterSectionAdapter(Activity context) {
        this.mActivity = context;
        mSection = new ArrayList<String>();
    }

    @Override
    public int getCount() {
        if (mSection != null && mSection.size() > 0) {
            return mSection.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        // Titles are reached only through getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mActivity != null) {
            // Always inflates a new view and ignores convertView, which the base adapter may pass
            // as a recycled entry row.
            convertView = mActivity.getLayoutInflater().inflate(R.layout.game_center_section, null);
            TextView textView = convertView.findViewById(R.id.game_center_section_text);
            View topDivider = convertView.findViewById(R.id.game_center_top_divider);
            textView.setText(mSection.get(position));
            // Only position 0 hides the top divider; the other headers keep the layout's own
            // visibility.
            if (position == 0) {
                topDivider.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
        // Without an Activity, no header is drawn and null is returned.
        return null;
    }

    public void addSection(String section) {
        mSection.add(section);
        notifyDataSetChanged();
    }

}
