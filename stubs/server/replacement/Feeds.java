package replacement;

import java.nio.charset.StandardCharsets;

/**
 * Replacement backend (test source root stubs/server): the news and "pause" RSS feeds that
 * utils/RssReader reads (R.string.rss_url_news → feeds/news.xml, rss_url_pause → feeds/pause.xml
 * under alliance.server), rendered from the seed's feed items in the form that
 * utils/RssParseNewsHandler and RssParsePauseNiceHandler read (item, title, link, pubDate,
 * description, content:encoded with an <img src> and <p> blocks), with their images and pages.
 */
class Feeds {

    static Api.Reply serve(State state, String url, String path) {
        if (path.equals("news.xml") || path.equals("pause.xml")) {
            String feed = path.substring(0, path.indexOf('.'));
            return new Api.Reply(200, "application/rss+xml; charset=utf-8", rss(state, url, feed).getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("images/")) {
            return new Api.Reply(200, "image/png", ReplacementServer.PNG);
        }
        for (State.FeedItem item : state.feedItems) {
            if (path.equals(item.feed + "/" + item.id + ".html")) {
                String html = "<html><body><h2>" + escape(item.title) + "</h2><p>" + escape(item.text) + "</p></body></html>";
                return new Api.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    private static String rss(State state, String url, String feed) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\">\n<channel>\n"
                + "<title>" + (feed.equals("news") ? "Noticias" : "Pausa") + "</title>\n<link>" + url + "</link>\n");
        for (State.FeedItem item : state.feedItems) {
            if (!item.feed.equals(feed)) continue;
            xml.append("<item>\n<title>").append(escape(item.title)).append("</title>\n")
                    .append("<link>").append(url).append("feeds/").append(feed).append('/').append(item.id).append(".html</link>\n")
                    .append("<pubDate>").append(escape(item.date)).append("</pubDate>\n")
                    .append("<description>").append(escape(item.description)).append("</description>\n")
                    .append("<content:encoded><![CDATA[<figure><img src=\"").append(url).append("feeds/images/").append(item.image)
                    .append("\" alt=\"\"/></figure><p>").append(escape(item.text)).append("</p>]]></content:encoded>\n</item>\n");
        }
        return xml.append("</channel>\n</rss>\n").toString();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
