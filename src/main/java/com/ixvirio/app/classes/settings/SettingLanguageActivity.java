/*
 * Lets the user pick the app language from six rows, where index 0 is automatic and indices 1 to 5
 * are Simplified Chinese, Traditional Chinese, English, Japanese and Korean. onCreate reads the
 * stored position and onResume shows its check mark. The row and save listeners are separate
 * classes that receive this activity. applyLanguage switches the resource locale, stores the
 * position and restarts the app at the home screen.
 */
package com.ixvirio.app.classes.settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.classes.common.AppManager;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.model.cache.CacheManager;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.net.LanguageSyncTask;
import com.ixvirio.app.utils.HtmlUtils;

import java.util.Locale;

public class SettingLanguageActivity extends TopbarActivity {
	
	private View autoLanguageView;
	private View cnLanguageView;
	/**
	 * Indexed by language position, so slot i is the check mark for position i, the same numbering
	 * applyLanguage uses.
	 */
	private ImageView[] checkBoxes;
	
	private View twLanguageView;
	private View enLanguageView;
	private View jpLanguageView;
	private View krLanguageView;
	
	/**
	 * Stays 1 only until onCreate replaces it with the stored position.
	 */
	int selectedPosition = 1;
	
	
	@Override
	public int getLayoutId() {
		return R.layout.settings_language_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();
		// Read after initViews has filled checkBoxes; the mark itself is drawn in onResume, which
		// runs after onCreate.
		selectedPosition = HtmlUtils.getLanguagePosition();
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateSelection(selectedPosition);
	}

	@Override
	protected void initTopBar() {
		super.initTopBar();
		topBar.setLeftButtonRes(R.drawable.topbar_left_btn_bg, R.string.setting_listitem_appconfig);
		topBar.setRightButtonRes(R.drawable.topbar_right_btn_bg, R.string.save);
		topBar.setRightClickListener(new SaveLanguageClickListener(this));
	}

	private void initViews() {
		// The size must stay 6, because updateSelection loops over every slot and each slot has to
		// hold a found view.
		checkBoxes = new ImageView[6];
		// auto detection
		autoLanguageView = findViewById(R.id.languageAuto);
		checkBoxes[0] = findViewById(R.id.checkBoxAuto);
		autoLanguageView.setOnClickListener(new AutoLanguageClickListener(this));

		// cn
		checkBoxes[1] = findViewById(R.id.checkBoxCn);
		cnLanguageView = findViewById(R.id.languageCn);
		cnLanguageView.setOnClickListener(new CnLanguageClickListener(this));
		
		// tw
		twLanguageView = findViewById(R.id.languageTw);
		checkBoxes[2] = findViewById(R.id.checkBoxTw);
		twLanguageView.setOnClickListener(new TwLanguageClickListener(this));

		// en
		enLanguageView = findViewById(R.id.languageEn);
		checkBoxes[3] = findViewById(R.id.checkBoxEn);
		enLanguageView.setOnClickListener(new EnLanguageClickListener(this));

		// jp
		jpLanguageView = findViewById(R.id.languageJp);
		checkBoxes[4] = findViewById(R.id.checkBoxJp);
		jpLanguageView.setOnClickListener(new JpLanguageClickListener(this));

		// kr
		krLanguageView = findViewById(R.id.languageKr);
		checkBoxes[5] = findViewById(R.id.checkBoxKr);
		krLanguageView.setOnClickListener(new KrLanguageClickListener(this));

	}


	/**
	 * Shows the check mark only at index position and hides the rest; a value outside 0 to 5 hides
	 * all six but is still saved as the selection.
	 */
	void updateSelection(int position) {
		for (int i = 0; i < checkBoxes.length; i++) {
			if (position == i) {
				checkBoxes[i].setVisibility(View.VISIBLE);
			} else {
				checkBoxes[i].setVisibility(View.INVISIBLE);
			}
		}

		selectedPosition = position;
	}

	/**
	 * Maps the position to a locale, with 0 using Locale.getDefault(), and pushes the change into
	 * the base context resources before restarting.
	 */
	final void applyLanguage(int position) {
		Configuration config = getResources().getConfiguration();
		DisplayMetrics dm = getResources().getDisplayMetrics();

		if (position == 0) {
			config.locale = Locale.getDefault();
		} else if (position == 1) {
			config.locale = Locale.SIMPLIFIED_CHINESE;
		} else if (position == 2) {
			config.locale = Locale.TRADITIONAL_CHINESE;
		} else if (position == 3) {
			config.locale = Locale.ENGLISH;
		} else if (position == 4) {
			config.locale = Locale.JAPANESE;
		} else if (position == 5) {
			config.locale = Locale.KOREAN;
		}
		// The position is saved even when it is outside 0 to 5; in that case the locale is left as
		// it was.
		AppSettings.setInt("language_position", position);
		getBaseContext().getResources().updateConfiguration(config, dm);
		this.restartToHome();
	}
	
	/**
	 * Clears the cache and finishes this activity before opening HomeActivity, so the screens that
	 * come back are built with the new locale; the language sync runs last.
	 */
	private void restartToHome() {
		CacheManager.clear();
		AppManager.getInstance().finishActivity(SettingLanguageActivity.class);
		startActivity(new Intent(SettingLanguageActivity.this, HomeActivity.class));
		finish();
		new LanguageSyncTask(this).sync(true);

	}
}
