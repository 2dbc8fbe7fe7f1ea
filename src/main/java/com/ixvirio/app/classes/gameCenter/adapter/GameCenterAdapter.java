/*
 * Lists the game entries of one game-center section and wires each row's start button and row tap.
 * Entries arrive one at a time through refresh, which GameCenterBaseAdapter calls while grouping
 * entries by start type. That adapter also sets each entry's download state, which the start
 * button reads. Start type 0 either launches the installed package or asks to download it, and
 * start type 1 opens its login URL in a web game screen. Each path first passes the entry's
 * red-hint data to RedHintManager.
 */
package com.ixvirio.app.classes.gameCenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.gameCenter.factory.GameEntryFactory;
import com.ixvirio.app.classes.gameCenter.model.GameEntry;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.widget.remindButton.RedHintManager;
import com.ixvirio.app.widget.remindButton.RemindButton;

import java.util.List;
import java.util.Vector;

public class GameCenterAdapter extends BaseAdapter {
    /**
     * Entries in the order refresh added them; getItem, getView and the click handlers all index
     * this list by position.
     */
    private List<GameEntry> gameEntries;
    private Context mContext;

    /**
     * The context must be an Activity, because getView casts it to reach the layout inflater;
     * dialogs and new screens are also started from it.
     */
    public GameCenterAdapter(Context context) {
        this.mContext = context;
        // A Vector, so each add and get is synchronized; it starts empty, so getCount is 0 until
        // refresh runs.
        gameEntries = new Vector<>();
    }

    @Override
    public int getCount() {
        // Returns 0 for an empty list.
        if (gameEntries != null && gameEntries.size() > 0) {
            return gameEntries.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        // A position outside the list throws IndexOutOfBoundsException; GameCenterBaseAdapter only
        // passes positions below getCount.
        return gameEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an entry's id changes if entries before it shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The empty statement keeps a recycled row only when its tag already holds a ViewHolder;
        // otherwise, if a context is present, a new row is inflated and bound below.
        if (convertView != null && (holder = (ViewHolder) convertView.getTag()) != null)
            ;
        else if (mContext != null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the list does not apply the layout's root layout
            // parameters.
            convertView =
                ((Activity) mContext).getLayoutInflater()
                    .inflate(R.layout.game_center_download_list_item, null);
            holder.icon = convertView.findViewById(R.id.game_center_item_icon);
            holder.name = convertView.findViewById(R.id.game_center_app_name);
            holder.info = convertView.findViewById(R.id.game_center_app_intro);
            holder.startupBtn = convertView.findViewById(R.id.game_center_startup_btn);
            holder.divider = convertView.findViewById(R.id.game_item_divider);
            holder.remindButton1 = convertView.findViewById(R.id.game_center_item_remind_button_1);
            holder.remindButton2 = convertView.findViewById(R.id.game_center_item_remind_button_2);

            // Picks the action from the entry's start type. Type 0 launches the package when its
            // state is GAME_DOWNLOADED_TYPE and otherwise asks to download it. Type 1 opens the
            // login URL. Any other value does nothing.
            holder.startupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameEntry gameItem = gameEntries.get(position);
                    if (gameItem.getStartType() == 0) {
                        // Download state comes from GameCenterBaseAdapter's installed-package map,
                        // so it reflects installs only as of its last insertSection or
                        // updateState.
                        if (gameItem.getDownload_state() == GameCenterBaseAdapter.GAME_DOWNLOADED_TYPE) {
                            RedHintManager.getInstance().updateRedhintShowData(gameItem.getRedHintsInfo());
                            openGameAction(gameItem.getMpackage());
                        } else {
                            downloadGameAction(position, gameItem.getName());
                        }
                    } else if (gameEntries.get(position).getStartType() == 1) {
                        RedHintManager.getInstance().updateRedhintShowData(gameItem.getRedHintsInfo());
                        // Without a login URL the click ends after the red hint is recorded, and
                        // no screen opens.
                        if (gameEntries.get(position).getLoginUrl() == null) {
                            return;
                        }
                        // Opens the web game screen without a refresh button, titled with the
                        // entry's name.
                        Router.Game.createWebGameActivityStation()
                            .setHasRefreshButton(false)
                            .setUrl(gameEntries.get(position).getLoginUrl())
                            .setTitle(gameEntries.get(position).getName())
                            .start(mContext);

                    }
                }
            });
            // Only start type 0 rows open a detail page when the row itself is tapped; other rows
            // respond only to their button.
            if (gameEntries.get(position) != null && gameEntries.get(position).getStartType() == 0) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGameDetail(gameEntries.get(position));
                    }
                });
            }

        }
        LogUtil.d("posotion: {} count:{}", position, getCount());
        // The last row's divider runs to the left edge, and every other row's divider is indented
        // 12 dp converted to pixels. With five entries, position 4 gets margin 0 and positions 0
        // to 3 get the indent. The cast needs the divider's parent to be a LinearLayout.
        if (position == getCount() - 1) {
            ((LinearLayout.LayoutParams)holder.divider.getLayoutParams()).leftMargin = 0;
        } else {
            ((LinearLayout.LayoutParams)holder.divider.getLayoutParams()).leftMargin = ScreenUtils.dip2px(12);
        }
        // The row's content is filled by handing the entry and the holder to
        // GameEntryFactory.render.
        GameEntryFactory.render(gameEntries.get(position), holder);
        return convertView;
    }

    /**
     * Views looked up once per inflated row and passed to GameEntryFactory.render.
     */
    public class ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView info;
        public Button startupBtn;
        public View divider;
        public RemindButton remindButton1;
        public RemindButton remindButton2;

    }

    /**
     * Asks for confirmation, with the game name formatted into the game_confirm_download string;
     * cancel only closes the dialog.
     */
    private void downloadGameAction(final int position, String gameName) {
        new TipDialog(mContext).showTip(String.format(mContext.getString(R.string.game_confirm_download), gameName),
            R.string.cancel, new TipDialog.OnTipDialogClickListener() {

                @Override
                public void onClick(TipDialog dialog, View v) {
                    dialog.dismiss();
                }

            }, R.string.store_download, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View v) {
                    dialog.dismiss();
                    // Confirming records the red hint, then opens the download URL with an
                    // ACTION_VIEW intent. A null URL shows the download_failed error instead.
                    RedHintManager.getInstance()
                        .updateRedhintShowData(gameEntries.get(position).getRedHintsInfo());
                    String downloadUrl = gameEntries.get(position).getDownloadUrl();
                    if (downloadUrl != null) {
                        Uri uri = Uri.parse(downloadUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mContext.startActivity(intent);
                    } else {
                        HintDialog.showError(mContext, R.string.download_failed, 1500);
                    }
                }
            });
    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * activity, and in that case nothing starts.
     */
    private void openGameAction(String mPackage) {
        PackageManager manager = mContext.getPackageManager();
        Intent intent = manager.getLaunchIntentForPackage(mPackage);
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * Records the red hint, then opens the game detail screen by id, passing the game_name string
     * as its source.
     */
    private void openGameDetail(GameEntry gameItem) {
        RedHintManager.getInstance().updateRedhintShowData(gameItem.getRedHintsInfo());
        Router.Game.createGameItemStation()
            .setGameId(gameItem.getId())
            .setFrom(mContext.getString(R.string.game_name))
            .start(mContext);
    }

    /**
     * Appends one entry and redraws. GameCenterBaseAdapter calls this once per entry, so each
     * entry triggers its own notify.
     */
    public void refresh(GameEntry item) {
        gameEntries.add(item);
        notifyDataSetChanged();
    }

}
