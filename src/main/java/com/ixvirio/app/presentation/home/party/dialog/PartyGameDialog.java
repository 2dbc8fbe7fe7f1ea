/*
 * Shows a bottom popup where the user picks a party game for a room and starts it. On creation it
 * builds the views, asks PartyGamePresenter for the game list, and wires the buttons. The
 * presenter answers through showGameList, which fills both the local gameList and the grid
 * adapter. Tapping a grid cell records that game's mg_id and swaps the list panel for a detail
 * panel with name, round icon and rule text. Cancel swaps back; confirm dismisses and, unless
 * PartyGameConstant.isGameStart is set, posts openGameModel with the constructor's rid and the
 * recorded mg_id.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.tools.TipDialogTools;
import com.ixvirio.app.social.utils.html.HtmlUtil;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyGameConstant;
import com.ixvirio.app.presentation.home.party.adapter.GridViewGameAdapter;
import com.ixvirio.app.presentation.home.party.adapter.PartyGameListAdapter;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.game.PartyGameListEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.presenter.game.PartyGamePresenter;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表
 */

public class PartyGameDialog extends BottomPopupView implements PartyGameView {

    private RecyclerView recyclerViewGames;

    private PartyGameListAdapter gameListAdapter;
    private PartyGamePresenter gamePresenter;
    //游戏列表
    private GridView gv_games;
    //游戏内容详情
    private RelativeLayout rlGameList, rlGameContent;
    private TextView tv_gameName, tv_html;
    private ImageView iv_game_icon;
    private TextView ivGameContentCancel, ivGameContentEnsure;
    private GridViewGameAdapter gridViewGameAdapter;
    /**
     * Holds the same entries the grid adapter shows, so grid positions from a click can index it
     * directly; showGameList refills both from one entity list to keep them aligned.
     */
    private List<PartyGameListEntity.ListBean> gameList = new ArrayList<>();
    /**
     * Room id from the constructor, sent with openGameModel when the user confirms a game.
     */
    private int rid;
    /**
     * Id of the game whose details are shown; it stays null until a grid cell is tapped, and the
     * confirm button sends whatever it holds.
     */
    private String mg_id;

    public PartyGameDialog(Context context, int rid) {
        super(context);
        this.rid = rid;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_game;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views and the grid adapter are built first so they exist whenever the presenter answers;
        // bindListen runs last because it reads the button fields that initView assigns.
        initView();
        initData();
        bindListen();
    }

    private void initView() {
        rlGameList = findViewById(R.id.rl_game);
        gv_games = findViewById(R.id.gv_games);
        gameList = new ArrayList<>();
        gridViewGameAdapter = new GridViewGameAdapter(getContext());
        gridViewGameAdapter.setClickListener(new GridViewGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //游戏详情
                mg_id = gameList.get(position).getMg_id();
                jumpGameContent(gameList.get(position));
            }
        });
        gv_games.setAdapter(gridViewGameAdapter);

        rlGameContent = findViewById(R.id.rl_gameContent);
        tv_gameName = findViewById(R.id.tv_gameName);
        iv_game_icon = findViewById(R.id.iv_game_icon);
        tv_html = findViewById(R.id.tv_html);
        ivGameContentCancel = findViewById(R.id.tvGameContentCancel);
        ivGameContentEnsure = findViewById(R.id.tvGameContentEnsure);

    }

    private void initData() {
        gamePresenter = new PartyGamePresenter();
        gamePresenter.setView(this);
        // The list is requested for the room id held by PartyConstant, not the rid field given to
        // the constructor.
        gamePresenter.getGameList(PartyConstant.getRoomRid());

    }

    private void jumpGameContent(PartyGameListEntity.ListBean game) {
        tv_gameName.setText(game.getName());
        // The icon is loaded as a bitmap and circle-cropped; DiskCacheStrategy.ALL caches both the
        // source image and the cropped result.
        GlideApp.with(getContext())
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .load(game.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_game_icon);
        // The rule description is rendered as HTML markup rather than shown as plain text.
        tv_html.setText(HtmlUtil.fromHtml(game.getRule_desc()));
        // Only one panel is visible at a time; the cancel button reverses this pair of visibility
        // changes.
        rlGameList.setVisibility(View.GONE);
        rlGameContent.setVisibility(View.VISIBLE);
    }

    private void bindListen() {
        findViewById(R.id.iv_dialogClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ivGameContentCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rlGameContent.setVisibility(View.GONE);
                rlGameList.setVisibility(View.VISIBLE);
            }
        });

        ivGameContentEnsure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the flag is checked, so the error tip for a running game
                // appears after the game dialog is gone.
                dismiss();
                // While a game is in progress, switching is refused and no event is posted.
                if (!PartyGameConstant.isGameStart) {
                    EventBus.postMain(PartyRoomEvent.class)
                            .openGameModel(rid, mg_id);
                } else {
                    TipDialogTools.showError(getContext(), "正在游戏中，无法切换游戏");
                }
            }
        });
    }


    @Override
    public void showGameList(PartyGameListEntity entity) {
        // A null, list-less or empty response is ignored, leaving the previously shown games and
        // gameList unchanged.
        if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
            gameList.clear();
            gameList.addAll(entity.getList());
            gridViewGameAdapter.setData(entity);
        }
    }

    @Override
    public void gameStartSuccess(GameInfoEntity entity) {
    }

    @Override
    public void gameEndSuccess(int rid) {

    }

    @Override
    public void showGameInfo(int rid, GameInfoEntity entity, int uid) {

    }
}
