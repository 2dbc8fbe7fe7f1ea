/*
 * Turns Serializable objects into Base64 text or byte arrays with Java object streams, and back,
 * so they can be kept in SharedPreferences. The string pair, fromString and toString, prints and
 * swallows failures and gives null or an empty string instead. The byte pair, byteToObject and
 * objectToByte, passes IOException and ClassNotFoundException on to the caller.
 */
package com.ixvirio.app.utils;

import com.ixvirio.app.utils.extras.Base64Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SerializableUtil.java
 * 序列化后对象转为String，适用于SharedPreference 中保存非基本类型的数据
 */
public class SerializableUtil {
    /**
     * 读取流
     *
     * @param str
     * @return
     */
    public static Object fromString(String str) {
        Object mObject = null;
        try {
            // The input is expected to be text produced by toString. Any decode or read failure
            // leaves mObject null.
            byte[] mobileBytes = Base64Utils.decode(str);
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(mobileBytes));
            mObject = ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mObject;
    }


    /**
     * 写入流
     *
     * @param mObject
     * @return
     */
    public static String toString(Serializable mObject) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                    byteArrayOutputStream);
            objectOutputStream.writeObject(mObject);
            // Closing before toByteArray flushes any data the object stream still holds into the
            // byte array.
            objectOutputStream.close();
            byte[] mobileAsBytes = byteArrayOutputStream.toByteArray();
            return new String(Base64Utils.encode(mobileAsBytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when serializing or encoding failed.
        return "";
    }

    public static Object byteToObject(byte[] bytes) throws IOException,
            ClassNotFoundException {
        Object mObject = null;
        try {
            ByteArrayInputStream input = new ByteArrayInputStream(bytes);
            ObjectInputStream oi = new ObjectInputStream(input);
            mObject = oi.readObject();
            input.close();
            oi.close();
        } catch (Exception e) {
            // Rethrowing keeps the declared exceptions, so callers must handle the failure.
            throw e;
        }
        return mObject;
    }

    public static byte[] objectToByte(Object obj) throws IOException {
        byte[] bytes = null;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(obj);
            bytes = bo.toByteArray();
            bo.close();
            oo.close();
        } catch (Exception e) {
            throw e;
        }
        return bytes;
    }
}
