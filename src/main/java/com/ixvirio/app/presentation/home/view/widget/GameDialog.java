/*
 * Shows a bottom sheet that offers two web game links taken from one encoded game URL, with the
 * partner's avatar shown at the top. The static showDialog builds the view, loads the avatar, then
 * creates the dialog and shows it. Only after that does it decode the game URL into JSON and map
 * it to ParamsModel with Gson. The params value of that model is parsed a second time into
 * GameUrlModel. One choice opens the lover URL and the other opens the match URL. The cancel view
 * only dismisses the sheet.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.ixvirio.app.R;
import com.ixvirio.app.model.ParamsModel;
import com.ixvirio.app.presentation.home.model.GameUrlModel;
import com.ixvirio.app.utils.UrlUtil;

import org.json.JSONObject;

public class GameDialog extends BottomSheetDialog {

    public GameDialog(Context context, int theme) {
        super(context, theme);
    }

    public static void showDialog(final Context context, String gameUrl) {
        View view = View.inflate(context, R.layout.dialog_game_cancel, null);

        ImageView mImageView = view.findViewById(R.id.img_couple);

        // The avatar comes from the account's couple info. Glide crops it to a circle and shows
        // the empty-item drawable until it loads.
        String url = AccountManager.getAccount().getCoupleInfo().getLoverAvatar();

        GlideApp.with(mImageView.getContext())
                .load(url)
                .placeholder(R.drawable.item_empty)
                .apply(RequestOptions.circleCropTransform())
                .into(mImageView);

        // The dialog is declared final so the click listeners below can capture it.
        final GameDialog bottomSheetDialog = new GameDialog(context, R.style.BottomSheetDialogStyle);
        bottomSheetDialog.setContentView(view);
        // The view's parent is the sheet container only after setContentView, so this line must
        // follow it. The 218 dp peek height is converted to pixels for the screen's density.
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(DisplayHelper.dpToPx(218));
        bottomSheetDialog.show();


        JSONObject jsonObject = UrlUtil.decodeUriToJsonObject(gameUrl);

        Gson gson = new Gson();
        ParamsModel paramsModel = gson.fromJson(jsonObject.toString(), ParamsModel.class);
        // The game links are nested JSON inside the params value, so they need a second Gson pass.
        final GameUrlModel gameUrlModel = gson.fromJson(paramsModel.getParams(), GameUrlModel.class);

        view.findViewById(R.id.le_couple).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before routing, so it closes even if opening the game
                // fails.
                bottomSheetDialog.dismiss();
                // A routing exception is only printed and is not rethrown, so the tap ends
                // silently with the sheet already closed.
                try {
                    Router.Game.createWebGameStation().setUrl(gameUrlModel.getLover_url()).start(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        view.findViewById(R.id.le_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                try {
                    Router.Game.createWebGameStation().setUrl(gameUrlModel.getMatch_url()).start(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

    }

}
