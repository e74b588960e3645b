/*
 * Checks four auction rules against the real helper classes under Robolectric: the status computed
 * from the start and end times against the auction's current date, the stepwise price fall of a
 * type-2 auction, the once-a-second timer on the main looper, and the per-auction bid frequency
 * limit. Times are minute offsets from mNow, and a test moves an auction's clock by changing its
 * curDate rather than by waiting. The falling-price test goes through the shared ReduceBidHandlers
 * singleton, so it unregisters its key and checks that nothing of it is left for later tests.
 */
package com.nd.social.auction.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.BidFrequencyHelper;
import com.nd.social.auction.module.reducebid.ReduceBidHandler;
import com.nd.social.auction.module.reducebid.ReduceBidHandlers;
import com.nd.social.auction.module.status.IStatusListener;
import com.nd.social.auction.module.status.StatusManager;
import com.nd.social.auction.module.timer.AuctionTimer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The rules under the list rows: the status clock, the falling price and the bid frequency. */
@RunWith(RobolectricTestRunner.class)
public class AuctionRulesTest {
    private static final long MINUTE = 60000L;
    /**
     * JUnit creates a new instance for each test method, so each test gets its own fixed base
     * time.
     */
    private final long mNow = System.currentTimeMillis();

    /**
     * Builds an auction whose current date is exactly mNow, so its rules see "now" as mNow until a
     * test moves curDate.
     */
    private Auction auction(int type, int status, long startMinutes, long endMinutes) {
        Auction auction = new Auction();
        auction.setType(type);
        auction.setStatus(status);
        auction.setStartTime(new Date(mNow + startMinutes * MINUTE));
        auction.setEndTime(new Date(mNow + endMinutes * MINUTE));
        auction.setCurDate(new Date(mNow));
        return auction;
    }

    @Test
    public void statusFollowsTheClockPastTheStartAndTheEnd() {
        final List<String> calls = new ArrayList<>();
        StatusManager manager = new StatusManager(new IStatusListener() {
            @Override
            public void onStatusCountdown() {
            }

            @Override
            public void onStatusWillStart() {
                calls.add("will start");
            }

            @Override
            public void onStatusAuctionIng() {
                calls.add("auctioning");
            }

            @Override
            public void onStatusEnd() {
                calls.add("end");
            }

            @Override
            public void onStatusLiuPai() {
                calls.add("liupai");
            }
        });
        // Starts in 10 minutes and ends in 20, so the expected statuses are 0 at mNow, 1 at +11
        // minutes and 2 at +21 minutes.
        Auction auction = auction(0, 0, 10, 20);
        manager.setAuction(auction);
        assertEquals(0, auction.getStatus());
        auction.setCurDate(new Date(mNow + 11 * MINUTE));
        assertEquals(1, auction.getStatus());
        auction.setCurDate(new Date(mNow + 21 * MINUTE));
        assertEquals(2, auction.getStatus());
        // Other callbacks may come before the switch, so only the tail from the first "auctioning"
        // is compared: after it the listener must hear exactly one "auctioning" and then one
        // "end".
        assertEquals("[auctioning, end]", calls.subList(calls.indexOf("auctioning"), calls.size()).toString());
        manager.unRegister();
    }

    @Test
    public void aReducePriceFallsEachPeriodDownToItsFloor() {
        // Started 25 minutes ago. The expected prices fit one 100 drop per 10 minutes from 1000
        // with a floor of 500. At mNow, 25 minutes give 2 drops and 800. At +5, 30 minutes give 3
        // drops and 700. At +6, 31 minutes still give 700. At +60, 85 minutes give 8 drops and
        // 200, which is held at 500.
        Auction auction = auction(2, 1, -25, 95);
        auction.setStartPrice("1000");
        auction.setDecreasePrice("100");
        auction.setDecreaseMinPrice("500");
        auction.setDecreasePeriod(10);
        final List<String> prices = new ArrayList<>();
        // Any object serves as the subscriber key; the handlers are looked up by this same
        // instance.
        Object row = new Object();
        ReduceBidHandlers.INSTANCE.register(row, new ReduceBidHandler.IReduceBidListener() {
            @Override
            public void onReduceBidStart() {
            }

            @Override
            public void onReduceBidStop() {
                prices.add("stop");
            }

            @Override
            public void onReduceBidCurPrice() {
            }

            @Override
            public void onReduceBidCountdown(String text) {
            }
        });
        ReduceBidHandlers.INSTANCE.bind(row, auction);
        // The price is recomputed from curDate on each start call, which is why start is called
        // again after every clock move.
        ReduceBidHandlers.INSTANCE.start(row);
        assertEquals("800", auction.getCurPrice());
        // exactly at a period's boundary the price has fallen already
        auction.setCurDate(new Date(mNow + 5 * MINUTE));
        ReduceBidHandlers.INSTANCE.start(row);
        assertEquals("700", auction.getCurPrice());
        auction.setCurDate(new Date(mNow + 6 * MINUTE));
        ReduceBidHandlers.INSTANCE.start(row);
        assertEquals("700", auction.getCurPrice());
        auction.setCurDate(new Date(mNow + 60 * MINUTE));
        ReduceBidHandlers.INSTANCE.start(row);
        assertEquals("500", auction.getCurPrice());
        // Reaching the floor must report a stop to the listener.
        assertTrue(prices.contains("stop"));
        ReduceBidHandlers.INSTANCE.unRegister(row);
        // the singleton keeps nothing of a subscriber that left
        assertFalse(ReflectionHelpers.<Map<?, ?>>getField(ReduceBidHandlers.INSTANCE, "mSubscriberListeners").containsKey(row));
        assertFalse(ReflectionHelpers.<Map<?, ?>>getField(ReduceBidHandlers.INSTANCE, "mSubscriberDatas").containsKey(row));
    }

    @Test
    public void theTimerTicksOnceASecondFromItsFirstTimeAndAfterAShortPause() {
        final List<Long> ticks = new ArrayList<>();
        AuctionTimer timer = new AuctionTimer(date -> ticks.add(date.getTime()));
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        timer.start();
        main.idleFor(Duration.ofMillis(1500));
        // The list must hold only the two ticks after this call, so nothing may tick during the
        // first 1.5 seconds, before the timer is given a time; each later tick advances by 1000
        // from the notified time.
        timer.notify(mNow);
        main.idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(mNow + 1000, mNow + 2000), ticks);

        timer.pause();
        timer.resume();
        ticks.clear();
        // Eleven ticks in 10.5 seconds means the first tick after resume comes within half a
        // second and the rest follow once a second; a twelfth would need more than 11 seconds.
        main.idleFor(Duration.ofMillis(10500));
        assertEquals(11, ticks.size());
        timer.cancel();
    }

    @Test
    public void aSecondBidWaitsForTheFrequencyLimit() {
        BidFrequencyHelper helper = new BidFrequencyHelper();
        // An auction with no stored frequency or bid time can be bid on at once.
        assertTrue(helper.isCanBid(7));
        helper.putFrequency(7, 30);
        helper.putBidTime(7, new Date());
        assertFalse(helper.isCanBid(7));
        // A bid 31 seconds ago clears a limit of 30, which the expected results treat as seconds.
        helper.putBidTime(7, new Date(System.currentTimeMillis() - 31000));
        assertTrue(helper.isCanBid(7));
        // A frequency of 0 allows a new bid right after the last one.
        helper.putFrequency(8, 0);
        helper.putBidTime(8, new Date());
        assertTrue(helper.isCanBid(8));
    }
}
