/*
 * Opens auction detail pages by URI and uses them through taps, dialogs, pushes and toasts,
 * checking both the screen text and the server state read back through AuctionManager. Bid tests
 * call setPaid to decide whether the payment step succeeds, and otherUserBids to change the server
 * between opening a dialog and confirming it. Pushes go in through AppFactory.triggerEvent with
 * the event names the page listens for. The last tests build presenters, observers and views
 * outside any page, to check how they behave after a detach, after a cancelled press, and when
 * data arrives out of order.
 */
package com.nd.social.auction.module.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.social.auction.event.PushEventHandler;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.model.entity.BidRecord;
import com.nd.social.auction.module.apply.view.ApplyActivity;
import com.nd.social.auction.module.bidrecord.BidRecordActivity;
import com.nd.social.auction.module.detail.presenter.AuctionPresenter;
import com.nd.social.auction.module.detail.presenter.DetailPresenter;
import com.nd.social.auction.module.detail.view.IDetailView;
import com.nd.social.auction.module.detail.view.auction.BidObserver;
import com.nd.social.auction.module.detail.view.bidrecord.BidRecordView;
import com.nd.social.auction.module.detail.view.navigation.DetailNavigationController;
import com.nd.social.auction.module.main.view.AuctionMainActivity;
import com.nd.social.auction.sdk.bean.BidInfo;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;

import standin.server.ServerTestSupport;

/** The detail page of one auction, opened by its page URI and used by taps. */
@RunWith(RobolectricTestRunner.class)
public class DetailPageTest extends ServerTestSupport {

    /**
     * Opens the detail page and waits for the given text to appear, so the assertions that follow
     * see loaded content.
     */
    private static Activity detail(long id, final String shown) throws Exception {
        final Activity page = open("cmp://com.nd.social.component.auction/AuctionDetail?auctionId=" + id);
        idleUntil(() -> texts(page).contains(shown));
        return page;
    }

    @Test
    public void showsTheAuctionItsRecordsAndOpensTheRecordsPage() throws Exception {
        Activity page = detail(101, "Tea set");
        // 130 is the suggested bid: the current 120 plus the minimum raise of 10.
        assertTrue(texts(page).containsAll(Arrays.asList("Live", "Current price: 120元", "Buyout price: 500元",
                "Raise by at least 10元", "Bid records (2)", "Carol", "Bob", "Leading", "Outbid", "130", "Bid now")));
        tap(page, "Bid records (2)");
        Intent records = shadowOf(page).getNextStartedActivity();
        assertEquals(BidRecordActivity.class.getName(), records.getComponent().getClassName());
    }

    @Test
    public void anUnpaidBidFailsAndAPaidOneShowsOnThePage() throws Exception {
        final Activity page = detail(101, "Tea set");
        tap(page, "Bid now");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Bid 130元?"));
        // With payment not completed, the bid is reported unpaid and the price stays at 120; after
        // setPaid, the same steps place the bid and the page lists Alice.
        tapInDialog("Bid");
        awaitToast("The bid was not paid");
        assertEquals("120", AuctionManager.getInstance().getAuction(101).getCurPrice());

        setPaid(true);
        tap(page, "Bid now");
        tapInDialog("Bid");
        awaitToast("Your bid is placed");
        idleUntil(() -> texts(page).contains("Alice"));
        assertEquals("130", AuctionManager.getInstance().getAuction(101).getCurPrice());
    }

    @Test
    public void aBuyoutBidWinsTheAuction() throws Exception {
        // Buy out bids the 500 buyout price, which ends the auction at once with user 1001 as
        // winner.
        setPaid(true);
        Activity page = detail(101, "Tea set");
        tap(page, "Buy out");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Bid 500元?"));
        tapInDialog("Bid");
        awaitToast("Your bid is placed");
        assertEquals(2, AuctionManager.getInstance().getAuction(101).getStatus());
        assertEquals(1001, AuctionManager.getInstance().getAuction(101).getWinner());
    }

    @Test
    public void aBidUnderANewerHighestPriceIsRefused() throws Exception {
        Activity page = detail(101, "Tea set");
        tap(page, "Bid now");
        // Another user reaches 130 while the confirm dialog is open, so the dialog's 130 bid is no
        // longer over the highest price.
        otherUserBids(1002, 101, "130");
        tapInDialog("Bid");
        awaitToast("Your bid must be over the highest price");
    }

    @Test
    public void aPriceReduceAuctionBidsAtItsCurrentPrice() throws Exception {
        setPaid(true);
        // A price-reduce auction has no step to choose, so Bid now offers exactly the current 800.
        Activity page = detail(301, "Falling clock");
        assertTrue(texts(page).contains("Current price: 800元"));
        tap(page, "Bid now");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Bid 800元?"));
        tapInDialog("Bid");
        awaitToast("Your bid is placed");
        assertTrue(AuctionManager.getInstance().getAuction(301).isBidUser());
    }

    @Test
    public void setsAndCancelsAnAutoBid() throws Exception {
        setPaid(true);
        final Activity page = detail(101, "Tea set");
        tap(page, "Auto bid");
        // The auto-bid dialog's first EditText holds the limit; an empty limit is refused with a
        // toast.
        EditText limit = findEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        limit.setText("");
        tapInDialog("OK");
        awaitToast("Please enter a limit");
        limit.setText("200");
        tapInDialog("OK");
        awaitToast("Auto bid set");
        assertTrue(AuctionManager.getInstance().getAuction(101).isUserAutoBidding());
        idleUntil(() -> texts(page).contains("Cancel auto bid"));
        tap(page, "Cancel auto bid");
        idleUntil(() -> !AuctionManager.getInstance().getAuction(101).isUserAutoBidding());
    }

    @Test
    public void anAuctionNoLongerOfferedShowsTheOffShelfPage() throws Exception {
        // Auction 105 is off the shelf, and its page offers a way back to the main list.
        Activity page = detail(105, "This auction is no longer offered");
        tap(page, "See other auctions");
        assertEquals(AuctionMainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theApplyButtonOpensTheSignUpPage() throws Exception {
        // Moves the server clock 61 minutes so that 102 has started and offers sign-up.
        server.advanceClock(61 * 60000L);
        Activity page = detail(102, "Ink painting");
        tap(page, "Sign up");
        assertEquals(ApplyActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bidAndWinnerPushesUpdateThePage() throws Exception {
        final Activity page = detail(101, "Tea set");
        // A bid push for 101 at 150 moves the current price, and the suggested bid becomes 160; a
        // winner push for the next sequence then marks the page Won.
        String bid = "{\"id\":99,\"goods_id\":101,\"uid\":1002,\"bidding_price\":\"150\",\"cur_price\":\"150\","
                + "\"price_unit\":\"元\",\"time\":" + System.currentTimeMillis() + ",\"bidding_seq\":3,\"guard_count\":2,"
                + "\"status\":1,\"type\":0,\"name\":\"Tea set\"}";
        MapScriptable<String, Object> push = new MapScriptable<>();
        push.put("content", bid);
        AppFactory.instance().triggerEvent(page, "com.nd.social.component.auction_bidding", push);
        idleUntil(() -> texts(page).contains("Current price: 150元"));
        assertTrue(texts(page).contains("160"));
        assertFalse(texts(page).contains("Won"));

        push.put("content", bid.replace("\"id\":99", "\"id\":100").replace("\"bidding_seq\":3", "\"bidding_seq\":4"));
        AppFactory.instance().triggerEvent(page, "com.nd.social.component.auction_bidding_winner", push);
        idleUntil(() -> texts(page).contains("Won"));
    }

    @Test
    public void aBuyoutWhoseWinnerPushComesFirstIsListedOnceAboveTheEarlierBid() throws Exception {
        final Activity page = detail(101, "Tea set");
        // Carries status 3 at the buyout price; the winner push is sent before the bid result is
        // posted on PushEventHandler, yet the entry must be listed only once.
        String buyout = "{\"id\":99,\"goods_id\":101,\"uid\":1001,\"bidding_price\":\"500\",\"cur_price\":\"500\","
                + "\"price_unit\":\"元\",\"time\":" + System.currentTimeMillis() + ",\"bidding_seq\":3,\"guard_count\":3,"
                + "\"status\":3,\"type\":0,\"name\":\"Tea set\"}";
        MapScriptable<String, Object> push = new MapScriptable<>();
        push.put("content", buyout);
        AppFactory.instance().triggerEvent(page, "com.nd.social.component.auction_bidding_winner", push);
        // The buyout's own result, as the bid presenter hands it on.
        PushEventHandler.INSTANCE.post(ClientResourceUtils.stringToObj(buyout, BidInfo.class));
        idleUntil(() -> texts(page).contains("Won") && !texts(page).contains("Leading"));
        List<String> shown = texts(page);
        // The first three texts from Won are Alice's 500 entry; the text after them is not
        // checked, and Carol's 120 follows as Outbid with no Leading left on the page.
        int first = shown.indexOf("Won");
        assertEquals(Arrays.asList("Won", "Alice", "500元"), shown.subList(first, first + 3));
        assertEquals(Arrays.asList("Outbid", "Carol", "120元"), shown.subList(first + 4, first + 7));
    }

    @Test
    public void detailPresentersLoadAgainAfterADetachAndLeaveTheBusWhenDetached() throws Exception {
        final List<String> calls = new CopyOnWriteArrayList<>();
        // A dynamic proxy records the name of each IDetailView method called and returns null, so
        // no real view is needed; loading after a detach and a second attach must still reach
        // onAuctionInfoLoaded and hideProgress.
        IDetailView view = (IDetailView) Proxy.newProxyInstance(IDetailView.class.getClassLoader(),
                new Class<?>[]{IDetailView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        DetailPresenter details = new DetailPresenter();
        details.attach(view);
        details.detach();
        details.attach(view);
        details.load(101);
        idleUntil(() -> calls.contains("onAuctionInfoLoaded") && calls.contains("hideProgress"));

        AuctionPresenter bidding = new AuctionPresenter();
        // Attaching with a null view and then detaching must leave the presenter unregistered from
        // the default EventBus.
        bidding.attach(null);
        bidding.detach();
        assertFalse(EventBus.getDefault().isRegistered(bidding));
    }

    @Test
    public void aCancelledPressOfPlusStopsRaisingTheBid() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> bids = new CopyOnWriteArrayList<>();
        BidObserver observer = new BidObserver();
        observer.register(bids::add);
        observer.addAuctionInfoObserver(AuctionManager.getInstance().getAuction(101));
        View minus = new View(host);
        minus.setId(1);
        View plus = new View(host);
        plus.setId(2);
        observer.addReduceObserver(minus);
        observer.addIncreaseObserver(plus);
        // A down event on plus followed by a cancel; the bid count taken after the first 300 ms
        // must not grow during the next 300 ms.
        plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // The sleeps let real time pass for any timers, and idling the main looper then runs
        // whatever steps they posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        int steps = bids.size();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(steps, bids.size());
        observer.unRegister();
    }

    @Test
    public void recordsLoadedBeforeTheAuctionShowOnceItIsSet() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BidRecordView records = new BidRecordView(host);
        final List<BidRecord> loaded = new CopyOnWriteArrayList<>();
        records.setListener(loaded::addAll);
        // Records load for the id first; setting the auction afterwards must show the list that
        // had already arrived.
        records.setAuctionId(101);
        idleUntil(() -> !loaded.isEmpty());
        records.setAuction(AuctionManager.getInstance().getAuction(101));
        assertEquals(View.VISIBLE, records.findViewById(R.id.detail_bid_listView).getVisibility());
    }

    @Test
    public void aFlingPastTwiceTheToolbarsHeightTakesTheScrolledStyle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Toolbar toolbar = new Toolbar(host);
        // The toolbar is 50 pixels high, so a scroll to 300 is past twice its height of 100, and
        // the scrolled background must be applied.
        toolbar.layout(0, 0, 100, 50);
        DetailNavigationController navigation = new DetailNavigationController(host, toolbar);
        navigation.changeByScrollView(0);
        navigation.changeByScrollView(300);
        assertSame(ReflectionHelpers.getField(navigation, "mScrollBg"), toolbar.getBackground());
    }

    /**
     * Searches the view tree depth first and returns the first EditText found, or null if there is
     * none.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
