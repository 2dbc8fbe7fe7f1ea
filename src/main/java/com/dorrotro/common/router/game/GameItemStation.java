/*
 * Carries one game id for routing to a single game item. It moves that id between the station
 * object, a Bundle, URI parameters and a Parcel through the BaseStation hooks. Each override calls
 * the parent first and then handles only game_id, so BaseStation keeps control of its own fields.
 */
package com.dorrotro.common.router.game;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 本站可以用户 更多小游戏某一项游戏的跳转静态类
 */
public class GameItemStation extends BaseStation {
    /**
     * Starts at -1 and keeps that value until a setter, a bundle or a URI supplies another one.
     */
    private int game_id = -1;
    public static final String PARAM_INT_GAME_ID = "game_id";

    public GameItemStation setGameId(int value) {
        this.game_id = value;
        return this;
    }

    public int getGameId() {
        return this.game_id;
    }

    /////////////////////////////////////////////////////////////////////////// 父类方法重写 ///////////////////////////////////////////////////////////////////////////
    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // The current value is the fallback, so a bundle without game_id leaves an earlier value
        // in place, for example -1 or one set through setGameId.
        this.game_id = bundle.getInt(PARAM_INT_GAME_ID, this.game_id);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser uriParamsParser) {
        super.setDataFromUri(uri, uriParamsParser);
        this.game_id = uriParamsParser.optInt(PARAM_INT_GAME_ID, this.game_id);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putInt(PARAM_INT_GAME_ID, this.game_id);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<GameItemStation>() {
        @Override
        public GameItemStation createFromParcel(Parcel in) {
            GameItemStation temp = new GameItemStation();
            temp.setDataFromParcel(in);
            return temp;
        }

        @Override
        public GameItemStation[] newArray(int size) {
            return new GameItemStation[size];
        }
    };
}
