/*
 * Loads party game configuration, game info and game lists, and starts or ends games through the
 * mixer repository. getGameConfig does not call the view. Instead it parses two nested JSON
 * objects from the reply into maps and stores them in static fields of PartyGameConstant, shared
 * with any code that reads them. The other methods forward the returned entity to the view, along
 * with the rid or uid captured from the call. setView must precede any call, since the callbacks
 * use view without a null check.
 */
package com.ixvirio.app.presentation.home.party.presenter.game;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.PartyGameConstant;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.game.PartyGameListEntity;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyGamePresenter {

    private PartyGameView view;

    private PartyMixerRepository mixerRepository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));


    public void setView(PartyGameView gameView) {
        this.view = gameView;
    }

    public void getGameConfig() {
        mixerRepository.getGameConfig(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String responseJson) {
                super.onNext(responseJson);

                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    // A nested object is read back as its JSON text and parsed again by
                    // json2BooleanMap. A missing key gives "", which fails to parse and makes the
                    // helper return null.
                    String buttonShowMapJson = jsonObject.optString("button_show_map");
                    Map<String, Boolean> tempMap = json2BooleanMap(buttonShowMapJson);
                    // This replaces the whole static map, possibly with null, so readers of
                    // configMap must tolerate null.
                    PartyGameConstant.configMap = tempMap;

                    // Parsed the same way. For example, {"ratio_map":{"g1":0.75}} yields a map of
                    // g1 to 0.75f.
                    String ratioMapJson = jsonObject.optString("ratio_map");
                    Map<String, Float> tempRatioMap = json2FloatMap(ratioMapJson);
                    PartyGameConstant.ratioMap = tempRatioMap;

                } catch (JSONException e) {
                    // This is reached only when the outer reply cannot be parsed. Neither static
                    // map is touched then, so earlier values stay in place.
                    e.printStackTrace();
                }

            }
        });
    }

    public void getGameInfo(int rid, int uid) {
        mixerRepository.getGameInfo(rid, new DefaultSubscriber<GameInfoEntity>() {
            @Override
            public void onNext(GameInfoEntity gameInfoEntity) {
                super.onNext(gameInfoEntity);

                // The rid and uid given to getGameInfo are captured and passed back, so the view
                // can tell which request this entity answers.
                view.showGameInfo(rid, gameInfoEntity, uid);
            }
        });
    }

    public void getGameList(int rid) {
        mixerRepository.getGameList(rid, new DefaultSubscriber<PartyGameListEntity>() {
            @Override
            public void onNext(PartyGameListEntity partyGameListEntity) {
                super.onNext(partyGameListEntity);
                view.showGameList(partyGameListEntity);
            }
        });
    }

    public void gameStart(int rid, String mgid) {
        mixerRepository.gameStart(new DefaultSubscriber<GameInfoEntity>() {
            @Override
            public void onNext(GameInfoEntity gameInfoEntity) {
                super.onNext(gameInfoEntity);
                view.gameStartSuccess(gameInfoEntity);
            }
        }, rid, mgid);
    }

    public void gameEnd(int rid) {
        mixerRepository.gameEnd(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);

                // The reply has no body, so the rid from the request is what identifies the ended
                // game to the view.
                view.gameEndSuccess(rid);
            }
        }, rid);
    }


    /**
     * Every value must be readable as a boolean. One bad value, as in {"a":true,"b":1}, throws,
     * and the helper returns null rather than a partial map.
     */
    private Map<String, Boolean> json2BooleanMap(String json) {
        Map<String, Boolean> map = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, jsonObject.getBoolean(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Map<String, Float> json2FloatMap(String json) {
        Map<String, Float> map = new HashMap<>();

        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // getDouble accepts numbers and numeric strings. The result is narrowed to float,
                // which keeps about seven significant digits. Any unreadable value makes the whole
                // helper return null.
                map.put(key, (float) jsonObject.getDouble(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
