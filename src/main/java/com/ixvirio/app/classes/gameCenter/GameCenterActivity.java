package com.ixvirio.app.classes.gameCenter;

import android.os.Bundle;
import android.widget.ListView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.classes.gameCenter.adapter.GameCenterBaseAdapter;
import com.ixvirio.app.classes.gameCenter.model.BaseGameEntry;
import com.ixvirio.app.classes.gameCenter.model.GameEntry;
import com.ixvirio.app.net.AppsHttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.widget.AutoViewPager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The game centre (ixvirio://ixvirio.game.index): the banner of games over the list of games, the
 * apps and the web games each under their header. It shows the list kept from the last time, then
 * the server's, which it keeps; a game opens its page, or starts.
 */
public class GameCenterActivity extends TitleBarActivity {

    private ListView listView;
    private AutoViewPager banner;
    private GameCenterBaseAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.game_center_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mTitleBar != null) {
            mTitleBar.setTitle(R.string.game_name);
        }
        listView = findViewById(R.id.game_center_list);
        banner = new AutoViewPager(this);
        banner.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() / 3));
        listView.addHeaderView(banner);
        showGames(GameDBManager.getInstance().queryAll());

        new AppsHttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) {
                if (isFinishing()) {
                    return;
                }
                List<GameEntry> games = new ArrayList<>();
                JSONArray list = data.optJSONArray("list");
                GameDBManager.getInstance().deleteAll();
                for (int i = 0; list != null && i < list.length(); i++) {
                    GameEntry game = new GameEntry(list.optJSONObject(i));
                    GameDBManager.getInstance().save(game);
                    games.add(game);
                }
                JSONArray banners = data.optJSONArray("banners");
                BaseGameEntry[] images = new BaseGameEntry[banners == null ? 0 : banners.length()];
                for (int i = 0; i < images.length; i++) {
                    images[i] = new BaseGameEntry(banners.optJSONObject(i));
                }
                banner.refreshData(images, games);
                showGames(games);
            }
        }).getGamesList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A game downloaded meanwhile now opens.
        adapter.updateState();
    }

    private void showGames(List<GameEntry> games) {
        adapter = new GameCenterBaseAdapter(this);
        adapter.insertSection(games);
        listView.setAdapter(adapter);
    }
}
