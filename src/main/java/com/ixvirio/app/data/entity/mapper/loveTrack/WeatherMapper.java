package com.ixvirio.app.data.entity.mapper.loveTrack;

import com.ixvirio.app.data.entity.loveTrack.WeatherEntity;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;

/**
 * Between the weather the server sends (and the cache keeps) and the domain's WeatherData.
 */
public class WeatherMapper {

    public static WeatherData transform(WeatherEntity.DataEntity entity) {
        WeatherData data = new WeatherData();
        if (entity != null) {
            data.setUser(transform(entity.getUser()));
            data.setLover(transform(entity.getLover()));
        }
        return data;
    }

    public static WeatherEntity.DataEntity transform(WeatherData data) {
        WeatherEntity.DataEntity entity = new WeatherEntity.DataEntity();
        entity.setUser(transform(data.getUser()));
        entity.setLover(transform(data.getLover()));
        return entity;
    }

    private static WeatherData.Weather transform(WeatherEntity.WeatherBean bean) {
        if (bean == null) {
            return null;
        }
        WeatherData.Weather weather = new WeatherData.Weather();
        weather.setTemp(bean.getTemp());
        weather.setText(bean.getText());
        return weather;
    }

    private static WeatherEntity.WeatherBean transform(WeatherData.Weather weather) {
        if (weather == null) {
            return null;
        }
        WeatherEntity.WeatherBean bean = new WeatherEntity.WeatherBean();
        bean.setTemp(weather.getTemp());
        bean.setText(weather.getText());
        return bean;
    }
}
