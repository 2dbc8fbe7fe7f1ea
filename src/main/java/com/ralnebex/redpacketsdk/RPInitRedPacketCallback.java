/*
 * Implemented by the host app so RedPacket can request TokenData through the given value callback.
 */
package com.ralnebex.redpacketsdk;

import com.ralnebex.redpacketsdk.bean.TokenData;

public interface RPInitRedPacketCallback {

	void initTokenData(RPValueCallback<TokenData> callback);

}
