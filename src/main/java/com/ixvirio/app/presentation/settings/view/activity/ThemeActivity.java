/*
 * Shows a three-column grid of title bar colors and stores the one the user picks. loadThemes
 * turns each name in the title_bar_color string array into a color int and marks any item equal to
 * the saved "chat_title_color" value as selected. The same list is handed to ThemeAdapter, so
 * selection flags changed here are what the grid redraws. A tap in a cell calls onThemeSelected,
 * which moves the selection, saves the color and its index, then calls setChatTheme(false).
 */
package com.ixvirio.app.presentation.settings.view.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.TitleBarActivity;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.presentation.settings.model.ThemeItem;
import com.ixvirio.app.presentation.settings.view.adapter.ThemeAdapter;
import com.ixvirio.app.presentation.settings.view.viewholder.ThemeItemViewHolder;
import com.ixvirio.app.utils.extras.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends TitleBarActivity implements ThemeItemViewHolder.OnThemeSelectListener{


    @BindView(R.id.rlv_theme)RecyclerView rlvTheme;

    private ThemeAdapter adapter;
    /**
     * Shared with the adapter as the same list object, so it must be filled before the adapter is
     * built.
     */
    private List<ThemeItem> themeItems;
    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setupRecyclerView, because rlvTheme is only assigned here.
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    private void setupRecyclerView(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rlvTheme.setLayoutManager(gridLayoutManager);
        // This must run before the adapter is created, or the adapter would receive a null list.
        loadThemes();
        adapter = new ThemeAdapter(this, themeItems,this);
        rlvTheme.setAdapter(adapter);
    }

    // Builds the theme list from the color array, marking the saved title bar color as selected
    private void loadThemes(){

        // With nothing saved yet, the default color is used, so a matching entry in the array
        // shows as selected on first open.
        int savedColor = UserConfig.getInt("chat_title_color",
                getResources().getColor(R.color.title_bar_default_color));

        String[] themeColors = getResources().getStringArray(R.array.title_bar_color);
        themeItems = new ArrayList<>();
        for (String color : themeColors){
            ThemeItem item = new ThemeItem();
            int intColor = getResources().getColor(ResourceUtils.getColorResId(this,color));
            item.setColor(intColor);
            // Colors are compared as ints, so two array entries that resolve to the same color
            // would both be marked selected.
            item.setSelected(savedColor == intColor);
            themeItems.add(item);
        }
    }

    @Override
    public void onThemeSelected(int position) {
        // For position 2 in six items, only index 2 ends up true and the other five are cleared.
        for (int i = 0; i< themeItems.size(); i++){
            themeItems.get(i).setSelected(position == i);
        }
        adapter.notifyDataSetChanged();
        // The position must be inside the list, or get throws IndexOutOfBoundsException before
        // anything is saved.
        UserConfig.setInt("chat_title_color",themeItems.get(position).getColor());
        UserConfig.setInt("chat_title_color_index",position);
        setChatTheme(false);
    }


}
