/*
 * Fetches one gray-control setting from the server and unwraps it. The response is parsed into
 * GameGrayControlBundle, and the Single then carries only the entity returned by its getData.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;

import com.ixvirio.app.data.entity.single.GameGrayControlBundle;
import com.ixvirio.app.data.entity.single.GameGrayControlEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpServerBaseApi;

import javax.inject.Inject;

import rx.Single;

public class GameGrayControlApi extends XHttpServerBaseApi {

    @Inject
    public GameGrayControlApi(Context context,
                               UrlCreator urlCreator,
                               XHttpParamsProcessor xHttpParamsProcessor,
                               HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Passes null rather than a map for the parameters. The map step drops the bundle wrapper, so
     * subscribers see only the GameGrayControlEntity.
     */
    public Single<GameGrayControlEntity> getGameGrayControl(){
        return sendXHttpRequest("hunter/v1/home/gray",null, GameGrayControlBundle.class, 1,false)
                .map(GameGrayControlBundle::getData);
    }
}
