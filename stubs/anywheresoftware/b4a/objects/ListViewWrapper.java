// Stand-in for B4A's runtime: a list view of rows with two lines of text and a bitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	public static class TwoLinesAndBitmapLayout {
		public LabelWrapper Label = new LabelWrapper(), SecondLabel = new LabelWrapper();
	}

	static class Rows extends BaseAdapter {
		final ArrayList<Object[]> items = new ArrayList<Object[]>();
		final TwoLinesAndBitmapLayout layout = new TwoLinesAndBitmapLayout();

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Object[] item = items.get(position);
			LinearLayout row = new LinearLayout(parent.getContext()), texts = new LinearLayout(parent.getContext());
			texts.setOrientation(LinearLayout.VERTICAL);
			ImageView image = new ImageView(parent.getContext());
			image.setImageBitmap((Bitmap) item[2]);
			row.addView(image, Common.DipToCurrent(60), Common.DipToCurrent(60));
			row.addView(texts);
			for (int i = 0; i < 2; i++) {
				TextView t = new TextView(parent.getContext());
				t.setText((CharSequence) item[i]);
				// Only the text color is taken from Label and SecondLabel; in B4A each row also
				// follows the other settings of those labels, such as text size and typeface.
				t.setTextColor((i == 0 ? layout.Label : layout.SecondLabel).getObject().getCurrentTextColor());
				texts.addView(t);
			}
			return row;
		}
	}

	Rows rows() {
		if (getObject().getAdapter() == null) {
			Rows r = new Rows();
			r.layout.Label.setObject(new TextView(getObject().getContext()));
			r.layout.SecondLabel.setObject(new TextView(getObject().getContext()));
			getObject().setAdapter(r);
		}
		return (Rows) getObject().getAdapter();
	}

	public void Clear() {
		rows().items.clear();
		rows().notifyDataSetChanged();
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		rows().items.add(new Object[] {text1, text2, bitmap, value});
		rows().notifyDataSetChanged();
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return rows().layout;
	}

	/** The value that was added with the row at this position. */
	public static Object valueAt(AdapterView<?> list, int position) {
		return ((Object[]) list.getItemAtPosition(position))[3];
	}
}
