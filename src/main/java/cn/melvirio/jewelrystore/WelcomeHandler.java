/*
 * On message 1, picks the next screen after the welcome delay, opening SpalishActivity on first
 * launch and MainActivity otherwise, then finishes WelcomeActivity.
 */
package cn.melvirio.jewelrystore;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.melvirio.jewelrystore.activity.SpalishActivity;
import cn.melvirio.jewelrystore.utils.BaseApplication;

class WelcomeHandler extends Handler {
    final WelcomeActivity activity;
    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        // Only message 1 acts. A missing "first" preference reads as "0", so the guide page opens
        // once and the flag is then committed as "1".
        if (msg.what == 1) {
            // 首次启动进入引导页,否则进入主界面
            if(BaseApplication.preferences.getString("first", "0").equals("0")){
                activity.launchIntent = new Intent(activity, SpalishActivity.class);
                BaseApplication.preferences.edit().putString("first", "1").commit();
            }else{
                activity.launchIntent = new Intent(activity, MainActivity.class);
            }
            activity.startActivity(activity.launchIntent);
            // Finishing removes the welcome screen from the back stack.
            activity.finish();
        }
    }
}
