package com.ixvirio.app.data.net.theme;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ixvirio.app.data.entity.theme.ThemeEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.ServerBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.domain.model.theme.Theme;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.FileResponse;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * The skins (themes): their list, and the download of a skin's package.
 */
public class ThemeApi extends ServerBaseApi {

    @Inject
    public ThemeApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * A page of skins.
     */
    public Observable<List<ThemeEntity>> getThemeList(int limit, int offset) {
        Map<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(limit));
        params.put("offset", String.valueOf(offset));
        return requestList("theme/v1/list", params, new TypeToken<List<ThemeEntity>>() {
        }.getType());
    }

    /**
     * Saves the skin's package at its save path; emits the skin, now available, and completes.
     */
    public Observable<Theme> downloadTheme(final Theme theme) {
        return Observable.create(new Observable.OnSubscribe<Theme>() {
            @Override
            public void call(final Subscriber<? super Theme> subscriber) {
                File saveFile = new File(theme.getSavePath());
                FileResponse response = new FileResponse(mContext, saveFile.getParent(), saveFile.getName()) {
                    @Override
                    public void onSuccess(File data) {
                        super.onSuccess(data);
                        theme.setSavePath(data.getAbsolutePath());
                        theme.setAvailable(true);
                        theme.setProgress(100L);
                        subscriber.onNext(theme);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        subscriber.onError(new BaseApiException(transformHttpError(theme.getUrl(), new WeakReference<Subscriber>(subscriber), error)));
                    }
                };
                createRequestBuilder().url(theme.getUrl()).response(response).get().build().startInQueue(createConfigure());
            }
        });
    }
}
