/*
 * Base for the app's fragments. It creates a handler per instance and stores the host activity as
 * mContext just before asking the subclass to build its view through createView. It also offers
 * helpers that wire a back button and start an activity with the next_in/station transition.
 */
package cn.melvirio.jewelrystore.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import app.dialog.LoadingDialog;

public abstract class BaseFragment extends Fragment {
	/**
	 * Message codes for mHandler; CategoryFragment, for example, sends SHOW_LOADING from its
	 * createView.
	 */
	public static final int SHOW_LOADING = 0x100;
	public static final int HIDE_LOADING = 0x200;
	public Handler mHandler;

	public BaseFragment()
    {
        mHandler = new LoadingHandler(this);
    }

	public abstract View createView(LayoutInflater layoutinflater);

	public Context mContext;
	LoadingDialog progressDialog;

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		// Assigned before createView runs, so subclasses can use mContext while building views; it
		// stays null until onCreateView.
		mContext = getActivity();
		return createView(layoutinflater);
	}

	/**
	 * 设置返回页面
	 * @param goMain
	 */
	public void setBackListener(ImageView goMain) {
		goMain.setOnClickListener(new GoMainClickListener(this));
	}

    /**
     * 入栈启动新的Activity(前进)
     *
     * @param activity
     */
    public void navigateTo(Class activity) {
        startActivity(new Intent(mContext, activity));
        ((BaseActivity) mContext).overridePendingTransition(R.anim.next_in, R.anim.station);
    }
}
