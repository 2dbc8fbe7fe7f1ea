/*
 * Handles the "event/receivePacket" bridge call. It shows a packet dialog built from the page's
 * JSON and, when the user acts on it, asks the server to open the packet with the given id. The
 * request goes through a chain built in the constructor: PacketApi feeds RemoteDatasource, which
 * feeds PacketRepository. A successful open shows the result in the same dialog and replies
 * success; a failed request dismisses the dialog and replies with the error.
 */
package com.dorrotro.feature.packet.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.feature.packet.PacketDialog;
import com.dorrotro.feature.packet.repository.PacketRepository;
import com.dorrotro.feature.packet.repository.api.PacketApi;
import com.dorrotro.feature.packet.repository.datasource.RemoteDatasource;
import com.dorrotro.feature.packet.repository.entity.PacketEntity;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 网页-打开领取红包
 * </pre>
 */
public class JsReceivePacketApi extends BaseJsBridgeApi {

    /**
     * Owned by this bridge object; each instance builds its own chain in the constructor.
     */
    private final PacketRepository packetRepository;

    public JsReceivePacketApi() {
        // 创建数据源
        RemoteDatasource remoteDatasource = new RemoteDatasource(new PacketApi());
        packetRepository = new PacketRepository(remoteDatasource);
    }

    @Override
    public String apiName() {
        return "event/receivePacket";
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public boolean action(Context context, String uriApi, JsBridgeCallback callback, SparseArray<Object> params) {
        super.action(context, uriApi, callback, params);
        // Same guard order as the other packet bridges: the context checks return false silently,
        // and empty params get an error reply.
        if (!(context instanceof BaseCompatActivity)) {
            return false;
        }
        if (((BaseCompatActivity) context).isFinishing()) {
            return false;
        }

        if (StringUtils.isEmpty(this.params)) {
            callback.onResult(createCallbackData(createErrorJson("params = null")));
            return true;
        }

        try {
            JSONObject jsonObject = new JSONObject(this.params);
            // optLong yields 0 for a missing or non-numeric packet_id, which the listener treats
            // as illegal; for example {"title":"x"} ends in stopOpen and an error reply.
            long packetId = jsonObject.optLong("packet_id");
            String title = jsonObject.optString("title");
            String type = jsonObject.optString("type");
            String amount = jsonObject.optString("amount");
            String explain = jsonObject.optString("explain");
            String supplement = jsonObject.optString("supplement");
            String note = jsonObject.optString("note");
            new PacketDialog.CanOpenPacketBuilder(context)
                    .title(title)
                    .supplement(supplement)
                    .explain(explain)
                    .amount(amount)
                    .setType(type)
                    .note(note)
                    .setActionListener(dialog -> {
                        // The id is only checked when the user acts, so the dialog is shown even
                        // for a bad id.
                        if (packetId > 0) {
                            packetRepository.openPacket(packetId, new DefaultSubscriber<PacketEntity>() {
                                @Override
                                public void onNext(PacketEntity packetEntity) {
                                    // On success the dialog stays open and is updated with the
                                    // server's result title and amount.
                                    super.onNext(packetEntity);
                                    dialog.openPacket(packetEntity.getResultTitle(), packetEntity.getAmount());
                                    callback.onResult(createCallbackData(createSuccessJson()));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    LogUtil.e(e.getMessage());
                                    // On failure the dialog is closed rather than reset, and the
                                    // page gets the exception message.
                                    dialog.dismiss();
                                    callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
                                }
                            });
                        } else {
                            // Unlike the request failure path, the dialog is not dismissed here;
                            // stopOpen is called on it before the error reply.
                            dialog.stopOpen();
                            callback.onResult(createCallbackData(createErrorJson("packetId is illegal, must > 0 ")));
                        }
                    })
                    .create()
                    .show();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
        }
        return true;
    }
}
