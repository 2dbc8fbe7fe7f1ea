/*
 * Drives the sticker part of an input panel: it loads trending stickers, keyword searches and
 * white-list keyword matches in pages of 10 and pushes each result to the bound view. start
 * fetches the white list and subscribes to the view's search text, so setView must be called
 * before start. Search and trending share mSearchKeyword, mSearchSubscribe and isCancelSearch,
 * while white-list matching uses mWhiteKeyword, mGetStickersSubscribe and isCancelMatching.
 * loadMoreStickers picks one of these paths from the stored keyword, and the cancel flags are
 * checked in the sticker callbacks so results arriving after a cancel are dropped.
 */
package com.ixvirio.app.chat.ui.view.input.presentation;

import android.text.TextUtils;

import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.model.sticker.WebSticker;
import com.ixvirio.app.domain.repository.StickerRepository;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputPanelPresenterImpl implements InputPanelContact.Presenter {

    private final TrendingStickerUseCase mTrendingStickerUseCase;
    private final StickerRepository mStickerRepository;

    private InputPanelContact.View mInputView;

    /**
     * Starts as the trending tag, so loadMoreStickers in mode 2048 pages trending stickers until a
     * search stores a real keyword.
     */
    private String mSearchKeyword = TRENDING_STICKER_TAG;
    /**
     * Last keyword passed to getStickers; loadMoreStickers reuses it in mode 1024.
     */
    private String mWhiteKeyword = "";

    private Subscription mSearchSubscribe;
    private Subscription mGetStickersSubscribe;

    /**
     * A page is requested only when its offset is below this bound; the constructor replaces the
     * default.
     */
    private int mMaxStickerCount = 50;

    private static final String TRENDING_STICKER_TAG = "TrendingStickerTag";

    /**
     * Both start true, so nothing renders until a load clears them, and an empty query in start
     * reloads trending only if a search or trending load has run since the last cancel.
     */
    private boolean isCancelSearch = true;
    private boolean isCancelMatching = true;


    @Inject
    public InputPanelPresenterImpl(TrendingStickerUseCase trendingStickerUseCase, StickerRepository repository,
                                   AppSettingsRepository appSettingsRepository) {
        mTrendingStickerUseCase = trendingStickerUseCase;
        mStickerRepository = repository;
        // Reads the bound from app settings, falling back to 50 when the key is absent.
        mMaxStickerCount = appSettingsRepository.getInt("max_web_sticker_count", 50);
    }

    /**
     * Loads the white list on the io scheduler and hands it to the view on the main thread; errors
     * go to DefaultErrorHandleSubscriber.
     */
    public void getWhiteList() {
        mStickerRepository.getStickerWhiteList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultErrorHandleSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> strings) {
                        LogUtil.d("white list = {}", strings.toString());
                        mInputView.updateWhiteList(strings);
                    }
                });
    }

    @Override
    public void getTrendingSticker(final int offset) {
        // With a bound of 50, offsets 0, 10, 20, 30 and 40 are requested and 50 or more is
        // ignored, so at most five pages of 10.
        if (offset < mMaxStickerCount) {
            isCancelSearch = false;
            mSearchKeyword = TRENDING_STICKER_TAG;
            // Switching to trending stops a pending keyword search so its results cannot overwrite
            // the trending list.
            if (mSearchSubscribe != null && !mSearchSubscribe.isUnsubscribed()) {
                mSearchSubscribe.unsubscribe();
            }
            // Asks the use case for 10 stickers starting at offset; the request is stopped through
            // dispose, not a stored subscription.
            mTrendingStickerUseCase.execute(new DefaultErrorHandleSubscriber<List<WebSticker>>() {
                @Override
                public void onNext(List<WebSticker> webStickers) {
                    if (!isCancelSearch) {
                        // Offset 0 is passed to the view as the first-load flag.
                        boolean firstLoad = offset == 0;
                        if (webStickers != null && !webStickers.isEmpty()) {
                            mInputView.renderStickers(webStickers, firstLoad);
                            mInputView.showSearchEmptyUi(false);
                        } else if (firstLoad) {
                            mInputView.showSearchEmptyUi(true);
                        }
                    }
                }
            }, TrendingStickerUseCase.Params.create(offset, 10));
        }

    }

    @Override
    public void searchSticker(final String key, final int offset) {
        if (offset < mMaxStickerCount) {
            // Stored before the request so loadMoreStickers continues with the same keyword.
            mSearchKeyword = key;
            // Only the newest query keeps a live subscription, so an older query's response cannot
            // arrive after a newer one.
            if (mSearchSubscribe != null && !mSearchSubscribe.isUnsubscribed()) {
                mSearchSubscribe.unsubscribe();
            }
            isCancelSearch = false;
            mSearchSubscribe = mStickerRepository.searchStickers(key, offset, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultErrorHandleSubscriber<List<WebSticker>>() {
                        @Override
                        public void onNext(List<WebSticker> webStickers) {
                            LogUtil.d(" search sticker successful keyword = {}", mSearchKeyword);
                            if (!isCancelSearch) {
                                boolean firstLoad = offset == 0;
                                if (webStickers != null && !webStickers.isEmpty()) {
                                    mInputView.renderStickers(webStickers, firstLoad);
                                    mInputView.showSearchEmptyUi(false);
                                } else if (firstLoad) {
                                    mInputView.showSearchEmptyUi(true);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void getStickers(final String whiteKeyword, final int offset) {
        if (offset < mMaxStickerCount) {
            LogUtil.d("getStickers mOldWhiteKeyword = {} mNewWhiteKeyword = {} ", mWhiteKeyword, whiteKeyword);
            // Stored so later pages in mode 1024 use this keyword.
            mWhiteKeyword = whiteKeyword;

            // Drops any earlier matching request so only the latest keyword's stickers render.
            if (mGetStickersSubscribe != null && !mGetStickersSubscribe.isUnsubscribed()) {
                mGetStickersSubscribe.unsubscribe();
            }
            isCancelMatching = false;
            mGetStickersSubscribe = mStickerRepository.getStickers(whiteKeyword, offset, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultErrorHandleSubscriber<List<WebSticker>>() {
                        @Override
                        public void onNext(List<WebSticker> webStickers) {
                            if (!isCancelMatching) {
                                boolean firstLoad = offset == 0;
                                if (webStickers != null && !webStickers.isEmpty()) {
                                    mInputView.renderStickers(webStickers, firstLoad);
                                }
                                // Every non-cancelled first page schedules auto-hide with a delay
                                // of 5000, even when no stickers came back; this path never shows
                                // the empty state.
                                if (firstLoad) {
                                    mInputView.autoHideWebStickerList(5000);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void loadMoreStickers(int offset, int mode) {
        // Loads only at multiples of the page size 10: offset 30 loads the next page, while offset
        // 35 does nothing.
        if (offset % 10 == 0) {
            // 1024: white-list matching, 2048: search / trending
            if (mode == 1024) {
                getStickers(mWhiteKeyword, offset);
            } else if (mode == 2048) {
                // Trending or keyword search is decided from the stored keyword, not from a
                // parameter.
                if (TextUtils.equals(mSearchKeyword, TRENDING_STICKER_TAG)) {
                    getTrendingSticker(offset);
                } else {
                    searchSticker(mSearchKeyword, offset);
                }
            }
            LogUtil.d("load more stickers offset = {} mode = {} isTrending = {}", offset, mode,
                    TextUtils.equals(mSearchKeyword, TRENDING_STICKER_TAG));
        }
    }

    @Override
    public void setView(InputPanelContact.View v) {
        mInputView = v;
    }

    @Override
    public void start() {
        getWhiteList();
        // The 400 ms debounce makes only the last text after a typing pause trigger a request.
        mInputView.searchTextChanges()
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultErrorHandleSubscriber<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        String query = String.valueOf(charSequence);
                        if (!TextUtils.isEmpty(query)) {
                            // Stops a running trending load before searching so its results do not
                            // replace the search results.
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
    public void destroy() {
        cancelAllTask();
    }


    /**
     * Cancels both paths; destroy delegates here.
     */
    public void cancelAllTask() {
        cancelStickerSearch();
        cancelWhiteListMatching();
    }

    @Override
    public void cancelStickerSearch() {
        // The flag is set first so any onNext still delivered is ignored, and both the trending
        // use case and the search subscription are stopped.
        isCancelSearch = true;
        mTrendingStickerUseCase.dispose();
        if (mSearchSubscribe != null) {
            mSearchSubscribe.unsubscribe();
            LogUtil.d("cancel search subscribe keyword = {}", mSearchKeyword);
        }
    }

    @Override
    public void cancelWhiteListMatching() {
        // Sets the flag so late matching results are dropped, then unsubscribes the stored request
        // if one exists.
        isCancelMatching = true;
        if (mGetStickersSubscribe != null) {
            mGetStickersSubscribe.unsubscribe();
        }
    }
}
