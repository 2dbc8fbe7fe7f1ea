package com.ixvirio.app.classes.street.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A delivery address: receiver, phone, "province,city,zone", street address, and whether it is the
 * default one (1) or not (0).
 */
public class Contact implements Parcelable {

    private int id;
    private String receiver = "";
    private String address = "";
    private String phone = "";
    private String provinceCityZone = "";
    private int isDefault;

    public Contact() {
    }

    public Contact(int id, String receiver, String address, String phone, String provinceCityZone, int isDefault) {
        this.id = id;
        this.receiver = receiver;
        this.address = address;
        this.phone = phone;
        this.provinceCityZone = provinceCityZone;
        this.isDefault = isDefault;
    }

    public Contact(JSONObject json) {
        this(json.optInt("id"), json.optString("receiver"), json.optString("address"),
                json.optString("phone"), json.optString("province"), json.optInt("is_default"));
    }

    /** The addresses of a server list; a null list gives none. */
    public static ArrayList<Contact> getContactList(JSONArray array) {
        ArrayList<Contact> contacts = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    contacts.add(new Contact(json));
                }
            }
        }
        return contacts;
    }

    public int getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceCityZone() {
        return provinceCityZone;
    }

    public int getDefault() {
        return isDefault;
    }

    public boolean isDefault() {
        return isDefault == 1;
    }

    public void setDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(receiver);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(provinceCityZone);
        dest.writeInt(isDefault);
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in.readInt(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt());
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
