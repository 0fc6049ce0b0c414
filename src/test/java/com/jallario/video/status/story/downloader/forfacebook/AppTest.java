/*
 * Robolectric tests of the whole app against a local HTTP server that answers every path with the
 * app's icon PNG. Each test launches main through Start.launch, with or without a login cookie,
 * and plays the WebView by hand: page fires the load callbacks, checks the script the app
 * evaluates and feeds HTML back through the B4A JavaScript interface. Helpers walk the view tree
 * to reach story panels, tabs, cards and downloaded-file rows, and files seeds the download folder
 * with copies that have known timestamps.
 */
package com.jallario.video.status.story.downloader.forfacebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * The permission the download flow asks for and the tests deny or grant.
	 */
	static final String PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
	static String base;
	static byte[] png;
	main a;
	WebView web;

	@BeforeClass
	public static void serve() throws Exception {
		// The same bytes are served for every request and compared with the files the app saves.
		png = Files.readAllBytes(Paths.get("src/main/res/drawable/icon.png"));
		// Port 0 lets the system choose a free port; base records the one it picked.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// Every request, whatever its path, gets status 200 and the PNG with its exact length.
			ex.sendResponseHeaders(200, png.length);
			ex.getResponseBody().write(png);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	void start(boolean login) throws Exception {
		if (login)
			CookieManager.getInstance().setCookie("https://m.facebook.com", "c_user=1");
		a = Start.launch();
		// _btn_selectfile holds the WebView the app loads its pages in.
		web = main.mostCurrent._btn_selectfile.getObject();
	}

	static void idle(long ms) {
		// Only the main looper's clock moves here; background threads get no extra real time,
		// unlike Start.until.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Plays the WebView: the page finished loading, and the script the app ran answers with the page's HTML. */
	void page(String html) {
		// Progress 100 comes before onPageFinished, in the order a real page load reports them.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		// 1100 ms of looper time lets the app's delayed script run before the script is checked.
		idle(1100);
		assertEquals("B4A.CallSub('Process_HTML', true, document.documentElement.innerHTML)", shadowOf(web).getLastEvaluatedJavascript());
		((DefaultJavascriptInterface) shadowOf(web).getJavascriptInterface("B4A")).CallSub("Process_HTML", true, html);
		idle(300);
	}

	static String entry(String href, String author) {
		// E.g. entry("/s/1", "Ann") gives a div with data-href "/s/1", an i element labelled Ann
		// and an img loaded from base plus "/Ann.png".
		return "<div data-href=\"" + href + "\"><i aria-label=\"" + author + "\"></i><img src=\"" + base + "/" + author + ".png\"></div>";
	}

	static String card(String body) {
		// The reply starts with "for (;;);" and a payload whose body ends in an img tag with class
		// picture pointing at base plus "/p.png"; the doubled Java escapes leave \" and \/ in the
		// text.
		return "for (;;);{\"payload\":\"" + body + " img src=\\\"" + base + "\\/p.png\\\" class=\\\"picture\\\"\"}";
	}

	static String photo() {
		// A card whose payload carries the photo media type.
		return card("media_type\\\":\\\"photo\\\"");
	}

	static String video() {
		// A card whose payload carries a video entry; its src is the link the test later expects
		// in the download button's tag.
		return card("\"{\"videoID\":\"9\",\"type\":\"video\",\"src\":\"" + "http://127.0.0.1:1/v.mp4\",\"width\":1");
	}

	/** Logged in, the home feed lists three stories; the first one's stories are opened. */
	void openStories() throws Exception {
		start(true);
		// Four tray entries: the "/archive/" one is the user's own and is dropped, leaving Ann,
		// Bob and Cy.
		page("<div id=\"MStoriesTray\">" + entry("/archive/", "Me") + entry("/s/1", "Ann") + entry("/s/2", "Bob") + entry("/s/3", "Cy") + "</div>");
		// Child 0 of the first panel is Ann's thumbnail.
		story(0, 0).getChildAt(0).performClick();
		idle(100);
		// The story page script gives bucket 100 and three thread ids, which become three tabs and
		// the card URLs ending in /100/t1/, /t2/ and /t3/.
		page("<script>s={bucketID:\"100\",bucketIndex:0,a:\"b\",threadIDs:[\"t1\",\"t2\",\"t3\"],startingThreadIndex:0}</script>");
		idle(300);
	}

	static ViewGroup list() throws Exception {
		// From the list's base view to its ScrollView (child 0) to the vertical container (child
		// 0), whose children are the rows.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) main.mostCurrent._lv_liststory._asview().getObject()).getChildAt(0)).getChildAt(0);
	}

	/** The panel of a story in the list: its thumbnail and its author. */
	static ViewGroup story(int row, int column) throws Exception {
		// Child 0 of a row holds its panels side by side, so story(1, 0) is the third story.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) list().getChildAt(row)).getChildAt(0)).getChildAt(column);
	}

	static String author(int row, int column) throws Exception {
		// Child 1 of a panel is the author label; child 0 is the thumbnail.
		return ((TextView) story(row, column).getChildAt(1)).getText().toString();
	}

	static ViewGroup tabs(anywheresoftware.b4a.objects.TabStripViewPager pager) throws Exception {
		// tabsContainer is a private field of the tab strip, so reflection is needed to reach the
		// tab views.
		java.lang.reflect.Field f = pager.tabStrip.getClass().getDeclaredField("tabsContainer");
		f.setAccessible(true);
		return (ViewGroup) f.get(pager.tabStrip);
	}

	static void until(java.util.function.BooleanSupplier condition) throws Exception {
		Start.until(condition);
		// Start.until ends silently at its limit; this assertion turns a timeout into a failure.
		assertTrue(condition.getAsBoolean());
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void answer(int button) {
		// The short idle lets the button's click handler run on the main looper.
		dialog().getButton(button).performClick();
		idle(10);
	}

	static File folder() {
		// The same folder object_converted lists.
		return new File(Environment.getExternalStorageDirectory(), "Story-Downloader");
	}

	@Test
	public void startWithoutLoginAsksToLogInAndShowsTheSitePage() throws Exception {
		start(false);
		assertEquals("https://m.facebook.com", shadowOf(web).getLastLoadedUrl());
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("Please login to your FB account"));
		assertEquals("Story Saver for FB", main.mostCurrent._title_app.getText());
		ViewGroup tabs = tabs(main.mostCurrent._tab_content);
		assertEquals("\uf03e List stories", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("\uf019 Downloaded", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertNotNull(main.mostCurrent._logo_load.getObject().getDrawable());
		View banner = main.mostCurrent._bieungu.getObject();
		// The banner ends at the bottom edge: its top margin plus its height equals the layout's
		// height.
		assertEquals(a.layout.getHeight(), ((ViewGroup.MarginLayoutParams) banner.getLayoutParams()).topMargin + banner.getLayoutParams().height);
		assertTrue(main.mostCurrent._loading_frag.getVisible());
		assertFalse(main.mostCurrent._webextras2019.getVisible());
		// Once a page comes back without a login, _webextras2019 is shown.
		page("<p>login</p>");
		assertTrue(main.mostCurrent._webextras2019.getVisible());
		// the page's script reaches no sub but the one the app calls
		((DefaultJavascriptInterface) shadowOf(web).getJavascriptInterface("B4A")).CallSub("Load_Content", true, base);
		idle(300);
		// The last loaded URL is still the site page, so the call from the page changed nothing.
		assertEquals("https://m.facebook.com", shadowOf(web).getLastLoadedUrl());
		assertTrue(main.mostCurrent._webextras2019.getVisible());
	}

	@Test
	public void startLoggedInShowsProgressAndThenTheMainPanel() throws Exception {
		start(true);
		assertEquals("Getting list story....", shadowOf(dialog()).getMessage().toString());
		// Progress below 100 shows as a percentage on the circle while the loading view stays.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 42);
		idle(10);
		assertEquals("42%", main.mostCurrent._load_circle_progress.getObject().getText().toString());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		// Progress 100 plus 1100 ms hides the loading view and shows the main panel and header.
		idle(1100);
		assertFalse(main.mostCurrent._loading_frag.getVisible());
		assertTrue(main.mostCurrent._main_frag.getVisible() && main.mostCurrent._pnl_header.getVisible());
	}

	@Test
	public void homeFeedListsStoriesTwoToARowWithoutTheArchive() throws Exception {
		start(true);
		page("<div id=\"MStoriesTray\">" + entry("/archive/", "Me") + entry("/s/1", "Ann") + entry("/s/2", "Bob") + entry("/s/3", "Cy") + "</div>");
		// Three stories at two per row give two rows.
		assertEquals(2, list().getChildCount());
		assertEquals("Ann Bob Cy", author(0, 0) + " " + author(0, 1) + " " + author(1, 0));
		// The unused second slot of the last row is GONE.
		assertEquals(View.GONE, story(1, 1).getVisibility());
		ImageView thumb = (ImageView) story(0, 0).getChildAt(0);
		// Thumbnails come from the local server on a background thread, so until gives them real
		// time.
		until(() -> thumb.getDrawable() != null);
		assertFalse(main.mostCurrent._webextras2019.getVisible());
	}

	@Test
	public void thumbnailOpensTheUsersStoriesAsTabs() throws Exception {
		openStories();
		assertTrue(main.mostCurrent._view_media_frag.getVisible());
		assertFalse(main.mostCurrent._main_frag.getVisible());
		// Three thread ids give three tabs.
		assertEquals(3, tabs(main.mostCurrent._tab_media).getChildCount());
		assertEquals("Story", ((TextView) tabs(main.mostCurrent._tab_media).getChildAt(2)).getText().toString());
		assertEquals("Total : 3 stories", main.mostCurrent._lbl_tieude_story.getText());
		// The first thread's card is loaded as soon as the stories open.
		assertEquals("https://m.facebook.com/stories/card/100/t1/?bucket_index=1&thread_index=1", shadowOf(web).getLastLoadedUrl());
	}

	static ViewGroup card(int page) {
		// _pages holds one card view per tab, in tab order.
		return (ViewGroup) main.mostCurrent._pages.Get(page);
	}

	@Test
	public void cardShowsItsPhotoOrVideoAndEachTabLoadsOnce() throws Exception {
		openStories();
		page(photo());
		assertEquals("\uf019 Download Photo", ((TextView) card(0).getChildAt(0)).getText().toString());
		until(() -> ((ImageView) card(0).getChildAt(1)).getDrawable() != null);
		// Opening the second tab loads the card of thread t2.
		tabs(main.mostCurrent._tab_media).getChildAt(1).performClick();
		idle(100);
		assertEquals("https://m.facebook.com/stories/card/100/t2/?bucket_index=1&thread_index=1", shadowOf(web).getLastLoadedUrl());
		page(video());
		assertEquals("\uf019 Download Video", ((TextView) card(1).getChildAt(0)).getText().toString());
		// The download button keeps the video link in its tag map under "linkvideo".
		assertEquals("http://127.0.0.1:1/v.mp4", ((java.util.Map<?, ?>) card(1).getChildAt(0).getTag()).get("linkvideo"));
		tabs(main.mostCurrent._tab_media).getChildAt(0).performClick();
		idle(100);
		assertEquals(0, main.mostCurrent._tab_media.getCurrentPage());
		// Going back to tab 0 leaves the last URL on t2, so a tab already loaded is not fetched
		// again.
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("/t2/"));
	}

	@Test
	public void downloadAsksForThePermissionThenSavesTheStory() throws Exception {
		openStories();
		page(photo());
		// Child 0 of a card is its download button.
		card(0).getChildAt(0).performClick();
		assertEquals("Allow to save file", shadowOf(dialog()).getTitle().toString());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(PERMISSION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
		// -1 is PERMISSION_DENIED; the app then shows the same permission dialog again.
		a.onRequestPermissionsResult(1, new String[] {PERMISSION}, new int[] {-1});
		idle(10);
		assertEquals("Allow to save file", shadowOf(dialog()).getTitle().toString());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
		// 0 is PERMISSION_GRANTED; the grant is also set on the application so a later permission
		// check passes.
		a.onRequestPermissionsResult(1, new String[] {PERMISSION}, new int[] {0});
		idle(10);
		// The download runs in the background, so until waits for the closing dialog.
		until(() -> "Thank you for using".equals(String.valueOf(shadowOf(dialog()).getTitle())));
		assertEquals(100, main.mostCurrent._helper_dialog.getObject().getProgress());
		// A photo is saved under its thread id with a .jpg extension.
		assertArrayEquals(png, Files.readAllBytes(new File(folder(), "t1.jpg").toPath()));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Successfull download."));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(folder(), "t1.jpg").getPath()));
		// After a download the Downloaded tab, page 1, is selected.
		assertEquals(1, main.mostCurrent._tab_content.getCurrentPage());
	}

	static void files(String... names) throws Exception {
		folder().mkdirs();
		for (int i = 0; i < names.length; i++) {
			File f = new File(folder(), names[i]);
			Files.write(f.toPath(), png);
			// Each file is one minute newer than the one before, e.g. a.jpg at 1 000 000 000 000
			// ms and b.mp4 at 1 000 000 060 000 ms, so the last name is the newest.
			f.setLastModified(1_000_000_000_000L + i * 60_000L);
		}
	}

	static ListView downloaded() throws Exception {
		// Going to tab 0 and back to tab 1 makes the list show files added since the last visit.
		main.mostCurrent._tab_content.ScrollTo(0, true);
		main.mostCurrent._tab_content.ScrollTo(1, true);
		idle(10);
		return main.mostCurrent._list_file.getObject();
	}

	static String row(ListView list, int position, int line) {
		return ((TextView) ((ViewGroup) ((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(1)).getChildAt(line)).getText().toString();
	}

	@Test
	public void downloadedTabListsTheFolderNewestFirst() throws Exception {
		start(true);
		assertEquals(0, downloaded().getCount());
		files("a.jpg", "b.mp4");
		ListView list = downloaded();
		assertEquals(2, list.getCount());
		// Newest first, so b.mp4 gets id 1.
		assertEquals("1. b.mp4", row(list, 0, 0));
		assertEquals("2. a.jpg", row(list, 1, 0));
		assertEquals(anywheresoftware.b4a.keywords.DateTime.Time(1_000_000_060_000L) + " - " + anywheresoftware.b4a.keywords.DateTime.Date(1_000_000_060_000L), row(list, 0, 1));
		assertEquals(-7829368, ((TextView) ((ViewGroup) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1)).getChildAt(1)).getCurrentTextColor());
	}

	/** Picks an item of the downloaded file's menu (Open, Share, Delete), answering the modal list as it opens. */
	Intent menu(int item) throws Exception {
		ListView list = downloaded();
		// The click is posted first so it runs after the modal list has been shown by the item
		// click below.
		BA.handler.post(() -> shadowOf(dialog()).clickOnItem(item));
		list.performItemClick(null, 0, 0);
		// Waits for the activity the chosen menu item starts.
		Start.until(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void downloadedFileOpensAndSharesThroughItsContentUri() throws Exception {
		start(true);
		files("a.jpg");
		Intent open = menu(0);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// The URI names the shared folder, and its bytes match the PNG, so the app put a.jpg there
		// before opening it.
		assertEquals("content://" + a.getPackageName() + ".provider/shared/a.jpg", open.getData().toString());
		assertEquals("image/*", open.getType());
		assertArrayEquals(png, a.getContentResolver().openInputStream(open.getData()).readAllBytes());
		Intent share = menu(1);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Share sends the same content URI as the stream extra.
		assertEquals(open.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteRemovesTheFileOnlyWhenConfirmed() throws Exception {
		start(true);
		files("a.jpg");
		ListView list = downloaded();
		BA.handler.post(() -> shadowOf(dialog()).clickOnItem(2));
		list.performItemClick(null, 0, 0);
		idle(10);
		// The neutral answer cancels, so the file stays.
		answer(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(new File(folder(), "a.jpg").exists());
		BA.handler.post(() -> shadowOf(dialog()).clickOnItem(2));
		list.performItemClick(null, 0, 0);
		idle(10);
		// The positive answer deletes the file and the list is emptied.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(new File(folder(), "a.jpg").exists());
		assertEquals(0, list.getCount());
	}

	@Test
	public void headerButtonsRatePolicyMoreAppsAndLogOut() throws Exception {
		start(true);
		main.mostCurrent._cmd_rate.getObject().performClick();
		// Confirming the rate dialog opens the app's store page by package name.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
		main.mostCurrent._cmd_rate.getObject().performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Thank you for your feeback", ShadowToast.getTextOfLatestToast());
		main.mostCurrent._cmd_policy.getObject().performClick();
		// The policy button opens its page at once, with no dialog.
		assertEquals("https://policy.example/privacy/", shadowOf(a).getNextStartedActivity().getDataString());
		main.mostCurrent._cmd_moreconverter.getObject().performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("market://search?q="));
		// _cmd_share_app, once confirmed, logs out: cookies are cleared, the activity finishes and
		// main is started again with CLEAR_TOP.
		main.mostCurrent._cmd_share_app.getObject().performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Successfull log-out!", ShadowToast.getTextOfLatestToast());
		assertFalse(CookieManager.getInstance().hasCookies());
		assertTrue(a.isFinishing());
		Intent launch = shadowOf(a).getNextStartedActivity();
		assertEquals(main.class.getName(), launch.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void backClosesTheStoriesThenTheApp() throws Exception {
		openStories();
		// _button1 closes the story view and brings back the main panel.
		main.mostCurrent._button1.getObject().performClick();
		assertFalse(main.mostCurrent._view_media_frag.getVisible());
		assertTrue(main.mostCurrent._main_frag.getVisible());
		story(0, 1).getChildAt(0).performClick();
		idle(100);
		// The second story, Bob, opens bucket 200 with a single thread.
		page("<script>s={bucketID:\"200\",bucketIndex:0,a:\"b\",threadIDs:[\"u1\"],startingThreadIndex:0}</script>");
		assertTrue(main.mostCurrent._view_media_frag.getVisible());
		// The first back press only closes the story view; the second one finishes the activity.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(10);
		assertFalse(main.mostCurrent._view_media_frag.getVisible());
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(10);
		assertTrue(a.isFinishing());
	}

	@Test
	public void textBetweenMarkersIsEmptyWhenAMarkerIsMissing() throws Exception {
		start(false);
		// On "[a][b]" the 2 variant returns the first bracketed text and the 3 variant the last
		// one; a missing start marker for the 2 variant, or a missing end marker for the 3
		// variant, gives "".
		assertEquals("a", main._laychuoigiua2("[a][b]", "[", "]"));
		assertEquals("b", main._laychuoigiua3("[a][b]", "[", "]"));
		assertEquals("", main._laychuoigiua2("a]", "[", "]"));
		assertEquals("", main._laychuoigiua3("[a", "[", "]"));
	}
}
