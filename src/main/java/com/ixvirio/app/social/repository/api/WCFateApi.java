/*
 * Fetches the message-page banner and group and member details. The banner is a GET with no
 * parameters. The two group calls POST user and group ids and return typed Observables.
 * obtainGroupInfo builds its body from whichever ids are present and logs it before sending.
 */
package com.ixvirio.app.social.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.social.repository.entity.chat.GroupInfo;
import com.ixvirio.app.social.repository.entity.chat.MemberInfoEntity;
import com.ixvirio.app.social.repository.entity.chat.MsgBannerEntity;

import java.util.HashMap;

import rx.Observable;

public class WCFateApi extends BaseApi {
    private final static String MSG_BANNER = "/xmixer/v1/conf/msg_banner";

    private final static String GROUP_INFO_URL = "/xchat/v1/group/info"; //群信息获取
    private final static String MEMBER_INFO_URL = "/xchat/v1/group/member_info"; //群成员信息获取


    @Override
    protected String createUrl(String s) {
        return (httpExecutor).getServerAddress() + s;
    }

    public Observable<MsgBannerEntity> obtainMsgBanner(){
        return httpExecutor.getWithObservable(
                createUrl(MSG_BANNER),
                null,
                MsgBannerEntity.class,
                false,
                true
        );
    }

    /**
     * Both ids are optional. A userID of 0 and a null or empty groupID are left out. So
     * obtainGroupInfo(0, "g1") posts only group_id, and obtainGroupInfo(0, null) posts an empty
     * map.
     */
    public Observable<GroupInfo> obtainGroupInfo(long userID,String groupID){
        HashMap map = new HashMap();
        if (userID != 0) {
            map.put("user_id",userID);
        }
        if (!StringUtils.isEmpty(groupID)){
            map.put("group_id",groupID);
        }
        // Writes the final parameter map to the error-level log on every call, so the sent ids
        // appear in the logs.
        LogUtil.e("obtainGroupInfo-params:" + map.toString());
        return httpExecutor.postWithObservable(
                createUrl(GROUP_INFO_URL),
                map,
                GroupInfo.class,
                false,
                true
        );
    }

    /**
     * Unlike obtainGroupInfo, user_id is always sent, even when it is 0.
     */
    public Observable<MemberInfoEntity> obtainMemberInfo(long userID){
        HashMap map = new HashMap(1);
        map.put("user_id",userID);
        return httpExecutor.postWithObservable(
                createUrl(MEMBER_INFO_URL),
                map,
                MemberInfoEntity.class,
                false,
                true
        );
    }

}
