package com.ixvirio.app.classes.guide;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;

import org.json.JSONObject;

/**
 * The new version's intro (ixvirio://ixvirio.home.NewVersionIntro): four pages, the last of which
 * opens home and shares the app on Weibo (the share text is the server's app share info).
 */
public class NewVersionIntroActivity extends BaseActivity {

    /**
     * The app's share info (content, image_url), once the server gave it.
     */
    JSONObject shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_new_version_intro);
        ViewPager pager = findViewById(R.id.viewPager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                IntroPageFragment page = new IntroPageFragment();
                page.setData(position);
                return page;
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        new HttpHelper(new NetResponse() {
            @Override
            public void success(JSONObject respose) {
                shareInfo = respose;
            }
        }).getAppShareInfo();
    }

    /**
     * Leaves the intro for home.
     */
    public void toHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("from", getIntent().getStringExtra("from"));
        startActivity(intent);
        finish();
    }
}
