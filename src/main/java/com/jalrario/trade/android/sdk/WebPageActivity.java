/*
 * Hosts a WebPageFragment whose class the launching intent names. onCreate reads an optional
 * PageConfig and wires the title bar. It then reuses the fragment already in R.id.ds_web_fragment,
 * or creates one reflectively from the class extra and gives it all intent extras. Activity
 * results and key presses are forwarded to that fragment.
 */
package com.jalrario.trade.android.sdk;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalrario.trade.android.sdk.base.PageConfig;
import com.jalrario.trade.android.sdk.base.WebPageFragment;

public class WebPageActivity extends FragmentActivity {

    private WebPageFragment webpageFragment;

    private View titleLayou;
    private TextView leftText;
    private TextView titleText;

    private PageConfig pageConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jutrade_webpage_activity_web);
        Intent intent = getIntent();
        pageConfig = intent.getParcelableExtra("extra_titleBar_config");
        setTitleBar();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // created only when none is found.
        webpageFragment = (WebPageFragment) fragmentManager.findFragmentById(R.id.ds_web_fragment);
        if (webpageFragment == null) {
            try {
                // A missing or wrong class extra, or a class without an accessible no-argument
                // constructor, throws here; the exception is printed and the activity stays
                // without a fragment.
                Class webFragmentClass = (Class) intent.getSerializableExtra("extra_class_webPageFragment");
                webpageFragment = (WebPageFragment) webFragmentClass.newInstance();
                //绑定参数
                webpageFragment.setArguments(intent.getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.ds_web_fragment, webpageFragment).commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webpageFragment != null) {
            webpageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (webpageFragment != null) {
            ret = webpageFragment.onKeyDown(keyCode, event);
        }
        // The fragment handles the key first; only when it returns false, or there is no fragment,
        // does the default handling, such as finishing on back, run.
        return ret || super.onKeyDown(keyCode, event);
    }


    private void setTitleBar() {
        titleLayou = findViewById(R.id.fl_title);
        leftText = findViewById(R.id.tv_left);
        titleText = findViewById(R.id.tv_title);

        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        if (pageConfig != null) {
        }
    }
}
