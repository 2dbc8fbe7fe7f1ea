/*
 * Describes a route into a React screen: which route name to open, an optional title, whether a
 * native bar is shown, and a Bundle of props. Values are gathered through chained setters, written
 * under fixed keys by saveDataToBundle and read back by setDataFromBundle. setDataFromUri reads
 * only the scalar values, so props can only travel inside a Bundle.
 */
package com.dorrotro.common.router.react;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ReactStation extends BaseStation {

    /**
     * These are the route names that route_name may take; InvitationCenter also serves as the
     * default when none is given.
     */
    public static final String ROUTE_NAME_INVITATIONCENTER = "InvitationCenter"; // 邀请中心
    public static final String ROUTE_NAME_BANK = "Bank"; // 金行
    public static final String ROUTE_NAME_VIP = "Vip"; // VIP中心
    public static final String ROUTE_NAME_PROFIT = "Profit"; // 金币中心
    public static final String ROUTE_NAME_WALLET = "Wallet"; // 我的钱包
    public static final String ROUTE_NAME_OPERATIONENTRANCE = "OperationEntrance"; // 运营入口
    public static final String ROUTE_NAME_LEVEL = "Level"; // 等级中心
    public static final String ROUTE_NAME_BEGINNERGUIDE = "BeginnerGuide"; // 新手指导


    public static final String PARAM_STRING_TITLE = "title";
    public static final String PARAM_BOOLEAN_HAS_NATIVE_BAR = "has_native_bar";
    public static final String PARAM_BUNDLE_PROPS = "props";
    public static final String PARAM_STRING_ROUTE_NAME = "route_name";

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ReactStation>() {
        @Override
        public ReactStation createFromParcel(Parcel source) {
            ReactStation reactStation = new ReactStation();
            reactStation.setDataFromParcel(source);
            return reactStation;
        }

        @Override
        public ReactStation[] newArray(int size) {
            return new ReactStation[size];
        }
    };

    private String title;
    private boolean has_native_bar = false;
    private Bundle props;
    /**
     * This default route is used whenever no setter, bundle entry or URI parameter supplies one.
     */
    private String route_name = ROUTE_NAME_INVITATIONCENTER;

    /**
     * Overrides the base title setter with a covariant ReactStation return, so the call can sit in
     * the same setter chain as the other setters.
     */
    @Override
    public ReactStation setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public ReactStation setHasNativeBar(boolean has_native_bar) {
        this.has_native_bar = has_native_bar;
        return this;
    }

    public boolean getHasNativeBar() {
        return has_native_bar;
    }

    public ReactStation setProps(Bundle props) {
        this.props = props;
        return this;
    }

    public Bundle getProps() {
        return props;
    }

    public ReactStation setRouteName(String route_name) {
        this.route_name = route_name;
        return this;
    }

    public String getRouteName() {
        return route_name;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        title = bundle.getString(PARAM_STRING_TITLE, title);
        has_native_bar = bundle.getBoolean(PARAM_BOOLEAN_HAS_NATIVE_BAR, has_native_bar);
        // Unlike the other reads, no default is passed here, so a bundle without props replaces
        // any earlier props with null.
        props = bundle.getBundle(PARAM_BUNDLE_PROPS);
        // A bundle lacking route_name keeps the current value; for example, a fresh instance stays
        // on InvitationCenter.
        route_name = bundle.getString(PARAM_STRING_ROUTE_NAME, route_name);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);

        title = parser.optString(PARAM_STRING_TITLE, title);
        // When the parameter is absent, the flag keeps its current value, which is false on a
        // fresh instance.
        has_native_bar = parser.optBoolean(PARAM_BOOLEAN_HAS_NATIVE_BAR, has_native_bar);
        route_name = parser.optString(PARAM_STRING_ROUTE_NAME, route_name);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        bundle.putString(PARAM_STRING_TITLE, title);
        bundle.putBoolean(PARAM_BOOLEAN_HAS_NATIVE_BAR, has_native_bar);
        bundle.putBundle(PARAM_BUNDLE_PROPS, props);
        bundle.putString(PARAM_STRING_ROUTE_NAME, route_name);
    }
}
