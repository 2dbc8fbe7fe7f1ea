/*
 * Banner list that reuses the game center banner item type.
 */
package com.ixvirio.app.presentation.million.repository.entity;

import com.ixvirio.app.presentation.home.GameCenterModel;

import java.util.List;

public class MillionCoupleHomeBannerEntity {


    public List<GameCenterModel.BannerListBean> list;
}
