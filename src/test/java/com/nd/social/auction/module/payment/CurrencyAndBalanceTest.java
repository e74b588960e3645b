/*
 * Checks the payment module's currency list, the balance of one channel and CurrencyRule's
 * arithmetic on amounts held as strings. Each loader reports to an Answer from ServerTestSupport,
 * and value() gives what it delivered. The rule checks cover trailing zeros, blank, null and
 * non-numeric input.
 */
package com.nd.social.auction.module.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nd.social.auction.module.payment.entity.Currency;
import com.nd.social.auction.module.payment.entity.CurrencyMoney;

import java.math.BigDecimal;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CurrencyAndBalanceTest extends ServerTestSupport {

    @Test
    public void loadsTheCurrencyListOfThePaymentComponent() {
        // init runs before loadCurrency.
        CurrencyManager.getInstance().init();
        Answer<HashMap<String, Currency>> answer = new Answer<>();
        CurrencyManager.getInstance().loadCurrency(answer);
        HashMap<String, Currency> currencies = answer.value();
        // The test server offers two channels, keyed by channel code.
        assertEquals(2, currencies.size());
        assertEquals("元", currencies.get("CHANNEL_CASH").getUnit());
        assertEquals("pts", currencies.get("CHANNEL_POINT").getUnit());
    }

    @Test
    public void loadsTheBalanceOfOneChannel() throws Exception {
        Answer<CurrencyMoney> zero = new Answer<>();
        BalanceManager.getInstance().loadMyMoney("CHANNEL_CASH", zero);
        // A channel with no balance on the server reads as "0".
        assertEquals("0", zero.value().getMoney());
        // The server's balance map is changed directly; the amount comes back as the same string,
        // trailing zero included.
        balances().put("CHANNEL_POINT", "250.50");
        Answer<CurrencyMoney> points = new Answer<>();
        BalanceManager.getInstance().loadMyMoney("CHANNEL_POINT", points);
        assertEquals("250.50", points.value().getMoney());
    }

    @Test
    public void moneyRules() {
        Currency cash = new Currency();
        cash.setCode("CHANNEL_CASH");
        CurrencyMoney money = CurrencyRule.getMoney("12.50", cash, false);
        assertEquals("12.50 12.50 CHANNEL_CASH", money.getMoney() + " " + money.getRealMoney() + " " + money.getCurrency().getCode());
        // Display amounts drop trailing zeros: 12.50 becomes 12.5 and 100.00 becomes 100.
        assertEquals("12.5", CurrencyRule.getDisplayMoney("12.50"));
        assertEquals("100", CurrencyRule.getDisplayMoney("100.00"));
        assertTrue(CurrencyRule.isEqualTo("100", "100.0"));
        // Blank and null count as equal, and a blank amount is below 1 and below any amount 1 is
        // greater than.
        assertTrue(CurrencyRule.isEqualTo("", null));
        assertTrue(CurrencyRule.isLessThan("", "1"));
        assertTrue(CurrencyRule.isGraterThan("1", ""));
        // A non-numeric amount is not greater than 1.
        assertFalse(CurrencyRule.isGraterThan("abc", "1"));
        assertTrue(CurrencyRule.isIntegerValue(new BigDecimal("5.00")));
        assertFalse(CurrencyRule.isIntegerValue(new BigDecimal("5.10")));
        assertEquals("110.5", CurrencyRule.doSum("100", "10.5"));
        assertEquals("89.5", CurrencyRule.doDiff("100", "10.5"));
        // A non-numeric operand leaves the sum at the first amount, 100.
        assertEquals("100", CurrencyRule.doSum("100", "x"));
    }
}
