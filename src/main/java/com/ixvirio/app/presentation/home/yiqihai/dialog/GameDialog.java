/*
 * Bottom sheet for choosing a game before play. It shows a paged grid of games; tapping one hides
 * the grid and shows a detail panel with the game's name, round icon and HTML rules. The two
 * panels are swapped by visibility. The tapped index is kept in clickPosition, so the confirm
 * button can report that game's mg_id to the caller and close. Filling the grid is deferred:
 * show() posts a message, and the handler then calls setDataToGVP.
 */
package com.ixvirio.app.presentation.home.yiqihai.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.social.utils.html.HtmlUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.model.YiQiHaiBannerModel;
import com.ixvirio.app.presentation.home.yiqihai.view.gridviewpager.GridItemClickListener;
import com.ixvirio.app.presentation.home.yiqihai.view.gridviewpager.GridViewPager;

import java.util.List;

/**
 * 开始游戏前,选择游戏的弹窗
 */
public class GameDialog extends BottomPopupView {
    private GridViewPager gvp;
    private ImageView iv_close;

    private View rl_gameList;
    private View rl_gameContent;
    private TextView tv_gameName;
    private ImageView iv_game_icon;
    private ImageView iv_close2;
    private TextView tv_html;
    private TextView tv_back;
    private TextView tv_ensure;

    /**
     * Games shown in the grid; grid positions index directly into this list, both for the detail
     * panel and for the id reported on confirm.
     */
    private List<YiQiHaiBannerModel.Games> entity;

    private Context context;
    private BtnClickListener clickListener;

    public GameDialog(Context context, List<YiQiHaiBannerModel.Games> entity, BtnClickListener clickListener) {
        super(context);
        this.context = context;
        this.entity = entity;
        this.clickListener = clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_game_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rl_gameList = findViewById(R.id.rl_gameList);
        gvp = findViewById(R.id.gvp);
        iv_close = findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rl_gameContent = findViewById(R.id.rl_gameContent);
        tv_gameName = findViewById(R.id.tv_gameName);
        iv_game_icon = findViewById(R.id.iv_game_icon);
        iv_close2 = findViewById(R.id.iv_close2);
        tv_html= findViewById(R.id.tv_html);
        tv_back = findViewById(R.id.tv_back);
        tv_ensure = findViewById(R.id.tv_ensure);
        iv_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Back only swaps the panels back; clickPosition keeps the last tap until the next grid
        // tap overwrites it.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_gameContent.setVisibility(View.INVISIBLE);
                rl_gameList.setVisibility(View.VISIBLE);
            }
        });
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the game at clickPosition, the index stored by the most recent grid tap,
                // and then closes the sheet.
                clickListener.onClick(entity.get(clickPosition).getMg_id());
                dismiss();
            }
        });
    }


    private void setDataToGVP() {
        // Splits the games into pages of six cells; the listener treats its position argument as
        // the index into entity.
        gvp.setPageSize(6).setGridItemClickListener(new GridItemClickListener<YiQiHaiBannerModel.Games>() {
            @Override
            public void click(int pos, int position) {
                clickPosition = position;
                rl_gameList.setVisibility(View.INVISIBLE);
                String name = entity.get(position).getName();
                String url = entity.get(position).getIcon().getUrl();
                String rule_desc = entity.get(position).getRule_desc();

                tv_gameName.setText(name);
                // Loads the icon URL as a bitmap cropped to a circle, with DiskCacheStrategy.ALL
                // caching both the source and the transformed image on disk.
                GlideApp.with(context)
                        .asBitmap()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_game_icon);

                // rule_desc holds HTML, converted by HtmlUtil into styled text for the TextView.
                tv_html.setText(HtmlUtil.fromHtml(rule_desc));

                rl_gameContent.setVisibility(View.VISIBLE);
            }
        }).init(entity);
    }

    /**
     * Index into entity of the last tapped grid item; -1 until a cell has been tapped.
     */
    private int clickPosition = -1;

    /**
     * Implemented by the caller to receive the chosen game's mg_id when the user confirms.
     */
    public interface BtnClickListener {
        void onClick(long mg_id);
    }

    @Override
    public BasePopupView show() {
        // Posting instead of calling setDataToGVP directly runs the grid setup on a later pass of
        // the message loop, after show() has returned.
        BasePopupView show = super.show();
        handler.sendEmptyMessage(0);
        return show;
    }

    /**
     * Built with the looper of the thread that creates the dialog; message 0 is the only case
     * handled, and it triggers setDataToGVP.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setDataToGVP();
                    break;
            }
            return false;
        }
    });
}
