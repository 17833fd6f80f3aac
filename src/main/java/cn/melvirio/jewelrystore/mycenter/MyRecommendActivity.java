/*
 * Shows the user's agent counts at three levels, their total and the user's avatar, all read from
 * BaseApplication.preferences with no network call. A tap on the first-level row opens
 * OneAgentActivity, and a tap on the inviter text opens MyInviterActivity for the stored inviter
 * id, or shows a toast when none is stored.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvirio.jewelrystore.R;
import cn.melvirio.jewelrystore.activity.BaseActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;
import cn.melvirio.jewelrystore.utils.ImageLoaderHelper;
import cn.melvirio.jewelrystore.widgt.CircularImage;

public class MyRecommendActivity extends BaseActivity {

	private RelativeLayout oneAgentLayout;
	private ImageView backButton;
	private TextView inviterView,numberView,
	   oneAgentView,twoAgentView,threeAgentView;
	private CircularImage headImage;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_my_recommend);
		backButton = (ImageView) findViewById(R.id.back_recom);
		oneAgentLayout = (RelativeLayout) findViewById(R.id.rela_oneagent);
		inviterView = (TextView) findViewById(R.id.text_inviter);
		numberView = (TextView) findViewById(R.id.text_number);
		oneAgentView = (TextView) findViewById(R.id.one_agent);
		twoAgentView = (TextView) findViewById(R.id.two_agent);
		threeAgentView = (TextView) findViewById(R.id.three_agent);
		headImage = (CircularImage) findViewById(R.id.head_images);
		
		backButton.setOnClickListener(this);
		oneAgentLayout.setOnClickListener(this);
		inviterView.setOnClickListener(this);
		
		// Counts are stored as strings, and a missing key counts as "0"; a value that is not a
		// whole number throws NumberFormatException. Example: p1 "3", p2 "5", p3 missing gives a
		// total of 8.
		int p1 = Integer.parseInt(BaseApplication.preferences.getString("p1", "0"));
		int p2 = Integer.parseInt(BaseApplication.preferences.getString("p2", "0"));
		int p3 = Integer.parseInt(BaseApplication.preferences.getString("p3", "0"));
		numberView.setText(String.format(getResources().getString(R.string.agent_number), (p1+p2+p3)));
		oneAgentView.setText(p1+getResources().getString(R.string.people_str));
		twoAgentView.setText(p2+getResources().getString(R.string.people_str));
		threeAgentView.setText(p3+getResources().getString(R.string.people_str));
		// A missing key yields "0", not "", so it goes to the image loader rather than to the
		// default avatar branch.
		String headStr = BaseApplication.preferences.getString("avatar_src", "0");
		if("".equals(headStr)){
			headImage.setImageDrawable(getResources().getDrawable(R.drawable.default_avatar));
		}else{
			// The view is tagged with 0 before the image load is started.
			headImage.setTag(0);
			ImageLoaderHelper.loadImage(headImage, headStr);
		}
	}


	@Override
	public void initData() {
		
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back_recom:
			finish();
			break;
		case R.id.rela_oneagent:
			intent = new Intent(MyRecommendActivity.this, OneAgentActivity.class);
			startActivity(intent);
			break;
		
		case R.id.text_inviter:
			String inviter = BaseApplication.preferences.getString("invite_user_id", 
					"0");
			// "0" is both the default and the no-inviter marker, so a missing key and a stored "0"
			// both show the toast.
			if("0".equals(inviter)){
				Toast.makeText(getApplicationContext(), 
						getResources().getString(R.string.inviter_no), Toast.LENGTH_SHORT).show();
			}else{
				intent = new Intent(MyRecommendActivity.this,MyInviterActivity.class);
				// The key "id" is the one MyInviterActivity reads to pick the user it shows.
				intent.putExtra("id",inviter);
				startActivity(intent);
			}
			
			break;
		}
	}
}
