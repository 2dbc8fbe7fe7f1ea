/*
 * Shows a purchase list of diamonds or coins in a single ListView backed by GoodsAdapter. At
 * creation, an intent action of "diamondListAction" starts diamond mode; any other action, or
 * none, loads coins. diamondMode and coinMode are flipped together and drive the tab buttons'
 * selected state and text color. While the activity is alive it keeps a DiamondListReceiver
 * registered for "diamondListAction", guarded by receiverRegistered so that unregistering twice
 * from finishWithTransition and onDestroy cannot happen. Lists are fetched through AccountApi with
 * callbacks that hold this activity, and onProfileUpdate writes fresh balances into the first item
 * of the active list.
 */
package com.ixvirio.app.classes.pay;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.AccountApi;
import com.ixvirio.app.widget.ProgressView;

import java.util.Vector;

/**
 * 购买钻石和金币
 */
public class BuyDiamondsActivity extends TopbarActivity {
    ListView listView;
    GoodsAdapter adapter;
    /**
     * Replaced with a fresh empty Vector in initViews.
     */
    Vector<Diamond> diamonds = new Vector<Diamond>();
    Vector<Coin> coins = new Vector<Coin>();
    /**
     * Coin mode is the default; only one of the two flags is true at a time in the code here.
     */
    boolean diamondMode = false;
    boolean coinMode = true;
    /**
     * Header items marked TYPE_TOP in onCreate; nothing here adds them to the lists.
     */
    Diamond diamond = new Diamond();
    Coin coin = new Coin();
    private Button diamondButton;
    private Button coinButton;
    private BroadcastReceiver receiver;
    /**
     * Tracks whether receiver is currently registered, so register and unregister each act at most
     * once per pairing.
     */
    private boolean receiverRegistered;
    ProgressView progressView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
        // The receiver is registered right after the views exist, before the first list load
        // starts.
        this.registerDiamondReceiver();
        /*根据标识决定进入钻石还是金币*/
        if (getIntent() != null && getIntent().getAction() != null) {
            if (getIntent().getAction().equals("diamondListAction")) {
                // The flags are set after the request is issued; initViews already applied
                // coin-mode styling, so updateButtonStates runs again to switch it.
                this.loadDiamonds();
                diamondMode = true;
                coinMode = false;
                updateButtonStates();
            }
            else {
                this.loadCoins();
            }
        }
        else {
            this.loadCoins();
        }
        // Both header items are typed as TYPE_TOP on every start, whichever list was chosen.
        diamond.setType(Goods.TYPE_TOP);
        coin.setType(Goods.TYPE_TOP);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterDiamondReceiver();
        super.onDestroy();
    }

    @Override
    public void onProfileUpdate() {
        super.onProfileUpdate();
        // Only the list of the active mode is refreshed: for example, in diamond mode the first
        // Diamond gets both current balances and the adapter receives a new array of diamonds.
        if (diamonds != null) {
            if (diamondMode && diamonds.size() > 0) {
                diamonds.get(0).setTotalDiamond(UserManager.getInstance().getDiamondBalance());
                diamonds.get(0).setTotalCoin(UserManager.getInstance().getCoinBalance());
                adapter.setItems(diamonds.toArray());
            }
            if (coinMode && coins.size() > 0) {
                coins.get(0).setTotalDiamond(UserManager.getInstance().getDiamondBalance());
                coins.get(0).setTotalCoin(UserManager.getInstance().getCoinBalance());
                adapter.setItems(coins.toArray());
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_buy_diamond;
    }

    public void initViews() {
        listView = findViewById(R.id.diamond_list_view);
        diamonds = new Vector<Diamond>();
        // toArray hands the adapter a snapshot array, here empty, so later changes to the Vector
        // show up only after setItems is called again.
        adapter = new GoodsAdapter(diamonds.toArray(), this);
        listView.setAdapter(adapter);
        diamondButton = findViewById(R.id.pay_diamond_btn);
        coinButton = findViewById(R.id.pay_exchange_coin_btn);
        progressView = findViewById(R.id.progressView);
        updateButtonStates();
        setButtonListeners();// 绑定各个按钮的监听器

    }

    /**
	 *绑定各个按钮的监听器
	 */
    private void setButtonListeners() {
        diamondButton.setOnClickListener(new DiamondTabClickListener(this));
        coinButton.setOnClickListener(new CoinTabClickListener(this));

    }

    /**
	 *钻石、金币按钮更改文字颜色
	 */
    final void updateButtonStates() {
        // The selected tab takes the "chat_title_color" preference, with -1864272 as its default;
        // the unselected tab is opaque white.
        if (diamondButton != null) {
            diamondButton.setSelected(diamondMode);
            if (diamondMode) {
                int color = PreferenceStore.get("chat_title_color", Integer.valueOf(-1864272));
                diamondButton.setTextColor(color);
            }
            else {
                diamondButton.setTextColor(0xFFFFFFFF);
            }
        }
        if (coinButton != null) {
            coinButton.setSelected(coinMode);
            if (coinMode) {
                /*默认主题色*/
                int color = PreferenceStore.get("chat_title_color", Integer.valueOf(-1864272));
                coinButton.setTextColor(color);
            }
            else {
                coinButton.setTextColor(0xFFFFFFFF);
            }
        }
    }

    /**
	 * 注册diamondReceiver
	 */
    public void registerDiamondReceiver() {
        // receiverRegistered is set true even when registration is skipped; it is only cleared in
        // unregisterDiamondReceiver.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("diamondListAction");
            receiver = new DiamondListReceiver(this);
            registerReceiver(receiver, filter);
        }
        receiverRegistered = true;
    }

    /**
	 *监听返回动作
	 */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is taken, and it is sent to goBack; the matching up event
        // and all other keys pass to super.
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    this.goBack();
                    handled = true;
                    break;
            }
        }
        if (!handled) {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    /**
	 *更换首部标题
	 */
    @Override
    protected void initTopBar() {
        super.initTopBar();
        // The left button is labelled with the store title when the "from" extra is
        // "StickerActivity", and with a plain back label otherwise.
        String type = getIntent().getStringExtra("from");
        if (type != null && type.equals("StickerActivity")) {
            topBar.setLeftButtonRes(R.drawable.topbar_left_back, R.string.store_title);
        }
        else {
            topBar.setLeftButtonRes(R.drawable.topbar_left_back, R.string.back);
        }
        topBar.getLeftButton().setOnClickListener(new BuyDiamondsTopBarListener(this));
    }

    @Override
    public void finishWithTransition(int transitionType) {
        // The receiver is dropped before finishing. onDestroy also calls
        // unregisterDiamondReceiver for any other way the activity goes away.
        unregisterDiamondReceiver();
        super.finishWithTransition(transitionType);
    }

    public void unregisterDiamondReceiver() {
        // Clearing the flag makes a second call, from onDestroy after finishWithTransition, a
        // no-op; unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        if (receiverRegistered && receiver != null) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    /**
	 *根据标识加载钻石列表
	 *@param intent
	 */
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        /*进入钻石购买页面*/
        if (intent != null && action != null) {
            // Only "diamondListAction" triggers a reload; diamondMode and coinMode are left as
            // they are.
            if (action.equals("diamondListAction")) {
                loadDiamonds();
            }

        }

    }

    public void loadDiamonds() {
        // Each load makes a new AccountApi with a callback bound to this activity; results come
        // back through that callback.
        new AccountApi(new DiamondListCallback(this, this)).getDiamondList();
    }

    public void loadCoins() {
        new AccountApi(new CoinListCallback(this, this)).getCoinList();
    }
}
