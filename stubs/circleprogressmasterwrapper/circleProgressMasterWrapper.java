// Stand-in for the CircleProgress library's view: a TextView showing the progress and its suffix, e.g. "42%".
package circleprogressmasterwrapper;

import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class circleProgressMasterWrapper extends ViewWrapper<TextView> {
	int progress;
	String suffix = "%";

	public void setProgress(int progress) {
		this.progress = progress;
		getObject().setText(progress + suffix);
	}

	public void setSuffixText(String suffix) {
		this.suffix = suffix;
		setProgress(progress);
	}
}
