/*
 * Bottom panel for typing and sending a short text message, switching between the system soft
 * keyboard and an emoji-style keyboard fragment. That keyboard fragment is looked up by a fixed
 * tag in the activity's fragment manager. The isFaceState flag records which keyboard is up, and
 * the face button's icon follows it. Sending or cancelling closes both keyboards and then tells
 * the hosting activity, through the listener interface, to hide this panel.
 */
package com.ixvirio.app.classes.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.fragment.FaceKeyboardFragment;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.UiUtils;
import com.ixvirio.app.utils.IxvirioFun;

import java.util.Timer;
import java.util.TimerTask;

public class SendSSNFragment extends Fragment {
	
	public interface IHomeBottomBarSSNBoardClickListener {
		public void onHideSSNBoard();
	}
	
	/**
	 * Set in onAttach. The host activity must implement the interface, or attaching fails with a
	 * ClassCastException.
	 */
	private IHomeBottomBarSSNBoardClickListener callback = null;
	private static final String FACEKEYBOARD_TAG = "facekeyboard";
	
	private Timer timer = new Timer();
	private EditText editTextContext;
	private Button faceButton;
	
	/**
	 * True while the face keyboard is visible and the soft keyboard is hidden.
	 */
	private boolean isFaceState = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			callback = (IHomeBottomBarSSNBoardClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement IHomeBottomBarStatusBoardClickListener");
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sendssn, container, false);
		initViews(view);
		
		return view;
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (!isFaceState)
		{
			editTextContext.requestFocus();
		}
		

		// Bring up the soft keyboard once the view has settled
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				((InputMethodManager) editTextContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
						.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}

		}, 500);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews(View v) {
		RelativeLayout layoutMain = v.findViewById(R.id.layout_main);
		// Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so this yields the panel's
		// natural content height.
		layoutMain.measure(0, 0);
		int height = layoutMain.getMeasuredHeight();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)v.getLayoutParams();
		// Places the panel so it ends about 45% down the screen, below the status bar. For
		// example, a 1920 px screen with a 300 px panel and a 60 px status bar gives 864.38 - 300
		// - 60 = 504 px. The margin is clamped to at least 5 dp when the panel is too tall.
		params.topMargin = (int)(ScreenUtils.getScreenHeight() * 0.4502 - height - IxvirioFun.getStatusBarHeight());
		if (params.topMargin < ScreenUtils.dip2px(5))
		{
			params.topMargin = ScreenUtils.dip2px(5);
		}
		layoutMain.setLayoutParams(params);
		
		Button btnCancel = v.findViewById(R.id.button_cancel);
		btnCancel.setOnTouchListener(UiUtils.addPressedEffect);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				removeFacekeyboard();
				hideSystemSoftKeyboard();
				callback.onHideSSNBoard();

			}
		});
		final Button btnSend = v.findViewById(R.id.button_send);
		btnSend.setOnTouchListener(UiUtils.addPressedEffect);
		btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = editTextContext.getText().toString();
				// Empty text sends nothing and leaves the panel open. Clearing the field
				// afterwards fires onTextChanged with length 0, which disables the send button
				// again.
				if (!"".equals(content)) {
					Message message = new Message("f001", editTextContext.getText().toString());
					message.saveAndSend();
					editTextContext.setText("");
					hideSystemSoftKeyboard();
					removeFacekeyboard();
					callback.onHideSSNBoard();
					
				}
			}
		});
		editTextContext = v.findViewById(R.id.edittext_content);
		editTextContext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
					// Returning false lets the EditText still handle the touch for focus and
					// cursor placement.
					resetStatus();
					return false;
			}
		});
		editTextContext.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Keeps the send button enabled only while the field has text.
				if (s.length() != 0) {
					btnSend.setEnabled(true);
				} else {
					btnSend.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});
		faceButton = v.findViewById(R.id.facebutton);
		faceButton.setOnTouchListener(UiUtils.addPressedEffect);
		faceButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				switchKeyboard();

			}
		});
	}

	/**
	 * Called when the text field is touched. The face keyboard is hidden rather than removed, so
	 * it can be shown again without being rebuilt.
	 */
	private void resetStatus() {
		Fragment fragement = getActivity().getSupportFragmentManager().findFragmentByTag(FACEKEYBOARD_TAG);
		if (fragement != null) {
			FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			ft.hide(fragement);

			ft.commit();
		}
		showSystemSoftKeyboard();
		faceButton.setBackgroundResource(R.drawable.facebutton);
		isFaceState = false;
	}

	/**
	 * Unlike resetStatus, this drops the face keyboard fragment entirely, so the next switch
	 * creates a fresh one.
	 */
	private void removeFacekeyboard() {
		Fragment fragement = getActivity().getSupportFragmentManager().findFragmentByTag(FACEKEYBOARD_TAG);
		if (fragement != null) {
			FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			ft.remove(fragement);
			ft.commit();
		}
		isFaceState = false;
	}

	/**
	 * Toggles between the two keyboards. The face keyboard is created on first use with the text
	 * field's view id as its "id" argument, and is only shown or hidden after that.
	 */
	private void switchKeyboard() {
		if (isFaceState) {
			Fragment fragement = getActivity().getSupportFragmentManager().findFragmentByTag(FACEKEYBOARD_TAG);
			if (fragement != null) {
				FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
				ft.hide(fragement);
				ft.commit();
			}
			showSystemSoftKeyboard();
			faceButton.setBackgroundResource(R.drawable.facebutton);
			isFaceState = false;
		} else {
			
			this.hideSystemSoftKeyboard();
			Fragment fragement = getActivity().getSupportFragmentManager().findFragmentByTag(FACEKEYBOARD_TAG);
			if (fragement == null) {
				FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
				FaceKeyboardFragment fragment = new FaceKeyboardFragment();
				Bundle args = new Bundle();
				args.putInt("id", R.id.edittext_content);
				fragment.setArguments(args);
				ft.add(R.id.facekeyboard_container, fragment, FACEKEYBOARD_TAG);
				ft.commit();
			} else {
				FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
				ft.show(fragement);
				ft.commit();
			}
			faceButton.setBackgroundResource(R.drawable.keyboardbutton);
			isFaceState = true;
		}
	}

	private void showSystemSoftKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(editTextContext, InputMethodManager.SHOW_IMPLICIT);

	}

	private void hideSystemSoftKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(editTextContext.getWindowToken(), 0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		timer.cancel();
		// commitAllowingStateLoss is used because the activity's state may already be saved during
		// destroy, when a plain commit would throw.
		Fragment fragement = getActivity().getSupportFragmentManager().findFragmentByTag(FACEKEYBOARD_TAG);
		if (fragement != null) {
			FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			ft.remove(fragement);
			ft.commitAllowingStateLoss();
		}
	}
}
