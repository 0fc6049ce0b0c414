// Stand-in for the SweetAlertDialog library: an AlertDialog with title, content text, progress bar and Cancel button.
package de.donmanfred;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class SweetAlertDialogWrapper extends AbsObjectWrapper<AlertDialog> {
	static final int TYPE_PROGRESS = 5;
	ProgressBar progress;
	int alertType;
	boolean cancelButton;
	String cancelText = "Cancel", content = "";

	public void Initialize(final BA ba, final String eventName) {
		progress = new ProgressBar(ba.getActivity(), null, android.R.attr.progressBarStyleHorizontal);
		progress.setMax(100);
		int pad = Common.DipToCurrent(16);
		progress.setPadding(pad, pad, pad, pad);
		AlertDialog d = new AlertDialog.Builder(ba.getActivity()).create();
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				ba.raiseEvent(SweetAlertDialogWrapper.this, eventName + "_ondismiss");
			}
		});
		setObject(d);
	}

	public void setAlertType(int type) {
		alertType = type;
	}

	public int getTypeProgress() {
		return TYPE_PROGRESS;
	}

	public ProgressBar getProgressHelper() {
		return progress;
	}

	public SweetAlertDialogWrapper showContentText(boolean show) {
		getObject().setMessage(show ? content : null);
		return this;
	}

	public SweetAlertDialogWrapper showCancelButton(boolean show) {
		cancelButton = show;
		return this;
	}

	public SweetAlertDialogWrapper withCancelText(String text) {
		cancelText = text;
		return this;
	}

	/** Also updates the message of the shown dialog. */
	public SweetAlertDialogWrapper withContentText(String text) {
		content = text;
		return showContentText(true);
	}

	public SweetAlertDialogWrapper withTitleText(String text) {
		getObject().setTitle(text);
		return this;
	}

	public void show() {
		if (alertType == TYPE_PROGRESS)
			getObject().setView(progress);
		if (cancelButton)
			getObject().setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (DialogInterface.OnClickListener) null);
		getObject().show();
	}

	public void dismissWithAnimation() {
		// This dismisses at once with no animation, unlike SweetAlertDialog's
		// dismissWithAnimation, which animates the dialog out before dismissing it.
		getObject().dismiss();
	}
}
