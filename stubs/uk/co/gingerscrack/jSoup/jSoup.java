// Stand-in for the jSoup B4A wrapper: hands on to org.jsoup.
package uk.co.gingerscrack.jSoup;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class jSoup {
	/** The outer HTML of the element with that id; fails where there is none. */
	public static String getElementByID(String html, String id) {
		Element e = Jsoup.parse(html).getElementById(id);
		if (e == null)
			throw new RuntimeException("No element has the id " + id + ".");
		return e.outerHtml();
	}

	public static List getElementsByAttribute(String html, String attr) {
		List l = new List();
		l.Initialize();
		for (Element e : Jsoup.parse(html).getElementsByAttribute(attr))
			l.Add(e.outerHtml());
		return l;
	}

	/** The attribute's values of the elements matching the query that have it, in document order. */
	public static List selectorElementAttr(String html, String cssQuery, String attr) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Jsoup.parse(html).select(cssQuery).eachAttr(attr)));
		return l;
	}
}
