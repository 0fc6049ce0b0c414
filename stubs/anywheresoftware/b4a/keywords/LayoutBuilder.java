// Stand-in for B4A's runtime: loads a layout file and binds its views to the module's fields named after their tags.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class LayoutBuilder {
	public static void loadLayout(String layout, ViewGroup parent, BA ba) {
		Context c = ba.context;
		int before = parent.getChildCount();
		// Inflates an Android layout resource of that lowercased name; B4A instead reads a
		// designer file from the assets.
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(layout.toLowerCase(BA.cul), "layout", c.getPackageName()), parent, true);
		for (int i = before; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba);
	}

	static void bind(View view, final BA ba) {
		if (view.getTag() instanceof String && ((String) view.getTag()).length() > 0) {
			final String name = ((String) view.getTag()).toLowerCase(BA.cul);
			view.setTag("");
			try {
				Field f = Class.forName(ba.className).getField("_" + name);
				Object target = Modifier.isStatic(f.getModifiers()) ? null : ba.activity;
				Object o = f.getType().getDeclaredConstructor().newInstance();
				Method create = method(f.getType(), "_designercreateview");
				if (create != null) {
					// Custom views get a null callback and an empty label and props here; B4A
					// passes the module and the designer properties.
					method(f.getType(), "_initialize").invoke(o, ba, null, name);
					create.invoke(o, view, new LabelWrapper(), new Map());
				} else
					((AbsObjectWrapper<?>) o).setObject(view);
				f.set(target, o);
			} catch (NoSuchFieldException e) {
				// a view that the code does not name
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			if (ba.subExists(name + "_click"))
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(v, name + "_click");
					}
				});
			if (view instanceof AdapterView && ba.subExists(name + "_itemclick"))
				((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
						ba.raiseEvent(parent, name + "_itemclick", position, ListViewWrapper.valueAt(parent, position));
					}
				});
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba);
	}

	static Method method(Class<?> c, String name) {
		for (Method m : c.getMethods())
			if (m.getName().equals(name))
				return m;
		return null;
	}
}
