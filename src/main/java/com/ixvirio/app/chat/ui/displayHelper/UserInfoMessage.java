/*
 * Binds a profile card message: the avatar loads through the shared image loader, age,
 * constellation and optional distance form a summary line, and the shared interests form a
 * sentence whose interest words are tinted by type. The colour table is filled per instance in the
 * constructor and only read during binding. Each bind also writes the plain summary and sentence
 * back onto the message's UserInfo for copying.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.viewholders.UserInfoViewHolder;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.domain.model.chat.media.UserInfo;
import com.ixvirio.app.domain.model.single.FriendInfo;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.BindViewHolder;

import java.util.List;

@BindViewHolder(viewHolder = UserInfoViewHolder.class)
public class UserInfoMessage extends BaseMessage<UserInfoViewHolder> {
    // interest type -> highlight color
    private SparseIntArray sparseIntArray = new SparseIntArray();

    /**
     * Colours come from the application's resources, so the application object must exist first;
     * for a type not appended here, SparseIntArray.get returns 0.
     */
    public UserInfoMessage() {
        sparseIntArray.append(0,
                BaseApplication.getApplication().getResources().getColor(R.color.text_color_person_info_tag_focus));
        sparseIntArray.append(2,
                BaseApplication.getApplication().getResources().getColor(R.color.text_color_person_info_tag_sport));
        sparseIntArray.append(3,
                BaseApplication.getApplication().getResources().getColor(R.color.text_color_person_info_tag_music));
        sparseIntArray.append(4,
                BaseApplication.getApplication().getResources().getColor(R.color.text_color_person_info_tag_food));
        sparseIntArray.append(5,
                BaseApplication.getApplication().getResources().getColor(R.color.text_color_person_info_tag_movie));
        sparseIntArray.append(6,
                BaseApplication.getApplication().getResources().getColor(R.color.text_color_person_info_tag_book));
        sparseIntArray.append(7,
                BaseApplication.getApplication().getResources().getColor(R.color.text_color_person_info_tag_travel));
        sparseIntArray.append(9,
                BaseApplication.getApplication().getResources().getColor(R.color.text_color_person_info_tag_game));
    }

    @Override
    public void onBindViewHolder(Context context, UserInfoViewHolder viewHolder, MessageModel messageModel, int displayPos, AbsRegisterRecyclerViewAdapter<UserInfoViewHolder> absRecyclerViewAdapter, List<Object> payloads) {
        super.onBindViewHolder(context, viewHolder, messageModel, displayPos, absRecyclerViewAdapter, payloads);
        viewHolder.maskableFrameLayout.setMask(R.drawable.bg_chat_item_user_info_left);
        // The avatar comes from the message's contacts model rather than the UserInfo payload, and
        // the placeholder colour shows until the image loads.
        Uri avatarUri = AccountUtils.getAvatarUri(context, messageModel.getContactsModel());
        ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(viewHolder.ivUserAvatar)
                .uri(avatarUri)
                .placeHolderId(R.color.single_image_placeholder_color)
                .build());
        // SimpleInfo
        UserInfo userInfo = messageModel.getMessageObject().getMedia().getUserInfo();
        StringBuilder stringBuilder = new StringBuilder();
        // Age is formatted through a string resource, then one space and the constellation follow.
        stringBuilder.append(context.getString(R.string.user_info_age, userInfo.getAge()));
        stringBuilder.append(" ");
        stringBuilder.append(userInfo.getConstellation());
        // Distance is added with its leading space only when non-empty, so a missing distance
        // leaves no trailing space.
        if (!TextUtils.isEmpty(userInfo.getDistance())) {
            stringBuilder.append(" ").append(userInfo.getDistance());
        }
        viewHolder.tvUserSimpleInfo.setText(stringBuilder);

        // Desc
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Only sizes zero to three build a sentence, and each size picks a resource with that many
        // interest arguments.
        switch (userInfo.getCommonInterest().size()) {
            case 0:
                sb.append(context.getResources().getString(R.string.user_info_card_no_common));
                break;
            case 1:
                sb.append(context.getResources().getString(R.string.user_info_card_one_common, userInfo.getCommonInterest().get(0).getInterest()));
                break;
            case 2:
                sb.append(context.getResources().getString(R.string.user_info_card_two_common, userInfo.getCommonInterest().get(0).getInterest(), userInfo.getCommonInterest().get(1).getInterest()));
                break;
            case 3:
                sb.append(context.getResources().getString(R.string.user_info_card_three_common, userInfo.getCommonInterest().get(0).getInterest(), userInfo.getCommonInterest().get(1).getInterest(), userInfo.getCommonInterest().get(2).getInterest()));
                break;
        }
        // The plain text is taken once, so every indexOf below searches the same characters.
        String originalString = sb.toString();
        for (FriendInfo.InterestWithType interestWithType : userInfo.getCommonInterest()) {
            ForegroundColorSpan fcs = new ForegroundColorSpan(sparseIntArray.get(interestWithType.getType()));
            // indexOf finds the first match, so a word that also appears earlier in the sentence
            // is tinted there; an interest of length 5 found at index 10 is tinted over 10 to 15.
            int startIndex = originalString.indexOf(interestWithType.getInterest());
            int endIndex = startIndex + interestWithType.getInterest().length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto text later inserted at
            // either edge.
            sb.setSpan(fcs, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.tvUserDesc.setText(sb);

        StringBuilder stringBuilderForCopy = new StringBuilder();
        stringBuilderForCopy.append(stringBuilder);
        stringBuilderForCopy.append("\n");
        // Appending the SpannableStringBuilder copies only its characters, so the copy text
        // carries no colours.
        stringBuilderForCopy.append(sb);
        // Because this runs on every bind, the copy text matches what the card last displayed.
        messageModel.getMessageObject().getMedia().getUserInfo().setContentForCopy(stringBuilderForCopy.toString());
    }
    
}
