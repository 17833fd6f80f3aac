/*
 * Copies the label of the checked gender radio button into NickNameActivity's sexStr, so the
 * stored value is the button's display text.
 */
package cn.melvirio.jewelrystore.mycenter;

import android.widget.RadioGroup;

import cn.melvirio.jewelrystore.R;

class GenderCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final NickNameActivity activity;

    GenderCheckedChangeListener(NickNameActivity nicknameActivity) {
        activity = nicknameActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Any other checked id, including -1 when the group is cleared, leaves sexStr unchanged.
        switch(checkedId) {
            case R.id.male_radio: activity.sexStr = activity.maleRadio.getText().toString();break;
            case R.id.famale_radio: activity.sexStr = activity.femaleRadio.getText().toString();break;
        }
    }

}
