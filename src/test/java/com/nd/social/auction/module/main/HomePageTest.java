/*
 * Drives the auction home page the way the app opens it: it opens the component by its cmp URI,
 * waits for the test server's auctions to show, switches between the All and Ended tabs, then taps
 * a row and checks the Intent started for the detail page. A second test runs AuctionBidView alone
 * in a bare activity and clears its data while a bid is still loading or animating, expecting the
 * last bid to stay on screen.
 */
package com.nd.social.auction.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.app.factory.imapp1.R;
import com.nd.social.auction.module.detail.view.DetailActivity;
import com.nd.social.auction.module.main.view.AuctionBidView;
import com.nd.social.auction.sdk.bean.BidInfo;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerTestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends ServerTestSupport {

    @Test
    public void listsTheAuctionsOfEachTabAndOpensOne() throws Exception {
        final Activity home = open("cmp://com.nd.social.component.auction/AuctionHome");
        // The list loads in the background, so the test waits for a known title instead of
        // asserting at once.
        idleUntil(() -> texts(home).contains("Tea set"));
        List<String> all = texts(home);
        assertTrue(all.containsAll(java.util.Arrays.asList("Tea set", "Bid", "Live", "Current price", "120元", "2 bids",
                "Ink painting", "Upcoming", "Start price", "300元", "Old map", "Unsold", "CHANNEL_CASH: 0")));

        viewWithText(home, "Ended").performClick();
        // Waits for a title from the Ended tab's data, so the checks below read the reloaded rows
        // and not those of the All tab.
        idleUntil(() -> texts(home).contains("Sealed book"));
        List<String> ended = texts(home);
        assertTrue(ended.containsAll(java.util.Arrays.asList("Bamboo fan", "Deal price", "200元", "Sold", "Old map", "Unsold")));
        // An upcoming auction must not be listed under Ended.
        assertFalse(ended.contains("Ink painting"));

        viewWithText(home, "All").performClick();
        // The pull-to-refresh widget wraps the real ListView, and rows are tapped on that inner
        // list.
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.auction_main_listView)).getRefreshableView();
        tapRow(list, viewWithText(home, "Tea set"));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page gets the auction id as the long extra "auctionId"; Tea set is auction
        // 101 in the server data.
        assertEquals(101, detail.getLongExtra("auctionId", 0));
    }

    @Test
    public void aBidClearedBeforeItsAnimationOrUserArrivesLeavesTheLastBidShown() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuctionBidView latest = new AuctionBidView(host);
        BidInfo bid = new BidInfo();
        bid.setName("Tea set");
        bid.setPrice("130");
        bid.setUid(1001);
        // cleared while the first bid's user is loading, then while a newer bid slides in
        latest.setData(bid);
        latest.setData(null);
        // Three seconds of idle time on the main looper let the pending user load and the slide
        // animation finish before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        latest.setData(bid);
        latest.setData(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(texts(latest).contains("Tea set"));
    }
}
