/*
 * Wraps the home-page remote calls: blocking and unblocking a user, and fetching the task, banner
 * and block lists. Each method subscribes the given Subscriber to the data source's Observable and
 * registers the resulting Subscription through BaseRepository.addSubscription. A shared static
 * date pattern, yyyy-MM-dd HH:mm:ss, is exposed for callers.
 */
package com.ixvirio.app.social.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.social.repository.datasource.SocialMyHomePageRemoteDataSource;

import java.text.SimpleDateFormat;

import rx.Subscriber;

public class SocialMyHomePageRepository extends BaseRepository {

    /**
     * The same data source is also passed to the superclass, and this typed reference is kept for
     * the specific calls.
     */
    private final SocialMyHomePageRemoteDataSource mRemoteDataSource;
    public final static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SocialMyHomePageRepository(SocialMyHomePageRemoteDataSource dataSource) {
        super(dataSource);
        this.mRemoteDataSource = dataSource;
    }
    /**
     * 拉黑
     * @param subscriber
     */
    public void get_V1_Block_Do(long target_uid,Subscriber subscriber) {
        // The target uid is passed through unchanged. The result type is set by the subscriber the
        // caller supplies.
        addSubscription(mRemoteDataSource.get_V1_Block_Do(target_uid).subscribe(subscriber));
    }
    /**
     * 取消拉黑
     * @param subscriber
     */
    public void get_V1_Block_Remove(long target_uid,Subscriber subscriber) {
        addSubscription(mRemoteDataSource.get_V1_Block_Remove(target_uid).subscribe(subscriber));
    }
    /**
     * 获取任务列表
     *
     * @param subscriber
     */
    public void obtainTaskList(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.obtainTaskList().subscribe(subscriber));
    }

    /**
     * 获取banner列表
     *
     * @param subscriber
     */
    public void obtainBannerList(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.obtainBannerList().subscribe(subscriber));
    }

    /**
     * 获取拉黑列表
     *
     * @param subscriber
     */
    public void obtainBlcokList(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.obtainBlcokList().subscribe(subscriber));
    }
}
