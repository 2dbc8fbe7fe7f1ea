package com.ixvirio.app.classes.gameCenter.factory;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.gameCenter.adapter.GameCenterAdapter;
import com.ixvirio.app.classes.gameCenter.adapter.GameCenterBaseAdapter;
import com.ixvirio.app.classes.gameCenter.model.GameEntry;
import com.ixvirio.app.model.RedHintsInfo;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;

/**
 * Shows a game in its row of the game centre: icon, name, introduction, the button that starts it
 * (a web game starts, an installed app opens, any other app downloads) and its red hint.
 */
public class GameEntryFactory {

    public static void render(GameEntry gameEntry, GameCenterAdapter.ViewHolder holder) {
        ImageDisplayUtils.showImageWithUrl(holder.icon, gameEntry.getIconUrl());
        holder.name.setText(gameEntry.getName());
        holder.info.setText(gameEntry.getDesc());
        if (gameEntry.getStartType() != 0) {
            holder.startupBtn.setText(R.string.game_center_play);
        } else if (gameEntry.getDownload_state() == GameCenterBaseAdapter.GAME_DOWNLOADED_TYPE) {
            holder.startupBtn.setText(R.string.game_center_startup);
        } else {
            holder.startupBtn.setText(R.string.store_download);
        }
        RedHintsInfo hint = gameEntry.getRedHintsInfo();
        if (hint != null && hint.isShow()) {
            holder.remindButton1.show();
        } else {
            holder.remindButton1.hide();
        }
        holder.remindButton2.hide();
    }
}
