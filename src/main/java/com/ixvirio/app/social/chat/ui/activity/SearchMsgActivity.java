/*
 * Searches stored chat messages by keyword and lists one result row per group, each with the
 * contact's avatar and display name. The keyboard's search action runs searchContent, which
 * queries the message repository on an IO thread and takes the list back on the main thread. It
 * keeps the first message per group id, then starts one friend lookup per group, and each lookup
 * adds its row when it returns. A generation counter shared by these callbacks lets rows from a
 * superseded search be dropped. Deleting text clears the results, and the cancel button leaves the
 * screen.
 */
package com.ixvirio.app.social.chat.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.social.chat.api.WCFriendRepository;
import com.ixvirio.app.social.chat.api.WCMessageRepository;
import com.ixvirio.app.social.chat.internal.di.components.DaggerWCChatActivityComponet;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatActivityModule;
import com.ixvirio.app.social.chat.model.SearchContentModel;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.chat.model.WCMessageObject;
import com.ixvirio.app.social.view.adapter.SearchContentAdapter;
import com.ixvirio.app.utils.extras.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchMsgActivity extends LoveTitleBarActivity {


    private EditText mEditText;
    private TextView mTvCancel;
    private RecyclerView mRecyclerView;
    private SearchContentAdapter mAdapter;
    /**
     * Row list shared with mAdapter, which was built on this same instance, so the screen changes
     * by clearing or adding here and then calling notify.
     */
    private List<SearchContentModel> mData;
    private TextView mTvEmpty;
    /**
     * Header view inflated once in onCreate and attached again on each search that finds messages.
     */
    private View searchHeader;
    /**
     * Counts searches; each search captures its own value so friend lookups from an older search
     * can tell they are stale.
     */
    private int mSearchGeneration;
    /**
     * Both repositories are assigned by the injector built in initializeInjector, so they are null
     * until that has run.
     */
    @Inject
    WCMessageRepository mMessageRepository;
    @Inject
    WCFriendRepository mFriendRepository;

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerWCChatActivityComponet.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .wCChatActivityModule(new WCChatActivityModule())
                .build().inject(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.social_activity_search_msg;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = new ArrayList<>();
        mEditText = findViewById(R.id.et_search_content);
        mTvCancel = findViewById(R.id.tv_cancel_search);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvEmpty = findViewById(R.id.tv_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchContentAdapter(R.layout.social_item_search_content, mData);
        searchHeader = getLayoutInflater().inflate(R.layout.social_item_search_header, null);
        mRecyclerView.setAdapter(mAdapter);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });


        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query; returning false leaves any other handling
                // of the action to the framework.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent(v.getText().toString().trim());
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(mTextWatcher);
    }

    /**
     * Guarded so it does nothing until both the list and the adapter exist; it also removes the
     * header so an empty screen shows no heading.
     */
    private void resetData() {
        if (mAdapter != null && mData != null) {
            mData.clear();
            mAdapter.removeAllHeaderView();
            mAdapter.notifyDataSetChanged();
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count is the number of characters just inserted, so any deletion, such as a
            // backspace from "abc" to "ab", clears the results, not only an emptied field.
            if (count == 0) {
                resetData();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the soft keyboard 300 ms after each resume, so the search box is ready for
        // typing when the screen returns.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.openSoftKeyboard(mEditText);
            }
        }, 300);
    }

    private void searchContent(String keywords) {
        // Example: searching "hi" sets generation 1; searching "hey" before those lookups finish
        // sets 2, and late lookups from the first search then find 1 != 2 and add nothing.
        final int generation = ++mSearchGeneration;
        mMessageRepository.searchMsgList(keywords).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<List<WCMessageObject>>() {
            @Override
            public void onNext(List<WCMessageObject> messageObjects) {
                super.onNext(messageObjects);
                LogUtil.d("搜索内容成功：{}", messageObjects);
                if (messageObjects != null && messageObjects.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTvEmpty.setVisibility(View.GONE);
                    // Removing before adding keeps a single copy of the header across repeated
                    // searches.
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(searchHeader);
                    mAdapter.setSearchWorld(keywords);
                    mData.clear();

                    // keep only the first message of each group
                    Map<String, WCMessageObject> dataSet = new HashMap<>();
                    for (WCMessageObject objects : messageObjects) {
                        LogUtil.d("搜索的内容：{}", objects.toString());
                        if (!dataSet.containsKey(objects.getGroupId())) {
                            dataSet.put(objects.getGroupId(), objects);
                        }
                    }
                    for (Map.Entry<String, WCMessageObject> entry : dataSet.entrySet()) {
                        SearchContentModel searchContentModel = new SearchContentModel();
                        searchContentModel.setGroupId(entry.getKey());
                        WCMessageObject messageObject = entry.getValue();
                        searchContentModel.setContent(messageObject.getContent());
                        searchContentModel.setUserId(messageObject.getSendUid());
                        // The group id is passed as the friend key; the row is built now but only
                        // added to mData once its contact arrives.
                        mFriendRepository.getFriend(entry.getKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<WCContactModel>() {
                            @Override
                            public void onNext(WCContactModel wcContactModel) {
                                super.onNext(wcContactModel);
                                // A null contact or a newer search leaves this row out entirely;
                                // the remark, when set, is shown in place of the name.
                                if (wcContactModel != null && generation == mSearchGeneration) {
                                    searchContentModel.setAvatar(wcContactModel.getAvatar());
                                    searchContentModel.setName(StringUtils.isEmpty(wcContactModel.getRemark()) ? wcContactModel.getName() : wcContactModel.getRemark());
                                    mData.add(searchContentModel);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    // Runs before any lookup has returned, so the header appears and rows from the
                    // previous search disappear at once.
                    mAdapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mTvEmpty.setVisibility(View.VISIBLE);
                    mAdapter.removeAllHeaderView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("搜索内容错误：{}", e.getMessage());
                mRecyclerView.setVisibility(View.GONE);
                mTvEmpty.setVisibility(View.VISIBLE);
                mAdapter.removeAllHeaderView();
            }
        });
    }


}
