/*
 * Carries the arguments for one routed screen: rid, room type, identity, an invite flag, an index
 * and a list of integer ids named microUsers. Callers fill it through setters that return this, so
 * calls can be chained. saveDataToBundle writes the fields into a Bundle and setDataFromBundle
 * reads them back. setDataFromUri reads them from URI parameters, and CREATOR rebuilds the station
 * from a Parcel. Every read and write calls the superclass first, so BaseStation's own data moves
 * together with these fields.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

import java.util.ArrayList;

public class PartyRoomPeopleActivityStation extends BaseStation {

    private int rid;
    private int roomType;
    private int identity;
    private boolean isInvite;
    private int index;
    /**
     * Stays null until it is set or read from a Bundle; setDataFromUri never touches it, so only
     * the Bundle and Parcel paths can carry it.
     */
    private ArrayList<Integer> microUsers;

    public PartyRoomPeopleActivityStation setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public int getRid() {
        return rid;
    }

    public PartyRoomPeopleActivityStation setRoomType(int roomType) {
        this.roomType = roomType;
        return this;
    }

    public int getRoomType() {
        return roomType;
    }

    public PartyRoomPeopleActivityStation setIdentity(int identity) {
        this.identity = identity;
        return this;
    }

    public int getIdentity() {
        return identity;
    }

    public PartyRoomPeopleActivityStation setIsInvite(boolean isInvite) {
        this.isInvite = isInvite;
        return this;
    }

    public boolean getIsInvite() {
        return isInvite;
    }

    public PartyRoomPeopleActivityStation setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible here.
     */
    public PartyRoomPeopleActivityStation setMicroUsers(ArrayList<Integer> microUsers) {
        this.microUsers = microUsers;
        return this;
    }

    public ArrayList<Integer> getMicroUsers() {
        return microUsers;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // Each int and boolean read passes the field's current value as the default, so a missing
        // key leaves that field unchanged; e.g. a Bundle holding only rid=7 sets rid to 7 and
        // keeps roomType, identity, isInvite and index as they were.
        rid = bundle.getInt(PARAM_INT_RID, rid);
        roomType = bundle.getInt(PARAM_INT_ROOM_TYPE, roomType);
        identity = bundle.getInt(PARAM_INT_IDENTITY, identity);
        isInvite = bundle.getBoolean(PARAM_BOOLEAN_IS_INVITE, isInvite);
        index = bundle.getInt(PARAM_INT_INDEX, index);
        // Unlike the reads above this has no default: getIntegerArrayList returns null for an
        // absent key, so microUsers becomes null even if it was set before.
        microUsers = bundle.getIntegerArrayList(PARAM_INTEGERARRAYLIST_MICRO_USERS);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // The parser receives each field's current value as its fallback, and the list has no URI
        // form, so whatever microUsers already held is kept.
        rid = paramsParser.optInt(PARAM_INT_RID, rid);
        roomType = paramsParser.optInt(PARAM_INT_ROOM_TYPE, roomType);
        identity = paramsParser.optInt(PARAM_INT_IDENTITY, identity);
        isInvite = paramsParser.optBoolean(PARAM_BOOLEAN_IS_INVITE, isInvite);
        index = paramsParser.optInt(PARAM_INT_INDEX, index);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        // Writes under the same PARAM keys that setDataFromBundle reads, which is what makes a
        // save followed by a read give back the same values.
        super.saveDataToBundle(bundle);
        bundle.putInt(PARAM_INT_RID, rid);
        bundle.putInt(PARAM_INT_ROOM_TYPE, roomType);
        bundle.putInt(PARAM_INT_IDENTITY, identity);
        bundle.putBoolean(PARAM_BOOLEAN_IS_INVITE, isInvite);
        bundle.putInt(PARAM_INT_INDEX, index);
        // A null list is stored as a null entry under the key and reads back as null.
        bundle.putIntegerArrayList(PARAM_INTEGERARRAYLIST_MICRO_USERS, microUsers);
    }

    /**
     * Android finds this public static CREATOR to rebuild the Parcelable; it makes an empty
     * station and passes the parcel to the inherited setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<PartyRoomPeopleActivityStation>() {
        @Override
        public PartyRoomPeopleActivityStation createFromParcel(Parcel source) {
            PartyRoomPeopleActivityStation station = new PartyRoomPeopleActivityStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public PartyRoomPeopleActivityStation[] newArray(int size) {
            return new PartyRoomPeopleActivityStation[size];
        }
    };

    /**
     * These keys are shared by the Bundle and URI paths, so renaming one changes both the stored
     * entry and the expected link parameter.
     */
    public static final String PARAM_INT_RID = "rid";
    public static final String PARAM_INT_ROOM_TYPE = "roomType";
    public static final String PARAM_INT_IDENTITY = "identity";
    public static final String PARAM_BOOLEAN_IS_INVITE = "isInvite";
    public static final String PARAM_INT_INDEX = "index";
    public static final String PARAM_INTEGERARRAYLIST_MICRO_USERS = "microUsers";

}
