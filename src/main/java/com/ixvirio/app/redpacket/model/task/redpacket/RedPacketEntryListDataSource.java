/*
 * Loads red-packet entries page by page for a list. refresh starts at offset 0 and loadMore starts
 * at the offset reached so far. Each request asks the list use case for 20 items through an Rx
 * subscriber. The subscriber advances the offset, records whether more pages may exist, maps the
 * domain list to view models and hands them to the sender.
 */
package com.ixvirio.app.redpacket.model.task.redpacket;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.model.redpacket.RedPacket;
import com.ixvirio.app.redpacket.model.entry.RedPacketModel;
import com.ixvirio.app.redpacket.model.mapper.RedPacketDataMapper;

import java.util.List;

import rx.Subscriber;

public class RedPacketEntryListDataSource implements IAsyncDataSource<List<RedPacketModel>> {

    private final RedPacketDataMapper mapper;
    /**
     * Offset for the next loadMore. It changes only when a page arrives, so a failed request
     * leaves it where it was.
     */
    private int mOffset;
    private boolean hasMore;
    private UseCase redPacketEntryListUseCase;
    public RedPacketEntryListDataSource(UseCase redPacketEntryListUseCase) {
        this.redPacketEntryListUseCase = redPacketEntryListUseCase;
        this.mapper = new RedPacketDataMapper();
    }

    @Override
    public RequestHandle refresh(final ResponseSender<List<RedPacketModel>> sender) throws Exception {
        return load(sender, 0);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<RedPacketModel>> sender) throws Exception {
        return load(sender, mOffset);
    }

    public RequestHandle load(final ResponseSender<List<RedPacketModel>> sender, final int offset) throws Exception {
        UseCaseParams useCaseParams = new UseCaseParams();
        useCaseParams.setInt("offset", offset);
        useCaseParams.setInt("limit", 20);
        redPacketEntryListUseCase.execute(new Subscriber<List<RedPacket>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                sender.sendError(new Exception(e));
            }

            @Override
            public void onNext(List<RedPacket> models) {
                // Example: a full page of 20 loaded at offset 20 moves the offset to 40 and keeps
                // hasMore true, while a page of 7 sets hasMore to false.
                mOffset = offset + models.size();
                hasMore = models.size() >= 20;
                sender.sendData(mapper.transform(models));
            }
        }, useCaseParams);

        // Returned at once while the request is still running; cancelling it unsubscribes the list
        // use case.
        return new UseCaseHandle(redPacketEntryListUseCase);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }
}
