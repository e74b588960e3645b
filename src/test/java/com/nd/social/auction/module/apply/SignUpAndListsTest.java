package com.nd.social.auction.module.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.app.factory.imapp1.R;
import com.nd.sdp.android.addressmanager.AddressManageComponent;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.social.auction.ToPageHelper;
import com.nd.social.auction.model.AuctionManager;
import com.nd.social.auction.model.IRequestCallback;
import com.nd.social.auction.model.entity.Auction;
import com.nd.social.auction.module.apply.view.AgreementActivity;
import com.nd.social.auction.module.apply.view.ApplyActivity;
import com.nd.social.auction.module.balance.detail.BalanceDetailActivity;
import com.nd.social.auction.module.detail.view.DetailActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.server.ServerTestSupport;

/** The sign-up, agreement, bid-record and balance-detail pages, opened the way the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class SignUpAndListsTest extends ServerTestSupport {

    /** The sign-up page of an auction, from its detail page's button. */
    private static Activity signUpPage(long id, String name) throws Exception {
        // The wait for the auction's name makes sure the Sign up button tapped next belongs to the
        // loaded content.
        final Activity detail = open("cmp://com.nd.social.component.auction/AuctionDetail?auctionId=" + id);
        idleUntil(() -> texts(detail).contains(name));
        tap(detail, "Sign up");
        // The detail page only records the sign-up intent, so start launches it, and the wait
        // lasts until the loading text is gone.
        final Activity apply = start(shadowOf(detail).getNextStartedActivity());
        idleUntil(() -> !texts(apply).contains("Loading…"));
        return apply;
    }

    /** The page that an activity started for a result, run, and its result handed back. */
    private static void answer(Activity caller) throws Exception {
        // Takes the most recent activity the caller started for a result and runs it, because no
        // one else would run it or deliver its result back.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        Activity page = start(started.intent);
        // the caller takes the result at once
        shadowOf(caller).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void signsUpForAMailAuctionOnceTheAgreementIsTicked() throws Exception {
        final Activity apply = signUpPage(102, "Ink painting");
        assertTrue(texts(apply).containsAll(Arrays.asList("Alice", "13800000001", "1 Garden Road, Riverside")));
        tap(apply, "Sign up");
        // With the agreement box not ticked, the tap only shows a toast, and the server confirms
        // that no sign-up was sent.
        awaitToast("Please accept the auction agreement");
        assertFalse(AuctionManager.getInstance().getAuction(102).isAppliedUser());

        ((CheckBox) apply.findViewById(R.id.apply_checkbox)).performClick();
        tap(apply, "Sign up");
        awaitToast("You have signed up");
        // A successful sign-up finishes the page.
        assertTrue(apply.isFinishing());
        assertTrue(AuctionManager.getInstance().getAuction(102).isAppliedUser());

        // For a second attempt the page is opened directly; the server's refusal appears as its
        // message in a toast and the page stays open.
        Activity again = signUpPageOf(apply, 102);
        ((CheckBox) again.findViewById(R.id.apply_checkbox)).performClick();
        tap(again, "Sign up");
        awaitToast("You have already signed up for this auction");
        assertFalse(again.isFinishing());
    }

    @Test
    public void aRecreatedSignUpPageKeepsTheChosenAddress() throws Exception {
        Activity apply = signUpPage(102, "Ink painting");
        // Adds an address the way the add row does, so the page holds 9 Harbour Street before its
        // state is saved.
        ToPageHelper.toAddAddress(apply, 1002);
        answer(apply);
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(apply, state);
        // A new ApplyActivity built with the same intent and the saved bundle must still show the
        // address that was added.
        Activity recreated = Robolectric.buildActivity(ApplyActivity.class, apply.getIntent()).setup(state).get();
        idleUntil(() -> !texts(recreated).contains("Loading…"));
        assertTrue(texts(recreated).contains("9 Harbour Street, Old Town"));
    }

    /** The sign-up page opened straight, as a signed-up user can no longer reach it from the detail page. */
    private static Activity signUpPageOf(Activity from, long id) throws Exception {
        ApplyBundle bundle = new ApplyBundle();
        bundle.setId(id);
        bundle.setNeedMail(true);
        ToPageHelper.toApply(from, bundle);
        final Activity apply = start(shadowOf(from).getNextStartedActivity());
        idleUntil(() -> texts(apply).contains("Alice"));
        return apply;
    }

    @Test
    public void picksAddsAndRefetchesTheAddressAndShowsTheAgreement() throws Exception {
        final Activity apply = signUpPage(102, "Ink painting");
        // Tapping the address row starts the picker for a result, and answer feeds the chosen
        // address back.
        tap(apply, "1 Garden Road, Riverside");
        answer(apply);
        assertTrue(texts(apply).contains("1 Garden Road, Riverside"));
        // the add-address row's page, as that row opens it
        ToPageHelper.toAddAddress(apply, 1002);
        answer(apply);
        assertTrue(texts(apply).contains("9 Harbour Street, Old Town"));

        ((AddressManageComponent) AppFactory.instance().getComponent("com.nd.social.component.address-manage"))
                .deleteAddress(apply, "a2");
        // Deleting address a2 through the address component must bring the page back to its first
        // address, so the page has to refetch after the deletion.
        idleUntil(() -> texts(apply).contains("1 Garden Road, Riverside"));

        TextView agreementLine = (TextView) apply.findViewById(R.id.tv_auction_apply_agreement);
        Spannable text = (Spannable) agreementLine.getText();
        // The agreement link is the first clickable span in the agreement line; clicking it starts
        // AgreementActivity, whose web view must receive the agreement HTML.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreementLine);
        final Activity agreement = start(shadowOf(apply).getNextStartedActivity());
        assertEquals(AgreementActivity.class, agreement.getClass());
        final WebView web = (WebView) agreement.findViewById(R.id.agreement_webView);
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Auction agreement"));
    }

    @Test
    public void anAuctionWithoutMailAsksForNoAddress() throws Exception {
        // Auction 302 needs no mail, so the page shows neither the user's address nor the prompt
        // to add one, and sign-up needs only the agreement.
        Activity apply = signUpPage(302, "Falling lamp");
        assertFalse(texts(apply).contains("Alice"));
        assertFalse(texts(apply).contains("Please add a delivery address"));
        ((CheckBox) apply.findViewById(R.id.apply_checkbox)).performClick();
        tap(apply, "Sign up");
        awaitToast("You have signed up");
    }

    @Test
    public void bidRecordsShowEveryBidNewestFirstAndHideSealedPrices() throws Exception {
        final Activity detail = open("cmp://com.nd.social.component.auction/AuctionDetail?auctionId=101");
        idleUntil(() -> texts(detail).contains("Tea set"));
        // The tab label carries the bid count, 2 for the tea set; the records list Carol's leading
        // 120 above Bob's outbid 100.
        tap(detail, "Bid records (2)");
        final Activity records = start(shadowOf(detail).getNextStartedActivity());
        idleUntil(() -> texts(records).contains("Carol"));
        String shown = texts(records).toString();
        assertTrue(shown, shown.contains("Carol, Leading, 120元") && shown.indexOf("Carol") < shown.indexOf("Bob"));
        assertTrue(shown, shown.contains("Bob, Outbid, 100元"));

        // On black-box auction 201, prices show as ****, so the known 80 bid must not appear.
        final Activity sealed = open("cmp://com.nd.social.component.auction/AuctionDetail?auctionId=201");
        idleUntil(() -> texts(sealed).contains("Sealed wine"));
        tap(sealed, "Bid records (1)");
        final Activity sealedRecords = start(shadowOf(sealed).getNextStartedActivity());
        idleUntil(() -> texts(sealedRecords).contains("Bob"));
        assertTrue(texts(sealedRecords).contains("****元"));
        assertFalse(texts(sealedRecords).contains("80元"));
    }

    @Test
    public void aBalanceDetailPageClosedBeforeItsListArrivesDropsIt() throws Exception {
        AppFactory.instance().goPage(RuntimeEnvironment.getApplication(), "cmp://com.nd.social.component.auction/BalanceDetails");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page is built with an ActivityController so it can be taken through pause, stop and
        // destroy while the test keeps hold of its views.
        ActivityController<BalanceDetailActivity> closed = Robolectric.buildActivity(BalanceDetailActivity.class, intent).setup();
        idleUntil(() -> texts(closed.get()).contains("Sealed book"));
        ListView list = ((PullToRefreshListView) closed.get().findViewById(R.id.listView)).getRefreshableView();
        int rows = list.getAdapter().getCount();
        closed.pause().stop().destroy();
        // The presenter's callback is fetched by reflection and completed after destroy with an
        // empty list; the row count must stay the same as before.
        IRequestCallback<List<Auction>> late = ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(closed.get(), "mPresenter"), "getCallback", ClassParameter.from(boolean.class, true));
        late.onCompleted(true, new ArrayList<Auction>(), null);
        assertEquals(rows, list.getAdapter().getCount());
    }

    @Test
    public void balanceDetailListsTheAuctionsTheUserBidOn() throws Exception {
        final Activity page = open("cmp://com.nd.social.component.auction/BalanceDetails");
        idleUntil(() -> texts(page).contains("Sealed book"));
        // The header shows the cash channel balance, and each row shows an auction together with
        // the user's bid on it.
        assertTrue(texts(page).containsAll(Arrays.asList("CHANNEL_CASH: 0", "Bamboo fan", "My bid: 200元",
                "Jade seal", "My bid: 300元", "Sealed book", "My bid: 70元")));
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.listView)).getRefreshableView();
        // Tapping the Jade seal row opens that auction's detail page with auctionId 106.
        tapRow(list, viewWithText(page, "Jade seal"));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(106, detail.getLongExtra("auctionId", 0));
    }
}
