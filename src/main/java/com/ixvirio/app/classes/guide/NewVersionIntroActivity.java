package com.ixvirio.app.classes.guide;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;

import org.json.JSONObject;

/**
 * The new version's introduction: four pages (IntroPageFragment) to swipe through; a tap on the
 * last one opens home, with the "from" that this screen was opened with, and shares shareInfo
 * ("content", "image_url") on Weibo when it is given and the page's box stays checked.
 */
public class NewVersionIntroActivity extends BaseActivity {

    private static final int PAGES = 4;

    public JSONObject shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_new_version_intro);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_intro_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                IntroPageFragment page = new IntroPageFragment();
                page.setData(position);
                return page;
            }

            @Override
            public int getCount() {
                return PAGES;
            }
        });
    }

    public void toHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", getIntent().getStringExtra("from"));
        startActivity(intent);
        finish();
    }
}
