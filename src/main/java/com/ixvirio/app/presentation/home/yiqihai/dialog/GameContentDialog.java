/*
 * Bottom sheet that describes one game: its name, a circle-cropped icon and its rule text as HTML,
 * with buttons to send a voice or video invitation. The game data and the click listener come
 * through the constructor and are read when the sheet is created. Each invitation button passes
 * its type to the listener and then dismisses the sheet. The close button dismisses without
 * notifying.
 */
package com.ixvirio.app.presentation.home.yiqihai.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.social.utils.html.HtmlUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.model.YiQiHaiBannerModel;

public class GameContentDialog extends BottomPopupView {

    private Context context;
    private ImageView iv_close;
    private View rl_gameContent;
    private TextView tv_gameName;
    private ImageView iv_game_icon;
    private ImageButton ivInvitationVideo;
    private ImageButton ivInvitationVoice;
    private TextView tv_html;
    private YiQiHaiBannerModel.Games games;
    private BtnClickListener clickListener;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_game_content;
    }

    /**
     * Only stores its arguments. The games object must be non-null and have a non-null icon,
     * because onCreate dereferences both, and clickListener must be non-null before an invitation
     * button is tapped.
     */
    public GameContentDialog(@NonNull Context context, YiQiHaiBannerModel.Games games, BtnClickListener clickListener) {
        super(context);
        this.context = context;
        this.games = games;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rl_gameContent = findViewById(R.id.rl_gameContent);
        tv_gameName = findViewById(R.id.tv_gameName);
        iv_game_icon = findViewById(R.id.iv_game_icon);
        iv_close = findViewById(R.id.iv_close);
        tv_html = findViewById(R.id.tv_html);
        ivInvitationVideo = findViewById(R.id.ivInvitationVideo);
        ivInvitationVoice = findViewById(R.id.ivInvitationVoice);
        String gameName = games.getName();
        String icon = games.getIcon().getUrl();
        String desc = games.getRule_desc();

        tv_gameName.setText(gameName);

        //加载圆形图片专用
        RequestOptions requestOptions =
                RequestOptions.bitmapTransform(new CircleCrop());
        // Loads the icon as a bitmap cropped to a circle and caches both the source and the
        // transformed image on disk.
        GlideApp.with(context).asBitmap()
                .apply(requestOptions)
                .load(icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_game_icon);
        // The rule description is rendered as HTML markup rather than plain text.
        tv_html.setText(HtmlUtil.fromHtml(desc));

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivInvitationVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 is the video invitation. The listener runs before dismiss.
                clickListener.onClick(2);
                dismiss();
            }
        });

        ivInvitationVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(1);
                dismiss();
            }
        });
    }

    /**
     * The sheet dismisses itself right after this call, so implementations need not close it.
     */
    public interface BtnClickListener {
        /**
         * @param type 1 语音邀请  2视频邀请
         */
        void onClick(int type);
    }

}
