/*
 * Takes an HTML string, not a URL, and for each img that has data-src, rewrites that address
 * through CsManager into src and then drops data-src. Jsoup wraps the input as a full document. On
 * any exception, the input comes back unchanged.
 */
package com.nd.social.auction.utils;

import com.nd.smartcan.content.CsManager;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlUtils {

    public static String getHtmlContent(String htmlUrl) {
        try {
            Document doc = Jsoup.parse(htmlUrl);
            Elements imgs = doc.select("img[data-src]");
            for (Element ele : imgs) {
                String url = ele.attr("data-src");
                url = CsManager.getDownCsUrlByRangeDen(url);
                ele.attr("src", url);
                ele.removeAttr("data-src");
            }
            htmlUrl = doc.toString();
        } catch (Exception ignored) {
        }
        return htmlUrl;
    }

}
