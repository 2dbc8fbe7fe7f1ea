/*
 * Lets the user enter or pick a mobile number, loads top-up options for call credit or data,
 * creates an order and hands payment to a pay helper. Typing in the number field drives
 * onTextChange, which keeps the text in 3-4-4 digit groups. At 13 characters it asks the presenter
 * for options and the number's location, and the presenter answers through setOptionsData and
 * onLocateSuccess. Tapping an option calls presenter.createOrder under a loading dialog, and
 * onOrderReady then opens the pay-type picker; selectPayType passes the chosen channel to
 * createPayOrder. The retry paths share retryDelay for a doubling back-off, and pendingResult,
 * photoNumber and selectedOption are read later when RechargeStatusActivity is started.
 */
package com.ixvirio.app.feature.mobilepay.view.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.common.view.activity.TitleBarActivity;
import com.ixvirio.app.data.store.LocalStore;
import com.ixvirio.app.feature.mobilepay.R;
import com.ixvirio.app.feature.mobilepay.internal.di.components.RechargeComponentBuilder;
import com.ixvirio.app.feature.mobilepay.internal.di.components.RechargeStatusComponent;
import com.ixvirio.app.feature.mobilepay.internal.di.modules.RechargeModule;
import com.ixvirio.app.feature.mobilepay.model.PayOrder;
import com.ixvirio.app.feature.mobilepay.model.PhoneLocation;
import com.ixvirio.app.feature.mobilepay.model.RechargeOption;
import com.ixvirio.app.feature.mobilepay.model.RechargeOrder;
import com.ixvirio.app.feature.mobilepay.presenter.RechargePresenter;
import com.ixvirio.app.feature.mobilepay.view.RechargeView;
import com.ixvirio.app.feature.mobilepay.view.adapter.RechargeOptionAdapter;
import com.ixvirio.app.feature.mobilepay.view.adapter.RechargePagerAdapter;
import com.ixvirio.app.feature.mobilepay.view.decoration.SpaceItemDecoration;
import com.ixvirio.app.feature.mobilepay.view.dialog.PayTypeDialog;
import com.ixvirio.app.pay.PayCallback;
import com.ixvirio.app.pay.PayHelper;
import com.ixvirio.app.ui.component.view.CannotSlidingViewpager;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.LoadingDialog;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeOptionsActivity extends TitleBarActivity implements View.OnClickListener, RechargeView, PayCallback {

    @Inject
    RechargePresenter presenter;
    @BindView(com.ixvirio.app.R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
    LinearLayout mContacts;
    @BindView(com.ixvirio.app.R.style.Base_Theme_AppCompat_Dialog_FixedSize)
    ImageView mMyAvatar;
    @BindView(com.ixvirio.app.R.style.Base_Theme_AppCompat_Dialog_MinWidth)
    ImageView mMyAvatarSelect;
    @BindView(com.ixvirio.app.R.style.Base_Theme_AppCompat_Light_DarkActionBar)
    TextView mMyName;
    @BindView(com.ixvirio.app.R.style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item)
    ImageView mLoverAvatar;
    @BindView(com.ixvirio.app.R.style.Base_Theme_AppCompat_CompactMenu)
    ImageView mLoverAvatarSelect;
    @BindView(com.ixvirio.app.R.style.Base_Theme_AppCompat_Dialog_Alert)
    TextView mLoverName;
    @BindView(com.ixvirio.app.R.style.Base_Theme_AppCompat_Light_Dialog_FixedSize)
    EditText mNumber;
    @BindView(com.ixvirio.app.R.style.Base_ThemeOverlay_AppCompat)
    ImageView mDelete;

    @BindView(com.ixvirio.app.R.style.Base_ThemeOverlay_AppCompat_Dark)
    TextView mDataSelect;
    @BindView(com.ixvirio.app.R.style.Base_ThemeOverlay_AppCompat_ActionBar)
    TextView mRechargeSelect;
    @BindView(com.ixvirio.app.R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth) TextView mNameTv;
    @BindView(com.ixvirio.app.R.style.Base_ThemeOverlay_AppCompat_Dark_ActionBar) protected CannotSlidingViewpager mViewPager;

    @Inject
    Handler handler;

    @Inject
    LocalStore preferences;

    /**
     * Non-null only between showLoading and hideLoading; onOrderReady uses whether it is still
     * showing to decide whether an order is still being waited for.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Page 0 of the pager, holding the options of type 1; secondRecycler is page 1 and holds the
     * options of type 2, matching setOptionsData and the two tabs.
     */
    protected RecyclerView firstRecycler;

    protected RecyclerView secondRecycler;

    private RechargeStatusComponent injectComponent;

    private RechargeOptionAdapter firstAdapter;
    private RechargeOptionAdapter secondAdapter;

    private RechargePagerAdapter pagerAdapter;

    /**
     * Set in onPayResult when the order status is 1 and read by onPayStarted to query that order;
     * null until a pay order has come back with status 1.
     */
    PayOrder payOrder;
    /**
     * Name shown in front of the location label; it survives between edits, so with contacts
     * lookup turned off it still holds the name taken from a picked contact.
     */
    private String contactName;

    private PayTypeDialog pickerDialog;

    /**
     * Order delivered by onOrderReady; onPaidResult and onPayFailed read its price, so both rely
     * on it having been set first.
     */
    RechargeOrder pendingResult;

    /**
     * The digits-only number captured when an option is tapped, or the raw number of a picked
     * contact; it is passed to the status screen.
     */
    private String photoNumber;

    private int rechargeType = 1;    //1 话费充值 2 流量充值

    private PayHelper paymentHelper;

    private String selectedOption;

    /**
     * Back-off delay in milliseconds shared by the order-query and pay-order retries. It starts at
     * 100 and doubles after each posted retry (100, 200 ... 6400), so at most seven retries run
     * before the value passes 10000, the timeout tip shows and the delay goes back to 100.
     */
    private long retryDelay = 100l;

    /**
     * False after a contact is picked, so onTextChange keeps the picked name instead of querying
     * contacts; the delete icon and any edit that clears a shown name set it back to true.
     */
    private boolean needContactLookup = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViews uses them, and the presenter needs its view before
        // reset.
        ButterKnife.bind(this);
        presenter.setView(this);
        initViews();
        presenter.reset();
    }

    private void initViews() {
        // Both pages are inflated without a parent and handed to the pager adapter as its two
        // pages.
        firstRecycler = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.view_recyclerview, null);
        secondRecycler = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.view_recyclerview, null);
        setupRecyclers(firstRecycler,secondRecycler);
        pagerAdapter = new RechargePagerAdapter(firstRecycler,secondRecycler);
        mViewPager.setAdapter(pagerAdapter);
        // Swiping between pages is turned off, so the page changes only through the two tab clicks
        // in onclick.
        mViewPager.setScrollble(false);
        ImageLoader.displayImage(mMyAvatar, presenter.getMyAvatar(), true, null);
        ImageLoader.displayImage(mLoverAvatar, presenter.getLoverAvatar(), true, null);
        mMyName.setText(presenter.getMyName());
        // The lover's name label keeps its layout text when the presenter has no name.
        if (!TextUtils.isEmpty(presenter.getLoverName())) {
            mLoverName.setText(presenter.getLoverName());
        }
        pickerDialog = new PayTypeDialog(this);
        pickerDialog.setOnPayTypeSelectedListener(new PayTypeSelectListener(this));
        // Runs last so that an optional notice from the launch intent opens over a fully set-up
        // screen.
        handleIntentParams();
    }


    /**
     * Gives both recyclers a three-column grid with 5dp spacing and an adapter whose item clicks
     * go to onClick, which reads the RechargeOption stored as the clicked view's tag.
     */
    private void setupRecyclers(RecyclerView firstRechargeRecycler,RecyclerView secondRecyclerTwo){
        firstRechargeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        firstAdapter = new RechargeOptionAdapter(this);
        firstAdapter.setOnItemClickListener(this);
        firstRechargeRecycler.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dip2px(this, 5f)));
        firstRechargeRecycler.setAdapter(firstAdapter);

        firstRechargeRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        firstRechargeRecycler.setScrollbarFadingEnabled(true);
        secondRecyclerTwo.setOverScrollMode(View.OVER_SCROLL_NEVER);
        secondRecyclerTwo.setScrollbarFadingEnabled(true);

        secondRecyclerTwo.setLayoutManager(new GridLayoutManager(this, 3));
        secondRecyclerTwo.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dip2px(this, 5f)));
        secondAdapter = new RechargeOptionAdapter(this);
        secondAdapter.setOnItemClickListener(this);
        secondRecyclerTwo.setAdapter(secondAdapter);
    }

    /**
     * Dispatches clicks on the contacts row, the delete icon, both avatar selectors and both tabs
     * by comparing the view id.
     */
    @OnClick({ 2131361949, 2131361952, 2131361947, 2131361944, 2131361954, 2131361953 })
    public void onclick(View view) {
        int id = view.getId();
        if (R.id.ll_contacts == id) {
            pickContact();
        } else if (R.id.iv_delete == id) {
            // Clearing the field resets the presenter's state and allows a contacts lookup again
            // for the next number.
            mNumber.setText(null);
            mNameTv.setText(null);
            needContactLookup = true;
            presenter.reset();
            mDelete.setVisibility(View.GONE);
        } else if (R.id.iv_lover_avatar_select == id) {
            String loverPhoneNumber = presenter.getLoverPhone();
            if (TextUtils.isEmpty(loverPhoneNumber)) {
                this.showAlert(-1, R.string.recharge_lover_phone_not_bind);
            } else if ("single".equals(loverPhoneNumber)) {
                this.showAlert(-1, R.string.recharge_single_hint);
            } else {
                // setText runs onTextChange at once, which clears both avatar marks, so the mark
                // for the chosen person is set after the text; formatPhoneNumber alerts and leaves
                // the digits ungrouped if the number is not 11 digits.
                mNumber.setText(formatPhoneNumber(loverPhoneNumber));
                mNameTv.setText(presenter.getLoverName());
                mLoverAvatarSelect.setImageResource(R.drawable.recharge_selector);
                mMyAvatarSelect.setImageResource(0);
            }
        } else if (R.id.iv_my_avatar_select == id) {
            String myPhoneNumber = presenter.getMyPhone();
            if (TextUtils.isEmpty(myPhoneNumber)) {
                this.showAlert(-1, R.string.recharge_phone_not_bind);
            } else {
                mNumber.setText(formatPhoneNumber(myPhoneNumber));
                mNameTv.setText(presenter.getMyName());
                mMyAvatarSelect.setImageResource(R.drawable.recharge_selector);
                mLoverAvatarSelect.setImageResource(0);
            }
        } else if (R.id.tv_data_select == id) {
            // The data tab shows page 1 and sets type 2; options reload at once only when the
            // field holds exactly 11 digits once spaces are removed.
            mViewPager.setCurrentItem(1);
            updateTabState(1);
            rechargeType = 2;
            String photoNumber = mNumber.getText().toString().replace(" ", "");
            if (11 == photoNumber.length()) {
                presenter.loadOptions(rechargeType, photoNumber);
            }
        } else if (R.id.tv_recharge_select == id) {
            mViewPager.setCurrentItem(0);
            updateTabState(0);
            rechargeType = 1;
            String photoNumber = mNumber.getText().toString().replace(" ", "");
            if (11 == photoNumber.length()) {
                presenter.loadOptions(rechargeType, photoNumber);
            }
        }
    }

    /**
     * Position 0 highlights the call-credit tab and 1 the data tab by text colour and bottom-line
     * drawable; from API 23 Context.getColor is used, and below that Resources.getColor.
     */
    private void updateTabState(int position){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            mDataSelect.setTextColor(getColor((position==0)?R.color.recharge_options_unselected:R.color.recharge_options_selected));
            mRechargeSelect.setTextColor(getColor((position==0)?R.color.recharge_options_selected:R.color.recharge_options_unselected));
        }else{
            mDataSelect.setTextColor(getResources().getColor((position==0)?R.color.recharge_options_unselected:R.color.recharge_options_selected));
            mRechargeSelect.setTextColor(getResources().getColor((position==0)?R.color.recharge_options_selected:R.color.recharge_options_unselected));
        }
        mDataSelect.setCompoundDrawablesWithIntrinsicBounds(0,0,0,(position==0)? R.drawable.shape_option_unselected_bottom_line: R.drawable.shape_option_selected_bottom_line);
        mRechargeSelect.setCompoundDrawablesWithIntrinsicBounds(0,0,0,(position==0)? R.drawable.shape_option_selected_bottom_line:R.drawable.shape_option_unselected_bottom_line);
    }

    @OnTextChanged(2131361950)
    void onTextChange(CharSequence charSequence, int start, int before, int count) {
        // Any edit clears both avatar marks; the avatar and number-complete branches set a mark
        // again afterwards.
        mLoverAvatarSelect.setImageResource(0);
        mMyAvatarSelect.setImageResource(0);
        LogUtil.debug("charSequence.length: {},start: {},before: {},count {}", charSequence.length(), start, before, count);
        int length = charSequence.length();
        // When one character was inserted and the text now has 3 or 8 characters, a space is
        // appended and the cursor moved past it: "138" becomes "138 " and "138 1234" becomes "138
        // 1234 ". The setText re-enters this method with 4 or 9 characters, which this branch
        // ignores.
        if ((length == 3 || length == 8) && length > start && count == 1) {
            mNumber.setText(charSequence + " ");
            mNumber.setSelection(length + 1);
            LogUtil.debug("CharSequence {}", String.format(this.getString(R.string.recharge_number_format),charSequence));
        }

        // At 10 characters after a deletion or replacement, the location is queried for the
        // stripped digits, 8 of them for "138 1234 5".
        if (10 == charSequence.length() && before > 0) {
            presenter.queryLocation(mNumber.getText().toString().replace(" ", ""));
        }

        if(charSequence.length() > 0){
            mDelete.setVisibility(View.VISIBLE);
        }else{
            mDelete.setVisibility(View.GONE);
        }
        // While a name is shown, any length other than 11 clears it, resets the presenter and
        // turns contacts lookup back on; a complete formatted number has 13 characters, so this
        // also runs just before the branch below rebuilds the name.
        if(mNameTv.getText().length() > 0 && 11 != charSequence.length()){
            presenter.reset();
            mNameTv.setText(null);
            needContactLookup = true;
        }

        // 13 characters is a complete formatted number: 11 digits and two spaces.
        if (length == 13) {
            String photoNumber = mNumber.getText().toString().replace(" ", "");
            if (presenter.isPhoneNumber(photoNumber)) {
                presenter.loadOptions(rechargeType, photoNumber);
                presenter.queryLocation(photoNumber);
                // The name is chosen in this order: own number, then lover's number, then a
                // contacts query when allowed. Otherwise the previous contactName stays, and an
                // empty result falls back to the not-in-contacts text.
                if (photoNumber.equals(presenter.getMyPhone())) {
                    mMyAvatarSelect.setImageResource(R.drawable.recharge_selector);
                    contactName = presenter.getMyName();
                } else if ((photoNumber.equals(presenter.getLoverPhone()))) {
                    mLoverAvatarSelect.setImageResource(R.drawable.recharge_selector);
                    contactName = presenter.getLoverName();
                } else if(needContactLookup){
                    contactName = findContactName(photoNumber);
                }
                LogUtil.debug("mName {}", contactName);
                contactName = TextUtils.isEmpty(contactName) ? this.getString(R.string.recharge_not_in_contact) : contactName;
                String curName = mNameTv.getText().toString();
                // The name is put in front of whatever the label already holds, so a location
                // appended earlier stays after it.
                mNameTv.setText(contactName + curName);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    mNameTv.setTextColor(getColor(R.color.recharge_options_unselected));
                }else{
                    mNameTv.setTextColor(getResources().getColor(R.color.recharge_options_unselected));
                }
            } else {
                mNameTv.setText(this.getString(R.string.recharge_not_photo_number));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    mNameTv.setTextColor(getColor(R.color.recharge_not_photo_number));
                }else{
                    mNameTv.setTextColor(getResources().getColor(R.color.recharge_not_photo_number));
                }
            }
            DensityUtil.hideSoftInput(this);
        }

        // Past 13 characters the text is cut back to 13 with the cursor at the end; that setText
        // re-enters this method with length 13 and runs the complete-number branch.
        if (length > 13) {
            mNumber.setText(charSequence.subSequence(0, 13));
            mNumber.setSelection(13);
            DensityUtil.hideSoftInput(this);
        }
    }

    /**
     * A titleId of -1 means the alert shows only its message.
     */
    public void showAlert(int titleId, int msgId) {
        ConfirmDialog mAlert = new ConfirmDialog(this);
        mAlert.setMessage(msgId);
        if (-1 != titleId) {
            mAlert.setTitle(titleId);
        }
        mAlert.setButtonStyle(CommonDialog.BUTTON_STYLE_DEFAULT);
        mAlert.setConfirmButton(R.string.recharge_i_know, new AlertConfirmListener(this));
        mAlert.show();
    }

    @Override
    public void setOptionsData(List<RechargeOption> models, int type) {
        switch (type) {
            case 1:
                firstAdapter.setData(models);
                break;
            case 2:
                secondAdapter.setData(models);
                break;
            default:
                break;
        }
    }

    /**
     * Matches phone rows whose number column ("data1") equals phoneNum exactly, so a contact saved
     * with spaces, dashes or a country prefix does not match the plain 11 digits. Returns the
     * first row's display name, or null when there is no cursor or no row.
     */
    public String findContactName(String phoneNum) {
        String contactName = null;
        Cursor cursor;
        String[] cols = {"display_name", "data1"};
        String where = "data1 = ?";
        String[] whereArgs = {phoneNum};
        String sortOrder = null;
        cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cols, where, whereArgs, sortOrder);
        if (cursor == null) {
            LogUtil.debug("getPeople null");
            return null;
        }
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            break;
        }
        cursor.close();
        return contactName;
    }

    @Override
    public void onLocateSuccess(PhoneLocation location) {
        String curName = mNameTv.getText().toString();
        LogUtil.debug("addLocateSuccess {} ,addLocateSuccess{} , ", location.getProvince(), location.getCity());
        if (!curName.contains("(")) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(curName);
            stringBuffer.append("(");
            if (TextUtils.isEmpty(location.getProvince())) {
                stringBuffer.append(this.getString(R.string.recharge_location_unknown));
            } else {
                stringBuffer.append(location.getProvince());
                stringBuffer.append(location.getCity());
            }
            stringBuffer.append(")");
            mNameTv.setText(stringBuffer.toString());
        }
    }

    @Override
    public void onOrderReady(RechargeOrder order) {
        // Only acts while the cancelable loading dialog from onClick is still showing, so an order
        // that arrives after the user dismissed it is dropped; the back-off is reset either way.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            this.hideLoading();
            pickerDialog.show();
            pendingResult = order;
        }
        retryDelay = 100l;
    }

    @Override
    public void onOrderQueryRetry(final long orderId) {
        if(retryDelay <10000){
            handler.postDelayed(new OrderQueryRetryRunnable(this,orderId),retryDelay);
            retryDelay = retryDelay * 2l;
        }else{
            retryDelay = 100l;
            this.hideLoading();
            LoadingDialog.showTip(this, R.string.recharge_order_create_timeout, 1500l);
        }
    }

    @Override
    public void onError() {
        this.hideLoading();
    }

    @Override
    public void onPayResult(PayOrder order, final int wechatPayChannel) {
        // Status 1 means the pay order is usable: it is kept for onPayStarted and paid through a
        // PayHelper that is created once and reused. Any other status retries with the same
        // channel on the shared back-off.
        if (1 == order.getStatus()) {
            payOrder = order;
            if (paymentHelper == null) {
                paymentHelper = new PayHelper(this);
            }
            paymentHelper.pay(this, order.getPayInfo());
        } else {
            if(retryDelay <10000){
                handler.postDelayed(new PayRetryRunnable(this,wechatPayChannel),retryDelay);
                retryDelay = retryDelay * 2l;
            }else{
                retryDelay = 100l;
                LoadingDialog.showTip(this, R.string.recharge_pay_timeout, 1500l);
            }
        }
    }

    @Override
    public void onPaidResult(boolean payed) {
        if (payed) {
            Intent intent = new Intent();
            intent.putExtra("result_type", 5);
            intent.putExtra("result_price", pendingResult.getPrice());
            intent.putExtra("result_photo_number", photoNumber);
            intent.putExtra("result_option", selectedOption);
            // Request code 4 falls into the default branch of onActivityResult, which forwards OK
            // results to the payment helper.
            startActivityForResult(intent.setClass(this, RechargeStatusActivity.class), 4);
        } else {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setButtonStyle(CommonDialog.BUTTON_STYLE_DEFAULT);
            dialog.showChoice(R.string.recharge_is_apid_successful, R.string.recharge_paid_fail, new PaidFailListener(this), R.string.recharge_paid_success, new PaidSuccessListener(this));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void selectPayType(int wechatChannel) {
        presenter.createPayOrder(wechatChannel);
    }

    public void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 1 is the one onActivityResult treats as the contact picker.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Builds the recharge component from the application component, the activity module and a
        // new RechargeModule, then injects presenter, handler and preferences.
        injectComponent = RechargeComponentBuilder.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).rechargeModule(new RechargeModule()).build();
        injectComponent.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are handled.
        if (resultCode == RESULT_OK) {
            // Request code 1 is the contact picker; every other code is forwarded to the payment
            // helper once it exists.
            switch (requestCode) {
                case 1: //联系人选择结果返回
                    // Cleared before the number is set, so the onTextChange run triggered below
                    // keeps the picked name instead of querying contacts.
                    needContactLookup = false;
                    ContentResolver cr = getContentResolver();
                    Cursor cursor = managedQuery(intent.getData(), null, null, null, null);
                    // Reads the first row of the picked contact for its display name and id.
                    cursor.moveToFirst();
                    contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    String contactsId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactsId, null, null);
                    // Each phone number of the contact is written to the field in turn, so with
                    // several numbers the last one stays. The name is set after the number so that
                    // it replaces whatever onTextChange put in the label.
                    while (phoneCursor.moveToNext()) {
                        photoNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        String formattedNumber = formatPhoneNumber(photoNumber);
                        mNumber.setText(formattedNumber);
                        mNameTv.setText(contactName);
                        mNumber.setSelection(mNumber.getText().length());
                        mDelete.setVisibility(View.VISIBLE);
                    }
                    phoneCursor.close();
                    break;
                default:
                    if (paymentHelper != null) {
                        paymentHelper.onActivityResult(requestCode, resultCode, intent);
                    }
                    break;
            }
        }
    }

    //处理从电话拿出手机号的格式
    private String formatPhoneNumber(String phoneNumber) {
        // Strips spaces, dashes and brackets, then reduces a 14-character "+"-prefixed number to
        // its last 11 digits. For example, "+8613812345678" becomes "13812345678" and then
        // "138 1234 5678".
        phoneNumber = phoneNumber.replaceAll("[\\s\\-()]", "");
        int length = phoneNumber.length();
        if (phoneNumber.startsWith("+") && 14 == length) {
            phoneNumber = phoneNumber.substring(length - 11, length);
            length = phoneNumber.length();
        }
        if (11 == length && isDigits(phoneNumber)) {
            phoneNumber = phoneNumber.substring(0, 3) + " "
                    + phoneNumber.substring(3, 7) + " "
                    + phoneNumber.substring(7, 11);
        } else {
            // Any other result alerts the user and is returned ungrouped: "12345" stays "12345".
            showAlert(-1, R.string.recharge_not_available_photo_number);
        }

        return phoneNumber;
    }

    //判断是否全是数字
    public boolean isDigits(String str) {
        // The pattern also accepts an empty string; formatPhoneNumber only calls this with 11
        // characters.
        Pattern pattern = Pattern.compile("^[0-9]*$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Reads an optional JSON "params" extra; when it has an "id", a notice is shown using
     * "alert_title" and "alert_content". Malformed JSON is only printed.
     */
    private void handleIntentParams() {
        Intent intent = getIntent();
        if (intent != null) {
            String paramsText = intent.getStringExtra("params");
            if (!TextUtils.isEmpty(paramsText)) {
                try {
                    JSONObject jsonObject = new JSONObject(paramsText);
                    if (jsonObject.has("id")) {
                        showThirdPartyClaim(jsonObject.optString("id"), jsonObject.optString("alert_title"), jsonObject.optString("alert_content"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showThirdPartyClaim(String id, String title, String content) {
        // The notice shows only for a non-empty id whose "THIRD_PARTY_CLAIM_" + id preference is
        // still false; its confirm listener receives the id.
        if (!TextUtils.isEmpty(id) && !preferences.getBoolean("THIRD_PARTY_CLAIM_" + id, false)) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setContentGravity(1);
            dialog.setTopImage(null);
            dialog.setButtonStyle(CommonDialog.BUTTON_STYLE_DEFAULT);
            dialog.hideCancelButton();
            dialog.setTitleText(title);
            dialog.setContentText(content);
            dialog.setConfirmButton(R.string.recharge_i_know, new ThirdPartyClaimListener(this, id));
            dialog.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        RechargeOption rechargeOption = (RechargeOption)view.getTag();
        rechargeOption.getPrice();
        // Option name and digits-only number are kept for the status screen; the order is flagged
        // for the lover when the number equals the lover's phone.
        selectedOption  = rechargeOption.getName();
        photoNumber = mNumber.getText().toString().replace(" ", "");
        LogUtil.debug("number {}" ,photoNumber);

        presenter.createOrder(photoNumber, rechargeOption.getName(), rechargeOption.getId(), rechargeOption.getPrice(), photoNumber.equals(presenter.getLoverPhone()), rechargeType);
        // The loading dialog is cancelable; onOrderReady ignores orders once it is no longer
        // showing.
        this.showLoading(this.getString(R.string.recharge_order_creating), true);
    }

    @Override
    public void onPayStarted(String orderDetailURL) {
        presenter.queryOrderStatus(payOrder.getOrderId());
    }

    @Override
    public void onPayFailed(String errorMsg) {
        Intent intent = new Intent();
        intent.putExtra("result_type", 4);
        intent.putExtra("result_price", pendingResult.getPrice());
        intent.putExtra("result_photo_number", photoNumber);
        intent.putExtra("result_option", selectedOption);
        startActivityForResult(intent.setClass(this, RechargeStatusActivity.class), 4);
    }

    @Override
    public void onPayPending(String orderDetailURL) {

    }

    @Override
    public void onPayError(String errorMsg) {

    }

    /**
     * Hides any earlier dialog first, so at most one loading dialog is held; nothing is shown once
     * the activity is finishing.
     */
    public void showLoading(String text, boolean isCancel) {
        this.hideLoading();
        if (this.isFinishing()) {
            return;
        }
        this.loadingDialog = LoadingDialog.create(this);
        this.loadingDialog.setCancelable(isCancel);
        if (text != null) {
            this.loadingDialog.setMessage(text);
        }
        if (!this.loadingDialog.isShowing() && !this.isFinishing()) {
            this.loadingDialog.show();
        }
    }

    /**
     * Dismisses only a showing dialog of a live activity, but always clears the field, so
     * onOrderReady sees no request pending.
     */
    public void hideLoading() {
        if (!this.isFinishing() && this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        this.loadingDialog = null;
    }
}
