/*
 * Turns clicks in an emoji picker into edits of the host activity's EditText, which is looked up
 * again on every click. The delete tag removes the text just left of the cursor: a whole `[...]`
 * or `{...}` token if the text there ends with one, or else one character. Any other tag that
 * ClassicFaceFactory resolves is inserted as plain text at the cursor, with an EmojiconSpan laid
 * over it so it is drawn as a picture. The two setters set an optional length limit and a toast
 * that is shown when an insert is refused.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.EmojiPickerView;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.ClassicFaceComponent;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerClassicFaceComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ClassicFaceModule;
import com.ixvirio.app.feature.forum.view.activity.ForumBaseInputActivity;
import com.ixvirio.app.feature.forum.view.widget.EmojiconSpan;
import com.ixvirio.app.utils.extras.AndroidUtils;

public class ClassicFaceFragment extends BaseFragment {
    /**
     * Built in initializeInjector, which then injects this fragment through it.
     */
    private ClassicFaceComponent mClassicFaceComponent;
    private EmojiPickerView emojiPickerView;
    /**
     * Added to the editor's text size, cut to an int, to give both size values of each span; a
     * text size of 42.7 gives 42 + 6 = 48.
     */
    private int emojiSizeInterpolation = 6;
    /**
     * Zero means no limit, because both insert checks skip the limit test when getMaxInputLimit()
     * returns 0.
     */
    private int mMaxInputLength = 0;
    /**
     * A string resource id; 0 means a refused insert makes no toast.
     */
    private int mTipStringResId = 0;//超出输入长度时的提示语

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faces, container, false);
        emojiPickerView = view.findViewById(R.id.emojiPicker);
        emojiPickerView.setOnEmojiClickListener(new EmojiPickerView.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                // Returns early if the editor has no editable text or the picker passes a null
                // emoji, so nothing below handles null.
                Editable editable = getEditText().getEditableText();
                if (editable == null || emoji == null) {
                    return;
                }
                // The selection end is taken as the cursor, so deletes only look at the text
                // before it and inserts go in there.
                int insetPosition = getEditText().getSelectionEnd();
                String before = editable.subSequence(0, insetPosition).toString();
                String inputStr = emoji.getTag();
                // For "hi[smile]", the last character is ']', x = 2 and y = 8, so delete(2, 9)
                // removes the whole "[smile]" token.
                if (Emoji.DELETE_TAG.equals(inputStr)) {
                    if (!StringUtils.isEmpty(before)) {
                        // If the text ends with ']' but has no '[' before it, the else branch
                        // removes only that single ']'.
                        if (before.charAt(before.length() - 1) == ']') {
                            int x = before.lastIndexOf("[");
                            int y = before.lastIndexOf("]");
                            if (y != -1 && x != -1 && y > x) {
                                editable.delete(x, y + 1);
                            } else {
                                editable.delete(before.length() - 1, before.length());
                            }
                        } else if (before.charAt(before.length() - 1) == '}') {
                            // The same token rule as above, for tags wrapped in braces.
                            int x = before.lastIndexOf("{");
                            int y = before.lastIndexOf("}");
                            if (y != -1 && x != -1 && y > x) {
                                editable.delete(x, y + 1);
                            } else {
                                editable.delete(before.length() - 1, before.length());
                            }
                        } else {
                            editable.delete(before.length() - 1, before.length());
                        }
                    }
                    // Returns here so the delete tag itself is never inserted as text.
                    return;
                }
                // Tags the factory cannot resolve insert nothing, but the cursor is still made
                // visible below.
                if (ClassicFaceFactory.getEmoji(inputStr) != null) {
                    EmojiconSpan span = new EmojiconSpan(getActivity(), ClassicFaceFactory.getEmoji(inputStr),
                            (int) getEditText().getTextSize() + emojiSizeInterpolation, (int) getEditText().getTextSize() + emojiSizeInterpolation);
                    // Cursor inside the text: the tag is inserted in place unless a nonzero limit
                    // would be passed by the whole text.
                    if (insetPosition >= 0 && insetPosition < getEditText().getEditableText().length()) {
                        // This limit counts the whole text plus the tag: with a limit of 10, a
                        // text of 8 characters and the tag "[ok]" (4), 12 > 10, so a toast is
                        // shown and nothing is inserted.
                        if (getMaxInputLimit() != 0 && editable.length() + inputStr.length() > getMaxInputLimit()) {
                            if (mTipStringResId != 0) {
                                AndroidUtils.showToast(getContext(), mTipStringResId);
                            }
                        } else {
                            editable.insert(insetPosition, inputStr);
                            // The span covers exactly the inserted tag; SPAN_EXCLUSIVE_EXCLUSIVE
                            // keeps text typed at either edge outside it.
                            editable.setSpan(span, insetPosition, insetPosition + inputStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            getEditText().requestFocus();
                        }
                    } else {
                        // Here the cursor is at the end of the text, so the cursor position equals
                        // the text length and this test matches the one above.
                        if (getMaxInputLimit() != 0 && insetPosition + inputStr.length() > getMaxInputLimit()) {
                            if (mTipStringResId != 0) {
                                AndroidUtils.showToast(getContext(), mTipStringResId);
                            }
                        } else {
                            // Because the tag is appended at the end, the span range that starts
                            // at the cursor covers the appended tag.
                            editable.append(inputStr);
                            editable.setSpan(span, insetPosition, insetPosition + inputStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            getEditText().requestFocus();
                        }
                    }
                }
                // Runs after an insert, after a refused insert and after an unknown tag alike.
                getEditText().setCursorVisible(true);
            }
        });
        return view;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The component is built from the activity component, the fragment module and a module
        // that holds this fragment, and this fragment is then injected through it.
        this.mClassicFaceComponent = DaggerClassicFaceComponent.builder()
                .activityComponent(getActivityComponent())
                .fragmentModule(getFragmentModule())
                .classicFaceModule(new ClassicFaceModule(this))
                .build();
        this.mClassicFaceComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both insert checks read the limit through this method, so a subclass can override it to
     * change the limit.
     */
    protected int getMaxInputLimit() {
        return this.mMaxInputLength;
    }

    /**
     * The host activity must be a ForumBaseInputActivity, or this cast throws a
     * ClassCastException; the result is not cached.
     */
    private EditText getEditText() {
        return ((ForumBaseInputActivity) getActivity()).getEditText();
    }

    /**
     * Pass 0 to turn the length check off.
     */
    public void setMaxInputLenght(int mMaxInputLenght) {
        this.mMaxInputLength = mMaxInputLenght;
    }

    /**
     * Takes a string resource id; 0 turns the toast off.
     */
    public void setLimitTip(int tip) {
        this.mTipStringResId = tip;
    }

}
