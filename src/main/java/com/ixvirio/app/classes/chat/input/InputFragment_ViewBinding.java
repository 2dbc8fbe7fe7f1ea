/*
 * Binds an input fragment's chat buttons, message field, emoji and sticker panels and sticker
 * search views into its fields. Clicks from the voice, face, plus, send and cancel-search buttons
 * all go to one onBtnClicked, which must tell them apart by the passed view. Each clickable view
 * is also kept in a private field so unbind can remove its listener after clearing the target's
 * fields. The constructor must run on the UI thread, and unbind may be called only once.
 */
package com.ixvirio.app.classes.chat.input;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.newinput.EmojiAndStickerPickerView;
import com.ixvirio.app.ui.component.view.InputMatcherEditText;

public class InputFragment_ViewBinding<T extends InputFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields exists only so unbind can detach the listener set on that view.
   */
  private View voiceBtnView;

  private View faceBtnView;

  private View plusBtnView;

  private View sendBtnView;

  private View cancelSearchBtnView;

  @UiThread
  public InputFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks the view is a Button.
    // The string names the field and method in any such error.
    view = Utils.findRequiredView(source, R.id.voiceBtn, "field 'voiceBtn' and method 'onBtnClicked'");
    target.voiceBtn = Utils.castView(view, R.id.voiceBtn, "field 'voiceBtn'", Button.class);
    voiceBtnView = view;
    // A debouncing listener ignores a click that follows another before the next frame, so a rapid
    // double tap reaches onBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every button shares this handler, and v identifies which one was pressed.
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.faceBtn, "field 'faceBtn' and method 'onBtnClicked'");
    target.faceBtn = Utils.castView(view, R.id.faceBtn, "field 'faceBtn'", Button.class);
    faceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plusBtn, "field 'plusBtn' and method 'onBtnClicked'");
    target.plusBtn = Utils.castView(view, R.id.plusBtn, "field 'plusBtn'", Button.class);
    plusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'sendBtn' and method 'onBtnClicked'");
    target.sendBtn = Utils.castView(view, R.id.btn_send, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    // speechBtn is bound as a field only, with no click listener attached here.
    target.speechBtn = Utils.findRequiredViewAsType(source, R.id.speechBtn, "field 'speechBtn'", Button.class);
    // Each field's declared type must match the layout's view class, or the cast check throws.
    target.mEtChatInputView = Utils.findRequiredViewAsType(source, R.id.et_chat_input, "field 'mEtChatInputView'", InputMatcherEditText.class);
    target.mFlPanelContainer = Utils.findRequiredViewAsType(source, R.id.fl_panel_container, "field 'mFlPanelContainer'", FrameLayout.class);
    target.mFacePickerView = Utils.findRequiredViewAsType(source, R.id.face_picker_view, "field 'mFacePickerView'", EmojiAndStickerPickerView.class);
    target.mEtStickerSearch = Utils.findRequiredViewAsType(source, R.id.et_sticker_search, "field 'mEtStickerSearch'", EditText.class);
    target.mRlEditContainer = Utils.findRequiredViewAsType(source, R.id.rl_edit_container, "field 'mRlEditContainer'", RelativeLayout.class);
    target.mRlStickerSearchContainer = Utils.findRequiredViewAsType(source, R.id.rl_sticker_search, "field 'mRlStickerSearchContainer'", RelativeLayout.class);
    target.mRvWebStickers = Utils.findRequiredViewAsType(source, R.id.rv_web_stickers, "field 'mRvWebStickers'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmptyView'", TextView.class);
    target.mRlStickersContainer = Utils.findRequiredViewAsType(source, R.id.fl_stickers_container, "field 'mRlStickersContainer'", FrameLayout.class);
    // The cancel button has no field on the target; only its listener is bound, and the view is
    // kept for removal.
    view = Utils.findRequiredView(source, R.id.btn_cancel_search, "method 'onBtnClicked'");
    cancelSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voiceBtn = null;
    target.faceBtn = null;
    target.plusBtn = null;
    target.sendBtn = null;
    target.speechBtn = null;
    target.mEtChatInputView = null;
    target.mFlPanelContainer = null;
    target.mFacePickerView = null;
    target.mEtStickerSearch = null;
    target.mRlEditContainer = null;
    target.mRlStickerSearchContainer = null;
    target.mRvWebStickers = null;
    target.mTvEmptyView = null;
    target.mRlStickersContainer = null;

    // Each anonymous listener captures target, so leaving them set would keep the fragment
    // reachable from its views.
    voiceBtnView.setOnClickListener(null);
    voiceBtnView = null;
    faceBtnView.setOnClickListener(null);
    faceBtnView = null;
    plusBtnView.setOnClickListener(null);
    plusBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    cancelSearchBtnView.setOnClickListener(null);
    cancelSearchBtnView = null;

    // Clearing target last makes the guard above reject any later call.
    this.target = null;
  }
}
