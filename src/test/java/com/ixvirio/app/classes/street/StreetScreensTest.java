package com.ixvirio.app.classes.street;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.adapter.StreetProductDetailAdapter;
import com.ixvirio.app.classes.street.model.ProductInfo;
import com.ixvirio.app.classes.street.model.Sku;
import com.ixvirio.app.classes.street.model.SkuProp;
import com.ixvirio.app.classes.street.widget.StreetProductPayDialog;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.ui.wheelview.WheelView;
import com.ixvirio.router.Router;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The street screens that the app's links open, against what the server stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StreetScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** Adds an item to the stand-in's store as a shop's back office would, and returns its id. */
    private static int add(String pathAndQuery) throws Exception {
        return Screens.data(pathAndQuery).getInt("id");
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static void waitToShow(Activity page, String text) throws InterruptedException {
        View root = page.getWindow().getDecorView();
        for (int i = 0; i < 500 && !shows(root, text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(text, shows(root, text));
    }

    @Test
    public void productLinkShowsTheProductThatTheServerHolds() throws Exception {
        int id = add("/street/v1/product/add?title=Blue%20mug&desc=Holds%20tea&price=1200");
        StreetProductDetailActivity page = Robolectric.buildActivity(StreetProductDetailActivity.class,
                Router.Street.createStreetProductDetailStation().setProductId(id)
                        .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitToShow(page, "Blue mug");
        waitToShow(page, "Holds tea");
    }

    @Test
    public void aProductsGuaranteesShowWithTheirIcon() throws Exception {
        int id = add("/street/v1/product/add?title=Green%20mug&price=1200");
        StreetProductDetailActivity page = Robolectric.buildActivity(StreetProductDetailActivity.class,
                Router.Street.createStreetProductDetailStation().setProductId(id)
                        .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitToShow(page, "Green mug");
        StreetProductDetailAdapter adapter = ReflectionHelpers.getField(page, "adapter");
        adapter.refresh(adapter.parse(new JSONObject("{\"id\":" + id + ",\"title\":\"Green mug\",\"guarantees\":[\"正品保障\"]}")));
        assertTrue(((TextView) page.findViewById(R.id.flags_textview)).getText().toString().contains("正品保障"));
    }

    @Test
    public void buyingPicksTheVariantOfTheSizePickedNotOneThatBeginsWithIt() throws Exception {
        int id = add("/street/v1/product/add?title=Canvas%20shoe&price=19900");
        StreetProductDetailActivity page = Robolectric.buildActivity(StreetProductDetailActivity.class,
                Router.Street.createStreetProductDetailStation().setProductId(id)
                        .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ProductInfo shoe = new ProductInfo(new JSONObject("{\"id\":" + id + ",\"title\":\"Canvas shoe\","
                + "\"sku_props\":[{\"name\":\"颜色\",\"values\":[\"白\"]},{\"name\":\"尺码\",\"values\":[\"38.5\",\"38\"]}],"
                + "\"skus\":[{\"id\":1,\"key\":\"颜色:白;尺码:38.5\",\"quantity\":5},{\"id\":2,\"key\":\"颜色:白;尺码:38\",\"quantity\":5}]}"));
        for (SkuProp prop : shoe.getSkuProps()) prop.setContainsValuesMap(shoe.getSkus()); // as the product page reads it
        StreetProductPayDialog dialog = new StreetProductPayDialog(page);
        dialog.setProductInfo(shoe);
        Sku[] bought = new Sku[1];
        dialog.setButtonClickListener((product, sku, count, isCart) -> bought[0] = sku);
        dialog.showDialog(false);
        for (String value : new String[]{"白", "38"}) ((View) textView(dialog.getWindow().getDecorView(), value).getParent()).performClick();
        dialog.findViewById(R.id.street_pay_dialog_confirm_btn).performClick();
        assertEquals(2, bought[0].getId());
    }

    /** The text view under root that shows the text. */
    private static TextView textView(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void addressFormOffersTheRegionsOfItsData() throws Exception {
        StreetAddOrEditAddressActivity page = Robolectric.buildActivity(StreetAddOrEditAddressActivity.class,
                Router.Street.createStreetAddOrEditAddressStation().setIsEditMode(false)
                        .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        page.findViewById(R.id.street_address_province_edit_txt).performClick();
        waitToShow(page, "北京 北京 东城区");
    }

    @Test
    public void addressFormShowsTheDistrictTurnedTo() throws Exception {
        StreetAddOrEditAddressActivity page = Robolectric.buildActivity(StreetAddOrEditAddressActivity.class,
                Router.Street.createStreetAddOrEditAddressStation().setIsEditMode(false)
                        .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        page.findViewById(R.id.street_address_province_edit_txt).performClick();
        ((WheelView) page.findViewById(R.id.area)).setCurrentItem(1);
        waitToShow(page, "北京 北京 西城区");
    }

    @Test
    public void returnShipmentOffersTheDeliveryCompaniesThatTheServerHolds() throws Exception {
        add("/street/v1/delivery/company/add?name=Swift%20Parcel");
        StreetAfterSaleLogisticsActivity page = Robolectric.buildActivity(StreetAfterSaleLogisticsActivity.class,
                Router.Street.createStreetAfterSaleLogisticsStation().setOrderId(7)
                        .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) { // the wait for the list
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        page.findViewById(R.id.street_refund_reason_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.WheelViewDialogButtonOk).performClick();
        waitToShow(page, "Swift Parcel");
    }

    @Test
    public void anOrderPlacedToAnAddedAddressShowsTheAddressInItsDetail() throws Exception {
        Screens.signIn();
        int product = add("/street/v1/product/add?title=Tea%20set&price=3000");
        StreetAddOrEditAddressActivity form = Robolectric.buildActivity(StreetAddOrEditAddressActivity.class,
                Router.Street.createStreetAddOrEditAddressStation().setIsEditMode(false)
                        .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        form.findViewById(R.id.street_address_province_edit_txt).performClick();
        waitToShow(form, "北京 北京 东城区");
        ((EditText) form.findViewById(R.id.street_address_name_edit_txt)).setText("Lin Wei");
        ((EditText) form.findViewById(R.id.street_address_phone_edit_txt)).setText("13900001111");
        ((EditText) form.findViewById(R.id.street_address_detail_edit_txt)).setText("12 Garden Road");
        Screens.first(form.getWindow().getDecorView(), TitleBarView.class).getRightTextView().performClick();
        Screens.waitFor(() -> shadowOf(form).getResultIntent() != null);

        StreetProductOrderActivity order = Robolectric.buildActivity(StreetProductOrderActivity.class,
                Router.Street.createStreetProductOrderStation().setBuyProductsJson("{\"products\":[{\"product_id\":" + product
                        + ",\"sku_id\":1,\"count\":1,\"price\":3000,\"title\":\"Tea set\"}]}")
                        .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        order.findViewById(R.id.street_product_order_address_txt).performClick();
        Intent picker = shadowOf(order).getNextStartedActivity();
        shadowOf(order).receiveResult(picker, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // An order paid in an earlier test may still be the last one that the server was sent.
        Map<String, String> earlier = AppServer.sent("/street/v1/order/pay");
        order.findViewById(R.id.street_product_order_submit_btn).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pay_zhifubao_layout) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_zhifubao_layout).performClick();
        Screens.waitFor(() -> AppServer.sent("/street/v1/order/pay") != earlier);
        String placed = AppServer.sent("/street/v1/order/pay").get("order_ids").replaceAll("[\\[\\]]", "");

        StreetOrderDetailActivity detail = Robolectric.buildActivity(StreetOrderDetailActivity.class,
                Router.createStationWithUri("ixvirio://ixvirio.street.delivery?order_id=" + placed)
                        .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitToShow(detail, "Lin Wei");
        waitToShow(detail, "13900001111");
    }
}
