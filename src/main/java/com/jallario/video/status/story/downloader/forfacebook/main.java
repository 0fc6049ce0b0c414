/*
 * Shows stories from the mobile site and saves a chosen photo or video into a folder on external
 * storage. A hidden WebView loads each page, and a JavaScript bridge passes the page HTML back.
 * _process_html then parses that HTML and, going by its text, treats it as the feed, one user's
 * story list or a single story card. The Android lifecycle methods forward into BA events, and
 * most event subs run as resumable state machines: they return at each Sleep or WaitFor and are
 * resumed later with the awaited value in result. Nearly all subs reach views and helpers through
 * mostCurrent, so they expect a current activity on which _globals has already run.
 */
package com.jallario.video.status.story.downloader.forfacebook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import circleprogressmasterwrapper.circleProgressMasterWrapper;

import com.maximus.id.id;
import com.maximus.n.n;
import com.rootsoft.rsasyncdownloader.RSAsyncDownloader;

import de.donmanfred.ProgressHelperWrapper;
import de.donmanfred.SweetAlertDialogWrapper;
import de.donmanfred.UniversalImageLoader;
import de.donmanfred.uilOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.gingerscrack.jSoup.jSoup;
import uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieManager;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.DefaultWebViewClient;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class main extends AppCompatActivity implements B4AActivity{
	 /**
	  * Stays true until the first activity_create has been raised in this process, then becomes
	  * false; it is passed to that event as the FirstTime flag.
	  */
	 static boolean isFirst = true;
	 public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing and cleared in onDestroy. A later onCreate
     * in the same process uses it to finish the older instance, so only one main stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Set in onCreate and onResume and cleared in onPause. Subs that dereference mostCurrent would
     * throw NullPointerException if they ran while no instance is current.
     */
    public static main mostCurrent;
	 /**
	  * Static guard so WaitForLayout runs afterFirstLayout at most once per onCreate; onCreate
	  * resets it to false.
	  */
	 static boolean afterFirstLayout;
    /**
     * Created only by the first onCreate in the process and shared by every later instance, so
     * process-level state in it outlives any single activity.
     */
    public static BA processBA;
    BA activityBA;
    BALayout layout;
    private static boolean processGlobalsRun = false;
    ArrayList<B4AMenuItem> menuItems;
    ActivityWrapper _activity;
	 
/**
 * Attached to the story WebView in _load_content by building it from its class name, so this
 * nested class must keep its name. It turns WebView callbacks into BA events.
 */
public static class MyChromeClient extends WebChromeClient
    {

        @Override
        public boolean onShowFileChooser(WebView croot,
                ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams)
        {
            // Returning true tells the WebView that the app takes over the file chooser and will
            // answer filePathCallback later, for example through SendResult.
            processBA.raiseEventFromUI(this, "showfile_chooser_2019", filePathCallback, fileChooserParams);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and arrives at _percent_load_content, which treats
            // 100 as the end of loading.
            processBA.raiseEventFromUI(this, "percent_load_content", newProgress);
        }
    }

// pages reach only the sub that the app's own script calls (Do_JS)
public static class HtmlInterface extends DefaultJavascriptInterface
    {
        @android.webkit.JavascriptInterface
        @Override
        public String CallSub(String sub, boolean callUIThread, String value) {
            return sub.equals("Process_HTML") ? super.CallSub(sub, callUIThread, value) : null;
        }
    }
	

 /**
  * Completes a file-chooser request. A non-null Uri is sent as a one-element array, and a null Uri
  * sends null, which reports that no file was picked.
  */
 public static void SendResult(Uri u,ValueCallback<Uri[]> callback) {
        if(u!=null) {
            callback.onReceiveValue(new Uri[]{u});
        } else
            callback.onReceiveValue(null);
        
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is null only on the first creation in the process, so subs are loaded and the
		// density is set once. Later creations finish the previous instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.jallario.video.status.story.downloader.forfacebook", "com.jallario.video.status.story.downloader.forfacebook.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has raised activity_create and activity_resume
        // for this instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the old activity's BA reference, so nothing reaches a dead activity before
        // afterFirstLayout sets up the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
	 afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled only when the starter helper returns true. Its first check
        // runs 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms until the root layout has a non-zero width. It then fixes the
	 * measured size into the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the params, so the root keeps the size it
			// had at first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and the activity wrapper, runs the process and activity
	 * globals, and raises activity_create and then activity_resume. It does nothing if a newer
	 * instance has become current meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.jallario.video.status.story.downloader.forfacebook", "com.jallario.video.status.story.downloader.forfacebook.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.jallario.video.status.story.downloader.forfacebook.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // initializeProcessGlobals is guarded by processGlobalsRun and runs once per process.
        // initializeGlobals runs on every creation and replaces every view and helper held by this
        // instance.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to another instance becoming current. Resume is raised only if
		// this instance is still mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Asks Android to rebuild the options menu, so onCreateOptionsMenu runs again and
				// sees any items added during activity_create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items registered during activity_create. The list is created lazily on the first
	 * add.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu building. With no registered items the method
        // returns false and shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its lowercased event name plus _click. For example, an item with
			// event name "Mnu1" raises "mnu1_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button is enabled in onCreateOptionsMenu only when an
        // activity_actionbarhomeclick sub exists.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached answers to whether the key subs exist. They stay null until the first key event, so
	 * subExists runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Back on API 18 and above is handled in a posted Runnable and reported as consumed at
		// once. Other keys are handled inline and fall through to the default handling when the
		// sub returns false.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
        /**
         * A null or true result from activity_keypress consumes the key. A false result for Back
         * finishes the activity. With _activity_keypress below, Back closes the story viewer when
         * it is open and otherwise returns false, which ends the app.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same rule as for key down: a null or true result from activity_keyup consumes the event.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the intent that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Only the current, fully created instance raises pause. UserClosed is isFinishing(), so
        // it is true when the activity is being closed and false when it only goes to the
        // background.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Remembers a backgrounded instance so that a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first start, resume is raised by afterFirstLayout. Later resumes are posted so
        // they run after this method returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the activity it was posted for is still mostCurrent when the
     * message runs. The check repeats after setActivityPaused because that call can change which
     * instance is current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The full result goes to the BA result handlers, while the hook receives only the request
        // and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
private static void initializeGlobals() {
		// Raising "globals" runs _globals, which replaces every view and helper field of
		// mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
	// Raises one event per permission. For example, two permissions with results [GRANTED, DENIED]
	// raise (p0, true) and then (p1, false).
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
		
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set by _nap_lan_dau from the site cookie. _webextras2019_pagefinished reads it to decide whether
 * the WebView is shown so the user can log in.
 */
public static boolean _is_login = false;
public static RuntimePermissions _rper = null;
/**
 * Set to "Story-Downloader" in _process_globals. Downloads, listing, sharing and deleting all work
 * under the external root plus this folder.
 */
public static String _folder_name = "";
/**
 * Index of the media tab whose story card is loading; _xuatratab fills the page at this index in
 * _pages.
 */
public static int _tranghientai = 0;
/**
 * True from the start of a download in _tai_story_hien_thoi until _asyncdownloader_finished.
 */
public static boolean _dangtai = false;
/**
 * Turned on by _check_update when the first line of its response is not "0". It gates interstitial
 * ads in _show_pop.
 */
public static boolean _qc = false;
/**
 * Data of the story being downloaded: the keys linkanh, linkvideo and type come from the button
 * tag, and filename is added once the download starts.
 */
public Map _map_story_hien_thoi = null;
public uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieManager _ck = null;
/**
 * Holds one panel per thread id, in the same order as _current_story._listid and the _tab_media
 * pages, so one index addresses all three.
 */
public anywheresoftware.b4a.objects.collections.List _pages = null;
public com.jallario.video.status.story.downloader.forfacebook.class_story_post _current_story = null;
public de.donmanfred.UniversalImageLoader _il = null;
public de.donmanfred.uilOptions _iloptions = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bieungu = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public de.donmanfred.SweetAlertDialogWrapper _sweet_dialog = null;
public de.donmanfred.ProgressHelperWrapper _helper_dialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _loading_frag = null;
public anywheresoftware.b4a.objects.LabelWrapper _title_app = null;
public circleprogressmasterwrapper.circleProgressMasterWrapper _load_circle_progress = null;
public circleprogressmasterwrapper.circleProgressMasterWrapper _load_circle_progress_inline = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logo_load = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
public anywheresoftware.b4a.objects.LabelWrapper _title_app_load = null;
public anywheresoftware.b4a.objects.PanelWrapper _main_frag = null;
public anywheresoftware.b4a.objects.ListViewWrapper _list_file = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tab_content = null;
/**
 * The WebView into which every page is loaded; _webextras2019 wraps this same view.
 */
public anywheresoftware.b4a.objects.WebViewWrapper _btn_selectfile = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _webextras2019 = null;
/**
 * _globals assigns an HtmlInterface here, so pages can call only Process_HTML through the bridge.
 */
public uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface _javascriptinterface1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_rate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_policy = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_share_app = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_moreconverter = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public com.jallario.video.status.story.downloader.forfacebook.customlistview _lv_liststory = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_pl1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _anh_pl1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _anh_pl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_pl2 = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tab_media = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_media = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_download = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_preview_story = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_item_story = null;
public anywheresoftware.b4a.objects.PanelWrapper _view_media_frag = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tieude_story = null;
public com.jallario.video.status.story.downloader.forfacebook.starter _starter = null;
public com.jallario.video.status.story.downloader.forfacebook.httputils2service _httputils2service = null;

/**
 * True while some main instance is current, meaning between its onCreate or onResume and its
 * onPause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State 0 sets up the image loader, the main layout and the two content tabs, then waits for
 * _check_update to complete. State 1 styles the tabs, loads ads and starts the first page load.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;
String _ok = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
main.mostCurrent._pages.Initialize();
main.mostCurrent._pages.Clear();
main.mostCurrent._iloptions.Initialize(processBA);
// Sets the image loader to 565 bitmaps, memory and disk caching, and no delay before loading.
main.mostCurrent._iloptions.bitmapConfig565().cacheInMemory(true).cacheOnDisc(true).delayBeforeLoading(0);
main.mostCurrent._il.Initialize(processBA,"uil",main.mostCurrent._iloptions.build());
// Loading the layout binds the view fields declared above, so this must run before _tab_content or
// _logo_load are used.
main.mostCurrent._activity.LoadLayout("main_converter_layout",main.mostCurrent.activityBA);
main.mostCurrent._tab_content.LoadLayout("layout_selectfile",BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61502))+" List stories"));
main.mostCurrent._tab_content.LoadLayout("layout_managefile",BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61465))+" Downloaded"));
main.mostCurrent._logo_load.setBitmap(B4AApplication.getIcon().getObject());
main.mostCurrent._title_app.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
// WaitFor on the returned wrapper resumes this sub with the value check_update returns in
// result[0]. This happens only when _check_update reaches ReturnFromResumableSub.
Common.WaitFor("complete", processBA, this, _check_update());
this.state = 1;
return;
case 1:
this.state = -1;
// check_update completes with either a string or a boolean
_ok = BA.ObjectToString(result[0]);
// Tab styling needs the tabs added above, and _nap_lan_dau starts the first page load only after
// the ads are set up.
_chinh_tab();
_load_ads();
_nap_lan_dau();
continue;
default:
continue;
}
}
}
}
public static void _complete(String _value) throws Exception{
}
public static boolean _activity_keypress(int _keycode) throws Exception{
// Back key closes the story viewer and returns to the list
if (_keycode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._view_media_frag.getVisible()) {
mostCurrent._view_media_frag.setVisible(false);
mostCurrent._main_frag.setVisible(true);
mostCurrent._pnl_header.setVisible(true);
mostCurrent._loading_frag.setVisible(false);
return true;
}
return false;
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
ResumableSub_Activity_PermissionResult rsub = new ResumableSub_Activity_PermissionResult(null,_permission,_result);
rsub.resume(processBA, null);
}
/**
 * Handles only WRITE_EXTERNAL_STORAGE. When denied, it explains why and asks again after OK; when
 * granted, it creates the folder and starts downloading the story in _map_story_hien_thoi. Trace
 * for a denial: state 1 goes to 3, then 4 and 6, waits for the dialog, stores the answer in state
 * 15, and checks it in state 7.
 */
public static class ResumableSub_Activity_PermissionResult extends BA.ResumableSub {
public ResumableSub_Activity_PermissionResult(main parent,String _permission,boolean _result) {
this.parent = parent;
this._permission = _permission;
this._result = _result;
}
main parent;
String _permission;
boolean _result;
int _result2 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 14;
if (_permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 13;
if (!_result) { 
this.state = 6;
}else {
this.state = 12;
}
continue;

case 6:
this.state = 7;
Common.Msgbox2Async(BA.ObjectToCharSequence("App need permission to save file to your phone. Please ALLOW it to continue..."),BA.ObjectToCharSequence("Allow to save file"),"OK","","",B4AApplication.getIcon(),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;

case 7:
this.state = 10;
if (_result2 == Common.DialogResponse.POSITIVE) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
// The answer to this new request arrives through onRequestPermissionsResult and runs this sub
// again.
main._rper.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
continue;

case 10:
this.state = 13;
continue;

case 12:
this.state = 13;
File.MakeDir(File.getDirRootExternal(),main._folder_name);
// _map_story_hien_thoi must already hold the tag of the download button pressed in
// _cmd_download_click.
_tai_story_hien_thoi();
continue;

case 13:
this.state = 14;
continue;

case 14:
this.state = -1;
continue;

case 15:
this.state = 7;
_result2 = (Integer) result[0];
continue;

default:
continue;
}
}
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void _msgbox_result(int _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds the path from the external root, the folder and the file name; for example, "123.jpg"
 * becomes root/Story-Downloader/123.jpg. API 18 and below broadcast a media-scan intent, and newer
 * versions call MediaScannerConnection.scanFile, whose completion raises ScanCompleted.
 */
public static String  _add_to_gallery(String _pathfile) throws Exception{
String _fullpath = File.Combine(File.getDirRootExternal()+"/"+_folder_name,_pathfile);
if (Phone.getSdkVersion()<=18) { 
IntentWrapper _in = new IntentWrapper();
_in.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+_fullpath);
Phone.SendBroadcastIntent(_in.getObject());
 }else {
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _scanner = new JavaObject();
_scanner.InitializeStatic("android.media.MediaScannerConnection");
Object _listener = _scanner.CreateEventFromUI(processBA,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",Common.Null);
// A null MIME type array lets the scanner infer the type from the file extension.
_scanner.RunMethod("scanFile",new Object[]{_context.getObject(),new String[]{_fullpath},new String[]{BA.ObjectToString(Common.Null)},_listener});
 }
return "";
}
public static String  _alert_ondismiss() throws Exception{
try {
// Any error while dismissing is logged instead of propagating out of the dismiss event.
if (mostCurrent._sweet_dialog.IsInitialized()) { 
mostCurrent._sweet_dialog.dismissWithAnimation();
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("41572868",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
/**
 * The tapped image's tag is the class_story_post set in _createlistitem. It becomes
 * _current_story, a progress dialog opens, and the story page loads. Its HTML later reaches the
 * bucket branch of _process_html.
 */
public static String  _anh_pl1_click() throws Exception{
ImageViewWrapper _story_view = new ImageViewWrapper();
_story_view.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
Common.LogImpl("4917507",BA.ObjectToString(_story_view.getTag()),0);
mostCurrent._current_story = (class_story_post)(_story_view.getTag());
mostCurrent._sweet_dialog.Initialize(mostCurrent.activityBA,"Alert");
mostCurrent._sweet_dialog.setAlertType(mostCurrent._sweet_dialog.getTypeProgress());
mostCurrent._helper_dialog.setObject(mostCurrent._sweet_dialog.getProgressHelper());
mostCurrent._sweet_dialog.showContentText(true).showCancelButton(true).withCancelText("Cancel").withContentText("Getting list story of "+mostCurrent._current_story._author).withTitleText("Story Saver for FB").show();
// _link holds the data-href path read in _process_html, so it is appended to the site origin.
_load_content("https://m.facebook.com"+mostCurrent._current_story._link);
return "";
}
/**
 * Same flow as _anh_pl1_click, for the right-hand story of a row.
 */
public static String  _anh_pl2_click() throws Exception{
ImageViewWrapper _story_view = new ImageViewWrapper();
_story_view.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
Common.LogImpl("4983043",BA.ObjectToString(_story_view.getTag()),0);
mostCurrent._current_story = (class_story_post)(_story_view.getTag());
mostCurrent._sweet_dialog.Initialize(mostCurrent.activityBA,"Alert");
mostCurrent._sweet_dialog.setAlertType(mostCurrent._sweet_dialog.getTypeProgress());
mostCurrent._helper_dialog.setObject(mostCurrent._sweet_dialog.getProgressHelper());
mostCurrent._sweet_dialog.showContentText(true).showCancelButton(true).withCancelText("Cancel").withContentText("Getting list story of "+mostCurrent._current_story._author).withTitleText("Story Saver for FB").show();
_load_content("https://m.facebook.com"+mostCurrent._current_story._link);
return "";
}
/**
 * Runs when RSAsyncDownloader finishes. The file name was stored in the map by
 * _tai_story_hien_thoi, so the file can be handed to the media scanner.
 */
public static String  _asyncdownloader_finished(String _result) throws Exception{
if (mostCurrent._sweet_dialog.IsInitialized()) { 
mostCurrent._sweet_dialog.dismissWithAnimation();
 }
Common.ToastMessageShow(BA.ObjectToCharSequence("Successfull download. File are saved on Phone/"+_folder_name),false);
_add_to_gallery(BA.ObjectToString(mostCurrent._map_story_hien_thoi.Get("filename")));
Common.LogImpl("42621444","Hien sang tab va xin rate",0);
// Page 1 is the Downloaded tab, the second layout added in Activity_Create. The rate dialog comes
// up after the tab switch.
mostCurrent._tab_content.ScrollTo(1,true);
_dangtai = false;
_cmd_rate_click();
return "";
}
public static String  _asyncdownloader_started() throws Exception{
return "";
}
public static String  _asyncdownloader_update(int _progress) throws Exception{
mostCurrent._helper_dialog.setProgress(_progress);
// _progress is a percentage; for example, 42 shows "Saving... 42 %" while the helper bar moves to
// 42.
mostCurrent._sweet_dialog.withContentText("Saving... "+Common.SmartStringFormatter("",_progress)+" %");
return "";
}
/**
 * Hides the story viewer and shows the list again, the same steps as Back in _activity_keypress.
 */
public static String  _button1_click() throws Exception{
mostCurrent._view_media_frag.setVisible(false);
mostCurrent._main_frag.setVisible(true);
mostCurrent._pnl_header.setVisible(true);
mostCurrent._loading_frag.setVisible(false);
return "";
}
/**
 * Starts the sub and returns a wrapper for it. Activity_Create waits on this wrapper for the
 * "complete" event.
 */
public static Common.ResumableSubWrapper  _check_update() throws Exception{
ResumableSub_check_update rsub = new ResumableSub_check_update(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static void _jobdone(httpjob _job) throws Exception{
}
public static class ResumableSub_check_update extends BA.ResumableSub {
public ResumableSub_check_update(main parent) {
this.parent = parent;
}
main parent;
httpjob _j = null;
IntentWrapper _market = null;
String _uri = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      try {
        while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
// The request sends the package name and the version code as query parameters.
_j._download("https://updates.example/converter.php?id="+B4AApplication.getPackageName()+"&v="+BA.NumberToString(B4AApplication.getVersionCode()));
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 27;
return;

case 1:
this.state = 26;
if (_j._success) { 
this.state = 3;
}else {
this.state = 25;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 13;
this.catchState = 12;
this.state = 6;
continue;

case 6:
this.state = 7;
this.catchState = 12;
continue;

case 7:
this.state = 10;
// First line of the response enables interstitial ads unless it is "0"
if (!Regex.Split("\n",_j._getstring())[0].trim().equals("0")) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
main._qc = true;
continue;

case 10:
this.state = 13;
continue;

case 12:
this.state = 13;
this.catchState = 0;
continue;

case 13:
this.state = 16;
this.catchState = 0;
if (Regex.Split("\n",_j._getstring())[1].equals("1")) { 
this.state = 15;
}
continue;

case 15:
this.state = 16;
Common.Msgbox(BA.ObjectToCharSequence(Regex.Split("\n",_j._getstring())[3]),BA.ObjectToCharSequence("Update app"),main.mostCurrent.activityBA);
_market = new IntentWrapper();
_uri = Regex.Split("\n",_j._getstring())[2];
_market.Initialize("android.intent.action.VIEW",_uri);
Common.StartActivity(processBA,_market.getObject());
main.mostCurrent._activity.Finish();
Common.ReturnFromResumableSub(this,true);
return;

case 16:
this.state = 23;
if (Regex.Split("\n",_j._getstring())[4].equals("1")) { 
this.state = 18;
}
continue;

case 18:
this.state = 19;
continue;

case 19:
this.state = 22;
if (Common.Msgbox2(BA.ObjectToCharSequence(Regex.Split("\n",_j._getstring())[5]),BA.ObjectToCharSequence("New good apps"),"OK","Cancel","",(Bitmap) Common.Null,main.mostCurrent.activityBA) == Common.DialogResponse.POSITIVE) { 
this.state = 21;
}
continue;

case 21:
this.state = 22;
_market = new IntentWrapper();
_uri = Regex.Split("\n",_j._getstring())[6];
_market.Initialize("android.intent.action.VIEW",_uri);
Common.StartActivity(processBA,_market.getObject());
main.mostCurrent._activity.Finish();
Common.ReturnFromResumableSub(this,true);
return;

case 22:
this.state = 23;
continue;

case 23:
this.state = 26;
_j._release();
Common.ReturnFromResumableSub(this,"OK");
return;

case 25:
this.state = 26;
_j._release();
Common.ReturnFromResumableSub(this,"ERROR");
return;

case 26:
this.state = -1;
continue;

case 27:
this.state = 1;
// Resumed by the jobdone event with the finished job, whose _success decides between OK and ERROR.
_j = (httpjob) result[0];
continue;

default:
continue;
}
        }
      } catch (Exception e) {
        // With catchState 0 the exception is rethrown. Otherwise execution jumps to the handler
        // state and the exception is kept as LastException.
        if (catchState == 0)
            throw e;
        state = catchState;
        processBA.setLastException(e);
      }
    }
}
}
/**
 * Reaches the tab strip's inner view by reflection, turns off expand-to-fill, sets the scroll
 * offset to 10dip, and gives each TextView tab half the screen width with FontAwesome at size 15,
 * so the two content tabs together span the screen.
 */
public static String  _chinh_tab() throws Exception{
JavaObject _strip = new JavaObject();
_strip.setObject(mostCurrent._tab_content);
_strip.setObject(_strip.GetField("tabStrip"));
_strip.RunMethod("setShouldExpand",new Object[]{false});
_strip.RunMethod("setScrollOffset",new Object[]{Common.DipToCurrent(10)});
JavaObject _pager = new JavaObject();
_pager.setObject(mostCurrent._tab_content);
Reflection _ts = new Reflection();
_ts.Target = _pager.GetField("tabStrip");
PanelWrapper _p = new PanelWrapper();
_p.setObject((ViewGroup)(_ts.GetField("tabsContainer")));
ConcreteViewWrapper _v = new ConcreteViewWrapper();
int _count = _p.getSize();
for (int _i = 0; _i < _count; _i++) {
_v.setObject((View)(_p.Get(_i)));
if (_v.getObjectOrNull() instanceof TextView) { 
LabelWrapper _lb = new LabelWrapper();
_v.setWidth(Common.PerXToCurrent(50.0F,mostCurrent.activityBA));
_lb.setObject((TextView)(_v.getObject()));
_lb.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lb.setTextSize(15.0F);
 }
 }
return "";
}
public static String  _chinh_tab_media(int _songay_d) throws Exception{
int _kichthuocman_hinh = Common.PerXToCurrent(100.0F,mostCurrent.activityBA);
ConcreteViewWrapper _v = new ConcreteViewWrapper();
BA.IterableList _listlabel = _getalltablabels(mostCurrent._tab_media);
int _count = _listlabel.getSize();
for (int _i = 0; _i < _count; _i++) {
_v.setObject((View)(_listlabel.Get(_i)));
// Width is screen width divided by _songay_d. For example, 4 story ids on a screen 1080 px wide
// gives 100/400 × 1080 = 270 px per tab.
_v.setWidth((int)(100.0/(_songay_d*100)*_kichthuocman_hinh));
 }
return "";
}
public static String  _click_button_webview() throws Exception{
// Runs a script in the page that clicks every button-type element whose text is Convert, checking
// all but the last two, then changes the class of the progress_window element.
mostCurrent._webextras2019.ExecuteJavascript("\n\tvar inputs = document.getElementsByTagName('button');\nfor(var i = 0; i < inputs.length-2; i++) {\n    if  ((inputs[i].type.toLowerCase() == 'button')&&(inputs[i].innerText==\"Convert\")) {\n\t\n      inputs[i].click();\n\t  // alert(i);\n    }\n}\ndocument.getElementById('progress_window').className = 'cssClass2';\n");
return "";
}
public static void  _cmd_download_click() throws Exception{
ResumableSub_cmd_download_Click rsub = new ResumableSub_cmd_download_Click(null);
rsub.resume(processBA, null);
}
/**
 * The pressed button's tag is the map built by _xuatratab. With storage permission granted, this
 * creates the folder and starts the download; without it, it explains why, asks for permission,
 * and leaves the download to Activity_PermissionResult.
 */
public static class ResumableSub_cmd_download_Click extends BA.ResumableSub {
public ResumableSub_cmd_download_Click(main parent) {
this.parent = parent;
}
main parent;
ButtonWrapper _sd = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sd = new ButtonWrapper();
_sd.setObject((Button)(Common.Sender(main.mostCurrent.activityBA)));
Common.LogImpl("43276804",BA.ObjectToString(_sd.getTag()),0);
main.mostCurrent._map_story_hien_thoi.Initialize();
main.mostCurrent._map_story_hien_thoi.setObject((Map.MyMap)(_sd.getTag()));
continue;

case 1:
this.state = 10;
if (!main._rper.Check("android.permission.WRITE_EXTERNAL_STORAGE")) { 
this.state = 3;
}else {
this.state = 9;
}
continue;

case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence("App need permission to save file to your phone. Please ALLOW it to continue..."),BA.ObjectToCharSequence("Allow to save file"),"OK","","",B4AApplication.getIcon(),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;

case 4:
this.state = 7;
if (_result == Common.DialogResponse.POSITIVE) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
main._rper.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
continue;

case 7:
this.state = 10;
continue;

case 9:
this.state = 10;
File.MakeDir(File.getDirRootExternal(),main._folder_name);
_tai_story_hien_thoi();
continue;

case 10:
this.state = -1;
continue;

case 11:
this.state = 4;
_result = (Integer) result[0];
continue;

default:
continue;
}
}
}
}
public static void  _cmd_moreconverter_click() throws Exception{
ResumableSub_cmd_moreconverter_Click rsub = new ResumableSub_cmd_moreconverter_Click(null);
rsub.resume(processBA, null);
}
/**
 * Positive opens a store search; Cancel and Negative show a thank-you toast and possibly an
 * interstitial ad.
 */
public static class ResumableSub_cmd_moreconverter_Click extends BA.ResumableSub {
public ResumableSub_cmd_moreconverter_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;
IntentWrapper _market = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("Thank you for your using my apps, you can see more my apps on Google Play"),BA.ObjectToCharSequence("More apps"),"OK","Cancel","",B4AApplication.getIcon(),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;

case 1:
this.state = 4;
if (_result == Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
_market = new IntentWrapper();
_market.Initialize("android.intent.action.VIEW","market://search?q=pub:Sample+Publisher");
Common.StartActivity(processBA,_market.getObject());
continue;

case 4:
this.state = 7;
if (_result == Common.DialogResponse.CANCEL) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you for your feeback"),false);
_show_pop();
continue;

case 7:
this.state = 10;
if (_result == Common.DialogResponse.NEGATIVE) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you for your feeback"),false);
_show_pop();
continue;

case 10:
this.state = -1;
continue;

case 11:
this.state = 1;
_result = (Integer) result[0];
continue;

default:
continue;
}
}
}
}
public static String  _cmd_policy_click() throws Exception{
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("https://policy.example/privacy/"));
// Returns the text form of true.
return BA.ObjectToString(true);
}
public static void  _cmd_rate_click() throws Exception{
ResumableSub_cmd_rate_Click rsub = new ResumableSub_cmd_rate_Click(null);
rsub.resume(processBA, null);
}
/**
 * The buttons map to responses as "5 stars" POSITIVE, "Cancel" CANCEL and "Suggestion" NEGATIVE.
 * Positive opens this app's store page, Cancel only offers the interstitial, and Suggestion shows
 * a toast first.
 */
public static class ResumableSub_cmd_rate_Click extends BA.ResumableSub {
public ResumableSub_cmd_rate_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;
IntentWrapper _market = null;
String _uri = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("Thank you for your using, develop Android apps is my interest! So if you like my apps you can rate it 5 stars or give any suggestion to make it better"),BA.ObjectToCharSequence("Thank you for using"),"5 stars","Cancel","Suggestion",B4AApplication.getIcon(),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;

case 1:
this.state = 4;
if (_result == Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
_market = new IntentWrapper();
_uri = "market://details?id="+B4AApplication.getPackageName();
_market.Initialize("android.intent.action.VIEW",_uri);
Common.StartActivity(processBA,_market.getObject());
continue;

case 4:
this.state = 7;
if (_result == Common.DialogResponse.CANCEL) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_show_pop();
continue;

case 7:
this.state = 10;
if (_result == Common.DialogResponse.NEGATIVE) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you for your feeback"),false);
_show_pop();
continue;

case 10:
this.state = -1;
continue;

case 11:
this.state = 1;
_result = (Integer) result[0];
continue;

default:
continue;
}
}
}
}
public static void  _cmd_share_app_click() throws Exception{
ResumableSub_cmd_share_app_Click rsub = new ResumableSub_cmd_share_app_Click(null);
rsub.resume(processBA, null);
}
/**
 * Although named share, this sub logs the user out. After Yes it clears all cookies, finishes the
 * activity and relaunches the app's launch intent with CLEAR_TOP. The next start finds no c_user
 * cookie and asks the user to log in.
 */
public static class ResumableSub_cmd_share_app_Click extends BA.ResumableSub {
public ResumableSub_cmd_share_app_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;
Reflection _context = null;
Reflection _package_manager = null;
IntentWrapper _launch = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to exit this Facebook account?"),BA.ObjectToCharSequence("Log-out"),"Yes","Cancel","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;

case 1:
this.state = 4;
if (_result == Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
B4ACookieManager.RemoveSessionCookies();
B4ACookieManager.RemoveAllCookies();
Common.ToastMessageShow(BA.ObjectToCharSequence("Successfull log-out!"),false);
main.mostCurrent._activity.Finish();
// Relaunch the app from its launcher intent
_context = new Reflection();
_package_manager = new Reflection();
_context.Target = _context.GetActivity(processBA);
_context.Target = _context.RunMethod("getApplicationContext");
_package_manager.Target = _context.RunMethod("getPackageManager");
_launch = new IntentWrapper();
_launch.setObject((Intent)(_package_manager.RunMethod2("getLaunchIntentForPackage",BA.ObjectToString(_context.RunMethod("getPackageName")),"java.lang.String")));
_context.Target = _launch.getObject();
_context.RunMethod2("addFlags",BA.NumberToString(Intent.FLAG_ACTIVITY_CLEAR_TOP),"java.lang.int");
Common.StartActivity(processBA,_launch.getObject());
continue;

case 4:
this.state = -1;
continue;

case 5:
this.state = 1;
_result = (Integer) result[0];
continue;

default:
continue;
}
}
}
}
public static PanelWrapper  _createlistitem(List _stories,int _width,int _height) throws Exception{
PanelWrapper _p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.SetLayoutAnimated(0,0,0,_width,_height);
_p.LoadLayout("frm_user_stories",mostCurrent.activityBA);
class_story_post _story1 = (class_story_post)(_stories.Get(0));
mostCurrent._lbl_pl1.setTypeface(TypefaceWrapper.LoadFromAssets("bb.ttf"));
mostCurrent._lbl_pl1.setText(BA.ObjectToCharSequence(_story1._author));
// The story object goes on the image as its tag, which is how _anh_pl1_click learns which story
// was tapped.
mostCurrent._anh_pl1.setTag(_story1);
mostCurrent._il.loadimg(_story1._img_src,mostCurrent._anh_pl1.getObject());
if (_stories.getSize()==2) { 
mostCurrent._panel2.setVisible(true);
class_story_post _story2 = (class_story_post)(_stories.Get(1));
mostCurrent._lbl_pl2.setTypeface(TypefaceWrapper.LoadFromAssets("bb.ttf"));
mostCurrent._lbl_pl2.setText(BA.ObjectToCharSequence(_story2._author));
mostCurrent._anh_pl2.setTag(_story2);
mostCurrent._il.loadimg(_story2._img_src,mostCurrent._anh_pl2.getObject());
 }else {
mostCurrent._panel2.setVisible(false);
 }
return _p;
}
public static String  _do_js(String _jsresult) throws Exception{
// Evaluates the expression in the page and passes its value to Process_HTML. For example,
// "document.documentElement.innerHTML" becomes B4A.CallSub('Process_HTML', true,
// document.documentElement.innerHTML).
String _call = "B4A.CallSub('Process_HTML', true, "+_jsresult+")";
mostCurrent._webextras2019.ExecuteJavascript(_call);
return "";
}
public static String  _doc_chi_tiet_1_story(String _htmlsource) throws Exception{
return "";
}
/**
 * Reaches the tab strip's tabsContainer by reflection and returns its TextView children in tab
 * order, which are the tab labels.
 */
public static List  _getalltablabels(TabStripViewPager _tabstrip1) throws Exception{
JavaObject _pager = new JavaObject();
_pager.setObject(_tabstrip1);
Reflection _ts = new Reflection();
_ts.Target = _pager.GetField("tabStrip");
PanelWrapper _p = new PanelWrapper();
_p.setObject((ViewGroup)(_ts.GetField("tabsContainer")));
List _listlabel = new List();
_listlabel.Initialize();
ConcreteViewWrapper _v = new ConcreteViewWrapper();
int _count = _p.getSize();
for (int _i = 0; _i < _count; _i++) {
_v.setObject((View)(_p.Get(_i)));
if (_v.getObjectOrNull() instanceof TextView) { 
_listlabel.Add(_v.getObject());
 }
 }
return _listlabel;
}
/**
 * Replaces every per-activity field with a new wrapper. Views are bound later when layouts load,
 * so these objects exist only until a layout replaces them.
 */
public static String  _globals() throws Exception{
mostCurrent._map_story_hien_thoi = new Map();
mostCurrent._ck = new B4ACookieManager();
mostCurrent._pages = new List();
_tranghientai = 0;
mostCurrent._current_story = new class_story_post();
mostCurrent._il = new UniversalImageLoader();
mostCurrent._iloptions = new uilOptions();
_dangtai = false;
mostCurrent._bieungu = new AdViewWrapper();
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._sweet_dialog = new SweetAlertDialogWrapper();
mostCurrent._helper_dialog = new ProgressHelperWrapper();
mostCurrent._loading_frag = new PanelWrapper();
mostCurrent._title_app = new LabelWrapper();
mostCurrent._load_circle_progress = new circleProgressMasterWrapper();
mostCurrent._load_circle_progress_inline = new circleProgressMasterWrapper();
mostCurrent._logo_load = new ImageViewWrapper();
mostCurrent._pnl_header = new PanelWrapper();
mostCurrent._title_app_load = new LabelWrapper();
mostCurrent._main_frag = new PanelWrapper();
mostCurrent._list_file = new ListViewWrapper();
mostCurrent._tab_content = new TabStripViewPager();
mostCurrent._btn_selectfile = new WebViewWrapper();
mostCurrent._webextras2019 = new WebViewExtras();
mostCurrent._javascriptinterface1 = new HtmlInterface();
mostCurrent._cmd_rate = new ButtonWrapper();
mostCurrent._cmd_policy = new ButtonWrapper();
mostCurrent._cmd_share_app = new ButtonWrapper();
mostCurrent._cmd_moreconverter = new ButtonWrapper();
mostCurrent._su = new StringUtils();
_qc = false;
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._lv_liststory = new customlistview();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._lbl_pl1 = new LabelWrapper();
mostCurrent._anh_pl1 = new ImageViewWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._anh_pl2 = new ImageViewWrapper();
mostCurrent._lbl_pl2 = new LabelWrapper();
mostCurrent._tab_media = new TabStripViewPager();
mostCurrent._pnl_media = new PanelWrapper();
mostCurrent._cmd_download = new ButtonWrapper();
mostCurrent._img_preview_story = new ImageViewWrapper();
mostCurrent._pnl_item_story = new PanelWrapper();
mostCurrent._view_media_frag = new PanelWrapper();
mostCurrent._lbl_tieude_story = new LabelWrapper();
return "";
}
public static String  _iad_adclosed() throws Exception{
// Starts loading the next interstitial as soon as one is closed, so _show_pop may find one ready.
mostCurrent._iad.LoadAd();
return "";
}
// Text between the first start marker and the following end marker, or "" when not found
public static String  _laychuoigiua2(String _strhientai,String _tem1,String _tem2) throws Exception{
String _strtra = "";
try {
// For example, "a[x]b[y]c" with "[" and "]" slices "[x" from the first "[" to the next "]" and
// removes the marker, giving "x". A missing start marker makes indexOf return -1, substring
// throws, and "" is returned.
_strtra = _strhientai.substring(_strhientai.indexOf(_tem1),_strhientai.indexOf(_tem2,_strhientai.indexOf(_tem1))).replace(_tem1,"");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_strtra = "";
 }
return _strtra;
}
// Text between the last start marker and the following end marker, or "" when not found
public static String  _laychuoigiua3(String _strhientai,String _tem1,String _tem2) throws Exception{
String _strtra = "";
try {
// Same slice as _laychuoigiua2 but starting at the last start marker; "a[x]b[y]c" with "[" and "]"
// gives "y".
_strtra = _strhientai.substring(_strhientai.lastIndexOf(_tem1),_strhientai.indexOf(_tem2,_strhientai.lastIndexOf(_tem1))).replace(_tem1,"");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_strtra = "";
 }
return _strtra;
}
public static void  _list_file_itemclick(int _position,Object _value) throws Exception{
ResumableSub_list_file_ItemClick rsub = new ResumableSub_list_file_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Offers Open, Share and Delete for a downloaded file. Open and Share first copy the file into the
 * provider's shared folder so that it can be handed to another app through the provider's URI.
 * Delete asks for confirmation, removes the file and reloads the list.
 */
public static class ResumableSub_list_file_ItemClick extends BA.ResumableSub {
public ResumableSub_list_file_ItemClick(main parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
main parent;
int _position;
Object _value;
Map _mapfile_hientai = null;
id _menudialog = null;
int _choice = 0;
String[] _chucnang = null;
List _menuitems = null;
boolean _success = false;
IntentWrapper _in = null;
String _ttemp = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      try {
        while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mapfile_hientai = new Map();
// _value is the map attached to the list row in _load_converted_files, with the keys id, filename
// and date.
_mapfile_hientai.setObject((Map.MyMap)(_value));
_menudialog = new id();
_chucnang = new String[]{"Open","Share","Delete"};
_menuitems = new List();
_menuitems.Initialize();
_menuitems.AddAll(Common.ArrayToList(_chucnang));
_choice = id.InputList1(_menuitems,"Menu",main.mostCurrent.activityBA);
continue;

case 1:
this.state = 16;
// _choice is matched against the positions in _chucnang: 0 Open, 1 Share, 2 Delete.
if (_choice==0) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
Common.ProgressDialogShow(main.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait...."));
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,File.getDirRootExternal()+"/"+main._folder_name,BA.ObjectToString(_mapfile_hientai.Get("filename")),starter._provider._sharedfolder,BA.ObjectToString(_mapfile_hientai.Get("filename"))));
this.state = 40;
return;

case 4:
this.state = 7;
// The MIME type is set from the file extension; a name ending in neither .jpg nor .mp4 leaves it
// unset.
if (_ttemp.endsWith(".jpg")) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_in.SetType("image/*");
continue;

case 7:
this.state = 10;
if (_ttemp.endsWith(".mp4")) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
_in.SetType("video/*");
continue;

case 10:
this.state = 15;
// Starting the viewer runs inside a try whose handler is state 14, so failing to start an app
// shows a message instead of ending the sub.
this.catchState = 14;
this.state = 12;
continue;

case 12:
this.state = 15;
this.catchState = 14;
Common.StartActivity(processBA,_in.getObject());
continue;

case 14:
this.state = 15;
this.catchState = 0;
Common.Msgbox2Async(BA.ObjectToCharSequence("Not found any app to open file"),BA.ObjectToCharSequence("No app to view"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
continue;

case 15:
this.state = 16;
this.catchState = 0;
// Waits one message-loop turn before showing the interstitial in state 42.
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 42;
return;

case 16:
this.state = 26;
if (_choice==1) { 
this.state = 18;
}
continue;

case 18:
this.state = 19;
Common.ProgressDialogShow(main.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait...."));
Common.WaitFor("complete", processBA, this, File.CopyAsync(processBA,File.getDirRootExternal()+"/"+main._folder_name,BA.ObjectToString(_mapfile_hientai.Get("filename")),starter._provider._sharedfolder,BA.ObjectToString(_mapfile_hientai.Get("filename"))));
this.state = 43;
return;

case 19:
this.state = 22;
if (_ttemp.endsWith(".jpg")) { 
this.state = 21;
}
continue;

case 21:
this.state = 22;
_in.SetType("image/*");
continue;

case 22:
this.state = 25;
if (_ttemp.endsWith(".mp4")) { 
this.state = 24;
}
continue;

case 24:
this.state = 25;
_in.SetType("video/*");
continue;

case 25:
this.state = 26;
// Passes the provider's URI as the stream and grants read access so the receiving app can open it.
_in.PutExtra("android.intent.extra.STREAM",starter._provider._getfileuri(BA.ObjectToString(_mapfile_hientai.Get("filename"))));
_in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(processBA,_in.getObject());
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 45;
return;

case 26:
this.state = 39;
if (_choice==2) { 
this.state = 28;
}
continue;

case 28:
this.state = 29;
Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to delete file "+BA.ObjectToString(_mapfile_hientai.Get("filename"))+" ?"),BA.ObjectToCharSequence("Delete"),"OK","Cancel","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 46;
return;

case 29:
this.state = 38;
if (_result == Common.DialogResponse.POSITIVE) { 
this.state = 31;
}
continue;

case 31:
this.state = 32;
continue;

case 32:
this.state = 37;
this.catchState = 36;
this.state = 34;
continue;

case 34:
this.state = 37;
this.catchState = 36;
// Deletion errors go to state 36 and are logged; on success the Downloaded list is rebuilt.
File.Delete(File.getDirRootExternal()+"/"+main._folder_name,BA.ObjectToString(_mapfile_hientai.Get("filename")));
_load_converted_files();
continue;

case 36:
this.state = 37;
this.catchState = 0;
Common.LogImpl("42359373",BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)),0);
continue;

case 37:
this.state = 38;
this.catchState = 0;
continue;

case 38:
this.state = 39;
continue;

case 39:
this.state = -1;
continue;

case 40:
this.state = 4;
// After the copy the progress dialog is hidden and a VIEW intent whose data is the provider URI of
// the copy is built.
_success = (Boolean) result[0];
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 41;
return;

case 41:
this.state = 4;
Common.ProgressDialogHide();
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","");
starter._provider._setfileuriasintentdata(_in,BA.ObjectToString(_mapfile_hientai.Get("filename")));
_ttemp = BA.ObjectToString(_mapfile_hientai.Get("filename"));
continue;

case 42:
this.state = 16;
_show_pop();
continue;

case 43:
this.state = 19;
_success = (Boolean) result[0];
Common.LogImpl("42359343","Success: "+BA.ObjectToString(_success),0);
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 44;
return;

case 44:
this.state = 19;
Common.ProgressDialogHide();
_in = new IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_ttemp = BA.ObjectToString(_mapfile_hientai.Get("filename"));
continue;

case 45:
this.state = 26;
_show_pop();
continue;

case 46:
this.state = 29;
_result = (Integer) result[0];
continue;

default:
continue;
}
        }
      } catch (Exception e) {
        if (catchState == 0)
            throw e;
        state = catchState;
        processBA.setLastException(e);
      }
    }
}
}
public static String  _load_ads() throws Exception{
// Ad unit ids are stored encoded and pass through _return_goc before use.
mostCurrent._bieungu.Initialize2(mostCurrent.activityBA,"bieungu",_return_goc("WTJFdFlYQndMWEIxWWkweU56ZzFNekV5TWpRNE56QTROVGN6THpjNE9USXhNalE1TnpZPQ=="),AdViewWrapper.SIZE_SMART_BANNER);
int _chieucaobanner = 0;
// Screens under 6 inches get 32dip when wider than tall and 50dip otherwise; larger screens get
// 90dip. For example, a phone in portrait gets a 50dip banner.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6.0) { 
if (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)>Common.PerYToCurrent(100.0F,mostCurrent.activityBA)) { 
_chieucaobanner = Common.DipToCurrent(32);
 }else {
_chieucaobanner = Common.DipToCurrent(50);
 }
 }else {
_chieucaobanner = Common.DipToCurrent(90);
 }
// The banner spans the full width at the bottom: its top is screen height minus banner height.
mostCurrent._activity.AddView(mostCurrent._bieungu.getObject(),Common.DipToCurrent(0),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_chieucaobanner,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),_chieucaobanner);
mostCurrent._bieungu.LoadAd();
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad",_return_goc("WTJFdFlYQndMWEIxWWkweU56ZzFNekV5TWpRNE56QTROVGN6THpVd056UXpPRGs1TkRBPQ=="));
mostCurrent._iad.LoadAd();
return "";
}
public static void  _load_content(String _diachivao) throws Exception{
ResumableSub_load_content rsub = new ResumableSub_load_content(null,_diachivao);
rsub.resume(processBA, null);
}
/**
 * State 0 installs MyChromeClient, the "B4A" bridge and a web client with the event prefix
 * WebExtras2019, which makes page completion raise _webextras2019_pagefinished. States 0 to 5
 * clear the cache through several routes with a Sleep(0) between each. State 6 loads the address
 * hidden and applies settings.
 */
public static class ResumableSub_load_content extends BA.ResumableSub {
public ResumableSub_load_content(main parent,String _diachivao) {
this.parent = parent;
this._diachivao = _diachivao;
}
main parent;
String _diachivao;
JavaObject _client = null;
JavaObject _jo = null;
DefaultWebViewClient _webviewclient = null;
Reflection _extrasreflect = null;
Reflection _webviewreflect = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_client = new JavaObject();
// The binary name package + ".main$MyChromeClient" must match the nested class above.
_client.InitializeNewInstance(B4AApplication.getPackageName()+".main$MyChromeClient",(Object[]) Common.Null);
_jo = new JavaObject();
_jo.setObject(main.mostCurrent._btn_selectfile.getObject());
_jo.RunMethod("setWebChromeClient",new Object[]{_client.getObject()});
main.mostCurrent._webextras2019.Initialize(main.mostCurrent._btn_selectfile.getObject());
main.mostCurrent._javascriptinterface1.Initialize(main.mostCurrent.activityBA);
// The name "B4A" must match the object named in _do_js's script.
main.mostCurrent._webextras2019.AddJavascriptInterface(main.mostCurrent._javascriptinterface1,"B4A");
_webviewclient = new DefaultWebViewClient();
_webviewclient.Initialize(main.mostCurrent.activityBA,"WebExtras2019");
main.mostCurrent._webextras2019.SetWebViewClient(_webviewclient.getObject());
main.mostCurrent._webextras2019.ClearCache(true);
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 1;
return;
case 1:
this.state = -1;
main.mostCurrent._webextras2019.ClearCache(false);
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 2;
return;
case 2:
this.state = -1;
_extrasreflect = new Reflection();
_extrasreflect.Target = main.mostCurrent._webextras2019.getObject();
_extrasreflect.RunMethod2("clearCache","True","java.lang.boolean");
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 3;
return;
case 3:
this.state = -1;
_extrasreflect = new Reflection();
_extrasreflect.Target = main.mostCurrent._webextras2019.getObject();
_extrasreflect.RunMethod2("clearCache","False","java.lang.boolean");
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 4;
return;
case 4:
this.state = -1;
_webviewreflect = new Reflection();
_webviewreflect.Target = main.mostCurrent._btn_selectfile.getObject();
_webviewreflect.RunMethod2("clearCache","True","java.lang.boolean");
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 5;
return;
case 5:
this.state = -1;
_webviewreflect = new Reflection();
_webviewreflect.Target = main.mostCurrent._btn_selectfile.getObject();
_webviewreflect.RunMethod2("clearCache","False","java.lang.boolean");
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 6;
return;
case 6:
this.state = -1;
// The page loads hidden; _webextras2019_pagefinished later shows it only when the user is not
// logged in.
main.mostCurrent._webextras2019.LoadUrl(_diachivao);
main.mostCurrent._webextras2019.setVisible(false);
main.mostCurrent._webextras2019.setColor(Colors.White);
main.mostCurrent._webextras2019.GetSettings().SetJavaScriptCanOpenWindowsAutomatically(true);
// Images are not loaded in the WebView; story images are loaded separately through the image
// loader from the parsed links.
main.mostCurrent._webextras2019.GetSettings().SetLoadsImagesAutomatically(false);
main.mostCurrent._webextras2019.GetSettings().SetDatabaseEnabled(false);
main.mostCurrent._webextras2019.GetSettings().SetAppCacheEnabled(false);
main.mostCurrent._webextras2019.GetSettings().SetDOMStorageEnabled(false);
main.mostCurrent._webextras2019.GetSettings().SetPluginState("OFF");
main.mostCurrent._webextras2019.GetSettings().SetSaveFormData(false);
continue;

default:
continue;
}
}
}
}
public static void  _load_converted_files() throws Exception{
ResumableSub_Load_Converted_Files rsub = new ResumableSub_Load_Converted_Files(null);
rsub.resume(processBA, null);
}
/**
 * Rebuilds the Downloaded list from object_converted's _list_file_converted, a list of maps with
 * id, filename and date. Only .jpg and .mp4 entries get a row. States 24, 9 and 25 form a for
 * loop: with 3 entries, limit9 is 2 and _i runs 0, 1, 2.
 */
public static class ResumableSub_Load_Converted_Files extends BA.ResumableSub {
public ResumableSub_Load_Converted_Files(main parent) {
this.parent = parent;
}
main parent;
object_converted _filetaive = null;
Map _mapday = null;
String _chuoidate = "";
String _tmp = "";
CanvasWrapper.BitmapWrapper _bmptemp = null;
int step9;
int limit9;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      try {
        while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 21;
this.catchState = 20;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 20;
// Sleep(0) lets the progress dialog draw before the file scan runs in state 22.
Common.ProgressDialogShow(main.mostCurrent.activityBA,BA.ObjectToCharSequence("Loading......"));
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 22;
return;

case 4:
this.state = 18;
if (_filetaive._list_file_converted.IsInitialized()) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 17;
step9 = 1;
limit9 = _filetaive._list_file_converted.getSize()-1;
_i = 0;
this.state = 24;
continue;

case 9:
this.state = 10;
_mapday = new Map();
_mapday.Initialize();
_mapday.setObject((Map.MyMap)(_filetaive._list_file_converted.Get(_i)));
// Shows the stored millisecond date as time, then " - ", then date.
_chuoidate = DateTime.Time(BA.ObjectToLongNumber(_mapday.Get("date")))+" - "+DateTime.Date(BA.ObjectToLongNumber(_mapday.Get("date")));
_tmp = BA.ObjectToString(_mapday.Get("filename"));
continue;

case 10:
this.state = 13;
if (_tmp.toLowerCase().endsWith(".jpg")) { 
this.state = 12;
}
continue;

case 12:
this.state = 13;
// Photos are decoded as samples of about 150dip square to limit memory.
main.mostCurrent._list_file.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(BA.ObjectToString(_mapday.Get("id"))+". "+BA.ObjectToString(_mapday.Get("filename"))),BA.ObjectToCharSequence(_chuoidate),Common.LoadBitmapSample(File.getDirRootExternal()+"/"+main._folder_name,_tmp,Common.DipToCurrent(150),Common.DipToCurrent(150)).getObject(),_mapday.getObject());
continue;

case 13:
this.state = 16;
if (_tmp.toLowerCase().endsWith(".mp4")) { 
this.state = 15;
}
continue;

case 15:
this.state = 16;
_bmptemp = new CanvasWrapper.BitmapWrapper();
_bmptemp.setObject(n.CreateVideoThumb(File.getDirRootExternal()+"/"+main._folder_name+"/"+_tmp));
main.mostCurrent._list_file.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(BA.ObjectToString(_mapday.Get("id"))+". "+BA.ObjectToString(_mapday.Get("filename"))),BA.ObjectToCharSequence(_chuoidate),_bmptemp.getObject(),_mapday.getObject());
continue;

case 16:
this.state = 25;
// Row text colours are set again on each pass; they are shared by all two-line rows.
main.mostCurrent._list_file.getTwoLinesAndBitmap().Label.setTextColor(Colors.RGB(129,180,21));
main.mostCurrent._list_file.getTwoLinesAndBitmap().SecondLabel.setTextColor(Colors.Gray);
continue;

case 17:
this.state = 18;
continue;

case 18:
this.state = 21;
Common.ProgressDialogHide();
continue;

// On any error the dialog is hidden, and the rows added so far stay in the list.
case 20:
this.state = 21;
this.catchState = 0;
Common.ProgressDialogHide();
continue;

case 21:
this.state = -1;
this.catchState = 0;
continue;

case 22:
this.state = 4;
_filetaive = new object_converted();
_filetaive._initialize(processBA);
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 23;
return;

case 23:
this.state = 4;
main.mostCurrent._list_file.Clear();
continue;

case 24:
this.state = 17;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 9;
continue;

case 25:
this.state = 24;
_i = _i + 0 + step9;
continue;

default:
continue;
}
        }
      } catch (Exception e) {
        if (catchState == 0)
            throw e;
        state = catchState;
        processBA.setLastException(e);
      }
    }
}
}
public static void  _nap_lan_dau() throws Exception{
ResumableSub_nap_lan_dau rsub = new ResumableSub_nap_lan_dau(null);
rsub.resume(processBA, null);
}
/**
 * Shows the loading screen, waits 200 ms so it can draw, and decides login from cookies. It then
 * always loads the site's home page, whose HTML is parsed as the feed.
 */
public static class ResumableSub_nap_lan_dau extends BA.ResumableSub {
public ResumableSub_nap_lan_dau(main parent) {
this.parent = parent;
}
main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
main.mostCurrent._view_media_frag.setVisible(false);
main.mostCurrent._load_circle_progress_inline.setVisible(false);
main.mostCurrent._pnl_header.setVisible(false);
main.mostCurrent._loading_frag.setVisible(true);
main.mostCurrent._main_frag.setVisible(false);
Common.Sleep(main.mostCurrent.activityBA,this,200);
this.state = 13;
return;

case 1:
this.state = 12;
// With no cookies at all the user counts as logged out, the same as having cookies without c_user.
if (B4ACookieManager.HasCookies()) { 
this.state = 3;
}else {
this.state = 11;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 9;
// A "c_user" cookie means the user is logged in
if (B4ACookieManager.GetCookie("https://m.facebook.com").contains("c_user")) { 
this.state = 6;
}else {
this.state = 8;
}
continue;

case 6:
this.state = 9;
main._is_login = true;
Common.LogImpl("41114124","Da login accout roi",0);
_show_hopthoai_thongbao("Getting list story....","Load stories");
continue;

case 8:
this.state = 9;
main._is_login = false;
Common.LogImpl("41114130","Chua login va hien login",0);
Common.MsgboxAsync(BA.ObjectToCharSequence("This is the first time you use app\nPlease login to your FB account"),BA.ObjectToCharSequence("Login"),processBA);
continue;

case 9:
this.state = 12;
continue;

case 11:
this.state = 12;
main._is_login = false;
Common.LogImpl("41114135","Chua login va hien login",0);
Common.MsgboxAsync(BA.ObjectToCharSequence("This is the first time you use app\nPlease login to your FB account"),BA.ObjectToCharSequence("Login"),processBA);
continue;

case 12:
this.state = -1;
// Loading continues in either case. When not logged in, the page-finished handler shows the
// WebView so the user can log in there.
_load_content("https://m.facebook.com");
continue;

case 13:
this.state = 1;
continue;

default:
continue;
}
}
}
}
public static void  _percent_load_content(int _percent) throws Exception{
ResumableSub_percent_load_content rsub = new ResumableSub_percent_load_content(null,_percent);
rsub.resume(processBA, null);
}
/**
 * Drives two progress circles. When the full-screen loader reaches 100 it waits 1 s and then
 * reveals the main screen. The inline circle hides itself 1 s after reaching 100. Each circle is
 * updated only while visible.
 */
public static class ResumableSub_percent_load_content extends BA.ResumableSub {
public ResumableSub_percent_load_content(main parent,int _percent) {
this.parent = parent;
this._percent = _percent;
}
main parent;
int _percent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      try {
        while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 21;
this.catchState = 20;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 20;
continue;

case 4:
this.state = 11;
if (main.mostCurrent._load_circle_progress.getVisible()) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
main.mostCurrent._load_circle_progress.setProgress(_percent);
main.mostCurrent._load_circle_progress.setSuffixText("%");
continue;

case 7:
this.state = 10;
if (_percent==100) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
Common.Sleep(main.mostCurrent.activityBA,this,1000);
this.state = 22;
return;

case 10:
this.state = 11;
continue;

case 11:
this.state = 18;
if (main.mostCurrent._load_circle_progress_inline.getVisible()) { 
this.state = 13;
}
continue;

case 13:
this.state = 14;
main.mostCurrent._load_circle_progress_inline.setProgress(_percent);
main.mostCurrent._load_circle_progress_inline.setSuffixText("%");
continue;

case 14:
this.state = 17;
if (_percent==100) { 
this.state = 16;
}
continue;

case 16:
this.state = 17;
Common.Sleep(main.mostCurrent.activityBA,this,1000);
this.state = 23;
return;

case 17:
this.state = 18;
continue;

case 18:
this.state = 21;
continue;

case 20:
this.state = 21;
this.catchState = 0;
continue;

case 21:
this.state = -1;
this.catchState = 0;
continue;

case 22:
this.state = 10;
main.mostCurrent._main_frag.setVisible(true);
main.mostCurrent._pnl_header.setVisible(true);
main.mostCurrent._loading_frag.setVisible(false);
continue;

case 23:
this.state = 17;
main.mostCurrent._load_circle_progress_inline.setVisible(false);
continue;

default:
continue;
}
        }
      } catch (Exception e) {
        if (catchState == 0)
            throw e;
        state = catchState;
        processBA.setLastException(e);
      }
    }
}
}
/**
 * Runs the process globals of this activity and of the two services once per process. A failure is
 * rethrown unchecked because the caller cannot throw Exception.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            starter._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String  _process_globals() throws Exception{
_is_login = false;
_rper = new RuntimePermissions();
_folder_name = "Story-Downloader";
return "";
}
public static void  _process_html(String _html) throws Exception{
ResumableSub_Process_HTML rsub = new ResumableSub_Process_HTML(null,_html);
rsub.resume(processBA, null);
}
/**
 * Runs three parse stages one after another on the same HTML, each in its own try. The feed stage
 * fills the story list, the bucket stage builds one media tab per thread id and loads the first
 * card, and the card stage puts the photo or video into the current tab. A stage that does not
 * match or fails passes control to the next stage.
 */
public static class ResumableSub_Process_HTML extends BA.ResumableSub {
public ResumableSub_Process_HTML(main parent,String _html) {
this.parent = parent;
this._html = _html;
}
main parent;
String _html;
String _chuoimoi = "";
List _liststory = null;
List _list_story = null;
int _i = 0;
String _tmpstr = "";
class_story_post _chitiet1story = null;
String _idstory = "";
List _listid = null;
String _templist = "";
String[] _mang = null;
String _diachiiddoc = "";
String _linkanh = "";
String _linkvideo = "";
int step12;
int limit12;
int step52;
int limit52;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
      try {
        while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 26;
this.catchState = 19;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 19;
// The home feed: collect the story tray entries
_chuoimoi = jSoup.getElementByID(_html,"MStoriesTray");
// Each element with data-href inside the tray is one story entry.
_liststory = jSoup.getElementsByAttribute(_chuoimoi,"data-href");
Common.LogImpl("41835017","So luong anh story "+BA.NumberToString(_liststory.getSize()),0);
main.mostCurrent._webextras2019.setVisible(false);
_list_story = new List();
_list_story.Initialize();
continue;

case 4:
this.state = 11;
step12 = 1;
limit12 = _liststory.getSize()-1;
_i = 0;
this.state = 56;
continue;

case 6:
this.state = 7;
_tmpstr = BA.ObjectToString(_liststory.Get(_i));
continue;

case 7:
this.state = 10;
// The entry whose data-href is "/archive/" is skipped.
if (!_tmpstr.contains("data-href=\"/archive/\"")) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
_chitiet1story = new class_story_post();
_chitiet1story._initialize(processBA);
// Takes the first match of each selector: the author from the aria-label of an i element, the path
// from a div's data-href, and the thumbnail from an img src.
_chitiet1story._author = BA.ObjectToString(jSoup.selectorElementAttr(BA.ObjectToString(_liststory.Get(_i)),"i","aria-label").Get(0));
_chitiet1story._link = BA.ObjectToString(jSoup.selectorElementAttr(BA.ObjectToString(_liststory.Get(_i)),"div","data-href").Get(0));
_chitiet1story._img_src = BA.ObjectToString(jSoup.selectorElementAttr(BA.ObjectToString(_liststory.Get(_i)),"img","src").Get(0));
_list_story.Add(_chitiet1story);
continue;

case 10:
this.state = 57;
continue;

case 11:
this.state = 12;
_them_vao_lv(_list_story);
continue;

case 12:
this.state = 17;
if (main.mostCurrent._sweet_dialog.IsInitialized()) { 
this.state = 14;
}
continue;

case 14:
this.state = 17;
main.mostCurrent._sweet_dialog.dismissWithAnimation();
continue;

case 17:
this.state = 26;
continue;

// Reached when the feed stage throws, for example on a page without the tray. The loading dialog
// is dismissed and the bucket stage still runs.
case 19:
this.state = 20;
this.catchState = 0;
continue;

case 20:
this.state = 25;
if (main.mostCurrent._sweet_dialog.IsInitialized()) { 
this.state = 22;
}
continue;

case 22:
this.state = 25;
main.mostCurrent._sweet_dialog.dismissWithAnimation();
continue;

case 25:
this.state = 26;
continue;

case 26:
this.state = 55;
this.catchState = 0;
this.catchState = 54;
this.state = 28;
continue;

case 28:
this.state = 29;
this.catchState = 54;
// A user's story page: read the bucket id and the list of thread ids
_idstory = _laychuoigiua2(_html,"{bucketID:\"","\",bucketIndex:");
continue;

case 29:
this.state = 36;
// An empty id means this HTML is not a user's story list.
if (!_idstory.equals("")) { 
this.state = 31;
}
continue;

case 31:
this.state = 32;
_show_hopthoai_thongbao("Getting list stories of"+main.mostCurrent._current_story._author,"Story Saver for Facebook");
main.mostCurrent._pnl_media.setVisible(true);
main.mostCurrent._button1.BringToFront();
main.mostCurrent._current_story._idstory = _idstory;
_listid = new List();
_listid.Initialize();
// For example, ...",threadIDs:["t1","t2"],startingThreadIndex:... gives "t1","t2 between the
// markers. The comma split gives "t1" and "t2, and state 34 strips the quotes to t1 and t2.
_templist = _laychuoigiua2(_html,"\",threadIDs:[","\"],startingThreadIndex:");
_mang = Regex.Split("\\,",_templist);
main.mostCurrent._main_frag.setVisible(false);
main.mostCurrent._pnl_header.setVisible(false);
main.mostCurrent._loading_frag.setVisible(false);
main.mostCurrent._view_media_frag.setVisible(true);
// Clears the previous viewer, loads a new tab strip and empties _pages so that indexes start again
// at 0.
main.mostCurrent._pnl_media.RemoveAllViews();
main.mostCurrent._pnl_media.LoadLayout("frm_tabstrip_media",main.mostCurrent.activityBA);
main.mostCurrent._pages.Initialize();
main.mostCurrent._pages.Clear();
Common.Sleep(main.mostCurrent.activityBA,this,200);
this.state = 58;
return;

case 32:
this.state = 35;
step52 = 1;
limit52 = _mang.length-1;
_i = 0;
this.state = 59;
continue;

case 34:
this.state = 60;
_listid.Add(_mang[_i].replace("\"",""));
// Each LoadLayout adds one Story tab and rebinds _pnl_item_story to that tab's panel, which is
// stored in _pages at the same index as its id.
main.mostCurrent._tab_media.LoadLayout("frm_item_story",BA.ObjectToCharSequence("Story"));
main.mostCurrent._pages.Add(main.mostCurrent._pnl_item_story.getObject());
continue;

case 35:
this.state = 36;
_chinh_tab_media(_mang.length);
main.mostCurrent._current_story._listid.Initialize();
main.mostCurrent._current_story._listid = _listid;
main.mostCurrent._lbl_tieude_story.setText(BA.ObjectToCharSequence("Total : "+BA.NumberToString(_listid.getSize())+" stories"));
// The first card's address combines the bucket id and the first thread id. _tranghientai is reset
// to 0 so that _xuatratab fills the first tab.
_diachiiddoc = "https://m.facebook.com/stories/card/"+_idstory+"/"+BA.ObjectToString(_listid.Get(0))+"/?bucket_index=1&thread_index=1";
main._tranghientai = 0;
_show_hopthoai_thongbao("Loading content story","Viewing story");
_load_content(_diachiiddoc);
continue;

case 36:
this.state = 52;
this.catchState = 51;
this.state = 38;
continue;

case 38:
this.state = 39;
this.catchState = 51;
continue;

case 39:
this.state = 49;
// A single story card: extract the photo and video links
if (_html.contains("for (;;);{\"payload\":")) { 
this.state = 41;
}
continue;

case 41:
this.state = 42;
Common.LogImpl("41835102","Day la doc chi tiet cua listid",0);
continue;

case 42:
this.state = 45;
// A video card takes its video link and its poster image. A photo card, matched in state 45, takes
// only the image.
if (_html.contains("\"{\"videoID\":\"")) { 
this.state = 44;
}
continue;

case 44:
this.state = 45;
Common.LogImpl("41835107","dAY LA VIDEO STORY ROI NHE",0);
// Strips the escaping backslashes before slashes and turns &amp; into &, so the link can be
// downloaded directly.
_linkvideo = _laychuoigiua3(_html,"type\":\"video\",\"src\":\"","\",\"width").replace("\\\\\\/","/").replace("&amp;","&");
_linkanh = _laychuoigiua3(_html,"img src=\\\"","\\\" class=\\\"picture").replace("&amp;","&").replace("\\/","/");
Common.LogImpl("41835115","Xuat ra tab strip la trang hien tai",0);
_xuatratab(_linkanh,_linkvideo);
continue;

case 45:
this.state = 48;
if (_html.contains("media_type\\\":\\\"photo\\")) { 
this.state = 47;
}
continue;

case 47:
this.state = 48;
Common.LogImpl("41835121","dAY LA image ROI NHE",0);
_linkanh = _laychuoigiua3(_html,"img src=\\\"","\\\" class=\\\"picture").replace("&amp;","&").replace("\\/","/");
_xuatratab(_linkanh,"");
continue;

case 48:
this.state = 49;
continue;

case 49:
this.state = 52;
continue;

// A card parse error is only logged, and the sub then ends.
case 51:
this.state = 52;
this.catchState = 54;
Common.LogImpl("41835129",BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)),0);
continue;

case 52:
this.state = 55;
this.catchState = 54;
continue;

case 54:
this.state = 55;
this.catchState = 0;
Common.LogImpl("41835141",BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)),0);
continue;

case 55:
this.state = -1;
this.catchState = 0;
continue;

case 56:
this.state = 11;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 6;
continue;

case 57:
this.state = 56;
_i = _i + 0 + step12;
continue;

case 58:
this.state = 32;
continue;

case 59:
this.state = 35;
if ((step52 > 0 && _i <= limit52) || (step52 < 0 && _i >= limit52)) this.state = 34;
continue;

case 60:
this.state = 59;
_i = _i + 0 + step52;
continue;

default:
continue;
}
        }
      } catch (Exception e) {
        if (catchState == 0)
            throw e;
        state = catchState;
        processBA.setLastException(e);
      }
    }
}
}
// Decodes a string that was Base64-encoded twice
public static String  _return_goc(String _chuoiencode) throws Exception{
byte[] _b = mostCurrent._su.DecodeBase64(_chuoiencode);
String _tek = Common.BytesToString(_b,0,_b.length,"UTF8");
byte[] _decoded = mostCurrent._su.DecodeBase64(_tek);
return Common.BytesToString(_decoded,0,_decoded.length,"UTF8");
}
/**
 * Logs the first two entries of the argument array passed by the scan listener.
 */
public static Object  _scancompleted_event(String _path,Object[] _uri) throws Exception{
Common.LogImpl("43473409",BA.ObjectToString(_uri[0]),0);
Common.LogImpl("43473410",BA.ObjectToString(_uri[1]),0);
return Common.Null;
}
/**
 * Dismisses any open dialog first, so only one progress dialog shows at a time, then opens a new
 * one with the given text and title.
 */
public static String  _show_hopthoai_thongbao(String _noidung,String _title) throws Exception{
if (mostCurrent._sweet_dialog.IsInitialized()) { 
mostCurrent._sweet_dialog.dismissWithAnimation();
 }
mostCurrent._sweet_dialog.Initialize(mostCurrent.activityBA,"Alert");
mostCurrent._sweet_dialog.setAlertType(mostCurrent._sweet_dialog.getTypeProgress());
mostCurrent._helper_dialog.setObject(mostCurrent._sweet_dialog.getProgressHelper());
mostCurrent._sweet_dialog.showContentText(true).showCancelButton(true).withCancelText("Cancel").withContentText(_noidung).withTitleText(_title).show();
return "";
}
public static String  _show_pop() throws Exception{
Common.LogImpl("42293761","Cho phep hien quang cao "+BA.ObjectToString(_qc),0);
// With ads allowed, shows the interstitial only if one is ready, and always starts loading the
// next.
if (_qc) { 
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show();
 }
mostCurrent._iad.LoadAd();
 }
return "";
}
public static String  _show_result(String _sour) throws Exception{
return "";
}
public static String  _tab_content_pageselected(int _position) throws Exception{
// Selecting the Downloaded tab, page 1, rebuilds its file list every time.
if (_position==1) { 
_load_converted_files();
 }
return "";
}
public static String  _tab_media_pageselected(int _position) throws Exception{
PanelWrapper _pnl = new PanelWrapper();
_pnl.setObject((ViewGroup)(mostCurrent._pages.Get(_position)));
ImageViewWrapper _vi = new ImageViewWrapper();
// View 1 of an frm_item_story panel is the image and view 0 is the download button, the same order
// _xuatratab relies on.
_vi.setObject((ImageView)(_pnl.GetView(1).getObject()));
// An empty tag means this page has not been loaded yet
if (_vi.getTag().equals("")) { 
_show_hopthoai_thongbao("Loading content story","Viewing story");
// Sets _tranghientai before loading so that the parsed card fills this tab and no other.
String _diachiiddoc = "https://m.facebook.com/stories/card/"+mostCurrent._current_story._idstory+"/"+BA.ObjectToString(mostCurrent._current_story._listid.Get(_position))+"/?bucket_index=1&thread_index=1";
_tranghientai = _position;
_load_content(_diachiiddoc);
 }
return "";
}
/**
 * Names the file after the thread id of the current media tab with an extension from type. For
 * example, id "t2" of type video becomes t2.mp4, downloaded from linkvideo. Any other type leaves
 * the link and the name empty.
 */
public static String  _tai_story_hien_thoi() throws Exception{
String _linkhientai = "";
String _loai = "";
if (mostCurrent._map_story_hien_thoi.Get("type").equals("photo")) { 
_loai = BA.ObjectToString(mostCurrent._current_story._listid.Get(mostCurrent._tab_media.getCurrentPage()))+".jpg";
_linkhientai = BA.ObjectToString(mostCurrent._map_story_hien_thoi.Get("linkanh"));
 }
if (mostCurrent._map_story_hien_thoi.Get("type").equals("video")) { 
_loai = BA.ObjectToString(mostCurrent._current_story._listid.Get(mostCurrent._tab_media.getCurrentPage()))+".mp4";
_linkhientai = BA.ObjectToString(mostCurrent._map_story_hien_thoi.Get("linkvideo"));
 }
mostCurrent._sweet_dialog.Initialize(mostCurrent.activityBA,"Alert");
mostCurrent._sweet_dialog.setAlertType(mostCurrent._sweet_dialog.getTypeProgress());
mostCurrent._helper_dialog.setObject(mostCurrent._sweet_dialog.getProgressHelper());
mostCurrent._sweet_dialog.showContentText(true).showCancelButton(true).withCancelText("Cancel").withContentText("Starting...").withTitleText("Download").show();
RSAsyncDownloader _asyncdownloader1 = new RSAsyncDownloader();
_asyncdownloader1.Initialize(processBA,"AsyncDownloader");
_asyncdownloader1.setFileName(_loai);
_asyncdownloader1.setDirectory(File.getDirRootExternal()+"/"+_folder_name);
_asyncdownloader1.Download(_linkhientai);
// Stores the name the downloader reports, so _asyncdownloader_finished scans the same file.
mostCurrent._map_story_hien_thoi.Put("filename",_asyncdownloader1.getFileName());
_dangtai = true;
return "";
}
public static String  _them_vao_lv(List _thuvien) throws Exception{
mostCurrent._lv_liststory._clear();
mostCurrent._lv_liststory._asview().setVisible(true);
int _chanle = _thuvien.getSize()-1;
// Two stories per row
for (int _vh = 0; _vh <= _chanle; _vh += 2) {
List _listtam = new List();
_listtam.Initialize();
_listtam.Add(_thuvien.Get(_vh));
if ((_vh+1)<=_thuvien.getSize()-1) { 
_listtam.Add(_thuvien.Get(_vh+1));
 }
// Row height is half the screen width plus 10dip. For example, 1080 px at density 2 gives 540 + 20
// = 560 px.
mostCurrent._lv_liststory._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createlistitem(_listtam,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),(int) (Common.PerXToCurrent(100.0F,mostCurrent.activityBA)/2.0+Common.DipToCurrent(10))).getObject())),_listtam.getObject());
 }
return "";
}
public static void  _webextras2019_pagefinished(String _url) throws Exception{
ResumableSub_WebExtras2019_PageFinished rsub = new ResumableSub_WebExtras2019_PageFinished(null,_url);
rsub.resume(processBA, null);
}
/**
 * After the page finishes, waits one turn, removes over-scroll, waits 1 s more, and shows the
 * WebView only to a logged-out user. It then pulls the page HTML into Process_HTML.
 */
public static class ResumableSub_WebExtras2019_PageFinished extends BA.ResumableSub {
public ResumableSub_WebExtras2019_PageFinished(main parent,String _url) {
this.parent = parent;
this._url = _url;
}
main parent;
String _url;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 7;
return;

case 1:
this.state = 6;
if (main._is_login) { 
this.state = 3;
}else {
this.state = 5;
}
continue;

case 3:
this.state = 6;
main.mostCurrent._webextras2019.setVisible(false);
continue;

case 5:
this.state = 6;
main.mostCurrent._webextras2019.setVisible(true);
continue;

case 6:
this.state = -1;
_do_js("document.documentElement.innerHTML");
continue;

case 7:
this.state = 1;
main.mostCurrent._webextras2019.SetOverScrollMode(View.OVER_SCROLL_NEVER);
main.mostCurrent._webextras2019.SetScrollBarStyle(1);
Common.Sleep(main.mostCurrent.activityBA,this,1000);
this.state = 8;
return;

case 8:
this.state = 1;
continue;

default:
continue;
}
}
}
}
/**
 * Fills the tab at _tranghientai: the image shows _hinhanh, and the image and button both get a
 * map tag with linkanh, linkvideo and type. Type is "video" when a video link is present and
 * "photo" otherwise. Once set, the non-empty tag stops _tab_media_pageselected from loading that
 * tab again.
 */
public static String  _xuatratab(String _hinhanh,String _linkvideo) throws Exception{
PanelWrapper _pnl = new PanelWrapper();
_pnl.setObject((ViewGroup)(mostCurrent._pages.Get(_tranghientai)));
ImageViewWrapper _vi = new ImageViewWrapper();
ButtonWrapper _btn = new ButtonWrapper();
_vi.setObject((ImageView)(_pnl.GetView(1).getObject()));
_btn.setObject((Button)(_pnl.GetView(0).getObject()));
_vi.setColor(Colors.Transparent);
mostCurrent._il.loadimg(_hinhanh,_vi.getObject());
_vi.setVisible(true);
_vi.BringToFront();
Map _map = new Map();
_map.Initialize();
_map.Put("linkanh",_hinhanh);
_map.Put("linkvideo",_linkvideo);
_map.Put("type","photo");
_btn.setText(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61465))+" Download Photo"));
Common.LogImpl("41900563",BA.ObjectToString(_btn.getTag()),0);
Common.LogImpl("41900564",BA.ObjectToString(_vi.getTag()),0);
if (!_linkvideo.equals("")) { 
_map.Put("type","video");
_btn.setText(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61465))+" Download Video"));
 }
_vi.setTag(_map.getObject());
_btn.setTag(_map.getObject());
return "";
}
}
