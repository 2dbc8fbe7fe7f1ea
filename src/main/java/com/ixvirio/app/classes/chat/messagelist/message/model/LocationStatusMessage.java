/*
 * Status message that shares the sender's location. Its content JSON adds longitude, latitude,
 * accuracy and distance to whatever the base status content holds. send shows and saves the
 * message as sending, then runs one location request. On a fix it fills the coordinates and posts
 * type and content over the socket queue; on a location error it marks the message failed and
 * shows a failure dialog. The server reply sets the id, timestamp and unread status, or failure,
 * and each outcome saves to the database and refreshes the message list.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import com.dorrotro.lib.location.LocationRequest;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.factory.LocationStatusMessageFactory;
import com.ixvirio.app.net.SocketResponse;
import com.ixvirio.app.net.socket.SendSocketPackage;
import com.ixvirio.app.net.socket.SocketPackage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Des : 定位状态信息
 */
public class LocationStatusMessage extends StatusMessage {

    /**
     * Content type code passed to setContentType in the constructor.
     */
    public static final String STATUS_ID = "016";

    /**
     * 无效的值：经纬度、精度
     */
    private final float INVALID_LOCATION = -1f;

    /**
     * 默认距离无效值
     */
    public static final double INVALID_DISTANCE = -99999d;

    /**
     * The value -1 marks a coordinate or accuracy as unset, and getContent omits any of these
     * fields still equal to it.
     */
    private double longitude = INVALID_LOCATION;
    private double latitude = INVALID_LOCATION; // 纬度

    private float accuracy = INVALID_LOCATION; // 精度

    /**
     * Unlike the coordinates, distance is written to content even while it still holds
     * INVALID_DISTANCE.
     */
    private double distance = INVALID_DISTANCE; // 距离

    private boolean isExamine = false;

    private boolean isErrorDistance = false; //对方距离不正确
    private LocationRequest locationRequest;

    /**
     * 定位状态 发送中
     */
    public static final int LOCATION_STATUS_SENDING = -1;

    /**
     * 定位状态 发送成功
     */
    public static final int LOCATION_STATUS_SEND_SUCCESS = 1;


    /**
     * 定位状态 发送中，成功，失败
     */
    private int locationStatus = LOCATION_STATUS_SENDING;


    /**
     * Flags the message as a location message and sets a default content text from string
     * resources. sendFail later replaces that text on failure.
     */
    public LocationStatusMessage() {
        super();
        this.setLocationMsg(true);
        this.setContentType(STATUS_ID);
        this.setContentText(Ixvirio.getInstance().getString(R.string.distance_version_low));
    }

    /**
     * send creates and starts its own request in this field, replacing any request set here.
     */
    public void setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
    }

    /**
     * Keeps the raw content in the base class, then reads each location key that is present.
     * Absent keys leave their field as is, and a parse failure leaves the remaining fields
     * unchanged.
     */
    @Override
    public void setContent(String content) {
        super.setContent(content);
        try {
            JSONObject object = new JSONObject(content);
            if (object.has("longitude")) {
                this.longitude = object.getDouble("longitude");
            }

            if (object.has("latitude")) {
                this.latitude = object.getDouble("latitude");
            }

            if (object.has("accuracy")) {
                this.accuracy = (float) object.getDouble("accuracy");
            }

            if (object.has("distance")) {
                this.distance = object.getDouble("distance");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getContent() {
        // Starts from the base content JSON so its other keys are kept. If that text cannot be
        // parsed, the empty object created just above is used instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(super.getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Example: with longitude 120.5, latitude 30.2 and accuracy still -1, the output gains
            // longitude and latitude but no accuracy, plus distance -99999.
            if (longitude != INVALID_LOCATION) {
                jsonObject.put("longitude", longitude);
            }

            if (latitude != INVALID_LOCATION) {
                jsonObject.put("latitude", latitude);
            }

            if (accuracy != INVALID_LOCATION) {
                jsonObject.put("accuracy", accuracy);
            }

            jsonObject.put("distance", distance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void send() {
        // The message is saved and listed as sending before locating starts, so it appears while
        // the fix is awaited.
        setStatus(Message.STATUS_SENDING);
        saveToDb();
        MessageList.getInstance().addNewMsg(LocationStatusMessage.this);
        MessageList.sendChangeNotificationWithDelay();
        locationRequest = new LocationRequest(requestInfo -> {
            // An error code of 0 means a fix was obtained; any other code takes the failure path.
            if (requestInfo.getErrorCode() == 0) {

                setLongitude(requestInfo.getLongitude());
                setLatitude(requestInfo.getLatitude());
                setAccuracy(requestInfo.getAccuracy());

                SocketPackage socketPackage = new SendSocketPackage(new SocketResponse() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(JSONObject data) throws JSONException {
                        super.onSuccess(data);

                        LogUtil.d("data = {}", data);

                        if (data.getBoolean("success")) {
                            JSONObject jsonObject = data.getJSONObject("data");
                            setMessageId(jsonObject.getLong("id"));
                            setTs(jsonObject.getInt("ts"));
                            setStatus(Message.STATUS_UNREAD);
                            saveToDb();
                            MessageList.sendChangeNotification();
                        } else {
                            setStatus(Message.STATUS_FAILED);
                            saveToDb();
                            MessageList.sendChangeNotification();
                        }
                    }

                    // A socket error goes through sendFail, which also swaps the content text to
                    // the failure string. The rejected-reply branch above does not change the
                    // text.
                    @Override
                    public void onError() {
                        super.onError();
                        sendFail();
                    }
                });
                socketPackage.setAction("sendMessage");
                socketPackage.setController("message");
                try {
                    JSONObject postData = new JSONObject();
                    postData.put("types", getType());
                    postData.put("content", getContent());
                    socketPackage.setData(postData);
                    socketPackage.sendOnQueue();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                sendFail();
                // The failure dialog is shown on whichever activity is current.
                LocationStatusMessageFactory.alertFailLocateDialog(AppUtils.currentActivity());
            }
            // Clearing the field after the callback drops the reference to the finished request.
            locationRequest = null;
        });

        // Locating starts only here, and nothing is posted until the callback runs.
        locationRequest.start();
    }

    /**
     * Shared failure path: marks the message failed, sets the failure text, saves it and posts a
     * delayed list refresh.
     */
    private void sendFail() {
        setStatus(Message.STATUS_FAILED);
        setContentText(Ixvirio.getInstance().getString(R.string.distance_send_fail));

        saveToDb();
        MessageList.sendChangeNotificationWithDelay();
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }


    public float getAccuracy() {
        return accuracy;
    }


    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isExamine() {
        return isExamine;
    }

    public void setExamine(boolean examine) {
        isExamine = examine;
    }

    public boolean isErrorDistance() {
        return isErrorDistance;
    }

    public void setErrorDistance(boolean errorDistance) {
        isErrorDistance = errorDistance;
    }

    /**
     * Returns the locationStatus code, not a boolean. It starts at LOCATION_STATUS_SENDING and
     * changes only through setLocationStatus.
     */
    public int isLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(int locationStatus) {
        this.locationStatus = locationStatus;
    }
}
