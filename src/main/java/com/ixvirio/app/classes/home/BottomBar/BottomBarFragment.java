/*
 * Builds the home screen's bottom bar and turns its button taps into actions on the host
 * HomeActivity, or into launches of the photo album and space screens. The expand area toggles an
 * ExtentionFragment in the bar's content container; the static isExpand flag records whether that
 * panel is open. The add, remove and refresh methods all find the panel through the activity's
 * fragment manager by one tag. The host can call resetViewsStatus and refreshExpand to collapse or
 * redraw the panel from outside.
 */
package com.ixvirio.app.classes.home.BottomBar;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;
import com.ixvirio.app.classes.extentions.base.fragment.ExtentionFragment;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.classes.space.HintActivity;
import com.ixvirio.app.classes.space.SpaceActivity;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.UiUtils;

public class BottomBarFragment extends Fragment {

    /**
     * Tag under which the expand panel is registered; add, remove and refresh all look it up by
     * this tag, so only one panel is managed at a time.
     */
    private final static String EXPANDTAG = "HomeBar2ExpandFragment";

    /**
     * Set in initViews by casting getActivity(), so this fragment can only be hosted by a
     * HomeActivity, or the cast throws ClassCastException.
     */
    HomeActivity activity;

    /**
     * Static, so the flag is shared by every instance of this fragment; the expand area's click
     * handler reads it to decide whether to open or close.
     */
    public static boolean isExpand = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.classes_home_bottom_bar, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        activity = (HomeActivity) getActivity();
        Button btn = view.findViewById(R.id.btn_home_bar2_left);
        btn.setOnTouchListener(UiUtils.addPressedEffect);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expand panel is collapsed before the activity shows its sender buttons.
                removeExpandFragment();
                activity.showSenderButtons();
            }
        });

        btn = view.findViewById(R.id.btn_home_bar2_status);
        btn.setOnTouchListener(UiUtils.addPressedEffect);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showStatusSender();
            }
        });
        RelativeLayout layout = view.findViewById(R.id.layout_home_bar2_expand);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: the first tap adds the panel, the next removes it.
                if (isExpand == false)
                    addExpandFragment();
                else
                    removeExpandFragment();
            }
        });
        btn = view.findViewById(R.id.btn_home_bar2_pic);
        btn.setOnTouchListener(UiUtils.addPressedEffect);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PhotoAlbumActivity.class);
                startActivity(intent);
                // overridePendingTransition sets the animation for the activity just started, so
                // it has to follow startActivity.
                getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
        });
        btn = view.findViewById(R.id.btn_home_bar2_photo);
        btn.setOnTouchListener(UiUtils.addPressedEffect);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference defaults to true, so a user with no stored value is sent to the
                // hint screen rather than the space screen.
                if (UserPrefs.getBoolean("space_first_use", true)) {
                    Intent intent = new Intent(getActivity(), HintActivity.class);
                    startActivity(intent);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(getActivity(), SpaceActivity.class);
                    startActivity(intent);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
    }

    /**
     * Reads through getView(), so it can only run while this fragment's view exists.
     */
    private void rotateExpandPlus(boolean pressed) {
        ImageView img = getView().findViewById(R.id.img_home_bar2_plus);
        if (pressed)
            img.setImageResource(R.drawable.home_bar2_plus_pre);
        else
            img.setImageResource(R.drawable.home_bar2_plus_nor);
    }

    private void addExpandFragment() {
        // The tag lookup stops repeated taps from stacking a second panel; isExpand is set true
        // even when a panel already exists.
        if (getActivity().getSupportFragmentManager().findFragmentByTag(EXPANDTAG) == null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ExtentionFragment ef = new ExtentionFragment();
            ft.add(R.id.layout_home_bottom_bar_fragment_content, ef, EXPANDTAG);
            ft.commit();
            RelativeLayout layout = getView().findViewById(R.id.layout_home_bar2_expand);
            layout.setBackgroundResource(R.drawable.home_bar2_expand_pre);
            rotateExpandPlus(true);
        }
        isExpand = true;
    }

    private void removeExpandFragment() {
        // The cast assumes whatever is stored under EXPANDTAG is an ExtentionFragment; when no
        // panel is found only the flag is cleared.
        ExtentionFragment ef = (ExtentionFragment) getActivity().getSupportFragmentManager().findFragmentByTag(EXPANDTAG);
        if (ef != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.remove(ef);
            ft.commit();
            RelativeLayout layout = getView().findViewById(R.id.layout_home_bar2_expand);
            layout.setBackgroundResource(R.drawable.home_bar2_expand_nor);
            rotateExpandPlus(false);

        }
        isExpand = false;
    }

    /**
     * Lets the host collapse the panel, for example when resetting the bar.
     */
    public void resetViewsStatus() {
        removeExpandFragment();
    }

    public void refreshExpand() {
        // Does nothing when the panel is not shown; otherwise the panel rebuilds its content with
        // an inflater from the host activity.
        ExtentionFragment ef = (ExtentionFragment) getActivity().getSupportFragmentManager().findFragmentByTag(EXPANDTAG);
        if (ef != null) {
            ef.refreshPage(LayoutInflater.from(getActivity()));
        }
    }

}
