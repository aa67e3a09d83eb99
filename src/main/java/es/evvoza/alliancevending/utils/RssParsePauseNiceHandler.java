/*
 * SAX handler with the same flow as RssParseNewsHandler, building PauseNiceRssItem objects from a
 * feed's items. Text of title, link, pubDate and content:encoded is buffered between tags and
 * copied into the open item; the item joins the list when its closing tag arrives. content:encoded
 * yields the first image URL and a styled HTML page from the first paragraph onward, with rules
 * that also size video elements to full width. State lives in instance fields, so one instance
 * serves one parse.
 */
package es.evvoza.alliancevending.utils;

import android.content.Context;

import es.evvoza.alliancevending.model.PauseNiceRssItem;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssParsePauseNiceHandler extends DefaultHandler {
	// List of items parsed
	private List<PauseNiceRssItem> pauseNiceRssItems;
	// We have item reference for adding title, link
	// and description
	private PauseNiceRssItem currentItem;
	// Parsing title
	private boolean parsingTitle;
	// Parsing link
	private boolean parsingLink;
	// Parsing date
	private boolean parsingDate;
	// Parsing description
	private boolean parsingDescription;
	// Parsing content:encoded
	private boolean parsingContent;

	/**
	 * Buffer for the current element's text; new at each recognised start tag, nulled after every
	 * end tag.
	 */
	private StringBuilder strBuilder;

	/**
	 * Supplies the files directory used in the font URL, and nothing else within the parse.
	 */
	private Context context;

	public RssParsePauseNiceHandler(Context context) {
		this.context = context;
		pauseNiceRssItems = new ArrayList<>();
	}

	/**
	 * Live list of items whose closing item tag has been reached.
	 */
	public List<PauseNiceRssItem> getItems() {
		return pauseNiceRssItems;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
							 Attributes attributes) throws SAXException {
		// Compares qName, so content:encoded matches only with that literal prefix as reported by
		// the parser.
		if ("item".equals(qName)) {
			currentItem = new PauseNiceRssItem();
		} else if ("title".equals(qName)) {
			parsingTitle = true;
			strBuilder = new StringBuilder();
		} else if ("link".equals(qName)) {
			parsingLink = true;
			strBuilder = new StringBuilder();
		} else if ("pubDate".equals(qName)) {
			parsingDate = true;
			strBuilder = new StringBuilder();
		} else if ("description".equals(qName)) {
			parsingDescription = true;
			strBuilder = new StringBuilder();
		} else if ("content:encoded".equals(qName)) {
			parsingContent = true;
			strBuilder = new StringBuilder();
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if ("item".equals(qName)) {
			if (currentItem != null) {
				pauseNiceRssItems.add(currentItem);
				currentItem = null;
			}
		} else if ("title".equals(qName)) {
			// Channel-level fields arrive while currentItem is null and are dropped.
			if (currentItem != null) {
				currentItem.setTitle(strBuilder.toString());
			}
			parsingTitle = false;
		} else if ("link".equals(qName)) {
			if (currentItem != null) {
				currentItem.setLink(strBuilder.toString());
			}
			parsingLink = false;
		} else if ("pubDate".equals(qName)) {
			if (currentItem != null) {
				currentItem.setDate(strBuilder.toString());
			}
			parsingDate = false;
		}
		else if ("description".equals(qName)) {
			// Description text is discarded; the stored description comes from content:encoded.
			parsingDescription = false;
		}
		else if ("content:encoded".equals(qName)) {
			//Extraer la primera imagen. No puede contener otro tag de apertura entre ellos

			try {
				if(currentItem!=null){
					int srcThumbImg = strBuilder.indexOf("src=",strBuilder.indexOf("<img"));
					// Skips src= and its opening quote: for <img src="b.png">, src= sits at 5, the
					// URL starts at 10 and the closing quote at 15 yields b.png. Without any <img,
					// the search for src= starts at 0.
					int iniThumbImg = srcThumbImg+"src=".length()+1;
					int endThumbImg = strBuilder.indexOf("\"",iniThumbImg);
					// With no src attribute or no closing quote, the image URL is null.
					if(srcThumbImg >= 0 && endThumbImg > iniThumbImg)
						currentItem.setUrlImg(strBuilder.substring(iniThumbImg,endThumbImg));
					else
						currentItem.setUrlImg(null);

					int iniCode = strBuilder.indexOf("<p>");
					int endCode = strBuilder.lastIndexOf("</p>"+3);
					if(iniCode>=0){
						// Everything from the first <p> through the end of the content becomes the
						// page body.
						String htmlcode = strBuilder.substring(iniCode);
						// Only InterBold.otf is loaded, from the app's files directory, and it
						// styles both body and heading.
						String style = "<head><style type=\"text/css\">@font-face {" +
								"font-family: 'InterBold';" +
								"src: url('file://"+context.getFilesDir().getAbsolutePath()+"/InterBold.otf');" +
								"}" +
								"body {font-family: 'InterBold'; color: black; line-height: 1.5em;}" +
								"h2 {font-family: 'InterBold'; color: black; line-height: 1.2em;}" +
								"a:link, a:visited { color: #815A2F; text-decoration: none; cursor: auto; font-weight: bold; }" +
								"a:link:active, a:visited:active { color: #815A2F; font-weight: bold;}" +
								"figure {margin-inline-start: 0px; margin-inline-end: 0px;}" +
								".wp-block-embed-youtube {position: relative; padding-bottom: 56.25%; padding-top: 35px; height: 0; overflow: hidden;}" +
								".wp-block-embed-youtube iframe {position: absolute; top:0; left: 0; width: 100%; height: 100%;}" +
								"video { width: 100%; height:auto; object-fit: contain }" +
								"img { width: 100%; height:auto; object-fit: contain }" +
								"</style></head>";

						// The title appears only if the item's title element closed before
						// content:encoded.
						String html = "<html>"+style+"<body> <h2>"+currentItem.getTitle()+"</h2>"+htmlcode+"</body></html>";
						currentItem.setDescription(html);
					}
					else{
						currentItem.setDescription(null);
					}

				}
			} catch (Exception e) {
				// Errors are printed; the item keeps any fields already set.
				e.printStackTrace();
			}

			parsingContent = false;
		}
		// Runs after every end tag, so text after a nested end tag is skipped until the next
		// recognised start tag.
		if (strBuilder != null) {
			strBuilder.delete(0, strBuilder.length());
			strBuilder = null;
		}
	}

	/**
	 * Multiplies by the display density: 16dp at density 2.0 gives 32px.
	 */
	public float convertDpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return dp * density;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (parsingTitle || parsingLink || parsingDate || parsingDescription || parsingContent) {
			if (currentItem != null && strBuilder != null) {
				// Collects text chunk by chunk, since SAX may deliver one element's text in
				// several calls.
				for(int i=start;i<(start+length);i++){
					strBuilder.append(ch[i]);
				}
			}
		}
	}

}
