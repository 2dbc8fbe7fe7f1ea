/*
 * Screen for creating or editing one shipping contact. onCreate reads the mode and, in edit mode,
 * the existing Contact from the router station, fills or prepares the form, and then wires the
 * listeners. The title bar's right button validates the input and sends an add or modify request
 * through StreetHttpHelper. Delete is wired only in edit mode. Network callbacks push UI work to
 * the main handler. A successful request ends the screen with RESULT_OK, and after add or modify
 * it also returns the saved Contact as an extra. mContact is the shared state: the default toggle
 * writes to it, and the requests read its id and default flag.
 */
package com.ixvirio.app.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.street.model.Contact;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.ui.component.view.AddressPicker.ProvincePicker;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.ValidatorUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;
import com.ixvirio.router.street.StreetAddOrEditAddressStation;

import org.json.JSONException;
import org.json.JSONObject;

public class StreetAddOrEditAddressActivity extends StreetBaseActivity {

    private EditText nameEditTxt;
    private EditText phoneEditTxt;
    private EditText addressDetailEditTxt;
    private TextView provinceEditTxt;
    private ProvincePicker provincePicker;
    private LinearLayout isDefaultLayout;
    private Button delBtn;
    private ImageView isDefaultToggleBtn;

    /**
     * In add mode this is a fresh Contact that only carries the default flag and id into the
     * request. In edit mode it is the contact passed through the router.
     */
    private Contact mContact;
    private boolean isEditMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StreetAddOrEditAddressStation station = Router.Street.getStreetAddOrEditAddressStation(getIntent());
        isEditMode = station.getIsEditMode();

        // initView must run first because initEditView, initAddView and bindLinster all use the
        // views it finds.
        initView();
        if (isEditMode) {
            mContact = (Contact) station.getContact();
            initEditView();
        } else {
            mContact = new Contact();
            initAddView();
        }
        bindLinster();
    }

    @Override
    public int getContentLayout() {
        return R.layout.street_add_or_edit_address_activity;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ScreenUtils.hideIme(StreetAddOrEditAddressActivity.this);
                addOrModifyAddressAction();
            }
        });
    }

    private void initView() {
        nameEditTxt = findViewById(R.id.street_address_name_edit_txt);
        // These caps match the validators: 15 is checkName's upper bound and 11 is
        // checkPhoneNumber's exact length.
        nameEditTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        phoneEditTxt = findViewById(R.id.street_address_phone_edit_txt);
        phoneEditTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        provinceEditTxt = findViewById(R.id.street_address_province_edit_txt);
        provincePicker = findViewById(R.id.street_provincePicker);
        addressDetailEditTxt = findViewById(R.id.street_address_detail_edit_txt);
        isDefaultLayout = findViewById(R.id.street_address_isdefault_layout);
        isDefaultToggleBtn = findViewById(R.id.street_address_isDefault_toggle_btn);
        delBtn = findViewById(R.id.street_address_del_btn);
    }

    private void initAddView() {
        mTitleBar.setTitle(R.string.mall_add_address);
        delBtn.setVisibility(View.GONE);
        // In add mode there is nothing to delete, so the button is hidden and the keyboard opens
        // on the name field.
        ScreenUtils.showIme(this, nameEditTxt);
    }

    private void initEditView() {
        delBtn.setVisibility(View.VISIBLE);
        nameEditTxt.setText(mContact.getReceiver());
        phoneEditTxt.setText(mContact.getPhone());
        provinceEditTxt.setTextColor(getResources().getColor(R.color.mall_address_edit_txt_color));
        // The stored region is comma-separated but is shown with spaces. addOrModifyAddressAction
        // turns the spaces back into commas before sending, so "A,B,C" displays as "A B C".
        provinceEditTxt.setText(mContact.getProvinceCityZone().replace(",", " "));
        addressDetailEditTxt.setText(mContact.getAddress());
        setisDefaultToggleBtn(mContact.isDefault());
        // A region string of exactly 3 characters is the same length checkProvince rejects, and
        // the picker is not seeded in that case. Any other string is split on commas, and its
        // first three parts seed the picker.
        if (mContact.getProvinceCityZone().length() != 3) {
            String[] p_c_z = mContact.getProvinceCityZone().split(",");
            provincePicker.setInitData(p_c_z[0], p_c_z[1], p_c_z[2]);
        }
    }

    private void setisDefaultToggleBtn(boolean flag) {
        if (flag) {
            isDefaultToggleBtn.setImageResource(R.drawable.common_toggle_on);
        } else {
            isDefaultToggleBtn.setImageResource(R.drawable.common_toggle_off);
        }
    }

    private void bindLinster() {
        // Touching any text field hides the region picker. The listener returns false, so the
        // field still receives the touch and gains focus.
        nameEditTxt.setOnTouchListener(touchListener);
        phoneEditTxt.setOnTouchListener(touchListener);
        addressDetailEditTxt.setOnTouchListener(touchListener);

        provincePicker.setProvincePickerListener(new ProvincePicker.ProvincePickerListener() {
            @Override
            public void onDateChange(String province, String city, String area) {
            }

            @Override
            public void onDateChange(String provinceString) {
                // Switches to the same text colour initEditView uses for a filled region.
                provinceEditTxt.setTextColor(StreetAddOrEditAddressActivity.this.getResources().getColor(R.color.mall_address_edit_txt_color));
                provinceEditTxt.setText(provinceString);
            }
        });

        provinceEditTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ScreenUtils.hideIme(StreetAddOrEditAddressActivity.this);
                showProvincePicker();
            }
        });

        isDefaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ScreenUtils.hideIme(StreetAddOrEditAddressActivity.this);
                hideProvincePicker();
                toggleDefaultAction();
            }
        });
        isDefaultToggleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ScreenUtils.hideIme(StreetAddOrEditAddressActivity.this);
                hideProvincePicker();
                toggleDefaultAction();
            }
        });
        // The delete listener exists only in edit mode, which matches the button being hidden in
        // add mode.
        if (isEditMode) {
            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    hideProvincePicker();
                    delAddressAction();
                }
            });
        }
    }

    /**
     * The check fails, with a 1.5-second error hint, when the region text is exactly 3 characters
     * long.
     */
    private boolean checkProvince() {
        boolean flag = true;
        if (provinceEditTxt.getText().length() == 3) {
            flag = false;
            HintDialog.showError(this, R.string.mall_address_province_empty_error, 1500L);
        }
        return flag;
    }

    private boolean checkPhoneNumber(String phoneNum) {
        boolean flag = true;
        // The phone must be numeric and exactly 11 characters. A 10-digit entry fails, as does an
        // 11-character entry containing a letter.
        if (!ValidatorUtils.isNumeric(phoneNum) || phoneNum.length() != 11) {
            flag = false;
            HintDialog.showError(this, R.string.setting_phone_input_not_num, 1500L);
        }
        return flag;
    }

    private boolean checkName(String name) {
        boolean flag = true;
        // After trimming, the name must be 2 to 15 characters inclusive. A single character or 16
        // characters both fail.
        if (name.length() < 2 || name.length() > 15) {
            flag = false;
            HintDialog.showError(this, R.string.mall_address_name_length_error, 1500L);
        }
        return flag;
    }

    /**
     * The flag starts false. An empty detail gets its own message, and otherwise the detail must
     * be 5 to 60 characters inclusive.
     */
    private boolean checkDetailAddrss(String address) {
        boolean flag = false;
        if (address.length() == 0) {
            HintDialog.showError(this, R.string.mall_address_detail_empty_error, 1500L);
        } else if (address.length() < 5 || address.length() > 60) {
            HintDialog.showError(this, R.string.mall_address_detail_length_error, 1500L);
        } else {
            flag = true;
        }
        return flag;
    }

    private void hideProvincePicker() {
        provincePicker.setVisibility(View.GONE);
    }

    private void showProvincePicker() {
        // The picker appears 100 ms after the call. showSelectedResult runs before it becomes
        // visible.
        provincePicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(provinceEditTxt.getText().toString());
                provincePicker.showSelectedResult();
                provincePicker.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    private void toggleDefaultAction() {
        // isDefault returns a boolean while setDefault takes an int, so the flipped value is
        // stored as 1 or 0 and the toggle image is updated to match.
        boolean flag = mContact.isDefault();
        if (!flag) {
            flag = true;
        } else {
            flag = false;
        }
        setisDefaultToggleBtn(flag);
        mContact.setDefault(flag ? 1 : 0);
    }

    private void delAddressAction() {
        StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(StreetAddOrEditAddressActivity.this) {
            @Override
            public void onStart() {
                // Both the waiting dialog and its dismissal on success go through the main
                // handler, since these callbacks may not run on the UI thread.
                Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        StreetAddOrEditAddressActivity.this.showWaiting(null);
                    }
                });
                super.onStart();
            }

            @Override
            public void onSuccess(final JSONObject data) throws JSONException {
                Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        StreetAddOrEditAddressActivity.this.hideWaiting();
                        // A deletion returns RESULT_OK with no contact extra. The list screen only
                        // reloads on RESULT_OK.
                        backWithResult();
                    }
                });
                super.onSuccess(data);
            }

            @Override
            public void onError(int errCode) {
                // Error code 90031 gets the address-delete error message. Every other code falls
                // through to HttpResponse's default handling.
                StreetAddOrEditAddressActivity.this.hideWaiting();
                if (errCode == 90031) {
                    HintDialog.showError(StreetAddOrEditAddressActivity.this, R.string.mall_address_del_error, 1500L);
                } else {
                    super.onError(errCode);
                }
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                StreetAddOrEditAddressActivity.this.hideWaiting();
                if (errMsg.errCode == 90031) {
                    HintDialog.showError(StreetAddOrEditAddressActivity.this, R.string.mall_address_del_error, 1500L);
                } else {
                    super.onError(errMsg);
                }
            }
        });
        // The deletion is keyed only by the id of the contact being edited.
        streetHttpHelper.delAddress(mContact.getId());
    }

    private void addOrModifyAddressAction() {
        // The name and detail are trimmed but the phone is not, so surrounding spaces in the phone
        // make it fail the numeric check.
        final String name = nameEditTxt.getText().toString().trim();
        final String phone = phoneEditTxt.getText().toString();
        final String province = provinceEditTxt.getText().toString().replace(" ", ",");
        final String address = addressDetailEditTxt.getText().toString().trim();

        // && short-circuits, so only the first failing check shows its error and no request is
        // sent.
        if (checkName(name) && checkPhoneNumber(phone) && checkProvince() && checkDetailAddrss(address)) {
            StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(StreetAddOrEditAddressActivity.this) {
                @Override
                public void onStart() {
                    Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            StreetAddOrEditAddressActivity.this.showWaiting(null);
                        }
                    });
                    super.onStart();
                }

                @Override
                public void onSuccess(final JSONObject data) throws JSONException {
                    Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            StreetAddOrEditAddressActivity.this.hideWaiting();
                            // The HTTP call can succeed while the body reports failure. In that
                            // case the server's "error" string is shown instead of leaving the
                            // screen.
                            if (data.optBoolean("success")) {
                                int contactId = mContact.getId();
                                if (data.optJSONObject("data") != null) {
                                    // When a data object comes back, its contact_id replaces the
                                    // id, which gives a new contact its id. Without that object,
                                    // mContact's id is kept.
                                    contactId = data.optJSONObject("data").optInt("contact_id");
                                }
                                // The returned Contact is built from the local form values, with
                                // only the id taken from the response.
                                Contact contact = new Contact(contactId, name, address, phone, province, mContact.getDefault());
                                backWithContact(contact);
                            } else {
                                String failReason = data.optString("error");
                                HintDialog.showError(getContext(), failReason, 1500L);
                            }
                        }
                    });
                    super.onSuccess(data);
                }

                @Override
                public void onError(int errCode) {
                    Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            StreetAddOrEditAddressActivity.this.hideWaiting();
                        }
                    });
                    super.onError(errCode);
                }

                @Override
                public void onError(HttpErrMsg errMsg) {
                    Ixvirio.getInstance().getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            StreetAddOrEditAddressActivity.this.hideWaiting();
                        }
                    });
                    super.onError(errMsg);
                }
            });
            // Edit mode sends a modify request with the existing id. Add mode sends no id.
            if (isEditMode) {
                streetHttpHelper.modifyAddress(mContact.getId(), name, phone, province, address, mContact.getDefault());
            } else {
                streetHttpHelper.addAddress(name, phone, province, address, mContact.getDefault());
            }
        }
    }

    private void backWithContact(Contact contact) {
        Intent intent = new Intent();
        // The caller reads the contact back under this key.
        intent.putExtra("street_contact_info_key", contact);
        setResult(RESULT_OK, intent);
        back(2);
    }

    private void backWithResult() {
        setResult(RESULT_OK);
        back(2);
    }

    /**
     * Shared by all three text fields, so that touching any of them closes the picker.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            hideProvincePicker();
            return false;
        }
    };

}
