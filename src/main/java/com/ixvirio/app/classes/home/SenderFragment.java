/*
 * Overlay offering three ways to post (photo, text, voice). Tapping a button or anywhere on the
 * background first removes the overlay, then starts the chosen sender. The photo and text actions
 * go through HomeActivity methods, and voice opens VoiceSenderFragment. The static show method
 * adds at most one instance, found by TAG.
 */
package com.ixvirio.app.classes.home;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.home.BottomBar.VoiceSenderFragment;

public class SenderFragment extends Fragment {
	
	public static String TAG = "SENDER_FRAGMENT";
	
	private HomeActivity activity;
	
	ImageButton imageButton;
	ImageButton textButton;
	ImageButton voiceButton;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.classes_home_senderfragment, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// The cast requires the host to be a HomeActivity. The photo and text buttons depend on
		// it.
		activity = (HomeActivity) getActivity();
		
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideButton();
			}
		});
		
		imageButton = view.findViewById(R.id.senderFragmentPhoto);
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideButton();
				activity.showPhotoUploder();
			}
		});
		
		textButton = view.findViewById(R.id.senderFragmentText);
		textButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideButton();
				activity.showTextSender();
			}
		});
		
		voiceButton = view.findViewById(R.id.senderFragmentVoice);
		voiceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideButton();
				VoiceSenderFragment.show(getActivity());
			}
		});
	}
	
	/**
	 * Each button and the background call this before acting, so the overlay is removed in every
	 * path.
	 */
	private void hideButton() {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.remove(this);
		ft.setCustomAnimations(0, R.anim.classes_home_sender_fade_out);
		ft.commit();
	}
	
	public static void show(FragmentActivity activity) {
		// Reuses an instance already registered under TAG. isAdded then prevents adding a second
		// copy while one is showing.
		SenderFragment fragment = (SenderFragment)activity.getSupportFragmentManager().findFragmentByTag(SenderFragment.TAG);
		if(fragment == null) {
			fragment = new SenderFragment();
		}
		
		if (!fragment.isAdded()) {
			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			// Putting the add on the back stack lets the Back key remove the overlay, with the
			// fade-out animation as the pop exit.
			transaction.addToBackStack(null);
			transaction.setCustomAnimations(
					R.anim.classes_home_sender_fade_in, 
					R.anim.classes_home_sender_fade_out, 
					R.anim.classes_home_sender_fade_in, 
					R.anim.classes_home_sender_fade_out);
			transaction.add(R.id.relativeLayout_main, fragment, SenderFragment.TAG);
			transaction.commit();
		}
	}

}
