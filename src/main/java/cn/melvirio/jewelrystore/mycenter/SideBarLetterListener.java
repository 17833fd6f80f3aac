/*
 * Scrolls the OneAgentActivity agent list to the position the adapter gives for the letter chosen
 * on the SideBar.
 */
package cn.melvirio.jewelrystore.mycenter;

import cn.melvirio.jewelrystore.view.SideBar;

class SideBarLetterListener implements SideBar.SideBarListener {
    final OneAgentActivity activity;

    SideBarLetterListener(OneAgentActivity oneAgentActivity) {activity = oneAgentActivity;}

	@Override
	public void onLetterSelected(String paramString) {
		// Nothing happens for a null or empty list, or when the adapter returns -1 for the
		// letter's first character.
		if ((activity. agentList != null) && (activity. agentList.size() != 0))
		{
			int position = activity. adapter.getPositionForSection(paramString.charAt(0));
			if (position != -1) {
				activity.agentListView.setSelection(position);
			}
		}
	}

}
