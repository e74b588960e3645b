/*
 * Checks the maps built by the generated G_ classes: the announcement map, which lists native
 * components with their Android classes plus local-h5 entries, and the per-language page tables.
 * Every createMap result holds plain Object values, so each level is cast to List or Map before it
 * is read.
 */
package com.nd.smartcan.appfactory.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GeneratedMapsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void announceListsTheComponentsAndTheirClasses() {
        Map<String, Object> root = new G_app_announce().createMap();
        List<Object> natives = (List<Object>) root.get("native");
        // Entry 31 of the 96 native components is the auction component.
        assertEquals(96, natives.size());
        Map<String, Object> auction = (Map<String, Object>) natives.get(31);
        assertEquals("{namespace=com.nd.social.component, name=auction}", auction.get("component").toString());
        assertEquals("com.nd.social.auction.AuctionComponent", auction.get("android"));
        java.util.Set<Object> classes = new java.util.HashSet<>();
        for (Object entry : natives) {
            Object android = ((Map<String, Object>) entry).get("android");
            // HashSet.add returns false for a class name it already holds, so the message names
            // the repeated class; null and empty names may occur any number of times.
            assertTrue(android + " is announced twice", android == null || "".equals(android) || classes.add(android));
        }
        Map<String, Object> lib = (Map<String, Object>) natives.get(2);
        assertEquals("library", lib.get("type"));
        List<Object> h5 = (List<Object>) root.get("local-h5");
        // The local-h5 entry carries an empty host string alongside its version and component.
        assertEquals("{host=, version=16.9.78, component={namespace=com.nd.sdp.component, name=h5-notice}}",
                h5.get(2).toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pageTablesGiveEachLanguageItsTexts() {
        String login = "cmp://com.nd.sdp.uc_component/login";
        Map<String, Object> en = new G_en_pages_pages().createMap();
        Map<String, Object> zh = new G_zhCN_pages_pages().createMap();
        assertEquals(16, en.size());
        // Comparing the toString of the two key sets also requires both languages to list the same
        // pages in the same iteration order.
        assertEquals(en.keySet().toString(), zh.keySet().toString());
        Map<String, Object> enLogin = (Map<String, Object>) en.get(login);
        Map<String, Object> zhLogin = (Map<String, Object>) zh.get(login);
        assertEquals("login", enLogin.get("page_name"));
        assertEquals(login, zhLogin.get("template"));
        assertEquals("Input Account", ((Map<String, Object>) enLogin.get("properties")).get("account_hint"));
        // The same property key holds a different text in each language's table.
        assertEquals("请输入帐号", ((Map<String, Object>) zhLogin.get("properties")).get("account_hint"));
    }
}
