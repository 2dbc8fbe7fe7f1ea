package com.ixvirio.app.classes.street;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.street.widget.StreetProductInfoWithPriceLayout;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.pay.PayHandleActivity;
import com.ixvirio.router.Router;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.data;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The street screens that an order or a product opens, on the server stand-in: the delivery and the contact of an
 * order's page, the result of paying from the order list, a product's detail page, and a comment on a product.
 */
@RunWith(RobolectricTestRunner.class)
public class StreetOrderScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    /** Asks the server stand-in as a shop's back office would; answers the id of the item kept. */
    private static int add(String pathAndQuery) throws Exception {
        return data(pathAndQuery).optInt("id");
    }

    private static String encoded(String text) throws Exception {
        return URLEncoder.encode(text, StandardCharsets.UTF_8.name());
    }

    /** An order of one blue mug at 12.00, in the state given, that may be paid for an hour. */
    private static int order(int state) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        return add("/street/v1/order/add?state=" + state + "&count=1&created_at=" + now + "&expire_time=" + (now + 3600)
                + "&product=" + encoded("{\"id\":1,\"title\":\"Blue mug\"}") + "&sku=" + encoded("{\"id\":1,\"price\":1200}")
                + "&contact=" + encoded("{\"receiver\":\"Ann\",\"phone\":\"13800000000\",\"address\":\"1 Lake Road\"}"));
    }

    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static StreetOrderDetailActivity orderPage(int order) throws Exception {
        StreetOrderDetailActivity page = build(StreetOrderDetailActivity.class, Router.Street.createStreetOrderDetailStation()
                .setOrderId(order).createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(page.getWindow().getDecorView(), "Blue mug"));
        return page;
    }

    @Test
    public void anOrderSentShowsItsDeliveryNewestFirst() throws Exception {
        int order = order(2);
        add("/street/v1/delivery/track/add?order_id=" + order + "&context=Left%20the%20shop&time=05-01%2009:00");
        add("/street/v1/delivery/track/add?order_id=" + order + "&context=Arrived&time=05-02%2010:00");
        StreetOrderDetailActivity page = orderPage(order);
        page.findViewById(R.id.street_order_detail_left_op_btn).performClick();

        Activity delivery = build(StreetDeliveryActivity.class, shadowOf(page).getNextStartedActivity());
        waitFor(() -> shows(delivery.getWindow().getDecorView(), "Left the shop"));
        assertEquals("Arrived", ((TextView) delivery.findViewById(R.id.mall_order_delivery_info_txt)).getText().toString());
    }

    @Test
    public void theContactOfAnOrderSendsToTheShopAndShowsItsAnswer() throws Exception {
        int order = order(1);
        StreetOrderDetailActivity page = orderPage(order);
        StreetProductInfoWithPriceLayout product = (StreetProductInfoWithPriceLayout)
                ((FrameLayout) page.findViewById(R.id.street_order_detail_product_container)).getChildAt(0);
        product.getLeftOpBtn().performClick();
        Intent contact = shadowOf(page).getNextStartedActivity();

        Activity feedback = build(StreetFeedbackActivity.class, contact);
        ((TextView) feedback.findViewById(R.id.street_feedback_input)).setText("Where is it?");
        feedback.findViewById(R.id.street_feedback_send_btn).performClick();
        waitFor(() -> ((TextView) feedback.findViewById(R.id.street_feedback_input)).length() == 0);
        assertEquals(String.valueOf(order), AppServer.sent("street/feedback/post").get("order_id"));

        add("/street/v1/feedback/reply?order_id=" + order + "&content=" + encoded("On its way"));
        Activity again = build(StreetFeedbackActivity.class, contact);
        waitFor(() -> shows(again.getWindow().getDecorView(), "On its way"));
        assertTrue(shows(again.getWindow().getDecorView(), "Where is it?"));
    }

    @Test
    public void payingFromTheOrderListShowsWhatCameOfIt() throws Exception {
        order(0);
        StreetOrderActivity list = build(StreetOrderActivity.class, Router.Street.createStreetOrderStation()
                .setOrderIndex(1).createIntent(RuntimeEnvironment.getApplication()));
        ListView[] orders = new ListView[1];
        waitFor(() -> (orders[0] = listWithRows(list.getWindow().getDecorView())) != null);
        // The order list's pager gets no height in the written layout on Robolectric's screen: its list is laid out alone.
        orders[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        orders[0].layout(0, 0, 1080, 1920);
        assertTrue(shows(orders[0], "Blue mug"));
        find(orders[0], list.getString(R.string.street_order_pay_btn)).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_zhifubao_layout).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null);

        // The payment stand-in answers unpaid, through the relay screen.
        ShadowActivity.IntentForResult relayed = shadowOf(list).getNextStartedActivityForResult();
        PayHandleActivity relay = build(PayHandleActivity.class, relayed.intent);
        Intent payIntent = shadowOf(relay).getNextStartedActivityForResult().intent;
        Activity payment = build(PaymentActivity.class, payIntent);
        shadowOf(relay).receiveResult(payIntent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        shadowOf(list).receiveResult(relayed.intent, shadowOf(relay).getResultCode(), shadowOf(relay).getResultIntent());

        Activity remind = build(StreetOrderRemindActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(shows(remind.getWindow().getDecorView(), remind.getString(R.string.street_pay_failed)));
        assertTrue(shows(remind.getWindow().getDecorView(), "￥ 12.00"));
    }

    @Test
    public void aProductsDetailOpensItsPage() throws Exception {
        int product = add("/street/v1/product/add?title=Blue%20mug&price=1200&detail_page=" + encoded("<p>Made of clay</p>"));
        StreetProductDetailActivity page = build(StreetProductDetailActivity.class, Router.Street.createStreetProductDetailStation()
                .setProductId(product).createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(page.getWindow().getDecorView(), "Blue mug"));
        page.findViewById(R.id.product_detail_layout).performClick();

        Activity detail = build(StreetWebPageActivity.class, shadowOf(page).getNextStartedActivity());
        assertTrue(shows(detail.getWindow().getDecorView(), detail.getString(R.string.street_product_detail)));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.street_web_view)).getLastLoadDataWithBaseURL().data.contains("Made of clay"));
    }

    @Test
    public void aCommentWrittenOnAProductShowsInItsComments() throws Exception {
        int product = add("/street/v1/product/add?title=Blue%20mug&price=1200");
        StreetCommentsAvtivity comments = build(StreetCommentsAvtivity.class, Router.Street.createStreetCommentsStation()
                .setProductId(product).createIntent(RuntimeEnvironment.getApplication()));
        ((TitleBarView) comments.findViewById(R.id.titleBar)).getRightTextView().performClick();
        waitFor(() -> shadowOf(comments).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult write = shadowOf(comments).getNextStartedActivityForResult();

        StreetCommentProductActitvity comment = build(StreetCommentProductActitvity.class, write.intent);
        ((TextView) comment.findViewById(R.id.street_input_content_edit)).setText("Holds tea well");
        ((TitleBarView) comment.findViewById(R.id.titleBar)).getRightTextView().performClick();
        waitFor(comment::isFinishing);
        shadowOf(comments).receiveResult(write.intent, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        waitFor(() -> shows(comments.getWindow().getDecorView(), "Holds tea well"));
    }

    @Test
    public void aCommentReportedForAnotherReasonSendsTheReasonWritten() throws Exception {
        int product = add("/street/v1/product/add?title=Blue%20mug&price=1200");
        int comment = add("/street/v1/comment/add?product_id=" + product + "&content=" + encoded("Too small"));
        StreetCommentsAvtivity comments = build(StreetCommentsAvtivity.class, Router.Street.createStreetCommentsStation()
                .setProductId(product).createIntent(RuntimeEnvironment.getApplication()));
        ListView[] rows = new ListView[1];
        waitFor(() -> (rows[0] = listWithRows(comments.getWindow().getDecorView())) != null);
        rows[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows[0].layout(0, 0, 1080, 1920);
        rows[0].findViewById(R.id.mall_report_icon_layout).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), comments.getString(R.string.forum_report_reason_other)).performClick();

        StreetCommentProductActitvity report = build(StreetCommentProductActitvity.class,
                shadowOf(comments).getNextStartedActivityForResult().intent);
        ((TextView) report.findViewById(R.id.street_input_content_edit)).setText("Not about the mug");
        ((TitleBarView) report.findViewById(R.id.titleBar)).getRightTextView().performClick();
        waitFor(report::isFinishing);
        assertEquals(String.valueOf(comment), AppServer.sent("street/comment/report").get("comment_id"));
        assertEquals("Not about the mug", AppServer.sent("street/comment/report").get("content"));
    }

    /** The first list under root that holds rows. */
    private static ListView listWithRows(View root) {
        if (root instanceof ListView && ((ListView) root).getCount() > 0) {
            return (ListView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = listWithRows(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text view under root with the text. */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.getVisibility() == View.VISIBLE) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}
