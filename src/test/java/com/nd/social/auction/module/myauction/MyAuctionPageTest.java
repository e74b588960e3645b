/*
 * Checks each tab of My auctions against the test server's data, for the test's current user.
 * fromHome reaches the page the way a user does, from the home list; the orders test opens MyOrder
 * directly by its URI and uses setPaid to switch the payment result between failure and success.
 * Assertions on a joined text list compare rows as comma-separated runs, so the order of texts
 * inside a row matters. The last test fires an order push and follows its unread marker from the
 * home page into the page and back.
 */
package com.nd.social.auction.module.myauction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.social.auction.model.TradeManager;
import com.nd.social.auction.module.detail.view.DetailActivity;
import com.nd.social.auction.module.myauction.view.MyAuctionActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerTestSupport;

/** My auctions: the applied, orders and ended tabs, opened the way the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class MyAuctionPageTest extends ServerTestSupport {

    /**
     * Waits for the home list before tapping "My auctions", then starts the Intent that tap
     * produced so the caller gets the new page.
     */
    private static Activity fromHome() throws Exception {
        final Activity home = open("cmp://com.nd.social.component.auction/AuctionHome");
        idleUntil(() -> texts(home).contains("Tea set"));
        tap(home, "My auctions");
        return start(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Taps the row showing the given text on the inner ListView of the pull-to-refresh list with
     * that id.
     */
    private static void tapRowOf(Activity page, int listId, String text) {
        ListView list = ((PullToRefreshListView) page.findViewById(listId)).getRefreshableView();
        tapRow(list, viewWithText(page, text));
    }

    @Test
    public void theAppliedTabShowsTheUsersStateInEachAuction() throws Exception {
        final Activity page = fromHome();
        assertEquals(MyAuctionActivity.class, page.getClass());
        idleUntil(() -> texts(page).contains("Tea set"));
        // Each applied auction shows the test user's own state in it, such as no bid yet, leading
        // or outbid.
        assertTrue(texts(page).containsAll(Arrays.asList("Tea set", "No bid yet", "Bamboo fan", "Leading",
                "Sealed book", "Outbid", "Falling clock")));
        tapRowOf(page, R.id.applied_listView, "Bamboo fan");
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // Bamboo fan is auction 103 in the server data.
        assertEquals(103, detail.getLongExtra("auctionId", 0));
    }

    @Test
    public void theEndedTabShowsWinnersAndDealPrices() throws Exception {
        final Activity page = fromHome();
        tap(page, "Ended");
        // Waits for Bob, the last winner, so all rows are in before the text is joined;
        // List.toString joins with ", ", so each check below needs a row's texts next to each
        // other in that order.
        idleUntil(() -> texts(page).contains("Winner: Bob"));
        String shown = texts(page).toString();
        assertTrue(shown, shown.contains("Bamboo fan, Deal price 200元, Sold, Winner: Alice"));
        assertTrue(shown, shown.contains("Sealed book, Deal price 90元, Sold, Winner: Bob"));
        assertTrue(shown, shown.contains("Old map, Start price 80元, Unsold"));
        tapRowOf(page, R.id.end_listView, "Sealed book");
        // Sealed book is auction 202 in the server data.
        assertEquals(202, shadowOf(page).getNextStartedActivity().getLongExtra("auctionId", 0));
    }

    @Test
    public void anEmptyTabShowsTheEmptyViewAndReloadsOnATap() throws Exception {
        // Carol has no ended auction at first, so the Ended tab shows its empty view.
        UCManager.getInstance().setCurrentUser(new User(1003, "Carol"));
        final Activity page = fromHome();
        tap(page, "Ended");
        idleUntil(() -> texts(page).contains("Nothing here yet. Tap to reload."));
        // Moves the test server's clock forward by 61 minutes, after which the reload triggered by
        // the tap must show Carol as a winner.
        server.advanceClock(61 * 60000L);
        tap(page, "Nothing here yet. Tap to reload.");
        idleUntil(() -> texts(page).contains("Winner: Carol"));
    }

    @Test
    public void theOrdersTabPaysAndConfirmsReceipt() throws Exception {
        // The orders list is opened straight through its own cmp URI, not from the home page.
        final Activity page = open("cmp://com.nd.social.component.auction/MyOrder");
        idleUntil(() -> texts(page).contains("Jade seal"));
        String shown = texts(page).toString();
        assertTrue(shown, shown.contains("Jade seal, To pay, 300元, Mail, postage free"));
        assertTrue(shown, shown.contains("Bamboo fan, Shipped, 200元, Mail, postage free, City Express: CE1234567, Confirm receipt"));
        // The minutes left to pay depend on when the test runs, so only their form is matched.
        assertTrue(shown, shown.matches(".*Pay within 23h \\d+m.*"));

        tap(page, "Pay");
        awaitToast("The payment failed");
        // Before setPaid(true) the payment fails, and the first order must stay at status 0.
        assertEquals(0, TradeManager.getInstance().getMyOrderList(0, 20).get(0).getStatus());
        setPaid(true);
        tap(page, "Pay");
        awaitToast("Paid");
        idleUntil(() -> texts(page).toString().contains("Jade seal, Paid"));

        tap(page, "Confirm receipt");
        // Confirming receipt asks again in a dialog; after OK the order is expected at status 3
        // and the row shows Completed without the button.
        tapInDialog("OK");
        idleUntil(() -> texts(page).toString().contains("Bamboo fan, Completed"));
        assertFalse(texts(page).contains("Confirm receipt"));
        // Index 1 is the Bamboo fan order in the list.
        assertEquals(3, TradeManager.getInstance().getMyOrderList(0, 20).get(1).getStatus());
    }

    @Test
    public void aPushMarksItsTabUnreadUntilTheTabIsSeen() throws Exception {
        final Activity home = open("cmp://com.nd.social.component.auction/AuctionHome");
        idleUntil(() -> texts(home).contains("Tea set"));
        MapScriptable<String, Object> push = new MapScriptable<>();
        // The push content is a JSON string naming an order and a goods id.
        push.put("content", "{\"order_id\":\"T9\",\"goods_id\":106}");
        AppFactory.instance().triggerEvent(home, "com.nd.social.component.auction_order", push);
        // A trailing U+25CF dot on a label marks it unread.
        idleUntil(() -> texts(home).contains("My auctions \u25CF"));

        tap(home, "My auctions \u25CF");
        final Activity page = start(shadowOf(home).getNextStartedActivity());
        idleUntil(() -> texts(page).contains("Orders \u25CF"));
        tap(page, "Orders \u25CF");
        // Opening the Orders tab must clear the marker on the tab and on the home page's entry as
        // well.
        idleUntil(() -> texts(page).contains("Orders"));
        idleUntil(() -> texts(home).contains("My auctions"));
    }
}
