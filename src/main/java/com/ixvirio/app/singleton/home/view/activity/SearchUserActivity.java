/*
 * Lets the user search for another user by text and invite friends by sharing. With an empty query
 * the invite layout shows on a grey background. Once text is typed, a prompt row echoing the text
 * shows on white. A search starts from the keyboard's search or enter key, or by tapping the
 * prompt row. Trimmed, non-empty text goes to the injected presenter, which calls back
 * showUserInfoUi to open the person-info screen. The invite buttons open dialogs whose options
 * share through a ShareHelper, built lazily from the current account. Share results are shown as
 * toasts by an inner listener.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareConstant;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSearchUserActivityComponent;
import com.ixvirio.app.singleton.home.internal.di.components.SearchUserActivityComponent;
import com.ixvirio.app.singleton.home.internal.di.modules.SearchUserModule;
import com.ixvirio.app.singleton.home.presenter.SearchUserPresenter;
import com.ixvirio.app.singleton.home.view.SearchUserView;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.router.Router;

import javax.inject.Inject;

public class SearchUserActivity extends SingleBaseActivity implements TextWatcher, SearchUserView {


    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.et_search_view)
    EditText mEtSearchView;
    @BindView(R.id.ll_invite_layout)
    LinearLayout mLLInviteLayout;
    @BindView(R.id.btn_invite_wechat_friend)
    LinearLayout mBtnInviteWechatFriend;
    @BindView(R.id.btn_invite_qq_friend)
    LinearLayout mBtnInviteQqFriend;
    @BindView(R.id.ll_search_prompt_layout)
    LinearLayout mLlSearchPromptLayout;
    @BindView(R.id.tv_search_content)
    TextView mTvSearchContent;

    /**
     * Stays null until the first share option is chosen, then getShareHelper keeps and reuses it.
     */
    ShareHelper mShareHelper;

    /**
     * Filled by component.inject in initializeInjector. onCreate calls setView on it right after
     * super.onCreate, so it must be non-null by then.
     */
    @Inject
    SearchUserPresenter mPresenter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_friend_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the listeners below are attached to mEtSearchView.
        ButterKnife.bind(this);
        mEtSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // A soft keyboard reports IME_ACTION_SEARCH. The enter key reports IME_NULL with a
                // KeyEvent for both key down and key up. Searching only when the event is null or
                // is a down event avoids two searches per key press, while returning true consumes
                // both events.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    // 搜索，进行搜索
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchUser();
                    }
                    result = true;
                }
                return result;
            }
        });
        mEtSearchView.addTextChangedListener(this);
        // Gives the presenter this activity as its view, so its results come back through
        // showUserInfoUi.
        mPresenter.setView(this);
    }

    @Override
    protected void initializeInjector() {
        // The component combines the application component, the activity module and a new
        // SearchUserModule. It is stored in mActivityComponent and then used to inject this
        // activity's fields.
        SearchUserActivityComponent component = DaggerSearchUserActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .searchUserModule(new SearchUserModule())
                .build();
        this.mActivityComponent = component;
        component.inject(this);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_invite_wechat_friend, R.id.btn_invite_qq_friend, R.id.ll_search_prompt_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.btn_invite_qq_friend) {
            showQQShareDialog();
        } else if (id == R.id.btn_invite_wechat_friend) {
            showWechatShareDialog();
        } else if (id == R.id.ll_search_prompt_layout) {
            searchUser();
        }
    }


    private void searchUser() {
        // Surrounding spaces are removed, so input made only of spaces is empty and no search is
        // sent.
        String searchViewText = mEtSearchView.getText().toString().trim();

        if (!TextUtils.isEmpty(searchViewText)) {
            mPresenter.searchUser(searchViewText);
        }
    }

    @Override
    public void showUserInfoUi(Person personInfo) {
        // The found person and this activity's class name are passed to the person-info screen.
        Router.Singleton.createPersonInfoStation()
                .setPersonInfo(personInfo)
                .setLeftButtonType(1)
                .setFrom(SearchUserActivity.class.getName()).start(this);
    }

    private void showWechatShareDialog() {
        // Each dialog option shares through the same helper and then dismisses the dialog.
        CommonDialog dialog = new CommonDialog(this);
        dialog.addButton(R.string.share_text_wechat, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                getShareHelper().weChatShare();
                dialog.dismiss();
            }
        });
        dialog.addButton(R.string.label_wechat_moment, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                getShareHelper().weChatMomentShare();
                dialog.dismiss();
            }
        });
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    private void showQQShareDialog() {
        // Mirrors the WeChat dialog, with one option for QQ friends and one for Qzone.
        CommonDialog dialog = new CommonDialog(this);
        dialog.addButton(R.string.share_text_qq, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                getShareHelper().qqFriendShare();
                dialog.dismiss();
            }
        });
        dialog.addButton(R.string.share_text_qzone, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                getShareHelper().qqZoneShare();
                dialog.dismiss();
            }
        });
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    private ShareHelper getShareHelper() {
        if (null == mShareHelper) {
            // The share content is read from the account only on first use. Later changes to the
            // avatar or username are not reflected while the helper is kept.
            String avatarUrl = AccountManager.getAccount().getSingleInfo().getAvatar();
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(getString(R.string.single_invite_shate_title));
            shareInfo.setContent(getString(R.string.share_format_invite_friend, AccountManager.getAccount().getUsername()));
            shareInfo.setShareUrl("https://share.example/m");
            shareInfo.setShareType(4);
            shareInfo.setImageUrl(avatarUrl);
            shareInfo.setThumbUrl(avatarUrl);
            shareInfo.setShareType(4);
            shareInfo.setPlatforms(ShareConstant.DEFAULT_SHARE_PLATFORMS);
            mShareHelper = new ShareHelper(this, shareInfo, new InviteFriendShareListener());
        }
        return mShareHelper;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change switches between the invite state and the search-prompt state and
        // updates the window background to match.
        if (TextUtils.isEmpty(s)) {
            mLlSearchPromptLayout.setVisibility(View.GONE);
            mLLInviteLayout.setVisibility(View.VISIBLE);
            getWindow().setBackgroundDrawableResource(R.color.color_bg_grey);
        } else {
            mLlSearchPromptLayout.setVisibility(View.VISIBLE);
            mLLInviteLayout.setVisibility(View.GONE);
            // The prompt echoes the raw text, untrimmed, while a search sends the trimmed text.
            mTvSearchContent.setText(s);
            getWindow().setBackgroundDrawableResource(R.color.white);
        }

    }

    /**
     * beforeTextChanged and afterTextChanged are required by TextWatcher; onTextChanged does all
     * the work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * An inner, non-static class, so it can use the activity as the context for its toasts.
     */
    private class InviteFriendShareListener implements PlatformShareActionListener {

        @Override
        public void onShareStart(String platform) {

        }

        @Override
        public void onShareComplete(String platform) {
            // A toast is shown only when the platform name is non-empty. A null or empty name
            // shows nothing, and the same check applies to the error and cancel callbacks.
            if (!TextUtils.isEmpty(platform)) {
                Toast toast = Toast.makeText(SearchUserActivity.this, R.string.share_success, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        }

        @Override
        public void onShareError(String platform) {
            if (!TextUtils.isEmpty(platform)) {
                Toast toast = Toast.makeText(SearchUserActivity.this, R.string.share_failed, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        }

        @Override
        public void onShareCancel(String platform) {
            if (!TextUtils.isEmpty(platform)) {
                Toast toast = Toast.makeText(SearchUserActivity.this, R.string.share_cancel, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        }
    }
}
