/*
 * Background job that fetches the subcategories of one category and feeds the JSON reply to the
 * fragment's categoryList. It stores the parsed list as subCategories, then posts
 * ClassListLoadedRunnable so that updateContent runs.
 */
package cn.melvirio.jewelrystore.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.bean.CategoryItem;
import cn.melvirio.jewelrystore.utils.HttpUtils2;
import cn.melvirio.jewelrystore.utils.ThreadUtils;

class ClassListLoader implements Runnable {
  final CategoryFragment fragment;
  private final int categoryIndex;

  ClassListLoader(CategoryFragment fragment, int categoryIndex) {
    this.fragment = fragment;
    this.categoryIndex = categoryIndex;
  }

  @Override
  public void run() {
    // The pid is the id of categories[categoryIndex], so the index must be valid for that list
    // when run executes.
    String result = HttpUtils2.get(this.fragment.mContext, "http://www.app-backend.example/appservice.asmx/ClassList?pid=" + ((CategoryItem)this.fragment.categories.get(this.categoryIndex)).id);
    // HIDE_LOADING is sent before parsing, so the dialog closes even when the reply cannot be
    // parsed; in that case subCategories keeps its old value and no refresh is posted.
    this.fragment.mHandler.sendEmptyMessage(BaseFragment.HIDE_LOADING);

    try {
      this.fragment.categoryList.setData(new JSONObject(result));
      this.fragment.subCategories = this.fragment.categoryList.parseCategories();
      ThreadUtils.postToMainThread(new ClassListLoadedRunnable(this));
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }
}
