package com.dorrotro.app;

import android.app.Application;

import com.dorrotro.app.event.AccountEventImpl;
import com.dorrotro.app.event.ActivityLifecycleEventImpl;
import com.dorrotro.app.event.AdReportEventImpl;
import com.dorrotro.app.event.AdsEventImpl;
import com.dorrotro.app.event.AppStatusChangedEventImpl;
import com.dorrotro.app.event.ApplicationEventImpl;
import com.dorrotro.app.event.BadgerUpdateEventImpl;
import com.dorrotro.app.event.CacheEventImpl;
import com.dorrotro.app.event.ExceptionEventImpl;
import com.dorrotro.app.event.LoveBankEventImpl;
import com.dorrotro.app.event.NewPushMessageEventImpl;
import com.dorrotro.app.event.NotificationEventImpl;
import com.dorrotro.app.event.OpenRechargeCoinDialogEventImpl;
import com.dorrotro.app.event.PermissionsEventImpl;
import com.dorrotro.app.event.PushMessageEventImpl;
import com.dorrotro.app.event.RelationEventImpl;
import com.dorrotro.app.event.SendIMEventImpl;
import com.dorrotro.app.router.IxvirioInterpolator;
import com.dorrotro.app.router.IxvirioUriTransformer;
import com.dorrotro.app.router.UnRegisterProtocolHandler;
import com.dorrotro.common.router.Router;
import com.dorrotro.feature.account.event.impl.RelationUpdateEventImpl;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.UrlCreatorImpl;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.presentation.home.party.event.EnterGameRoomCheckEventImpl;
import com.ixvirio.app.presentation.home.party.event.EnterRoomCheckEventImpl;
import com.ixvirio.app.presentation.home.party.event.EnterRoomLoadDialogEventImpl;
import com.ixvirio.app.presentation.home.party.event.GetRoomDataEventImpl;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteEventImpl;
import com.ixvirio.app.presentation.home.party.event.PartyUserKickEventImpl;
import com.ixvirio.app.presentation.home.party.event.RealNameCheckEventImpl;
import com.ixvirio.app.presentation.home.party.event.UserInfoDialogEventImpl;
import com.ixvirio.app.presentation.home.view.event.WealEventImpl;
import com.ixvirio.app.presentation.home.yiqiting.event.YiQiTingEntranceCheckEventImpl;
import com.ixvirio.app.routerconfig.IxvirioInterpolator_Factory;

import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.utils.IxvirioUriParamsParserFactory;

import dagger.internal.Factory;

/**
 * Joins the app's handlers when the main process starts: each event implementation is registered
 * on the event bus, the activity callbacks and the foreground listener with the platform, and the
 * routers get their transformer, parameter parser, interpolator and handler of unknown links.
 */
public final class AppStarter {

    private AppStarter() {
    }

    public static void start(Application application) {
        ActivityLifecycleEventImpl activityLifecycle = new ActivityLifecycleEventImpl();
        application.registerActivityLifecycleCallbacks(activityLifecycle);
        EventBus.register(activityLifecycle);
        AppUtils.registerAppStatusChangedListener(AppStarter.class, new AppStatusChangedEventImpl());

        EventBus.register(new ApplicationEventImpl());
        EventBus.register(new AccountEventImpl());
        EventBus.register(new AdReportEventImpl());
        EventBus.register(new AdsEventImpl());
        EventBus.register(new BadgerUpdateEventImpl());
        EventBus.register(new CacheEventImpl());
        EventBus.register(new ExceptionEventImpl());
        EventBus.register(new LoveBankEventImpl());
        EventBus.register(new NewPushMessageEventImpl());
        EventBus.register(new NotificationEventImpl());
        EventBus.register(new OpenRechargeCoinDialogEventImpl());
        EventBus.register(new PermissionsEventImpl());
        EventBus.register(new PushMessageEventImpl());
        EventBus.register(new RelationEventImpl());
        // A partner's invite shown, and the move to the home that a changed relation leads to (single or couple).
        EventBus.register(new RelationUpdateEventImpl());
        EventBus.register(new SendIMEventImpl());
        // The party rooms' handlers: entering checks and loading, the loading dialog, invitations, kicks, the
        // real-name check and the user card.
        EventBus.register(new EnterGameRoomCheckEventImpl());
        EventBus.register(new EnterRoomCheckEventImpl());
        EventBus.register(new EnterRoomLoadDialogEventImpl());
        EventBus.register(new GetRoomDataEventImpl());
        EventBus.register(new PartyRoomInviteEventImpl());
        EventBus.register(new PartyUserKickEventImpl());
        EventBus.register(new RealNameCheckEventImpl());
        EventBus.register(new UserInfoDialogEventImpl());
        // The couple's love score: fetched on each change and handed to the chat title and the party tab.
        EventBus.register(new WealEventImpl());
        // Listen-together's entrance check (the home grid's item), which opens the room that it gives.
        EventBus.register(new YiQiTingEntranceCheckEventImpl());

        Router.init(new IxvirioUriTransformer(), new IxvirioUriParamsParserFactory(),
                new IxvirioInterpolator(), new UnRegisterProtocolHandler());
        // The app's second router (its own stations: red packets, the single home, todo, the
        // street, games...) reads a link's parameters the same way and readies a game before it
        // starts (a new interpolator each jump, as its factory builds them); it has no transformer
        // or handler of unknown links.
        Factory<com.ixvirio.app.routerconfig.IxvirioInterpolator> interpolators =
                IxvirioInterpolator_Factory.create(UrlCreatorImpl::new, AppInfo::fromAppTools, AppSettingsRepository::new);
        com.ixvirio.router.Router.init(null,
                uri -> new com.ixvirio.router.uriparam.UriJsonParamParser(uri, IxvirioUriParamsParserFactory.paramsJson(uri)),
                (handler, station, requestCode) -> interpolators.get().start(handler, station, requestCode),
                null);
    }
}
