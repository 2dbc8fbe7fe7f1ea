/*
 * Shows the signed-in account's avatar, nickname and username above a grouped list with one row
 * that opens the settings screen. createView inflates the layout and keeps view references.
 * onActivityCreated then builds the list and fills the header from AccountManager, so it relies on
 * those references being set first. Tapping the header opens the personal-settings screen through
 * onClick.
 */
package com.ixvirio.app.singleton.home.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseCompatFragment;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.ui.widget.grouplist.UICommonListItemView;
import com.dorrotro.lib.ui.widget.grouplist.UIGroupListView;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;

/**
 * describe:设置
 */
public class SettingFragment extends BaseCompatFragment implements View.OnClickListener {

  //【标识】
  public static final String TAG = "com.ixvirio.app.singleton.home.view.fragment.SettingFragment";


  private View vInfo;
  private ImageView ivAvatar;
  private TextView tvNickname;
  private TextView tvUsername;
  private UIGroupListView glvSettings;
  /**
   * Kept so the row built in initView stays reachable after the section is added.
   */
  private UICommonListItemView settingItem;
  private UIGroupListView glvHelp;
  private UICommonListItemView helpItem;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the view is returned to the fragment machinery, which attaches
    // it itself.
    View mRootView = inflater.inflate(R.layout.fragment_single_setting, container, false);
    vInfo = mRootView.findViewById(R.id.v_info);
    ivAvatar = mRootView.findViewById(R.id.iv_avatar);
    tvNickname = mRootView.findViewById(R.id.tv_nickname);
    tvUsername = mRootView.findViewById(R.id.tv_username);
    glvSettings = mRootView.findViewById(R.id.glv_settings);
    glvHelp = mRootView.findViewById(R.id.glv_help);

    TopBarLayout tlTopBar = mRootView.findViewById(R.id.tl_topbar);
    tlTopBar.setTitleTextColor(Color.BLACK);

    // The fragment handles header taps itself, and onClick ignores which view fired, so any other
    // view registered with this listener would also open personal settings.
    vInfo.setOnClickListener(this);
    return mRootView;
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initView();
    // The avatar is circle-cropped at 60dp converted to pixels, and the couple info's avatar is
    // passed to defaultOptions; a transparent placeholder keeps the slot empty while loading.
    GlideApp.with(this)
        .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
        .placeholder(R.color.transparent)
        .circleCrop(SizeUtils.dp2px(60.0F))
        .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
        .into(ivAvatar);
    String nickName = AccountManager.getAccount().getCoupleInfo().getNickname();
    // A null or empty nickname falls back to the "no nickname" string, drawn in pink to set it
    // apart from a real name.
    if (!StringUtils.isEmpty(nickName)) {
      tvNickname.setText(nickName);
      tvNickname.setTextColor(getResources().getColor(R.color.txt_color_account_nickname));
    } else {
      tvNickname.setTextColor(getResources().getColor(R.color.pink));
      tvNickname.setText(R.string.single_account_no_nickname);
    }

    String username = AccountManager.getAccount().getUsername();
    // The username is substituted into a format string resource rather than shown bare.
    tvUsername.setText(getString(R.string.single_account_username, username));
  }


  private void initView() {
    UIGroupListView.Section settingsSection = UIGroupListView.newSection(getContext());
    // The stored feedback address is only logged; nothing in this method uses it further.
    LogUtil.d("帮助与反馈地址：{}", SPTools.getAppSP().getString("xfeedback_url"));
    settingItem = glvSettings.createSimpleItemView(getString(R.string.setting_title), null, 1, 1);
    // The row click starts the settings screen with this fragment as the starting point.
    settingsSection.addItemView(settingItem, v -> {
      Router.Settings.createSettingsStation().start(this);
    });
    settingsSection.addTo(glvSettings);

  }


  @Override
  public void onClick(View v) {
    Router.Settings.createSettingPersonalStation().start(this);
  }
}
