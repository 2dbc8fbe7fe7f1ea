/*
 * Routes one game id to a game item screen. The id can be read from a Bundle or a URI and is
 * written back to a Bundle under game_id, after the BaseStation fields.
 */
package com.ixvirio.router.game;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class GameItemStation extends BaseStation {

    private int game_id;

    /**
     * Sets game_id to -1 before any input is read, so a Bundle or URI that lacks the key leaves -1
     * in place. CREATOR also calls this constructor before setDataFromParcel, so an instance built
     * from a Parcel starts from -1 too.
     */
    public GameItemStation(){
        game_id = -1;
    }

    public GameItemStation setGameId(int game_id){
        this.game_id = game_id;
        return this;
    }

    public int getGameId(){
        return this.game_id;
    }

    @CallSuper
    public void setDataFromBundle(Bundle outState){
        super.setDataFromBundle(outState);
        game_id = outState.getInt("game_id", game_id);
    }

    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser){
        super.setDataFromUri(uri, parser);
        game_id = parser.optInt("game_id",game_id);
    }

    @CallSuper
    protected void saveDataToBundle(Bundle outState) {
        super.saveDataToBundle(outState);
        outState.putInt("game_id", game_id);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<GameItemStation>(){
        public GameItemStation createFromParcel(Parcel in){
            GameItemStation intent = new GameItemStation();
            intent.setDataFromParcel(in);
            return intent;
        }

        public GameItemStation[] newArray(int size){
            return new GameItemStation[size];
        }
    };
}
