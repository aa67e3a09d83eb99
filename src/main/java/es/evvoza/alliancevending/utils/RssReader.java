/*
 * Fetches an RSS feed from an address resolved through ApiAllianceAdapter.host and parses it with
 * SAX into item lists. Each call builds its own parser and handler, so separate calls share no
 * results.
 */
package es.evvoza.alliancevending.utils;

import android.content.Context;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.model.NewsRssItem;
import es.evvoza.alliancevending.model.PauseNiceRssItem;

import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class RssReader {
	private Context context;
	// The URL of RSS
	private String rssUrl;

	public RssReader(String rssUrl,Context context) {
		this.context = context;
		this.rssUrl = ApiAllianceAdapter.host(rssUrl);
		// Prints the argument as passed, not the resolved address stored above.
		System.out.println(rssUrl);
	}

	public List<NewsRssItem> getItemsNews() throws Exception {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// Do not resolve external entities from the remote feed
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();
		RssParseNewsHandler rssHandler = new RssParseNewsHandler(context);
		// Downloads and parses the whole feed on the calling thread before returning; network and
		// parse errors propagate to the caller.
		sp.parse(this.rssUrl, rssHandler);
		return rssHandler.getItems();
	}

	public List<PauseNiceRssItem> getItemsPauseNice() throws Exception {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// Do not resolve external entities from the remote feed
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();
		RssParsePauseNiceHandler rssHandler = new RssParsePauseNiceHandler(context);
		// Same flow as getItemsNews, with the handler that builds PauseNiceRssItem objects.
		sp.parse(this.rssUrl, rssHandler);
		return rssHandler.getItems();
	}
}
