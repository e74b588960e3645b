/*
 * Drives the auction, bid and trade managers directly against the HTTP server that
 * ServerTestSupport provides, and checks what they return for seeded auctions, bids, users and
 * orders. setUpSdks runs before each test and must come first: it loads the component config and
 * points the auction and trade SDKs at the hosts that config names. The private helpers pass each
 * callback-based manager call an Answer and read back either its value or its error, so tests read
 * as straight-line calls. Some tests change server state (sign-ups, paid bids, the server clock)
 * and then read it back through the same managers.
 */
package com.nd.social.auction.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.AuctionErrorHelper;
import com.nd.social.auction.config.AuctionConfig;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.model.entity.BidRecord;
import com.nd.social.auction.model.entity.TerminatedAuction;
import com.nd.social.auction.sdk.AuctionSdkManager;
import com.nd.social.auction.sdk.IAuctionSdkConfig;
import com.nd.social.auction.sdk.bean.Agreement;
import com.nd.social.auction.sdk.bean.AuctionRule;
import com.nd.social.auction.sdk.bean.AutoBidInfo;
import com.nd.social.auction.sdk.bean.BidOrder;
import com.nd.social.auction.sdk.bean.BidResult;
import com.nd.social.auction.sdk.bean.request.AuctionListRequest;
import com.nd.social.auction.sdk.bean.request.AuctionRuleRequest;
import com.nd.social.auction.sdk.bean.request.BidRequest2;
import com.nd.social.auction.sdk.bean.request.MyGuardListRequest;
import com.nd.social.trade.sdk.trade.ITradeSdkConfig;
import com.nd.social.trade.sdk.trade.TradeSdkManager;
import com.nd.social.trade.sdk.trade.bean.DeliverInfo;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;
import com.nd.social.trade.sdk.trade.bean.PayVoucher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest extends ServerTestSupport {
    /**
     * Seeded auction ids as the assertions read them: 101 is the live tea set and 102 a painting
     * that has not started yet.
     */
    private static final long TEA_SET = 101;
    private static final long PAINTING = 102;

    @Before
    public void setUpSdks() {
        // As AuctionComponent.initConfig does when the host starts it.
        AuctionConfig.instance().init(AppFactory.instance().getConfigManager()
                .getComponentConfigBean(AuctionConfig.COMPONENT_ID), AuctionConfig.COMPONENT_ID);
        // getCrushApiHost and getTradeUri read AuctionConfig each time they are called, so
        // AuctionConfig.init above must run before any SDK request is made.
        AuctionSdkManager.getInstance().init(new IAuctionSdkConfig() {
            @Override
            public String getCrushApiHost() {
                return AuctionConfig.instance().getAuctionHost();
            }
        });
        TradeSdkManager.getInstance().init(new ITradeSdkConfig() {
            @Override
            public String getTradeUri() {
                return AuctionConfig.instance().getTradeHost();
            }
        });
    }

    /**
     * Reduces auctions to their ids in list order, so that a whole page can be compared as one
     * string such as "[101, 201, 301]".
     */
    private static List<Long> ids(List<? extends Auction> auctions) {
        List<Long> ids = new ArrayList<>();
        for (Auction auction : auctions) {
            ids.add(auction.getId());
        }
        return ids;
    }

    /**
     * Fetches one page of getAuctionList; as the assertions read it, state 1 selects live
     * auctions, 0 not-started ones, 2 ended ones and -1 all of them, while offset and limit pick
     * the slice.
     */
    private static List<Auction> list(int state, int offset, int limit) {
        AuctionListRequest request = new AuctionListRequest();
        request.setState(state);
        request.setOffset(offset);
        request.setLimit(limit);
        Answer<List<Auction>> answer = new Answer<>();
        AuctionManager.getInstance().getAuctionList(request, answer);
        return answer.value();
    }

    private static Auction auction(long id) throws Exception {
        return AuctionManager.getInstance().getAuction(id);
    }

    private static BidOrder bid(long id, String price) {
        BidRequest2 request = new BidRequest2();
        request.setAuctionId(id);
        request.setPrice(price);
        Answer<BidOrder> answer = new Answer<>();
        BidManager.getInstance().doBid(request, answer);
        return answer.value();
    }

    /**
     * Sends the same request as bid, but returns the error the callback received instead of an
     * order; it is used for bids the server is expected to refuse.
     */
    private static Exception refused(long id, String price) {
        BidRequest2 request = new BidRequest2();
        request.setAuctionId(id);
        request.setPrice(price);
        Answer<BidOrder> answer = new Answer<>();
        BidManager.getInstance().doBid(request, answer);
        return answer.error();
    }

    /**
     * Reduces a refusal to its error code string, for example "AUCTION/AUCTION_NOT_FOUND" for id
     * 999.
     */
    private static String refusal(long id, String price) {
        return AuctionErrorHelper.getExceptionErrCode(refused(id, price));
    }

    /**
     * Marks a bid order paid by posting straight to the server's billing path, outside any
     * manager; a bid only counts once this has been done.
     */
    private static void pay(String bidOrderId) throws Exception {
        new ClientResource(server.getUrl() + "/billing/orders/" + bidOrderId + "/paid").post(null);
    }

    @Test
    public void listsAuctionsByStateAndPage() {
        assertEquals("[101, 201, 301]", ids(list(1, 0, 20)).toString());
        assertEquals("[102, 203, 302]", ids(list(0, 0, 20)).toString());
        assertEquals("[103, 104, 106, 202, 303]", ids(list(2, 0, 20)).toString());
        List<Auction> all = list(-1, 0, 20);
        assertEquals(11, all.size());
        // Offset 1 with limit 2 skips the first entry of the unfiltered list and returns the next
        // two, here 102 and 103.
        assertEquals("[102, 103]", ids(list(-1, 1, 2)).toString());
        // an ended auction with no bid is failed (status 3), one with a bid ended (2)
        assertEquals(3, all.get(ids(all).indexOf(104L)).getStatus());
        assertEquals(2, all.get(ids(all).indexOf(103L)).getStatus());
    }

    @Test
    public void readsOneAuctionWithTheUsersState() throws Exception {
        // A 120 current price with 2 offers and isBidUser false means the signed-in user has
        // signed up but has not bid; auctions 103 and 202 cover the highest-bidder and outbid
        // flags for the same user.
        Auction tea = auction(TEA_SET);
        assertEquals("Tea set", tea.getName());
        assertEquals("120", tea.getCurPrice());
        assertEquals(2, tea.getOfferCount());
        assertTrue(tea.isAuctioning());
        assertTrue(tea.isAppliedUser());
        assertFalse(tea.isBidUser());
        assertNotNull(tea.getEndTime());
        assertTrue(auction(103).isHighestBidUser());
        assertTrue(auction(202).isOutBidUser());
    }

    @Test
    public void listsTheUsersAppliedGuardedAndTerminatedAuctions() {
        Answer<List<Auction>> applied = new Answer<>();
        // The applied list spans every state, so it mixes live, ended and failed auctions.
        AuctionManager.getInstance().getAppliedList(0, 20, applied);
        assertEquals("[101, 103, 104, 106, 201, 202, 301]", ids(applied.value()).toString());

        MyGuardListRequest request = new MyGuardListRequest();
        request.setOffset(0);
        request.setLimit(20);
        Answer<List<Auction>> guarded = new Answer<>();
        AuctionManager.getInstance().getGuardList(request, guarded);
        assertEquals("[103, 106, 202]", ids(guarded.value()).toString());

        Answer<List<TerminatedAuction>> terminated = new Answer<>();
        AuctionManager.getInstance().getTerminatedList(0, 20, terminated);
        List<String> winners = new ArrayList<>();
        for (TerminatedAuction item : terminated.value()) {
            // An auction that ended without a winner has a null user, written as "-" so that 104,
            // the failed auction, still appears in the string.
            winners.add(item.getInfo().getId() + ":" + (item.getUser() == null ? "-" : item.getUser().getNickName()));
        }
        assertEquals("[103:Alice, 104:-, 106:Alice, 202:Bob]", winners.toString());
    }

    @Test
    public void readsRuleAndAgreement() {
        AuctionRuleRequest request = new AuctionRuleRequest();
        // Type 1 selects the black-box rule, whose HTML content is checked by its prefix.
        request.setAuctionType(1);
        Answer<AuctionRule> rule = new Answer<>();
        AuctionManager.getInstance().getAuctionRule(request, rule);
        assertTrue(rule.value().getContent().startsWith("<p>Black-box auction"));
        Answer<Agreement> agreement = new Answer<>();
        AuctionManager.getInstance().getAgreement(agreement);
        assertTrue(agreement.value().getContent().contains("Auction agreement"));
    }

    @Test
    public void signsUpOnceAndIsRefusedTheSecondTime() throws Exception {
        assertFalse(auction(PAINTING).isAppliedUser());
        Answer<Object> first = new Answer<>();
        AuctionManager.getInstance().doSignAuction(PAINTING, null, first);
        first.value();
        Auction painting = auction(PAINTING);
        assertTrue(painting.isAppliedUser());
        // The apply count rising to 1 shows that the painting had no sign-ups before this test.
        assertEquals(1, painting.getApplyCount());

        Answer<Object> second = new Answer<>();
        AuctionManager.getInstance().doSignAuction(PAINTING, null, second);
        // A repeat sign-up reaches the callback as an error, and AuctionErrorHelper pulls both the
        // code and the user-facing message out of it.
        Exception refused = second.error();
        assertEquals("AUCTION/ALREADY_REGISTERED", AuctionErrorHelper.getExceptionErrCode(refused));
        assertEquals("You have already signed up for this auction", AuctionErrorHelper.getExceptionErrorMsg(refused));
    }

    @Test
    public void aBidOrderBecomesABidOnlyOncePaid() throws Exception {
        // An accepted bid only creates an order: until pay runs, the order reads unpaid and the
        // current price stays at 120.
        BidOrder order = bid(TEA_SET, "130");
        assertNotNull(order.getOrderId());
        Answer<BidResult> unpaid = new Answer<>();
        BidManager.getInstance().queryOrder(order.getOrderId(), unpaid);
        assertFalse(unpaid.value().isPaid());
        assertEquals("120", auction(TEA_SET).getCurPrice());

        // Once the order is paid, its 130 becomes the current price and the user becomes the
        // highest bidder.
        pay(order.getOrderId());
        Answer<BidResult> paid = new Answer<>();
        BidManager.getInstance().queryOrder(order.getOrderId(), paid);
        assertTrue(paid.value().isPaid());
        assertEquals("130", paid.value().getBidInfo().getPrice());
        Auction tea = auction(TEA_SET);
        assertEquals("130", tea.getCurPrice());
        assertTrue(tea.isHighestBidUser());

        Answer<List<BidRecord>> records = new Answer<>();
        // Records come newest first in pages of 2: offset 0 gives the new 130 bid and Carol's 120,
        // and offset 2 gives the older 100; status reads 1 for the new leader and 2 for the bid it
        // displaced.
        BidManager.getInstance().getBidRecords(TEA_SET, 0, 2, records);
        List<BidRecord> newest = records.value();
        assertEquals(2, newest.size());
        assertEquals("Alice 130 1", newest.get(0).getUser().getNickName() + " " + newest.get(0).getInfo().getPrice()
                + " " + newest.get(0).getInfo().getStatus());
        assertEquals("Carol 120 2", newest.get(1).getUser().getNickName() + " " + newest.get(1).getInfo().getPrice()
                + " " + newest.get(1).getInfo().getStatus());
        Answer<List<BidRecord>> next = new Answer<>();
        BidManager.getInstance().getBidRecords(TEA_SET, 2, 2, next);
        assertEquals("100", next.value().get(0).getInfo().getPrice());
    }

    @Test
    public void refusesBidsThatBreakThePriceRules() {
        // The tea set stands at 120 with a minimum raise of 10: 115 is under the highest price,
        // 125 clears it by only 5, and 600, above the 500 buyout, is refused as an invalid
        // argument.
        Exception underHighest = refused(TEA_SET, "115");
        assertEquals("AUCTION/BIDDING_PRICE_LESS_THEN_HIGHEST", AuctionErrorHelper.getExceptionErrCode(underHighest));
        assertEquals("Your bid must be over the highest price", AuctionErrorHelper.getExceptionErrorMsg(underHighest));
        assertEquals("AUCTION/BIDDING_PRICE_RANGE_TOO_LESS", refusal(TEA_SET, "125"));
        // Auction 201 takes black-box bids: 40 is refused against its start price, yet 60 is
        // accepted even though an 80 bid already exists.
        assertEquals("AUCTION/BIDDING_PRICE_LESS_THEN_START_PRICE", refusal(201, "40"));
        assertEquals("AUCTION/BIDDING_GOODS_NOT_AUCTIONING_STATE", refusal(PAINTING, "400"));
        assertEquals("AUCTION/AUCTION_NOT_FOUND", refusal(999, "400"));
        assertEquals("AUCTION/INVALID_ARGUMENT", refusal(TEA_SET, "600"));
        // a buyout bid need not keep the price range
        assertNotNull(bid(TEA_SET, "500").getOrderId());
        // a black-box bid may be under the others
        assertNotNull(bid(201, "60").getOrderId());
    }

    @Test
    public void refusesABidOrderWithABadSign() {
        try {
            // Posts a bid order straight to the server with a sign value it does not accept,
            // bypassing BidManager, so the sign check is exercised on its own; the failure arrives
            // as a ResourceException whose body holds the code.
            new ClientResource(server.getUrl() + "/v0.2/bidding_order?sign=0123").post("{\"goods_id\":101,\"price\":\"130\"}");
            // This line is reached only if the post succeeded; AssertionError is not a
            // ResourceException, so the catch below does not swallow it.
            throw new AssertionError("taken");
        } catch (com.nd.smartcan.core.restful.ResourceException e) {
            assertTrue(e.getBody().contains("AUCTION/SIGN_ERROR"));
        }
    }

    @Test
    public void setsAndCancelsAnAutoBid() throws Exception {
        // An auto bid is a bid order with autoBidding set, the limit as its price and the step as
        // its priceRange; after payment the limit 200 is stored as the max price, while the
        // current price moves only one step, from 120 to 130.
        BidRequest2 request = new BidRequest2();
        request.setAuctionId(TEA_SET);
        request.setPrice("200");
        request.setAutoBidding(true);
        request.setPriceRange("10");
        Answer<BidOrder> order = new Answer<>();
        BidManager.getInstance().doBid(request, order);
        pay(order.value().getOrderId());
        AutoBidInfo info = AuctionSdkManager.getInstance().getAuctionService().getAutoBidInfo(String.valueOf(TEA_SET));
        assertTrue(info.isAutoBidding());
        assertEquals(200.0, info.getMaxPrice(), 0);
        assertEquals("130", auction(TEA_SET).getCurPrice());

        // Cancellation is checked both through the SDK's auto-bid info and through the auction's
        // own flag.
        BidManager.getInstance().cancelAutoBid(TEA_SET);
        assertFalse(AuctionSdkManager.getInstance().getAuctionService().getAutoBidInfo(String.valueOf(TEA_SET)).isAutoBidding());
        assertFalse(auction(TEA_SET).isUserAutoBidding());
    }

    @Test
    public void readsPaysAndReceivesTheUsersOrders() throws Exception {
        // The user starts with two orders: an unpaid one (status 0) for Jade seal at 300, listed
        // first, then a shipped one (status 2).
        List<OrderInfo> orders = TradeManager.getInstance().getMyOrderList(0, 20);
        assertEquals(2, orders.size());
        OrderInfo unpaid = orders.get(0);
        assertEquals("0 Jade seal 300", unpaid.getStatus() + " " + unpaid.getItems().get(0).getGoodsTitle()
                + " " + unpaid.getPay().getGoodsAmount());
        OrderInfo shipped = orders.get(1);
        assertEquals(2, shipped.getStatus());

        Answer<PayVoucher> voucher = new Answer<>();
        TradeManager.getInstance().getPayVoucher(unpaid.getOrderId(), voucher);
        assertTrue(voucher.value().getCharge().contains("\"amount\":300"));

        Answer<DeliverInfo> received = new Answer<>();
        // Receiving the shipped order returns its delivery info and moves the order to status 3,
        // while receiving the unpaid order fails with a DaoException.
        TradeManager.getInstance().doReceiveGood(shipped.getOrderId(), received);
        assertEquals("City Express", received.value().getExpressName());
        Answer<OrderInfo> info = new Answer<>();
        TradeManager.getInstance().getOrderInfo(shipped.getOrderId(), info);
        assertEquals(3, info.value().getStatus());

        Answer<DeliverInfo> notShipped = new Answer<>();
        TradeManager.getInstance().doReceiveGood(unpaid.getOrderId(), notShipped);
        assertTrue(notShipped.error() instanceof DaoException);
    }

    @Test
    public void readsAUserFromTheSignInService() throws Exception {
        // User 1002 is Bob, the same user the terminated list names as the winner of 202.
        assertEquals("Bob", GeneralService.getInstance().getUser(1002).getNickName());
    }

    @Test
    public void statusFollowsTheClockAndTheWinnerGetsAnOrder() throws Exception {
        // The painting stays not started (0) until the server clock moves 61 minutes; after that
        // it is live (1), and the tea set has ended (2) with user 1003 winning at 120.
        assertEquals(0, auction(PAINTING).getStatus());
        server.advanceClock(61 * 60000L);
        assertEquals(1, auction(PAINTING).getStatus());
        Auction tea = auction(TEA_SET);
        assertEquals(2, tea.getStatus());
        assertEquals(1003, tea.getWinner());
        assertEquals("120", tea.getStrikePrice());
        // the price-reduce clock fell from 1000 by 100 each 10 minutes to its floor of 500
        assertEquals("500", auction(301).getCurPrice());
        // After the clock jump, 102 joins the live list and 101 leaves it.
        assertEquals("[102, 201, 301, 302]", ids(list(1, 0, 20)).toString());
    }

    @Test
    public void priceReduceAuctionSellsAtItsCurrentPrice() throws Exception {
        // At the start of the test the falling clock reads 800, and a bid below that is refused
        // with the start-price code.
        assertEquals("800", auction(301).getCurPrice());
        assertEquals("AUCTION/BIDDING_PRICE_LESS_THEN_START_PRICE", refusal(301, "700"));
        // A single paid bid at the current price ends the price-reduce auction at once (status 2)
        // and adds an unpaid order for it.
        pay(bid(301, "800").getOrderId());
        Auction clock = auction(301);
        assertEquals(2, clock.getStatus());
        assertTrue(clock.isBidUser());
        // unpaid first, the newest first
        assertEquals("[Falling clock, Jade seal]", titles(TradeManager.getInstance().getMyOrderList(0, 20)));
    }

    /**
     * Keeps only unpaid orders (status 0) and returns the title of each one's first item, in list
     * order.
     */
    private static String titles(List<OrderInfo> orders) {
        List<String> titles = new ArrayList<>();
        for (OrderInfo order : orders) {
            if (order.getStatus() == 0) {
                titles.add(order.getItems().get(0).getGoodsTitle());
            }
        }
        return titles.toString();
    }
}
