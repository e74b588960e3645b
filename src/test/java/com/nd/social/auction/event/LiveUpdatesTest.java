package com.nd.social.auction.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.nd.sdp.android.module.dataanalytics.DataAnalyticsComponent;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.social.auction.event.entity.AddApplyEvent;
import com.nd.social.auction.event.entity.AddOrderEvent;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.sdk.AuctionSdkManager;
import com.nd.social.auction.sdk.IAuctionSdkConfig;
import com.nd.social.auction.sdk.config.AuctionConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerTestSupport;

/** Pushes from the server's changes, delivered through the push component and the host's events. */
@RunWith(RobolectricTestRunner.class)
public class LiveUpdatesTest extends ServerTestSupport {

    /**
     * The page is returned only once its texts include the given string, so every test starts from
     * a loaded page.
     */
    private static Activity page(String uri, final String shown) throws Exception {
        final Activity page = open("cmp://com.nd.social.component.auction/" + uri);
        idleUntil(() -> texts(page).contains(shown));
        return page;
    }

    @Test
    public void anotherUsersBidReachesTheHomePageAndTheDetailPage() throws Exception {
        final Activity home = page("AuctionHome", "Tea set");
        // A bid of 130 on auction 101 from another user must reach the open home page without any
        // action on that page.
        otherUserBids(1002, 101, "130");
        idleUntil(() -> texts(home).contains("Latest bid: 130元"));
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("130元", "3 bids")));

        final Activity detail = page("AuctionDetail?auctionId=101", "Tea set");
        otherUserBids(1003, 101, "150");
        idleUntil(() -> texts(detail).contains("Current price: 150元"));
        assertTrue(texts(detail).contains("160"));
    }

    @Test
    public void theEndOfAnAuctionReachesAnOpenDetailPage() throws Exception {
        final Activity detail = page("AuctionDetail?auctionId=101", "Tea set");
        // The server clock moves 61 minutes forward, past the auction's end.
        server.advanceClock(61 * 60000L);
        // the winner push marks the winning record
        idleUntil(() -> texts(detail).contains("Won"));
        assertTrue(texts(detail).toString().contains("Won, Carol, 120元"));
    }

    @Test
    public void aLateBidPostponesTheEnd() throws Exception {
        // The clock moves 56 minutes forward before the page opens, so the bid below lands close
        // to the end.
        server.advanceClock(56 * 60000L);
        final Activity detail = page("AuctionDetail?auctionId=101", "Tea set");
        final String before = endText(detail);
        otherUserBids(1002, 101, "130");
        idleUntil(() -> !endText(detail).equals(before));
        long end = AuctionManager.getInstance().getAuction(101).getEndTime().getTime();
        // After the late bid, more than eight minutes remain between the server's time and the
        // stored end time.
        assertTrue(end - server.now() > 8 * 60000L);
    }

    /**
     * Returns the first text containing "Ends" with its trailing seconds removed, so that the
     * countdown ticking does not count as a change; "Ends 10:05:59" becomes "Ends 10:05". Returns
     * "" when no text matches.
     */
    private static String endText(Activity page) {
        for (String text : texts(page)) {
            if (text.contains("Ends")) {
                return text.replaceAll(":\\d\\d$", "");
            }
        }
        return "";
    }

    @Test
    public void aSignUpMarksMyAuctionsUnread() throws Exception {
        final Activity home = page("AuctionHome", "Tea set");
        Answer<Object> signUp = new Answer<>();
        AuctionManager.getInstance().doSignAuction(102, null, signUp);
        signUp.value();
        idleUntil(() -> texts(home).contains("My auctions \u25CF"));
    }

    @Test
    public void aLanguageChangeReadsTheConfigurationAgain() {
        AuctionSdkManager.getInstance().init(new IAuctionSdkConfig() {
            @Override
            public String getCrushApiHost() {
                return "http://127.0.0.1:1";
            }
        });
        AppFactory.instance().triggerEvent(AppFactory.instance().getApplicationContext(), "event_app_language_changed",
                new MapScriptable());
        idleUntil(() -> AuctionConfig.BASE_URL.equals(server.getUrl() + "/v0.2"));
    }

    @Test
    public void analyticsEventsAreLoggedWithTheirParameters() throws Exception {
        Activity home = page("AuctionHome", "Tea set");
        // Tapping the "Ended" tab should log an analytics event whose parameter map contains
        // tab_type=3.
        tap(home, "Ended");
        DataAnalyticsComponent analytics = (DataAnalyticsComponent) AppFactory.instance()
                .getComponent("com.nd.sdp.data_analysis_component");
        String logged = "";
        for (MapScriptable event : analytics.getEvents()) {
            logged += event.get("operate_name") + " " + event.get("operate_param") + " " + event.get("operate_param_map") + "\n";
        }
        // (?s) lets .* run across the newline between logged events, so the match can sit on any
        // line.
        assertTrue(logged, logged.matches("(?s).*oneventvalue social_auction_mainPage_title_click \\{[^}]*tab_type=3.*"));
    }

    @Test
    public void aSubscriberRegisteredForTwoEventsInTurnIsAllReadOnlyWhenBothAre() {
        final List<String> heard = new ArrayList<>();
        IMsgReadCallback callback = new IMsgReadCallback() {
            @Override
            public void notify(Class clazz) {
                heard.add(clazz.getSimpleName());
            }

            @Override
            public void notifyAllRead() {
                heard.add("all read");
            }

            @Override
            public void setCommand(IMsgReadCommand command) {
            }
        };
        Object tab = new Object();
        // The same tab object is registered for AddApplyEvent, which is then posted, and
        // afterwards for AddOrderEvent, which is never posted.
        MsgReadManager.getInstance().register(tab, AddApplyEvent.class, callback);
        MsgReadManager.getInstance().post(new AddApplyEvent());
        heard.clear();
        MsgReadManager.getInstance().register(tab, AddOrderEvent.class, callback);
        MsgReadManager.getInstance().unRegister(tab);
        // Unregistering the tab must not report all read, because only one of the two events was
        // read.
        assertFalse(heard.toString(), heard.contains("all read"));
    }
}
