/*
 * Base for screens with a title bar. onCreate inflates the subclass's getContentLayout, then
 * styles the bar from baseStation and the account's couple state. The back key, the bar's left
 * button and back() all end in back(int), which records the exit animation, hides the keyboard and
 * finishes. The theme methods keep mForumTheme matched to the chosen light or night style.
 */
package com.ixvirio.app.classes.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.ThemeUtil;

public abstract class TitleBarActivity extends BaseActivity implements TopbarActivityImp {
  /**
   * 从上到下退出
   */
  public static final int BACK_ANIM_TOP2DOWN = 1;
  /**
   * 从左到右退出
   */
  public static final int BACK_ANIM_LET2RIGHT = 2;
  /**
   * 标题栏
   */
  protected TitleBarView mTitleBar;

  protected int mForumTheme = R.style.AppTheme_Light;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set before initTitleBar, because the bar is found with findViewById in
    // the content view.
    setContentView(getContentLayout());
    initTitleBar();
  }

  public void back(int animType) {
    // backAnimType persists, so a later back() without an argument reuses the last type passed
    // here.
    backAnimType = animType;
    ScreenUtils.hideIme(this);
    finish();
  }

  public void back() {
    back(backAnimType);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the key, so every back press goes through back() instead of the
    // default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      back();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * 标题栏处理
   */
  protected void initTitleBar() {
    mTitleBar = findViewById(R.id.titleBar);
    if (mTitleBar != null) {
      String btnText = baseStation.getLeftButtonText();
      Drawable leftIcon;

      // Without a lover only the background drawable is applied, and the left icon and skin steps
      // are skipped. The title and click listener below still apply.
      if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
        mTitleBar.setBackgroundResource(com.ixvirio.app.common.R.drawable.xea_top_bar_bg);
      } else {
        // 1、2：返回图标，3：关闭图标
        switch (baseStation.getLeftButtonType()) {
          case 1:
            leftIcon = ContextCompat.getDrawable(this, com.ixvirio.app.common.R.drawable.title_bar_icon_back);
            mTitleBar.setLeft(leftIcon, btnText);
            break;
          case 2:
            leftIcon = ContextCompat.getDrawable(this, com.ixvirio.app.common.R.drawable.title_bar_icon_back);
            mTitleBar.setLeft(leftIcon, btnText);
            break;
          case 3:
            leftIcon = ContextCompat.getDrawable(this, com.ixvirio.app.common.R.drawable.title_bar_icon_close);
            mTitleBar.setLeft(leftIcon, btnText);
            break;
          // Any other type leaves the left button without an icon or text.
          default:
            break;
        }
        //处理皮肤
        if (mTitleBar.isThemeEnable()) {
          // With theming on, the background follows the skin through bg_title_bar, but the default
          // skin still gets the plain drawable.
          dynamicAddView(mTitleBar, "background", com.ixvirio.app.common.R.color.bg_title_bar);
          if (SkinManager.getInstance().isDefaultSkin()) {
            mTitleBar.setBackgroundResource(com.ixvirio.app.common.R.drawable.xea_top_bar_bg);
          }
        } else {
          //普通背景
          mTitleBar.setBackgroundResource(com.ixvirio.app.common.R.drawable.xea_top_bar_bg);
        }
      }

      //标题
      if (!TextUtils.isEmpty(baseStation.getTitle())) {
        mTitleBar.setTitle(baseStation.getTitle());
      }

      //设置返回按钮事件处理
      mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          back();
        }
      });
    }
  }

  public void setForumTheme(boolean isNightTheme) {
    mForumTheme = isNightTheme ? R.style.AppTheme_Night : R.style.AppTheme_Light;
    // setTheme affects only views inflated afterwards, so this has a visible effect only when
    // called before onCreate sets the content view.
    setTheme(mForumTheme);
  }

  public void changeForumTheme(boolean isNightTheme) {
    mForumTheme = isNightTheme ? R.style.AppTheme_Night : R.style.AppTheme_Light;
    // Night passes 2 and light passes 1 to ThemeUtil. For example, changeForumTheme(true) stores
    // AppTheme_Night and calls changeTheme(this, 2).
    ThemeUtil.changeTheme(this, isNightTheme ? 2 : 1);
  }

  public void changeForumTheme(boolean isNightTheme, String skinType, int selfSkinId) {
    mForumTheme = isNightTheme ? R.style.AppTheme_Night : R.style.AppTheme_Light;
    ThemeUtil.changeTheme(this, isNightTheme ? 2 : 1, skinType, selfSkinId);
  }
}
