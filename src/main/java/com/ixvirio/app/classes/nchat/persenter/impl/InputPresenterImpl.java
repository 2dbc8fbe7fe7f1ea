/*
 * Presents the chat input's sticker panel. It loads a whitelist of keywords, trending stickers
 * page by page, stickers matched to a whitelist keyword, and short tips, and pushes each result to
 * the attached InputView. setView must run before start, because start reads the view's
 * search-text stream and every callback writes to the view. Two cancel flags hold back late
 * results: starting a load clears its flag, cancelling sets it, and a response that arrives while
 * the flag is set is dropped. loadMoreStickers sends paging back to whichever source, trending or
 * whitelist keyword, was used last.
 */
package com.ixvirio.app.classes.nchat.persenter.impl;

import android.text.TextUtils;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.classes.nchat.persenter.InputPresenter;
import com.ixvirio.app.classes.nchat.view.InputView;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.interactor.sticker.TrendingStickerUseCase;
import com.ixvirio.app.domain.model.sticker.WebSticker;
import com.ixvirio.app.domain.repository.StickerRepository;
import com.ixvirio.app.social.repository.WCChatRepository;
import com.ixvirio.app.social.repository.api.WCChatApi;
import com.ixvirio.app.social.repository.datasource.WCChatRemoteDataSource;
import com.ixvirio.app.social.repository.entity.chat.GifInfoEntity;
import com.ixvirio.app.social.repository.entity.chat.ShortTipsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputPresenterImpl implements InputPresenter {

    private final TrendingStickerUseCase mTrendingStickerUseCase;

    private Subscription mSearchSubscribe;

    private Subscription mTextChangesSubscribe;

    /**
     * Mode values passed to loadMoreStickers to choose which source to page; any other value loads
     * nothing.
     */
    public static final int SEARCH_MODE = 0x800;

    public static final int WHITE_LIST_MODE = 0x400;

    /**
     * Items per request; paging offsets advance in steps of this size.
     */
    private static final int PAGE_SIZE = 10;

    private InputView mInputView;

    private final WCChatRepository mChatRepository;

    /**
     * Last search key; it holds the trending tag after getTrendingSticker, which tells
     * loadMoreStickers to page trending results.
     */
    private String mSearchKeyword = TRENDING_STICKER_TAG;

    private final StickerRepository mStickerRepository;

    /**
     * Keyword of the latest whitelist match, reused when paging in that mode.
     */
    private String mWhiteKeyword = "";

    private Subscription mGetStickersSubscribe;

    private static final String TRENDING_STICKER_TAG = "TrendingStickerTag";

    /**
     * Offset cap for paging; the constructor replaces this 20 with the app setting, which defaults
     * to 50.
     */
    private int mMaxStickerCount = 20;//最大搜索表情个数

    /**
     * True until a trending load starts and again after cancelStickerSearch; while it is true,
     * trending results are dropped and clearing the search text does not reload trending.
     */
    private boolean isCancelSearch = true;

    /**
     * Same gate as above, applied to whitelist-matched results.
     */
    private boolean isCancelMatching = true;

    @Inject
    public InputPresenterImpl(
            TrendingStickerUseCase trendingStickerUseCase,
            StickerRepository repository,
            AppSettingsRepository appSettingsRepository) {
        this.mTrendingStickerUseCase = trendingStickerUseCase;
        this.mStickerRepository = repository;
        // With a cap of 50, offsets 0, 10, 20, 30 and 40 load, and offset 50 returns at once.
        this.mMaxStickerCount = appSettingsRepository.getInt("max_web_sticker_count", 50);

        // The chat repository is built here rather than injected and serves only loadShortTips.
        WCChatRemoteDataSource remoteDataSource = new WCChatRemoteDataSource(new WCChatApi());
        mChatRepository = new WCChatRepository(remoteDataSource);
    }


    @Override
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
        // Offsets at or past the cap load nothing, which ends paging.
        if (offset >= mMaxStickerCount) {
            return;
        }
        // Clear the flag before starting so this load's result is accepted; a cancel before the
        // response sets it again and the result is ignored.
        isCancelSearch = false;
        mSearchKeyword = TRENDING_STICKER_TAG;
        mTrendingStickerUseCase.execute(new DefaultErrorHandleSubscriber<List<WebSticker>>() {
            @Override
            public void onNext(List<WebSticker> webStickers) {
                if (isCancelSearch) {
                    return;
                }
                boolean isFirstPage = offset == 0;
                // Only an empty first page shows the empty state; an empty later page ends paging
                // without any UI change.
                if (webStickers == null || webStickers.isEmpty()) {
                    //没有结果
                    if (isFirstPage) {
                        mInputView.showSearchEmptyUi(true);
                    }
                    return;
                }
                mInputView.renderStickers(webStickers, isFirstPage);
                // A non-empty page turns the empty state off again.
                mInputView.showSearchEmptyUi(false);
            }

        }, TrendingStickerUseCase.Params.create(offset, PAGE_SIZE));
    }

    @Override
    public void getStickers(final String text, final int offset) {
        if (offset >= mMaxStickerCount) {
            return;
        }
        LogUtil.d("getStickers mOldWhiteKeyword = {} mNewWhiteKeyword = {} ", mWhiteKeyword, text);
        mWhiteKeyword = text;
        // Drop any match still in flight so a slower response for an older keyword cannot render
        // over the new one.
        if (mGetStickersSubscribe != null && !mGetStickersSubscribe.isUnsubscribed()) {
            mGetStickersSubscribe.unsubscribe();
        }
        isCancelMatching = false;
        mGetStickersSubscribe = mStickerRepository.getStickers(text, offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultErrorHandleSubscriber<List<WebSticker>>() {
                    @Override
                    public void onNext(List<WebSticker> webStickers) {
                        // cancelWhiteListMatching may have run after the request went out; in that
                        // case the result is discarded.
                        if (isCancelMatching) {
                            return;
                        }
                        boolean isFirstPage = offset == 0;
                        if (webStickers != null && !webStickers.isEmpty()) {
                            mInputView.renderStickers(webStickers, isFirstPage);
                        }
                        // Each first page starts the view's auto-hide with 5000; later pages do
                        // not restart it.
                        if (isFirstPage) {
                            mInputView.autoHideWebStickerList(5 * 1000);
                        }
                    }
                });
    }

    @Override
    public void loadMoreStickers(int page, int mode) {
        // Only offsets on a page boundary go ahead: 20 loads, 15 returns.
        if (page % PAGE_SIZE != 0) {
            return;
        }
        // WHITE_LIST_MODE repeats the last whitelist keyword; SEARCH_MODE pages trending when the
        // trending tag is the current key, otherwise the stored search keyword.
        if (mode == InputPresenterImpl.WHITE_LIST_MODE) {
            getStickers(mWhiteKeyword, page);
        } else if (mode == InputPresenterImpl.SEARCH_MODE) {
            // if trending , then get trending sticker
            if (TextUtils.equals(mSearchKeyword, TRENDING_STICKER_TAG)) {
                getTrendingSticker(page);
            } else {
                searchSticker(mSearchKeyword, page);
            }
        }
        LogUtil.d("load more stickers offset = {} mode = {} isTrending = {}",
                page,
                mode,
                TextUtils.equals(mSearchKeyword, TRENDING_STICKER_TAG));
    }

    @Override
    public void searchSticker(String text, final int offset) {

    }

    @Override
    public void setView(InputView view) {
        mInputView = view;
    }

    @Override
    public void start() {
        getWhiteList();
        // Debounce passes a text on only after 400 ms without a newer change, so a burst of typing
        // leads to one request.
        mTextChangesSubscribe = mInputView.searchTextChanges()
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribe(new DefaultErrorHandleSubscriber<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        String keyword = String.valueOf(charSequence);
                        // A non-empty keyword stops any trending load and searches from offset 0;
                        // empty text reloads trending from 0 only while the trending flag is
                        // clear.
                        if (!StringUtils.isEmpty(keyword)) {
                            mTrendingStickerUseCase.dispose();
                            searchSticker(keyword, 0);
                        } else if (!isCancelSearch) {
                            getTrendingSticker(0);
                        }
                        LogUtil.i("Input sticker query key = {}", charSequence.toString());
                    }
                });
    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Cancel both kinds of request, then stop listening to text changes.
        cancelAllTask();
        if (mTextChangesSubscribe != null) {
            mTextChangesSubscribe.unsubscribe();
        }
    }

    @Override
    public void cancelAllTask() {
        cancelStickerSearch();
        cancelWhiteListMatching();
    }

    @Override
    public void cancelStickerSearch() {
        isCancelSearch = true;
        // Disposing the use case stops its pending request; the flag catches any result already
        // queued.
        mTrendingStickerUseCase.dispose();
        if (mSearchSubscribe != null) {
            mSearchSubscribe.unsubscribe();
            LogUtil.d("cancel search subscribe keyword = {}", mSearchKeyword);
        }
    }

    @Override
    public void cancelWhiteListMatching() {
        isCancelMatching = true;
        if (mGetStickersSubscribe != null) {
            mGetStickersSubscribe.unsubscribe();
        }
    }

    @Override
    public void loadShortTips() {
        // Each tips result is shown as it arrives.
        mChatRepository.obtainShortTips(new DefaultSubscriber<ShortTipsEntity>() {
            @Override
            public void onNext(ShortTipsEntity shortTipsEntity) {
                super.onNext(shortTipsEntity);
                mInputView.showShortTips(shortTipsEntity);
            }
        });
    }

    @Override
    public void hideShortTips() {
        mInputView.hideShortTips();
    }

    /**
     * Maps one GIF entry to an animated sticker: the thumb URL fills both thumbnail fields, and
     * the origin supplies the main URL, size and dimensions; a null entry yields an empty sticker.
     */
    public WebSticker mapperItem(GifInfoEntity.ListBean entity) {
        WebSticker webSticker = new WebSticker();
        if (entity != null) {
            webSticker.setText("");
            webSticker.setThumb(entity.getThumb().getUrl());
            webSticker.setGifThumb(entity.getThumb().getUrl());
            webSticker.setMain(entity.getOrigin().getUrl());
            webSticker.setfSize(entity.getFile_size());
            webSticker.setHeight(entity.getOrigin().getHeight());
            webSticker.setWidth(entity.getOrigin().getWidth());
            webSticker.setAnimated(true);
        }
        return webSticker;
    }

    /**
     * Keeps input order but skips entries whose origin or thumb URL is empty, so the result can be
     * shorter than the input.
     */
    public List<WebSticker> mapperList(List<GifInfoEntity.ListBean> list) {
        final List<WebSticker> result = new ArrayList<>(list.size());
        for (GifInfoEntity.ListBean entity : list) {
            //隐藏不能显示的动画
            if (StringUtils.isEmpty(entity.getOrigin().getUrl()) || StringUtils.isEmpty(entity.getThumb().getUrl())) {
                continue;
            }
            result.add(mapperItem(entity));
        }
        return result;
    }

}
