package com.ixvirio.app.presentation.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dorrotro.common.router.Router;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;

/**
 * The store's search box, holding the text that the link hands on (searchText). Searching opens
 * the results for the text (SearchContentActivity); a tap on the results' box comes back here with
 * its text to edit, and leaving the results by their back button leaves this page too.
 */
public class SearchActivity extends LoveBaseActivity {

    private static final int REQUEST_SEARCH = 1;

    private EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        StatusBarHelper.setStatusBarLightMode(this);
        mEditText = findViewById(R.id.et_search);
        mEditText.setText(Router.Home.getSearchStation(getIntent()).getSearchText());
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
    }

    private void search() {
        String text = mEditText.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            return;
        }
        SearchContentActivity.setFinshImp(this::finish);
        Router.Home.createSearchContentStation().setSearchContnet(text).startForResult(this, REQUEST_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            mEditText.setText(data.getStringExtra("search_text"));
        }
    }
}
