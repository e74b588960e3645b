/*
 * Checks the legacy network client against the server inherited from ServerTestSupport: uploads of
 * collected events, a refused upload, the tracking-config fetch, and the CPU facts that
 * CpuInfoResolver reads. Two tests point the static Constant.HOST or Constant.CONFIG_HOST at a
 * path under /nowhere/ and restore the old value in finally, so later tests in the same JVM see
 * the usual host again.
 */
package com.nd.cloudatlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nd.cloudatlas.data.CollectedData;
import com.nd.cloudatlas.data.ServeConfig;
import com.nd.cloudatlas.network.LegacyNetworkImpl;
import com.nd.cloudatlas.utils.Constant;
import com.nd.cloudatlas.utils.CpuInfoResolver;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerTestSupport;

/** The analytics SDK's network layer against the server, and the CPU facts of this machine. */
@RunWith(RobolectricTestRunner.class)
public class CloudAtlasNetworkTest extends ServerTestSupport {

    @Test
    public void sendsCollectedEventsAndNothingWhenThereAreNone() {
        LegacyNetworkImpl network = new LegacyNetworkImpl();
        // An empty CollectedData answers false, while the one with an event below answers true.
        assertFalse(network.sendCollectedData(new CollectedData()));
        CollectedData data = new CollectedData();
        data.addEvent(new CollectedData.Event("ca_pageview_enter", 1700000000000L,
                Collections.singletonMap("page", "AuctionHome")));
        assertTrue(network.sendCollectedData(data));
        // The server records each upload body as a string, and exactly one is expected, so the
        // empty send above uploaded nothing.
        List<String> uploads = server.getAnalyticsUploads();
        assertEquals(1, uploads.size());
        // The body is matched as raw JSON text, and it is also the assert message, so a failure
        // prints it.
        assertTrue(uploads.get(0), uploads.get(0).contains("\"event_id\":\"ca_pageview_enter\""));
        assertTrue(uploads.get(0), uploads.get(0).contains("\"page\":\"AuctionHome\""));
    }

    @Test
    public void aRefusedUploadAndAFailedConfigFetchAnswerFalseAndNull() {
        // The old value is kept for the finally block, because Constant.HOST is a static shared by
        // every later test.
        String host = Constant.HOST;
        try {
            Constant.HOST = server.getUrl() + "/nowhere/";
            CollectedData data = new CollectedData();
            // The event is minimal; what this test varies is the host.
            data.addEvent(new CollectedData.Event("x", 1L, null));
            assertFalse(new LegacyNetworkImpl().sendCollectedData(data));
        } finally {
            Constant.HOST = host;
        }
        String configHost = Constant.CONFIG_HOST;
        try {
            Constant.CONFIG_HOST = server.getUrl() + "/nowhere/";
            assertNull(new LegacyNetworkImpl().getServeConfig());
        } finally {
            Constant.CONFIG_HOST = configHost;
        }
    }

    @Test
    public void fetchesTheTrackingConfig() {
        ServeConfig config = new LegacyNetworkImpl().getServeConfig();
        // These expected values are the config that the test server serves.
        assertTrue(config.isEnabled());
        assertEquals(300, config.getUploadInterval());
        assertEquals("[ca_pageview_enter, ca_pageview_leave]", config.getEvents().toString());
    }

    @Test
    public void readsTheCpuOfThisMachine() {
        assertTrue(CpuInfoResolver.getNumberOfCPUCores() >= 1);
        String[] cpu = CpuInfoResolver.getCpuInfo();
        // Only the length is fixed at two, because the content depends on the machine running the
        // test.
        assertEquals(2, cpu.length);
        // Zero is accepted, so only a negative reading fails.
        assertTrue(CpuInfoResolver.getCurCPUFreq() >= 0);
    }
}
