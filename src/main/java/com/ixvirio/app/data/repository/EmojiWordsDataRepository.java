/*
 * Builds a map of emoji-rain words from the JSON object stored under CONFIG_EMOJI_RAIN_LIST and
 * keeps it in memory. When the map is non-empty it is returned at once. Otherwise parsing runs
 * when the observable is subscribed to. An empty or missing setting leaves the map empty, so every
 * later call reads the settings again.
 */
package com.ixvirio.app.data.repository;

import androidx.collection.SimpleArrayMap;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;

public class EmojiWordsDataRepository {
    private SimpleArrayMap<String, String> mEmojiWordsMap = new SimpleArrayMap<>(64);
    private AppSettingsRepository mAppSettingsRepository;

    @Inject
    EmojiWordsDataRepository(AppSettingsRepository repository) {
        mAppSettingsRepository = repository;
    }

    public Observable<SimpleArrayMap<String, String>> getEmojiWords() {
        if (mEmojiWordsMap != null && !mEmojiWordsMap.isEmpty()) {
            return Observable.just(mEmojiWordsMap);
        }
        // fromCallable postpones parsing until subscription and sends a JSON parse error to
        // onError.
        return Observable.fromCallable(() -> {
            initEmojiMap();
            return mEmojiWordsMap;
        });
    }

    private void initEmojiMap() throws Exception {
        final String emojiListJson = mAppSettingsRepository
                .getString(AppSettingsRepository.CONFIG_EMOJI_RAIN_LIST, "");
        LogUtil.d("Emoji_Rain_List = {}", emojiListJson);
        if (!StringUtils.isEmpty(emojiListJson)) {
            JSONObject jsonObject = new JSONObject(emojiListJson);
            Iterator<String> it = jsonObject.keys();
            String key;
            String value;
            while (it.hasNext()) {
                key = it.next();
                value = jsonObject.getString(key);
                // Every value is read as a string and added to the existing map. An entry with a
                // repeated key replaces the earlier one.
                mEmojiWordsMap.put(key, value);
            }
        }else {
            mEmojiWordsMap = new SimpleArrayMap<>();
        }
    }
}
