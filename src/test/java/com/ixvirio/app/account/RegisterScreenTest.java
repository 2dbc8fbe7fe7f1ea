package com.ixvirio.app.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.R;
import com.ixvirio.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The register screen, opened by its link, shows its avatar on Fresco, started with the app, and the default avatar until one is picked. */
@RunWith(RobolectricTestRunner.class)
public class RegisterScreenTest {

    @Test
    public void theRegisterLinkOpensTheScreenWithItsAvatarPlaceholder() throws Exception {
        Router.createStationWithUri("ixvirio://ixvirio.account.register").start(RuntimeEnvironment.getApplication());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity register = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();

        SimpleDraweeView avatar = register.findViewById(R.id.regiseterinputinfo_userIcon_imageView);
        assertNotNull(avatar.getHierarchy());
        ImageView placeholder = register.findViewById(R.id.iv_avatar_default);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertNotNull(placeholder.getDrawable());
    }
}
