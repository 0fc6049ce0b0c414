// Stand-in for the maximus "id" dialogs library: a modal list dialog.
package com.maximus.id;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class id {
	/** The chosen item's index, or -3 (DialogResponse.CANCEL) when the dialog closes without a choice. */
	public static int InputList1(List items, String title, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		final int[] answer = {Integer.MIN_VALUE};
		AlertDialog d = new AlertDialog.Builder(ba.getActivity()).setTitle(title).setItems(texts, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				answer[0] = which;
			}
		}).setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (answer[0] == Integer.MIN_VALUE)
					answer[0] = DialogInterface.BUTTON_NEUTRAL;
			}
		}).create();
		Msgbox.open.add(d);
		d.show();
		Common.waitForAnswer(answer);
		return answer[0];
	}
}
