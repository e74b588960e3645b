/*
 * Drives light (H5) component updates against the server from ServerTestSupport. Class setup
 * writes three zips, splices a light_apps array into the seed JSON, restarts the server on that
 * file and points the apf.server system property at the new server. The tests then fetch the
 * offered versions, apply them under LightAppFactory's root, load a sub-app's JSON configuration
 * into ConfigHelper, and run a light page's lifecycle calls that decide whether it reloads. The
 * results are read back through the static singletons LightAppFactory, LightUpdateManager and
 * ConfigHelper.
 */
package com.nd.smartcan.appfactory.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.nd.smartcan.appfactory.Config.ConfigHelper;
import com.nd.smartcan.appfactory.businessInterface.IContainInterface;
import com.nd.smartcan.appfactory.script.hotfix.ILightAppUpdate;
import com.nd.smartcan.appfactory.script.hotfix.LightAppFactory;
import com.nd.smartcan.appfactory.script.hotfix.LightUpdateManager;
import com.nd.smartcan.appfactory.script.hotfix.Utils.LightUpdateHelper;
import com.nd.smartcan.appfactory.script.hotfix.bean.LightVersionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerTestSupport;
import standin.server.StandInServer;

/** Light (H5) component updates from the server, with zips that this test makes. */
@RunWith(RobolectricTestRunner.class)
public class LightUpdateTest extends ServerTestSupport {
    private static File sDir;

    /**
     * The arguments alternate entry name and text, so ("index.html", "<p>notes 1</p>") gives a
     * single UTF-8 entry; an odd count makes the read at i + 1 throw
     * ArrayIndexOutOfBoundsException.
     */
    private static void zip(File file, String... namesAndTexts) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes("UTF-8"));
                out.closeEntry();
            }
        }
    }

    /** The shipped seed, with light components whose zips the test makes. */
    @BeforeClass
    public static void serveLightComponents() throws Exception {
        sDir = Files.createTempDirectory("light").toFile();
        zip(new File(sDir, "notes-1.zip"), "index.html", "<p>notes 1</p>");
        zip(new File(sDir, "notes-2.zip"), "index.html", "<p>notes 2</p>");
        zip(new File(sDir, "quiz-1.zip"), "index.html", "<p>quiz</p>");
        // The path is relative, so the test expects the project directory to be the working
        // directory.
        String seed = new String(Files.readAllBytes(new File("stubs/seed/auctions.json").toPath()), "UTF-8");
        // notes is offered in two versions, with updateTime 100 and 200; quiz is offered once and
        // is the only entry carrying an md5 field.
        String apps = "\"light_apps\": ["
                + "{\"namespace\": \"com.nd.h5\", \"bizName\": \"notes\", \"version\": \"1.0\", \"componentType\": \"local-h5\", \"host\": \"\", \"updateTime\": 100, \"zip_file\": \"notes-1.zip\"},"
                + "{\"namespace\": \"com.nd.h5\", \"bizName\": \"notes\", \"version\": \"2.0\", \"componentType\": \"local-h5\", \"host\": \"\", \"updateTime\": 200, \"zip_file\": \"notes-2.zip\"},"
                + "{\"namespace\": \"com.nd.h5\", \"bizName\": \"quiz\", \"version\": \"1.0\", \"componentType\": \"local-h5\", \"host\": \"\", \"updateTime\": 150, \"zip_file\": \"quiz-1.zip\", \"md5\": \"0000\"}],";
        // replaceFirst puts the light_apps array straight after the first opening brace, making it
        // the first member of the seed's top-level object; the trailing comma in apps joins it to
        // the member that was there.
        Files.write(new File(sDir, "seed.json").toPath(), seed.replaceFirst("\\{", "{" + apps).getBytes("UTF-8"));
        server.stop();
        // The server started by the support class is replaced, and port 0 lets the system choose a
        // free port, so the URL is read back from the new server before it is published.
        server = StandInServer.start(new File(sDir, "seed.json"), 0);
        System.setProperty("apf.server", server.getUrl());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void theServerOffersEachComponentsVersionsNewestFirst() throws Exception {
        List<LightVersionInfo> offered = LightUpdateHelper.getVersionInfoFromServer(app());
        List<String> names = new ArrayList<>();
        for (LightVersionInfo info : offered) {
            names.add(info.getComponentId() + " " + info.getVersionType() + " " + info.getUpdateTime());
        }
        // The versions of notes come newest first (200, then 100), while quiz, at 150, is listed
        // ahead of both.
        assertEquals("[com.nd.h5.quiz 1.0 150, com.nd.h5.notes 2.0 200, com.nd.h5.notes 1.0 100]", names.toString());
        // removeDuplicates keeps one entry per component id, so the 3 offers become 2 and notes
        // keeps its 200 version.
        List<LightVersionInfo> newest = LightUpdateHelper.removeDuplicates(offered);
        assertEquals(2, newest.size());
        for (LightVersionInfo info : newest) {
            if (info.getComponentId().equals("com.nd.h5.notes")) {
                assertEquals(200, info.getUpdateTime());
            }
        }
    }

    @Test
    public void appliesTheComponentsWhoseZipChecksOut() throws Exception {
        // An empty list applies nothing and returns false.
        assertFalse(LightUpdateHelper.updateLightComponentFromServer(app(), new ArrayList<LightVersionInfo>(), false));
        List<LightVersionInfo> newest = LightUpdateHelper.removeDuplicates(LightUpdateHelper.getVersionInfoFromServer(app()));
        assertTrue(LightUpdateHelper.updateLightComponentFromServer(app(), newest, false));
        File root = LightAppFactory.getRoot(app());
        // The component is unpacked under root/<component id>/ with the contents of the 2.0 zip.
        assertEquals("<p>notes 2</p>", new String(Files.readAllBytes(new File(root, "com.nd.h5.notes/index.html").toPath()), "UTF-8"));
        assertEquals(200, LightAppFactory.getInstance().getLightComponentList().get("com.nd.h5.notes").getUpdateTime());
        // quiz is in the list passed in, yet it is neither unpacked nor registered.
        assertFalse(new File(root, "com.nd.h5.quiz").exists());
        assertNull(LightAppFactory.getInstance().getLightComponentList().get("com.nd.h5.quiz"));
    }

    /**
     * Builds a sub-app tree under sDir with four JSON files in app/ and one strings file under
     * i18n/, all keyed by the given name. The language folder follows the default locale, for
     * example "en-US", or just "en" when the country is empty.
     */
    private static File subApp(String name) throws Exception {
        File root = new File(sDir, name);
        File app = new File(root, "app");
        app.mkdirs();
        Files.write(new File(app, "service.json").toPath(), ("[{\"component\": {\"namespace\": \"com.nd.sub\", \"name\": \"" + name
                + "\"}, \"properties\": {\"api\": \"http://127.0.0.1/" + name + "\"}}]").getBytes("UTF-8"));
        Files.write(new File(app, "components.json").toPath(), ("[{\"component\": {\"namespace\": \"com.nd.sub\", \"name\": \"" + name
                + "\"}, \"type\": [\"local-h5\"], \"local-h5\": {\"version\": \"1.0\"}}]").getBytes("UTF-8"));
        Files.write(new File(app, "datasources.json").toPath(), ("[{\"plugin_id\": \"ds-" + name + "\", \"properties\": {\"url\": \"/data\"}}]").getBytes("UTF-8"));
        Files.write(new File(app, "page_attributes.json").toPath(), ("{\"page-" + name + "\": {\"title\": \"Sub\"}}").getBytes("UTF-8"));
        File lang = new File(root, "i18n/" + Locale.getDefault().getLanguage()
                + (Locale.getDefault().getCountry().isEmpty() ? "" : "-" + Locale.getDefault().getCountry()));
        lang.mkdirs();
        Files.write(new File(lang, "strings.json").toPath(), "{\"hello\": \"Hello\"}".getBytes("UTF-8"));
        return root;
    }

    @Test
    public void aSubAppsConfigurationReachesTheHostAndIsReplayed() throws Exception {
        File one = subApp("one");
        // setJsonConfig loads the tree into ConfigHelper straight away, under the given component
        // id.
        LightUpdateHelper.setJsonConfig(app(), one.getPath(), "com.nd.sub.one", 0);
        assertEquals("http://127.0.0.1/one", ConfigHelper.getServiceProperties("com.nd.sub.one").get("api"));
        assertEquals("1.0", ConfigHelper.getComponent(1, "com.nd.sub.one").getConfig().get("version"));
        assertEquals("/data", ConfigHelper.getDataSource("ds-one").get("url"));
        assertTrue(ConfigHelper.getPageAttribute("page-one") != null);
        assertEquals("{strings.json={hello=Hello}}", String.valueOf(ConfigHelper.getLanguageConfig("com.nd.sub.one", 0)));

        File two = subApp("two");
        LightUpdateHelper.saveZipInfo(two.getPath(), "com.nd.sub.two", 0);
        // Saving the same path and id twice still leaves one recorded entry.
        LightUpdateHelper.saveZipInfo(two.getPath(), "com.nd.sub.two", 0);
        assertEquals(1, LightUpdateHelper.getZipInfo().length());
        assertEquals("com.nd.sub.two", LightUpdateHelper.getZipInfo().getJSONObject(0).getString("component_id"));
        // Saving only records the zip info; the configuration reaches ConfigHelper once
        // initJsonConfig replays the recorded entries.
        assertNull(ConfigHelper.getServiceProperties("com.nd.sub.two"));
        LightUpdateHelper.initJsonConfig(app());
        assertEquals("http://127.0.0.1/two", ConfigHelper.getServiceProperties("com.nd.sub.two").get("api"));
    }

    /** A light page in a page group (an IContainInterface parent). */
    public static class Group extends Activity implements IContainInterface {
    }

    @Test
    public void anOpenLightPageReloadsOnlyWhenANewerVersionWaits() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Giving the page a Group parent places it inside a page group.
        shadowOf(page).setParent(Robolectric.buildActivity(Group.class).setup().get());
        final List<String> reloads = new ArrayList<>();
        // The current and wanted URLs are the same, and each reload is recorded so that the test
        // can count reloads.
        ILightAppUpdate light = new ILightAppUpdate() {
            @Override
            public String getCurrentLightUrl() {
                return "local://com.nd.h5.notes/index.html";
            }

            @Override
            public String getWantLoadLightUrl() {
                return "local://com.nd.h5.notes/index.html";
            }

            @Override
            public void reload(String url) {
                reloads.add(url);
            }
        };
        // onCreate comes before onResume; with no newer version waiting, this resume reloads
        // nothing.
        LightUpdateHelper.onCreate("com.nd.h5.notes", 0);
        LightUpdateHelper.onResume(light, page, "com.nd.h5.notes", 0);
        assertTrue(reloads.isEmpty());

        // Putting an entry with updateTime 999 into the factory's component list makes a newer
        // version wait for this page.
        LightVersionInfo newer = new LightVersionInfo();
        newer.setComponentId("com.nd.h5.notes");
        newer.setUpdateTime(999);
        LightAppFactory.getInstance().getLightComponentList().put(newer);
        LightUpdateHelper.onResume(light, page, "com.nd.h5.notes", 0);
        assertEquals("[local://com.nd.h5.notes/index.html]", reloads.toString());
        // The reload is accompanied by a toast with non-empty text.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // A second resume does not reload again, so the waiting version counts only once.
        LightUpdateHelper.onResume(light, page, "com.nd.h5.notes", 0);
        assertEquals(1, reloads.size());
        LightUpdateHelper.onDestroy("com.nd.h5.notes", 0);
        // After onDestroy the manager no longer asks for a tab update for this component.
        assertFalse(LightUpdateManager.getInstance().shouldUpdateOnTab("com.nd.h5.notes", 0));
    }
}
