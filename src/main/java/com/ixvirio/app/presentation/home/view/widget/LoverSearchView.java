package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.AvatarView;

/**
 * The home screen's panel for a user without a lover: invite a lover, or share as a single. Its
 * views are bound by LoverSearchView_ViewBinding, whose two rows call onClick.
 */
public class LoverSearchView extends LinearLayout {

    public interface OnLoverSearchListener {
        void onInvite();

        void onSingle();
    }

    View rootLayout;
    View searchLayout;
    EditText searchEdit;
    TextView searchBtn;
    ImageView copyBtn;
    TextView MyUserIdText;
    ImageView cancelRequestBtn;
    AvatarView imgAvatar;
    View mLayoutWaitting;
    TextView mTextViewNote;

    private OnLoverSearchListener onInviteListener;

    public LoverSearchView(Context context) {
        this(context, null);
    }

    public LoverSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_lover_search, this);
        ButterKnife.bind(this);
    }

    public void setOnInviteListener(OnLoverSearchListener onInviteListener) {
        this.onInviteListener = onInviteListener;
    }

    void onClick(View view) {
        if (onInviteListener == null) {
            return;
        }
        if (view.getId() == R.id.rl_invite) {
            onInviteListener.onInvite();
        } else if (view.getId() == R.id.rl_single) {
            onInviteListener.onSingle();
        }
    }
}
