/*
 * Checks the report SDK's two monitors: main-thread blocks, found through the main looper's
 * message logging, and HTTP requests recorded for each client. It also checks the local stores of
 * both, the rules that decide what is uploaded and when, and the signed collect endpoint on the
 * test server. Before each test the shared process state is reset: the time of the last send, the
 * cached server URL, the network type and the request-record table. slowMainMessage fakes a slow
 * message, setWifi picks the network type and urls() reads back the recorded requests.
 */
package com.quaviro.maf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Printer;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.sdp.android.serviceloader.AnnotationServiceLoader;
import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.sdp.anrmonitor.BlockLoader;
import com.nd.sdp.anrmonitor.DataOperator;
import com.nd.sdp.anrmonitor.QcBlockComponent;
import com.nd.sdp.anrmonitor.bean.BlockMonitorBean;
import com.nd.sdp.anrmonitor.dao.BlockMonitorDao;
import com.nd.sdp.anrmonitor.dao.BlockMonitorReq;
import com.nd.sdp.anrmonitor.bean.GreenDaoManager;
import com.nd.sdp.anrmonitor.core.internal.BlockInfo;
import com.nd.sdp.networkmonitor.NetworkLoader;
import com.nd.sdp.networkmonitor.greendao.NetMonitorCache;
import com.nd.sdp.networkmonitor.greendao.NetworkMonitorCell;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;
import com.quaviro.maf.sdp.OnPostDataEventHandler;
import com.quaviro.maf.sdp.QcMafComConfig;
import com.quaviro.maf.sdp.inf.IQCLoader;
import com.quaviro.maf.utils.SHA1;
import com.zen.android.monet.core.LoadException;
import com.zen.android.monet.wrapper.Monet;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import rx.observers.AssertableSubscriber;

import standin.server.ServerTestSupport;

/** The report SDK as the host starts it: block and request records, and their upload. */
@RunWith(RobolectricTestRunner.class)
public class ReportSdkTest extends ServerTestSupport {
    /**
     * The host event that asks the SDK to upload what it has stored.
     */
    private static final String EVENT = "event_qc_post_data";

    private Application app;

    @Before
    public void emptyStores() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A send time of 0 lets the first upload event of each test through the 30-minute limit.
        ReflectionHelpers.setStaticField(OnPostDataEventHandler.class, "lastSendMillis", 0L);
        // The settings are read once per process, and each test class has its own server port.
        ReflectionHelpers.setField(QcMafComConfig.instance, "sServerUrl", "");
        // Each test starts on a mobile network and switches to Wi-Fi only where it needs to.
        setWifi(false);
        // The request records' database is opened once per process; each test starts it empty.
        com.nd.sdp.networkmonitor.greendao.GreenDaoManager.getInstance(app).getSession().getNetworkMonitorCellDao().deleteAll();
    }

    @Test
    public void appStartCreatesBothLoaders() {
        List<Class<?>> loaders = new ArrayList<>();
        // Collects the classes of the loaders registered at app start.
        for (IQCLoader loader : QcMafComponent.getIQCLoaderIterator()) {
            loaders.add(loader.getClass());
        }
        assertTrue(loaders.contains(BlockLoader.class));
        assertTrue(loaders.contains(NetworkLoader.class));
        // The block monitor is hooked in as a Printer on the main looper's message logging.
        assertTrue(ReflectionHelpers.getField(Looper.getMainLooper(), "mLogging") instanceof Printer);
    }

    @Test
    public void aSlowMessageIsStoredOffWifiAndSentOnWifi() throws Exception {
        // A 6-second message on a mobile network must be stored and not sent.
        slowMainMessage(6000);
        idleUntil(() -> GreenDaoManager.getInstance().queryUpdateList().size() == 1);
        assertTrue(server.getCollectUploads().isEmpty());
        assertTrue(GreenDaoManager.getInstance().queryUpdateList().get(0).getDuration() >= 6000);

        slowMainMessage(100);
        setWifi(true);
        slowMainMessage(5500);
        // On Wi-Fi the test expects one upload whose first block lasted at least 5500 ms, is typed
        // "lag" and has no local id, with one stored record left.
        idleUntil(() -> server.getCollectUploads().size() == 1);
        JsonNode block = server.getCollectUploads().get(0).path("content").get(0);
        assertTrue(block.path("duration").asInt() >= 5500);
        assertEquals("lag", block.path("type").asText());
        assertFalse(block.has("id"));
        assertEquals(1, GreenDaoManager.getInstance().queryUpdateList().size());
    }

    @Test
    public void anUploadOfWhatIsStoredSendsItAndEnds() {
        slowMainMessage(6000);
        idleUntil(() -> GreenDaoManager.getInstance().queryUpdateList().size() == 1);
        // test() subscribes to the upload; completion is awaited, after which one upload must have
        // been made and the store must be empty.
        AssertableSubscriber<Void> upload = new DataOperator().uploadAll(app).test();
        idleUntil(() -> upload.getCompletions() == 1);
        assertEquals(1, server.getCollectUploads().size());
        assertTrue(GreenDaoManager.getInstance().queryUpdateList().isEmpty());
    }

    @Test
    public void aBlocksCpuUsageIsTheMainThreadsShareOfItsTime() {
        BlockInfo info = new BlockInfo();
        // 800 of the block's 1000 ms ran on the main thread, so the usage is 80.0.
        info.timeCost = 1000;
        info.threadTimeCost = 800;
        BlockMonitorBean bean = new BlockMonitorBean();
        bean.convert("1.0", "1", info);
        assertEquals(80.0, bean.getCpu_usage(), 0.001);
    }

    @Test
    public void requestsOfEachClientAreRecordedButNotTheMonitorsOwnUploads() throws Exception {
        // Three ClientResource calls give a 200, a 404 that throws and a PUT answered with an
        // error.
        new ClientResource(server.getUrl() + "/v0.2/auction/goods/101").get();
        try {
            new ClientResource(server.getUrl() + "/v0.2/auction/goods/999").get();
        } catch (ResourceException expected) {
        }
        try {
            new ClientResource(server.getUrl() + "/v0.2/auction/goods/103").send(NetworkRequest.PUT, "{}");
        } catch (ResourceException answered) {
        }
        // An OkHttp client built with the service-loaded interceptors, so its calls are recorded
        // as an app client's would be.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : AnnotationServiceLoader.load(Interceptor.class)) {
            builder.addInterceptor(interceptor);
        }
        OkHttpClient client = builder.build();
        client.newCall(new Request.Builder().url(server.getUrl() + "/v0.2/auction/goods/102").build()).execute().close();
        String nonce = String.valueOf(System.currentTimeMillis());
        // The SDK's own upload, signed with the headers the collect endpoint checks; it must be
        // answered with 200 yet never recorded.
        okhttp3.Response ownUpload = client.newCall(new Request.Builder().url(server.getUrl() + "/qc/api/collect")
                .header("X-QC-SDP-APPID", "imapp1-qc").header("X-QC-NONCE", nonce)
                .header("X-QC-SIGNATURE", SHA1.encode("imapp1-qc" + nonce + "imapp1-qc-secret"))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{}")).build()).execute();
        assertEquals(200, ownUpload.code());
        try {
            Monet.get(app).load(server.getUrl() + "/cs/missing.png");
        } catch (LoadException expected) {
        }
        // Waits until the failed image load is recorded and at least five records exist.
        idleUntil(() -> urls().contains(server.getUrl() + "/cs/missing.png 404") && urls().size() >= 5);

        List<String> urls = urls();
        assertTrue(urls.toString(), urls.contains(server.getUrl() + "/v0.2/auction/goods/101 200"));
        assertTrue(urls.toString(), urls.contains(server.getUrl() + "/v0.2/auction/goods/999 404"));
        // The OkHttp call is expected as a bare path, without the server address.
        assertTrue(urls.toString(), urls.contains("/v0.2/auction/goods/102 200"));
        assertTrue(urls.toString(), urls.contains(server.getUrl() + "/cs/missing.png 404"));
        for (String url : urls) {
            assertFalse(url, url.contains("/qc/api/collect"));
        }
        List<String> puts = new ArrayList<>();
        for (NetworkMonitorCell cell : NetMonitorCache.queryLimitData(1000, true)) {
            if ("PUT".equals(cell.getMethod())) {
                puts.add(cell.getUrl());
            }
        }
        // Exactly one PUT must be recorded, with its full URL.
        assertEquals(java.util.Collections.singletonList(server.getUrl() + "/v0.2/auction/goods/103"), puts);
    }

    @Test
    public void theUploadEventSendsWhatIsStoredOnceIn30Minutes() throws Exception {
        String url = server.getUrl() + "/v0.2/auction/goods/101 200";
        slowMainMessage(6000);
        new ClientResource(server.getUrl() + "/v0.2/auction/goods/101").get();
        // Waits for both the stored block and the request record before switching to Wi-Fi and
        // firing the event.
        idleUntil(() -> GreenDaoManager.getInstance().queryUpdateList().size() == 1 && urls().contains(url));
        setWifi(true);
        AppFactory.instance().triggerEvent(app, EVENT, new MapScriptable());
        // On Wi-Fi the event must send both stores and empty them.
        idleUntil(() -> !urls().contains(url) && GreenDaoManager.getInstance().queryUpdateList().isEmpty());
        String sent = server.getCollectUploads().toString();
        assertTrue(sent, sent.contains("\"duration\":6000"));
        assertTrue(sent, sent.contains("/v0.2/auction/goods/101"));

        int uploads = server.getCollectUploads().size();
        new ClientResource(server.getUrl() + "/v0.2/auction/goods/101").get();
        idleUntil(() -> urls().contains(url));
        // A second event right after the first falls inside the 30-minute limit, so nothing new is
        // sent.
        AppFactory.instance().triggerEvent(app, EVENT, new MapScriptable());
        // The check is for an absence, so the test sleeps to give any upload time to happen.
        Thread.sleep(500);
        assertEquals(uploads, server.getCollectUploads().size());
        assertTrue(urls().contains(url));
    }

    @Test
    public void offWifiOnlyFailedRequestsGoUp() throws Exception {
        new ClientResource(server.getUrl() + "/v0.2/auction/goods/101").get();
        try {
            new ClientResource(server.getUrl() + "/v0.2/auction/goods/999").get();
        } catch (ResourceException expected) {
        }
        idleUntil(() -> urls().size() >= 2);
        // On a mobile network the event must send the 404 record and keep the 200 record stored.
        AppFactory.instance().triggerEvent(app, EVENT, new MapScriptable());
        idleUntil(() -> !server.getCollectUploads().isEmpty() && !urls().toString().contains(" 404"));
        String sent = server.getCollectUploads().toString();
        assertTrue(sent, sent.contains("/v0.2/auction/goods/999"));
        assertFalse(sent, sent.contains("/v0.2/auction/goods/101"));
        assertTrue(urls().contains(server.getUrl() + "/v0.2/auction/goods/101 200"));
    }

    @Test
    public void aBadSignatureIsRefused() throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "/qc/api/collect")
                .header("X-QC-SDP-APPID", "imapp1-qc").header("X-QC-NONCE", "1").header("X-QC-SIGNATURE", "0")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{}")).build()).execute();
        // A wrong signature must be answered with 401 and not counted as an upload.
        assertEquals(401, response.code());
        assertTrue(server.getCollectUploads().isEmpty());
    }

    @Test
    public void aRefusedUploadReleasesItsConnection() {
        // Reads the settings first, so the secret set next is the one the upload uses.
        QcMafComConfig.instance.getsServerUrl();
        ReflectionHelpers.setField(QcMafComConfig.instance, "sAppSecret", "not-the-secret");
        BlockMonitorDao dao = new BlockMonitorDao();
        try {
            dao.post(new BlockMonitorReq(app, new ArrayList<>()));
            fail();
        } catch (DaoException expected) {
            assertEquals(401, expected.getStatus().getCode());
        } finally {
            // Restores the secret even if the post does not throw.
            ReflectionHelpers.setField(QcMafComConfig.instance, "sAppSecret", "");
        }
        OkHttpClient client = ReflectionHelpers.getField(dao, "okHttpClient");
        // After the refused post, its connection must be back in the pool as the single idle one.
        assertEquals(1, client.connectionPool().idleConnectionCount());
    }

    @Test
    public void theAnrPageBlocksTheCallingThread() {
        long start = System.currentTimeMillis();
        // Opening the anr page must hold the calling thread for at least 6 seconds.
        new QcBlockComponent().goPage(app, new PageUri("cmp://com.nd.sdp.component.qc-block-component/anr"));
        assertTrue(System.currentTimeMillis() - start >= 6000);
    }

    /** One main-looper message that runs this long, as the looper tells its message logging. */
    private static void slowMainMessage(long millis) {
        Printer printer = ReflectionHelpers.getField(Looper.getMainLooper(), "mLogging");
        // The logging Printer is given the looper's start line for a dispatched message.
        printer.println(">>>>> Dispatching to Handler (android.os.Handler) {0} null: 0");
        // The idle time advances the clock, which sets the length of the message between the two
        // lines.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        printer.println("<<<<< Finished to Handler (android.os.Handler) {0} null");
    }

    private void setWifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets the active network as connected, of Wi-Fi or mobile type.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The recorded requests, each as its URL and status code. */
    private static List<String> urls() {
        List<String> urls = new ArrayList<>();
        // Reads up to 1000 records from the request cache.
        for (NetworkMonitorCell cell : NetMonitorCache.queryLimitData(1000, true)) {
            urls.add(cell.getUrl() + " " + cell.getStatus_code());
        }
        return urls;
    }
}
