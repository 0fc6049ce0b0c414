// Stand-in for B4A's TabStripViewPager (a ViewPager under a PagerSlidingTabStrip): a row of tabs over the pages, one shown at a time.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.Map;

public class TabStripViewPager {
	public TabStrip tabStrip;
	BA ba;
	String eventName;
	FrameLayout pages;
	int current;

	public static class TabStrip {
		private LinearLayout tabsContainer;
		HorizontalScrollView scroll;
		boolean shouldExpand;
		int scrollOffset;

		TabStrip(Context c) {
			scroll = new HorizontalScrollView(c);
			scroll.setHorizontalScrollBarEnabled(false);
			tabsContainer = new LinearLayout(c);
			scroll.addView(tabsContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		/** Whether the tabs share the width equally, else each wraps its text. */
		public void setShouldExpand(boolean expand) {
			shouldExpand = expand;
			scroll.setFillViewport(expand);
			for (int i = 0; i < tabsContainer.getChildCount(); i++)
				tabsContainer.getChildAt(i).setLayoutParams(params());
		}

		public void setScrollOffset(int offset) {
			scrollOffset = offset;
		}

		LinearLayout.LayoutParams params() {
			return shouldExpand ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
					: new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	public void _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
		Context c = ba.context;
		LinearLayout root = new LinearLayout(c);
		root.setOrientation(LinearLayout.VERTICAL);
		tabStrip = new TabStrip(c);
		root.addView(tabStrip.scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		pages = new FrameLayout(c);
		root.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		((ViewGroup) base).addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Adds a page holding the layout, and its tab. */
	public void LoadLayout(String layout, CharSequence title) {
		FrameLayout page = new FrameLayout(ba.context);
		pages.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		LayoutBuilder.loadLayout(layout, page, ba);
		TextView tab = new TextView(ba.context);
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setPadding(Common.DipToCurrent(16), Common.DipToCurrent(12), Common.DipToCurrent(16), Common.DipToCurrent(12));
		final int index = tabStrip.tabsContainer.getChildCount();
		tab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ScrollTo(index, true);
			}
		});
		tabStrip.tabsContainer.addView(tab, tabStrip.params());
		show();
	}

	/** Shows the page; choosing another page than the current one raises <event>_pageselected(page). */
	public void ScrollTo(int page, boolean smooth) {
		// Pages switch at once and cannot be swiped; only a tab tap or this call changes the page,
		// whereas a ViewPager animates the page when smooth is true and follows swipes.
		if (page == current)
			return;
		current = page;
		show();
		int x = Math.max(0, tabStrip.tabsContainer.getChildAt(page).getLeft() - tabStrip.scrollOffset);
		if (smooth)
			tabStrip.scroll.smoothScrollTo(x, 0);
		else
			tabStrip.scroll.scrollTo(x, 0);
		ba.raiseEvent(this, eventName + "_pageselected", page);
	}

	public int getCurrentPage() {
		return current;
	}

	void show() {
		for (int i = 0; i < pages.getChildCount(); i++) {
			pages.getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
			TextView tab = (TextView) tabStrip.tabsContainer.getChildAt(i);
			tab.setTextColor(i == current ? Color.WHITE : 0xff1d2129);
			tab.setBackgroundColor(i == current ? 0xff3b5998 : 0xffe9ebee);
		}
	}
}
