/*
 * Declares the activity-scoped Dagger component for the chat screens, built on
 * ApplicationComponent with ActivityModule and WCChatActivityModule installed. Its provision
 * methods expose objects to dependent components, and DaggerWCChatFragmentComponet reads
 * appSettingsRepository and gson through them; the inject methods fill the fields of the listed
 * activities and fragments.
 */
package com.ixvirio.app.social.chat.internal.di.components;

import android.app.Activity;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.presentation.home.party.fragment.HomePartyFragmentOld;
import com.ixvirio.app.presentation.home.party.fragment.PartyRoomFragment;
import com.ixvirio.app.presentation.home.party.fragment.PartyRoomFragmentOld;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatActivityModule;
import com.ixvirio.app.social.chat.ui.activity.ChatSettingsActivity;
import com.ixvirio.app.social.chat.ui.activity.SearchMsgActivity;
import com.ixvirio.app.social.chat.ui.activity.WuCaiChatActivity;
import com.ixvirio.app.social.view.fragment.NewsFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, WCChatActivityModule.class}
)
public interface WCChatActivityComponet extends ActivityComponent {

    Activity activity();

    ApplicationActionProxy applicationActionProxy();

    LocationManager locationManager();

    // Must not return null: the fragment component's adapter checks the result on every get and
    // throws NullPointerException otherwise.
    AppSettingsRepository appSettingsRepository();

    ForumUserInfoCache forumUserInfoCache();

    ForumRepository forumRepository();

    HomeMainCoupleInfoCache homeMainCoupleInfoCache();

    Gson gson();

    // Dagger picks the overload by the argument's static type, so an activity passed as
    // BaseActivity gets only the members BaseActivity declares or inherits.
    void inject(BaseActivity baseActivity);

    void inject(WuCaiChatActivity activity);

    void inject(ChatSettingsActivity activity);

    void inject(SearchMsgActivity activity);

    /**
     * 动态
     */
    void inject(NewsFragment fragment);

    void inject(PartyRoomFragmentOld fragment);

    void inject(HomePartyFragmentOld fragment);

    void inject(PartyRoomFragment fragment);

}
