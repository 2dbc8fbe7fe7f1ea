package com.ixvirio.app.feature.game;

import android.os.Bundle;

import com.ixvirio.router.Router;
import com.ixvirio.router.game.NativeGameStation;
import com.ixvirio.sdk.auth.IXeaDataInterface;
import com.ixvirio.sdk.auth.XeaDataWrapper;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The app's games (娱乐), run by the game engine in one activity as the home's game is: the game
 * asks for its server, clock offset, token, secret and channel, which the station brings from the
 * router's interpolator.
 */
public class AppGameActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XeaDataWrapper.getInstance().setDataInterface(new StationData(Router.Game.getNativeGameStation(getIntent())));
    }

    /** The game's questions, answered from the station. */
    private static class StationData implements IXeaDataInterface {
        private final NativeGameStation station;

        StationData(NativeGameStation station) {
            this.station = station;
        }

        @Override
        public String getServiceAddr() {
            return station.getServerUrl();
        }

        @Override
        public String getServerAjust() {
            return String.valueOf(station.getAdjustTs());
        }

        @Override
        public String getUserToken() {
            return station.getToken();
        }

        @Override
        public String getUserSecret() {
            return station.getSecret();
        }

        @Override
        public String getChannel() {
            return station.getChannel();
        }
    }
}
