/*
 * Wraps the server's anniversary reminder endpoints. Each method turns its arguments into a map of
 * string form fields and passes that map, a relative path, the response class and two further
 * arguments to the inherited getGsonResponseEntity, which returns an RxJava Single of the parsed
 * entity. The detail, list and background-list reads pass 1 as the fourth argument, and add,
 * update and delete pass 2. Only the detail call passes false as the last flag; every other call
 * passes true. The class holds no state of its own beyond what its superclass constructor
 * receives.
 */
package com.ixvirio.app.data.net.anniversary;

import android.content.Context;

import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.anniversary.AnniversaryListResponseEntity;
import com.ixvirio.app.data.entity.anniversary.AnniversaryResponseEntity;
import com.ixvirio.app.data.entity.anniversary.BackgroundResponseEntity;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.home.reminder.AnniversaryDetailEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.ServerBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Single;

public class AnniversaryApi extends ServerBaseApi {

    @Inject
    public AnniversaryApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                          HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * The id goes into the form as its decimal string, so 42 is sent as "42" under the key "id".
     */
    public Single<AnniversaryDetailEntity> getAnniversaryDetailEntity(int id) {
        Map<String, String> stringBodyMap = new HashMap<>();
        stringBodyMap.put("id", String.valueOf(id));
        return getGsonResponseEntity("reminder/v1/detail", stringBodyMap,
                AnniversaryDetailEntity.class, 1, false);
    }

    /**
     * 获取纪念日列表
     *
     * @return 纪念日列表
     */
    public Single<AnniversaryListResponseEntity> getAnniversaryList() {
        // Takes no parameters, so this uses the getGsonResponseEntity overload without a field
        // map.
        return getGsonResponseEntity("reminder/v1/get", AnniversaryListResponseEntity.class, 1, true);
    }

    /**
     * 新增一个纪念日
     *
     * @return 响应
     */
    public Single<AnniversaryResponseEntity> addAnniversary(String content, int repeatType,
                                                            int calendarType, long remindTsMillionSeconds, String bgUrl) {
        Map<String, String> stringBodyMap = new HashMap<>();
        stringBodyMap.put("content", content);
        stringBodyMap.put("repeat_type", String.valueOf(repeatType));
        // The timestamp is sent as given, with no unit conversion: 1500000000000L becomes the
        // string "1500000000000".
        stringBodyMap.put("remind_ts", String.valueOf(remindTsMillionSeconds));
        stringBodyMap.put("calendar_type", String.valueOf(calendarType));
        // background_url is added only when StringUtils.isEmpty says bgUrl has content, so a
        // missing image leaves the key out of the request entirely.
        if (!StringUtils.isEmpty(bgUrl)) {
            stringBodyMap.put("background_url", bgUrl);
        }
        return getGsonResponseEntity("reminder/v1/add", stringBodyMap,
                AnniversaryResponseEntity.class, 2, true);
    }

    /**
     * Unlike add, content is left out when empty, while background_url is always put, even when
     * bgUrl is null or empty.
     */
    public Single<BaseEntity> updateAnniversary(long anniversaryId, String content, int repeatType,
                                                int calendarType, long remindTsMillionSeconds, String bgUrl) {
        Map<String, String> stringBodyMap = new HashMap<>();
        stringBodyMap.put("id", String.valueOf(anniversaryId));
        if (!StringUtils.isEmpty(content)) {
            stringBodyMap.put("content", content);
        }
        stringBodyMap.put("background_url", bgUrl);
        stringBodyMap.put("repeat_type", String.valueOf(repeatType));
        stringBodyMap.put("remind_ts", String.valueOf(remindTsMillionSeconds));
        stringBodyMap.put("calendar_type", String.valueOf(calendarType));
        return getGsonResponseEntity("reminder/v1/update", stringBodyMap,
                BaseEntity.class, 2, true);
    }

    /**
     * 删除纪念日
     *
     * @param anniversaryId 纪念日ID
     * @return 响应
     */
    public Single<BaseEntity> deleteAnniversary(long anniversaryId) {
        Map<String, String> stringBodyMap = new HashMap<>();
        // Only the id is sent; a long such as 7L becomes "7".
        stringBodyMap.put("id", String.valueOf(anniversaryId));
        return getGsonResponseEntity("reminder/v1/del", stringBodyMap,
                BaseEntity.class, 2, true);
    }

    public Single<BackgroundResponseEntity> getAnniversaryBackgroundList() {
        return getGsonResponseEntity("reminder/v1/background_image_list",
                BackgroundResponseEntity.class, 1, true);
    }
}
