/*
 * Drives sticker suggestions in the chat input from the view's search text, a keyword whitelist
 * and paged repository queries. After setView, start() loads the whitelist and listens to
 * debounced text changes, which switch between keyword search and trending stickers. Search and
 * trending share mSearchKeyword, mSearchSubscribe and isCancelSearch, while whitelist matching has
 * its own keyword, subscription and isCancelMatching, so the two streams are cancelled
 * independently. loadMoreStickers repeats the last request of the chosen mode at a new offset, and
 * every page request returns early once the offset reaches the configured maximum.
 */
package com.ixvirio.app.classes.chat.persenter.impl;

import android.text.TextUtils;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.classes.chat.persenter.InputPresenter;
import com.ixvirio.app.classes.chat.view.InputView;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.model.sticker.WebSticker;
import com.ixvirio.app.domain.repository.StickerRepository;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputPresenterImpl implements InputPresenter {

    /**
     * Mode values callers pass to loadMoreStickers; any other value loads nothing and only logs.
     */
    public static final int WHITE_LIST_MODE = 1024;
    public static final int SEARCH_MODE = 2048;

    private static final String TRENDING_STICKER_TAG = "TrendingStickerTag";
    /**
     * Page size for every request; loadMoreStickers accepts only offsets that are multiples of it,
     * e.g. 0, 10, 20.
     */
    private static final int PAGE_SIZE = 10;

    private final TrendingStickerUseCase mTrendingStickerUseCase;
    private final StickerRepository mStickerRepository;
    private InputView mInputView;

    /**
     * Sentinel meaning the search area shows trending rather than a keyword search; it starts this
     * way, so paging in SEARCH_MODE before any query loads trending pages.
     */
    private String mSearchKeyword = TRENDING_STICKER_TAG;
    private String mWhiteKeyword = "";

    /**
     * Upper bound on offsets: with 50 and pages of 10, offsets 0 through 40 load and 50 returns at
     * once.
     */
    private int mMaxStickerCount = 50;
    /**
     * Both flags start true, meaning nothing is active; while a flag is true the matching onNext
     * drops delivered results.
     */
    private boolean isCancelSearch = true;
    private boolean isCancelMatching = true;

    /**
     * Only keyword searches are stored here; trending runs through the use case and is stopped
     * with dispose instead.
     */
    private Subscription mSearchSubscribe;
    private Subscription mGetStickersSubscribe;
    private Subscription mTextChangesSubscribe;

    @Inject
    public InputPresenterImpl(TrendingStickerUseCase trendingStickerUseCase, StickerRepository stickerRepository,
                              AppSettingsRepository appSettingsRepository) {
        this.mTrendingStickerUseCase = trendingStickerUseCase;
        this.mStickerRepository = stickerRepository;
        // The settings value replaces the field's initial 50, with 50 passed as the default.
        this.mMaxStickerCount = appSettingsRepository.getInt("max_web_sticker_count", 50);
    }

    @Override
    public void setView(InputView view) {
        this.mInputView = view;
    }

    @Override
    public void start() {

        getWhiteList();

        // Must run after setView because it reads mInputView at once. debounce emits only after
        // 400 ms without a new change, and its timer runs off the main thread, so results are
        // moved back to the main thread before they touch the view.
        mTextChangesSubscribe = mInputView.searchTextChanges()
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultErrorHandleSubscriber<CharSequence>(){
                    @Override
                    public void onNext(CharSequence charSequence) {
                        String query = String.valueOf(charSequence);
                        // A non-empty query disposes trending and starts a search at page 0;
                        // clearing the text returns to trending only while search isn't cancelled,
                        // so an empty box after cancelStickerSearch stays idle.
                        if (!StringUtils.isEmpty(query)) {
                            mTrendingStickerUseCase.dispose();
                            searchSticker(query, 0);
                        } else if (!isCancelSearch) {
                            getTrendingSticker(0);
                        }
                        LogUtil.i("Input sticker query key = {}", charSequence.toString());
                    }
                });
    }


    @Override
    public void getWhiteList() {
        // The subscription isn't kept, so cancelAllTask and destroy don't stop this request.
        mStickerRepository.getStickerWhiteList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultErrorHandleSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> whiteList) {
                        LogUtil.d("white list = {}", whiteList.toString());
                        mInputView.updateWhiteList(whiteList);
                    }
                });
    }

    @Override
    public void getTrendingSticker(final int offset) {
        if (offset >= mMaxStickerCount) {
            return;
        }
        // A running keyword search is stopped so its late page can't overwrite trending results.
        if (mSearchSubscribe != null && !mSearchSubscribe.isUnsubscribed()) {
            mSearchSubscribe.unsubscribe();
        }
        this.isCancelSearch = false;
        // Makes trending the active source, so loadMoreStickers in SEARCH_MODE keeps paging
        // trending.
        this.mSearchKeyword = TRENDING_STICKER_TAG;
        mTrendingStickerUseCase.execute(new DefaultErrorHandleSubscriber<List<WebSticker>>() {
            @Override
            public void onNext(List<WebSticker> webStickers) {
                if (!isCancelSearch) {
                    // Offset 0 is the first page: an empty result shows the empty state only then,
                    // while an empty later page changes nothing.
                    boolean isFirstPage = offset == 0;
                    if (webStickers == null || webStickers.isEmpty()) {
                        if (isFirstPage) {
                            mInputView.showSearchEmptyUi(true);
                        }
                    } else {
                        mInputView.renderStickers(webStickers, isFirstPage);
                        mInputView.showSearchEmptyUi(false);
                    }
                }
            }
        }, TrendingStickerUseCase.Params.create(offset, PAGE_SIZE));
    }

    @Override
    public void searchSticker(String query, final int offset) {
        if (offset >= mMaxStickerCount) {
            return;
        }
        // The keyword is saved before the request so paging repeats the same query.
        this.mSearchKeyword = query;
        // Dropping the previous subscription means only the latest query's pages reach the view.
        if (mSearchSubscribe != null && !mSearchSubscribe.isUnsubscribed()) {
            mSearchSubscribe.unsubscribe();
        }
        isCancelSearch = false;
        mSearchSubscribe = mStickerRepository.searchStickers(query, offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultErrorHandleSubscriber<List<WebSticker>>() {
                    @Override
                    public void onNext(List<WebSticker> webStickers) {
                        LogUtil.d(" search sticker successful keyword = {}", mSearchKeyword);
                        if (!isCancelSearch) {
                            boolean isFirstPage = offset == 0;
                            if (webStickers == null || webStickers.isEmpty()) {
                                if (isFirstPage) {
                                    mInputView.showSearchEmptyUi(true);
                                }
                            } else {
                                mInputView.renderStickers(webStickers, isFirstPage);
                                mInputView.showSearchEmptyUi(false);
                            }
                        }
                    }
                });
    }

    @Override
    public void getStickers(String query, final int offset) {
        // Uses mWhiteKeyword and mGetStickersSubscribe, independent of the search fields, so
        // matching and search can run at once.
        if (offset >= mMaxStickerCount) {
            return;
        }
        LogUtil.d("getStickers mOldWhiteKeyword = {} mNewWhiteKeyword = {} ", mWhiteKeyword, query);
        this.mWhiteKeyword = query;
        if (mGetStickersSubscribe != null && !mGetStickersSubscribe.isUnsubscribed()) {
            mGetStickersSubscribe.unsubscribe();
        }
        isCancelMatching = false;
        mGetStickersSubscribe = mStickerRepository.getStickers(query, offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultErrorHandleSubscriber<List<WebSticker>>() {
                    @Override
                    public void onNext(List<WebSticker> webStickers) {
                        if (!isCancelMatching) {
                            boolean isFirstPage = offset == 0;
                            if (webStickers != null && !webStickers.isEmpty()) {
                                mInputView.renderStickers(webStickers, isFirstPage);
                            }
                            // Auto-hide is requested for every first page, even an empty one, but
                            // never for later pages.
                            if (isFirstPage) {
                                mInputView.autoHideWebStickerList(5000);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadMoreStickers(int offset, int mode) {
        // Offset 20 loads the third page; offset 23 returns with no request and no log.
        if (offset % PAGE_SIZE!= 0) {
            return;
        }

        if (mode == WHITE_LIST_MODE) {
            getStickers(mWhiteKeyword, offset);
        }  else if (mode == SEARCH_MODE) {
            // The sentinel decides between trending and search; e.g. mSearchKeyword "cat" pages
            // through searchSticker("cat", offset).
            if (TextUtils.equals(mSearchKeyword, TRENDING_STICKER_TAG)) {
                getTrendingSticker(offset);
            } else {
                searchSticker(mSearchKeyword, offset);
            }
        }
        LogUtil.d("load more stickers offset = {} mode = {} isTrending = {}", offset, mode,
                TextUtils.equals(mSearchKeyword, TRENDING_STICKER_TAG));
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Cancels pending requests and stops listening to the text; the view reference is kept.
        cancelAllTask();
        if (mTextChangesSubscribe != null) {
            mTextChangesSubscribe.unsubscribe();
        }
    }

    @Override
    public void cancelAllTask() {
        // Cancels both request streams; the text-change subscription keeps running.
        cancelStickerSearch();
        cancelWhiteListMatching();
    }

    @Override
    public void cancelStickerSearch() {
        // The flag is set first so any result still delivered for the old request is ignored;
        // dispose runs even if no trending request was made.
        this.isCancelSearch = true;
        mTrendingStickerUseCase.dispose();
        if (mSearchSubscribe != null) {
            mSearchSubscribe.unsubscribe();
            LogUtil.d("cancel search subscribe keyword = {}", mSearchKeyword);
        }
    }

    @Override
    public void cancelWhiteListMatching() {
        // Only whitelist matching stops; the next getStickers call clears the flag again.
        this.isCancelMatching = true;
        if (mGetStickersSubscribe != null) {
            mGetStickersSubscribe.unsubscribe();
        }
    }


}
