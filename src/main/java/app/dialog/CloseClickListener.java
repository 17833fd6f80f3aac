/*
 * Click handler that only dismisses the ShareDialog passed in; the dialog attaches it to its close
 * image.
 */
package app.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final ShareDialog dialog;
	CloseClickListener(ShareDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
