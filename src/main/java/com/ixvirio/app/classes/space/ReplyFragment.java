/*
 * Provides a slide-in text panel for posting a comment on a Space, or a reply to another user's
 * entry, depending on whether setData or setReplyData was called last. Sending posts the text
 * through SpaceHttpHelper. The host SpaceActivity's comment list is updated at once, without
 * waiting for the server, and the fragment removes itself. Tapping the surrounding layout also
 * hides the keyboard and removes the fragment without sending.
 */
package com.ixvirio.app.classes.space;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceHttpHelper;
import com.ixvirio.app.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyFragment extends Fragment {
	private EditText editText;
	private Button sendButton;
	private RelativeLayout layout;

	private Space space;
	/**
	 * The entry being replied to. It is only read when isReply is true.
	 */
	private Space replyToSpace;
	private boolean isReply = false;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(
				R.layout.classes_space_replay_fragment, container, false);
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.editText = view.findViewById(R.id.spaceReplyTextView);
		this.editText.setFocusable(true);
		this.editText.setFocusableInTouchMode(true);
		// Focus is requested before showSoftInput so the keyboard opens on the text field as soon
		// as the panel appears.
		this.editText.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) this.editText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(this.editText, 0);
		this.sendButton = view.findViewById(R.id.spaceReplySendButton);
		this.sendButton.setOnTouchListener(UiUtils.addPressedEffect);

		this.sendButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				// The response handler only reports failures with error code 1000. Success, and
				// every other code, change nothing in the UI.
				final SpaceHttpHelper helper = new SpaceHttpHelper(
						new NetResponse() {
							@Override
							public void success(final JSONObject data)
									throws JSONException {
								super.success(data);
								if (!data.getBoolean("success")) {
									final String err = data
											.getString("error_code");
									if (err.equals("1000")) {
										Toast.makeText(
												ReplyFragment.this
														.getActivity(),
												ReplyFragment.this
														.getString(R.string.error_msg_1000),
												Toast.LENGTH_LONG).show();
									}
								}
							}
						});
				// Only leading and trailing whitespace is stripped. Input made only
				// of spaces sends nothing and leaves the panel open.
				final String content = ReplyFragment.this.editText.getText()
						.toString().trim();
				if (content != null && content.length() > 0) {

					if (ReplyFragment.this.isReply == true) {
						// The server gets the bare text with both ids. The local copy shown in
						// SpaceActivity is prefixed with the reply target's names, and the host
						// activity must be a SpaceActivity.
						helper.addReply(content,
								ReplyFragment.this.space.getId(),
								ReplyFragment.this.replyToSpace.getId());
						String s = ReplyFragment.this.replyToSpace
								.getNamesAsReplyTo()
								+ content;
						((SpaceActivity) ReplyFragment.this.getActivity()).updateComments(s, ReplyFragment.this.space.getId(), false);
					} else {
						helper.addComment(content,
								ReplyFragment.this.space.getId());
						((SpaceActivity) ReplyFragment.this.getActivity()).updateComments(content, ReplyFragment.this.space.getId(), false);
					}

					// The field is cleared before the fragment is removed, and the keyboard is
					// hidden while the window still has focus.
					ReplyFragment.this.editText.setText("");

					hideKeyboard();
					final FragmentTransaction ft = ReplyFragment.this
							.getActivity().getSupportFragmentManager()
							.beginTransaction();
					ft.remove(ReplyFragment.this);
					ft.commit();
				}
			}
		});
		this.layout = view.findViewById(R.id.spaceReplyLayout);

		// A tap on the surrounding layout discards the panel without sending, keeping whatever
		// text was typed.
		this.layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				hideKeyboard();
				final FragmentTransaction ft = ReplyFragment.this.getActivity()
						.getSupportFragmentManager().beginTransaction();
				ft.remove(ReplyFragment.this);
				ft.commit();
			}
		});
		// Covers setReplyData being called before the view existed. In that case setReplyData
		// could not set the hint itself.
		if (this.isReply == true && this.replyToSpace != null) {
			this.editText.setHint(getString(R.string.space_repy)
					+ this.replyToSpace.getNicknameShort2());
		}
	}

	public void setData(final Space s) {
		this.space = s;
		this.isReply = false;
	}

	/**
	 * May be called while the panel is already showing. The hint only changes if the field is
	 * still empty, so typed text is not hidden behind a new hint.
	 */
	public void setReplyData(final Space s, final Space replyD) {
		this.space = s;
		this.isReply = true;
		this.replyToSpace = replyD;
		if (this.editText != null
				&& this.editText.getText().toString().length() == 0) {
			this.editText.setHint(getString(R.string.space_repy)
					+ this.replyToSpace.getNicknameShort2());
		}
	}

	/**
	 * Uses the window token of whichever view currently has focus, and does nothing when no view
	 * is focused.
	 */
	private void hideKeyboard() {
		final InputMethodManager inputManager = (InputMethodManager) this.editText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (this.getActivity().getCurrentFocus() != null
				&& this.getActivity().getCurrentFocus().getWindowToken() != null) {
			inputManager.hideSoftInputFromWindow(this.getActivity()
					.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
