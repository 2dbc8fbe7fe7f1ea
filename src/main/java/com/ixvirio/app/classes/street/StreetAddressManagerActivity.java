/*
 * Shows the user's shipping contacts in a pull-to-refresh list with an add-address footer row.
 * onCreate builds the adapter, tells it whether selector mode is on, requests the list from the
 * server and fills the adapter from a per-user cached JSON file. Each successful server response
 * refreshes the adapter and rewrites that cache. A RESULT_OK from the add/edit screen triggers a
 * new request. The adapter handles item clicks itself.
 */
package com.ixvirio.app.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.street.adapter.StreetAddressListAdapter;
import com.ixvirio.app.classes.street.model.Contact;
import com.ixvirio.app.classes.street.widget.StreetAddAddressItemView;
import com.ixvirio.app.model.AppModel;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.utils.extras.DiskUtil;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetAddressManagerStation;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StreetAddressManagerActivity extends StreetBaseActivity {

    PullToRefreshListView mAddressListView = null;
    StreetAddressListAdapter mAddressListAdapter = null;
    StreetAddAddressItemView mAddAddressItem = null;
    boolean isSelectorMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StreetAddressManagerStation station = Router.Street.getStreetAddressManagerStation(getIntent());
        isSelectorMode = station.getIsSelectorMode();

        // The adapter must exist before initView, which attaches it to the list.
        mAddressListAdapter = new StreetAddressListAdapter(this);
        mAddressListAdapter.setSelectorMode(isSelectorMode);
        initView();
        bindLinster();
        // The server result is applied through a main-handler post, so it runs after onCreate has
        // returned. The cache read below therefore fills the list first, and server data later
        // replaces it.
        reqAddressList();
        getAddressInfoListFromFile();
    }

    private void initView() {
        mAddressListView = findViewById(R.id.street_address_list);
        mAddAddressItem = new StreetAddAddressItemView(this);
        mAddressListView.setAdapter(mAddressListAdapter);
        ListView innerList = mAddressListView.getRefreshableView();
        // The add row is a footer of the inner ListView, so it stays after the last contact.
        innerList.addFooterView(mAddAddressItem);
    }

    private void bindLinster() {
        mAddressListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                reqAddressList();
            }
        });
        // Left empty, so reaching the end of the list loads nothing more.
        mAddressListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
            }
        });
        mAddressListView.setOnItemClickListener(mAddressListAdapter);
        mAddAddressItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                goToAddAddressAction();
            }
        });
    }

    private void goToAddAddressAction() {
        Router.Street.createStreetAddOrEditAddressStation()
                .setIsEditMode(false)
                .startForResult(this, 1);
    }

    @Override
    public int getContentLayout() {
        return R.layout.street_address_manager_activity;
    }

    private void reqAddressList() {
        StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(StreetAddressManagerActivity.this) {
            @Override
            public void onStart() {
                Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mAddressListView.setRefreshing();
                    }
                });
                super.onStart();
            }

            @Override
            public void onSuccess(final JSONObject data) throws JSONException {
                Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mAddressListView.onRefreshComplete();
                        // Only a body with success true updates the list and the cache. Otherwise
                        // the refresh indicator just stops.
                        if (data.optBoolean("success")) {
                            ArrayList<Contact> _contacts = Contact.getContactList(data.optJSONArray("data"));
                            mAddressListAdapter.refresh(_contacts);
                            saveAddressInfoListToFile(data);
                        }
                    }
                });
                super.onSuccess(data);
            }

            @Override
            public void onError(int errCode) {
                // The error paths stop the refresh indicator directly rather than through the main
                // handler.
                mAddressListView.onRefreshComplete();
                super.onError(errCode);
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                mAddressListView.onRefreshComplete();
                super.onError(errMsg);
            }
        });
        streetHttpHelper.getAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            reqAddressList();
        }
    }

    private void saveAddressInfoListToFile(JSONObject jsonObject) {
        JSONObject contactListJson = new JSONObject();
        try {
            // Only the "data" array is kept, wrapped under the same key, so
            // getAddressInfoListFromFile can parse the file the same way as a server response.
            contactListJson.put("data", jsonObject.optJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The file path is built from the current user id, so each user has a separate cache.
        DiskUtil.saveJsonToFile(contactListJson,
                DiskUtil.getUserFile(Ixvirio.getInstance(), AppModel.getInstance().getUserId(), "street_address_list_file_name"));
    }

    private void getAddressInfoListFromFile() {
        JSONObject data = DiskUtil.getJsonFromFile(
                DiskUtil.getUserFile(Ixvirio.getInstance(), AppModel.getInstance().getUserId(), "street_address_list_file_name"));
        // A missing file or a missing "data" array leaves the adapter as it is.
        if (null != data) {
            if (null != data.optJSONArray("data")) {
                ArrayList<Contact> _contacts = Contact.getContactList(data.optJSONArray("data"));
                mAddressListAdapter.refresh(_contacts);
            }
        }
    }

}
