/*
 * Posted by ClassListLoader through ThreadUtils.postToMainThread; it only asks the fragment to
 * refresh through updateContent.
 */
package cn.melvirio.jewelrystore.fragment;

class ClassListLoadedRunnable implements Runnable {
  final ClassListLoader loader;

  ClassListLoadedRunnable(ClassListLoader loader) {
    this.loader = loader;
  }

  @Override
  public void run() {
    this.loader.fragment.updateContent();
  }
}
