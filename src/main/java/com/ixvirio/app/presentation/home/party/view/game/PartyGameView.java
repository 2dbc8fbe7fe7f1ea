package com.ixvirio.app.presentation.home.party.view.game;

import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.game.PartyGameListEntity;

public interface PartyGameView {
    void showGameList(PartyGameListEntity entity);
    void gameStartSuccess(GameInfoEntity entity);
    void gameEndSuccess(int rid);
    void showGameInfo(int rid, GameInfoEntity entity, int uid);
}
