/*
 * Pages through the user's red-packet records. One presenter and one view are created with the
 * data source and stay attached, and each refresh or loadMore only swaps in the new sender before
 * asking for records. The view's callbacks update the outer hasMore flag and the view's running
 * offset, then forward the page to whichever sender is current.
 */
package com.ixvirio.app.redpacket.model.task.ralnebex;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.mvc.data.Data2;
import com.ixvirio.app.redpacket.model.RedPacketException;
import com.ralnebex.redpacketsdk.bean.PageInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.presenter.impl.RPRecordPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取红包记录
 * <p/>
 *
 */
public class RedPacketInfoListDataSource implements IAsyncDataSource<Data2<List<RedPacketInfo>, RedPacketInfo>> {
    private final RPRecordPresenter presenter;
    /**
     * This view is shared by every request, so a reply goes to the sender of the most recent
     * refresh or loadMore.
     */
    private final SimplePacketInfoListRPRecordView simplePacketInfoListRPRecordView;

    /**
     * Only the view callbacks write this flag, and it stays false until the first page arrives.
     */
    private boolean hasMore;


    public RedPacketInfoListDataSource() {
        simplePacketInfoListRPRecordView = new SimplePacketInfoListRPRecordView();
        presenter = new RPRecordPresenter(1);
        presenter.attach(simplePacketInfoListRPRecordView);
    }

    @Override
    public RequestHandle refresh(ResponseSender<Data2<List<RedPacketInfo>, RedPacketInfo>> sender) throws Exception {
        simplePacketInfoListRPRecordView.sender = sender;
        // A refresh always asks for the first page. refreshListData then sets the offset to the
        // size of that page.
        presenter.getRecordList(20, 0, PAGE_SIZE);
        return new RedPacketHandle(presenter);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<Data2<List<RedPacketInfo>, RedPacketInfo>> sender) throws Exception {
        simplePacketInfoListRPRecordView.sender = sender;
        // Asks for records starting at the offset accumulated from earlier pages.
        presenter.getRecordList(30, simplePacketInfoListRPRecordView.offset, PAGE_SIZE);
        return new RedPacketHandle(presenter);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private class SimplePacketInfoListRPRecordView extends SimpleRPRecordView {
        private ResponseSender<Data2<List<RedPacketInfo>, RedPacketInfo>> sender;
        /**
         * Counts the records received so far; a refresh resets it to the size of its page.
         */
        private int offset;

        @Override
        public void refreshListData(ArrayList<RedPacketInfo> list, RedPacketInfo lastRedpacketInfo, PageInfo pageInfo) {
            super.refreshListData(list, lastRedpacketInfo, pageInfo);
            if (list != null) {
                // A full page means more records may follow. For example, a refresh that returns
                // 12 sets hasMore to true and offset to 12, and a following loadMore that returns
                // 5 sets hasMore to false and offset to 17.
                hasMore = list.size() >= PAGE_SIZE;
                offset = list.size();
            } else {
                // A null list ends paging but leaves offset unchanged, and the null list is still
                // sent on below.
                hasMore = false;
            }
            if (sender != null) {
                // The first page is sent together with lastRedpacketInfo, while pages from
                // addMoreListData carry null in that slot.
                sender.sendData(new Data2<List<RedPacketInfo>, RedPacketInfo>(list, lastRedpacketInfo));
            }
        }

        @Override
        public void addMoreListData(ArrayList<RedPacketInfo> list, PageInfo pageInfo) {
            super.addMoreListData(list, pageInfo);
            if (list != null) {
                hasMore = list.size() >= PAGE_SIZE;
                offset += list.size();
            } else {
                hasMore = false;
            }
            if (sender != null) {
                sender.sendData(new Data2<List<RedPacketInfo>, RedPacketInfo>(list, null));
            }
        }

        @Override
        public void onLoadError(String code, String message) {
            super.onLoadError(code, message);
            if (sender != null) {
                sender.sendError(new RedPacketException(code, message));
            }
        }
    }

    /**
     * Page size passed to getRecordList and used as the full-page threshold for hasMore.
     */
    private static final int PAGE_SIZE = 12;

}
