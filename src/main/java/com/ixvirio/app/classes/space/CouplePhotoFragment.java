/*
 * Shows the header of a space: a square couple photo, like and visit counts, the nickname with a
 * VIP badge, and one button that is a settings button for the owner and a comment button for
 * visitors. `setData` must supply the `Space` before `setInfo` runs or any view is tapped, because
 * every handler reads `space`. `setInfo` also needs the views that `onViewCreated` looks up. The
 * owner replaces the photo in two network steps: an upload through `SpaceImageUploader`, then
 * registration of the result through `SpaceHttpHelper`. A visitor who has not liked the space
 * sends a like and sees the count change at once.
 */
package com.ixvirio.app.classes.space;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.image.ImagePicker;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceHttpHelper;
import com.ixvirio.app.net.space.SpaceImageUploader;
import com.ixvirio.app.utils.ImageUtils;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CouplePhotoFragment extends Fragment{

    TextView coupleLikeCount;
    TextView visitsCount;
    TextView coupleNickName;
    ImageView couplePhoto;
    ImageView likeButtonImage;
    ImageView vip;
    RelativeLayout likeButton;
    Button settingButton;
    /**
     * Null until `setData` is called; the click handlers and `setInfo` dereference it without a
     * check.
     */
    private Space space;
    /**
     * Shared by the upload callbacks. It is created in `start()` and dismissed on each success,
     * failure and error path.
     */
    ProgressDialog progressDialog;
    /**
     * Used only as the visitor's click listener on `settingButton`, in `setButtonType`.
     */
    private View.OnClickListener listener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View couplePhotoView = inflater.inflate(R.layout.classes_space_couplephotofragment, container,false);
        return couplePhotoView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout layout = (RelativeLayout)view.findViewById(R.id.spaceCouplePhotoFragmentLayout);
        // The cast requires the layout's parent to be a `LinearLayout`. The header height is
        // 0.61875 of the screen width, so a 1080 px wide screen gives (int)668.25 = 668 px.
        LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) layout.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        params.height =(int)(ScreenUtils.getScreenWidth() * 0.61875);
        couplePhoto =(ImageView)view.findViewById(R.id.spaceCouplePhotoFragmentCouplePhoto);
        // The photo is sized square at full screen width, so on a 1080 px screen it is 1080x1080
        // inside a 668 px tall header.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) couplePhoto.getLayoutParams();
        params2.width = ScreenUtils.getScreenWidth();
        params2.height = ScreenUtils.getScreenWidth();
        couplePhoto.setLayoutParams(params2);
        coupleLikeCount = (TextView)view.findViewById(R.id.spaceCouplePhotoFragmentLikeCount);
        visitsCount = (TextView)view.findViewById(R.id.spaceCouplePhotoFragmentVisitsCount);
        likeButton = (RelativeLayout) view.findViewById(R.id.spaceCouplePhotoFragmentLike);
        likeButtonImage = (ImageView) view.findViewById(R.id.spaceCouplePhotoFragmentLikeStatus);
        coupleNickName = (TextView) view.findViewById(R.id.spaceCouplePhotoFragmentCoupleName);
        vip = (ImageView) view.findViewById(R.id.spaceCouplePhotoFragmentVip);
        settingButton = (Button) view.findViewById(R.id.spaceCouplePhotoFragmentSetting);
        // Must run after every view above is found, since the listeners are attached to those
        // fields.
        bindEvents();
    }
    /**
     * The listener is not applied here; `setButtonType` attaches it to the button when the viewer
     * is not the owner.
     */
    public void setData(Space space, View.OnClickListener listener){
        this.space = space;
        this.listener = listener;
    }
    /**
     * Replaces only the space; any listener passed earlier is kept.
     */
    public void setData(Space space){
        this.space = space;
    }
    private void bindEvents(){
        couplePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the owner can change the photo; a visitor's tap does nothing.
                if(space.IsOwner()) {
                    ImagePicker picker = new ImagePicker(getActivity());
                    picker.setonPickedLinstener(new ImagePicker.onPickedListener() {
                        @Override
                        public void onPicked(String path) {
                            uploadPhoto(path);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // The crop is a 1280x1280 square, which matches the square photo view.
                    picker.setCropAble(1280, 1280);
                    picker.startWithChooser("上传合影");
                }
            }
        });
        likeButton.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings({"NullableProblems", "ConstantConditions"})
            @Override
            public void onClick(View v) {
                // The owner opens the list of favors. A visitor who has already liked falls
                // through with no action, so a second like is never sent.
                if(space.isFavord() || space.IsOwner()){
                    if(space.IsOwner()){
                        Intent intent = new Intent(getActivity(),FavorActivity.class);
                        intent.putExtra("data",space.toJSONString());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    }
                }else{
                    // The checks use the viewer's own space loaded from preferences, not the space
                    // on display. If the viewer's space is private or disabled, a dialog points to
                    // settings instead of sending the like.
                    Space s = Space.loadFromPref();
                    if(s.IsPrivate()){
                        showAlertDialog(R.string.space_error_message1,s);
                    }else if (!s.isEnable()){
                        showAlertDialog(R.string.space_error_message2,s);
                    }else{
                        SpaceHttpHelper spaceHttpHelper = new SpaceHttpHelper(new NetResponse(){
                            @Override
                            public void success(JSONObject data) throws JSONException {
                                super.success(data);
                                // Only error code "1000" shows a message; any other failure is
                                // silent and leaves the updated UI as it is.
                                if(!data.getBoolean("success")){
                                    if(data.getString("error_code").equals("1000")){
                                        Toast.makeText(getActivity(),getString(R.string.error_msg_1000),Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });
                        spaceHttpHelper.addFavor(space.getId());
                        // The icon and count change before the response arrives. The count is
                        // computed from `space` without modifying it, so a count of 5 shows 6
                        // while `space.getFavorCount()` still returns 5.
                        setLikeStatus(true);
                        setLikeCount(space.getFavorCount()+1);
                        // If the host activity holds the visitors fragment, it is told about the
                        // new favor so both views agree.
                        favorsFragment asc = (favorsFragment)getActivity().getSupportFragmentManager().findFragmentById(R.id.spaceActivityVisitorsFragment);
                        if(asc != null){
                            asc.setFavorsWithFavord();
                        }
                    }
                }
            }
        });
    }
    /**
     * Each step reads `space` or a view. Any exception is caught and printed, so the steps after
     * the failing one are skipped silently.
     */
    public void setInfo(){
        try {
            setCouplePhoto(space.getCouplePhotoBig());
            setLikeCount(space.getFavorCount());
            setVisitsCount(space.getVisitorCount());
            setLikeStatus(space.isFavord());
            setCoupleNickname();
            setButtonType();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * `path` is the cropped local file. It is reused after the second request to seed the disk
     * cache under the new URL.
     */
    private void uploadPhoto(final String path){
        SpaceImageUploader uploader = new SpaceImageUploader(new NetResponse(){
            @Override
            public void start() {
                super.start();
                progressDialog = ProgressDialog.show(getActivity(),null,"上传中...");
            }

            @Override
            public void success(JSONObject data) throws JSONException {
                super.success(data);
                // Only a "message" of "ok" moves on to the second request; any other reply just
                // closes the dialog.
                if(data.getString("message").equals("ok")){
                    SpaceHttpHelper spaceHttpHelper = new SpaceHttpHelper(new NetResponse(){
                        @Override
                        public void success(JSONObject data) throws JSONException {
                            // On success the local file is cached under the returned URL so the
                            // image shows without downloading it again, and the new URL is saved
                            // into `space` and preferences. The dialog is dismissed whether or not
                            // success is true.
                            if(data.getBoolean("success")){
                                ImageUtils.cacheToDisc(data.getString("avatar_url"), path);
                                ImageUtils.showImageWithUrl(couplePhoto, data.getString("avatar_url"));
                                space.setCouplePhoto(data.getString("avatar_url"));
                                space.saveToPrefs();
                                Toast.makeText(getActivity(),R.string.space_upload_success,Toast.LENGTH_SHORT).show();
                            }
                            progressDialog.dismiss();
                        }

                        @Override
                        public void error() {
                            Toast.makeText(getActivity(),R.string.network_error,Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    });
                    // Drops the first character of the uploaded path, so "/a/b.jpg" is sent as
                    // "a/b.jpg". An empty "url" would make `substring` throw.
                    spaceHttpHelper.setCouplePhoto(data.getString("url").substring(1));
                }else{
                    progressDialog.dismiss();
                }

            }

            @Override
            public void error() {
                super.error();
                Toast.makeText(getActivity(),R.string.network_error,Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

        uploader.uploadImage(path);
    }

    /**
     * The owner always sees the normal icon, even when `status` is true.
     */
    private void setLikeStatus(Boolean status){
        if(status && !space.IsOwner()){
            likeButtonImage.setImageResource(R.drawable.classes_space_like_pressed);
        }else{
            likeButtonImage.setImageResource(R.drawable.classes_space_like_normal);
        }
    }
    public void setCouplePhoto(String url){
        ImageUtils.showImageWithUrl(couplePhoto, url);
    }
    public void setLikeCount(int count){
        // The resource is a format string that receives the count as its single argument.
        coupleLikeCount.setText(String.format(getResources().getString(R.string.space_couple_photo_like), count));
    }
    public void setVisitsCount(int count){
        visitsCount.setText(String.format(getResources().getString(R.string.space_couple_photo_visits_count),count));
    }
    public void setCoupleNickname() {
        coupleNickName.setText(space.getNicknameFull());
        // `GONE` rather than `INVISIBLE`, so the badge takes no space when the user is not VIP.
        if (space.isVip()) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }
    }
    /**
     * Both branches set a listener, text, background and touch effect, so calling this again after
     * `space` changes fully switches the button's role.
     */
    public void setButtonType(){
        if(space.IsOwner()){
            settingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(),SpaceSettingActivity.class);
                    intent.putExtra("data", space.toJSONString());
                    // Started from the fragment with request code 1, so the result is delivered to
                    // this fragment rather than only to the activity.
                    startActivityForResult(intent,1);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
            settingButton.setText("");
            settingButton.setBackgroundResource(R.drawable.classes_space_setting);
            settingButton.setOnTouchListener(UiUtils.addPressedEffect);
        }else{
            // If only the one-argument `setData` was ever used, `listener` is null and the button
            // has no click action.
            settingButton.setOnClickListener(listener);
            settingButton.setText(R.string.space_comment_button);
            settingButton.setBackgroundResource(R.drawable.classes_space_comment_button);
            settingButton.setOnTouchListener(UiUtils.addPressedEffect);
        }
    }
    /**
     * The positive button opens settings for the viewer's own space `s`, not the displayed one;
     * the negative button only closes the dialog.
     */
    private void showAlertDialog(int strId,final Space s){
        new AlertDialog.Builder(getActivity())
                .setNegativeButton(R.string.cancel,null)
                .setPositiveButton(R.string.space_goto_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(),SpaceSettingActivity.class);
                        intent.putExtra("data", s.toJSONString());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }).setTitle(strId).show();
    }
}
