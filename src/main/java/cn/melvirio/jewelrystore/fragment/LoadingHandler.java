/*
 * Handler that shows or hides the fragment's LoadingDialog in answer to SHOW_LOADING and
 * HIDE_LOADING messages and ignores other codes.
 */
package cn.melvirio.jewelrystore.fragment;

import android.os.Handler;
import android.os.Message;

import app.dialog.LoadingDialog;

class LoadingHandler extends Handler {
  final BaseFragment fragment;

  LoadingHandler(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    switch (message.what) {
      case BaseFragment.SHOW_LOADING:
        // The dialog is created on the first show and reused afterwards.
        if (this.fragment.progressDialog == null) {
          this.fragment.progressDialog = new LoadingDialog(this.fragment.getActivity());
        }

        if (!this.fragment.progressDialog.isShowing()) {
          this.fragment.progressDialog.show();
        }
      // SHOW_LOADING falls through into this break, so it never reaches the HIDE_LOADING branch
      // below.
      default:
        break;
      case BaseFragment.HIDE_LOADING:
        if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing()) {
          this.fragment.progressDialog.dismiss();
        }
    }
  }
}
