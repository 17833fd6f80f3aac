package cn.melvirio.jewelrystore;

import static cn.melvirio.jewelrystore.AppDriver.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.melvirio.jewelrystore.activity.SpalishActivity;

/**
 * The start: runs the app from WelcomeActivity as a phone's launcher would, through the first-run
 * guide to MainActivity and its four tabs, printing each screen's visible text and writing each
 * screen as a PNG under target/screens/. It asserts nothing and is no test:
 * mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

	/**
	 * Numbering keeps the files in the order they were shown, e.g. 01-welcome.png, 02-guide-1.png.
	 */
	private int screens;

	@Test
	public void launch() throws Exception {
		WelcomeActivity welcome = start(WelcomeActivity.class);
		show("welcome", welcome);
		// Five seconds of looper time let the welcome screen's delayed move to the guide run.
		pass(5000);
		SpalishActivity guide = next(welcome, SpalishActivity.class);
		ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
		// A click on each shown page moves on, and after the fourth page MainActivity is expected.
		for (int page = 0; page < 4; page++) {
			show("guide-" + (page + 1), guide);
			click(shownPage(pager));
		}
		MainActivity main = next(guide, MainActivity.class);
		show("home", main);
		int[] tabs = { R.id.rb_category, R.id.rb_shoppongcart, R.id.rb_mycenter };
		String[] names = { "category", "cart", "mycenter" };
		for (int i = 0; i < tabs.length; i++) {
			click(main, tabs[i]);
			show(names[i], main);
		}
	}

	/** Prints the screen's visible text and writes it as a PNG, once its images have come. */
	private void show(String name, Activity activity) throws Exception {
		// Real sleeps give work that settle() does not track time to end, and pass() then runs
		// what that work posted.
		for (int i = 0; i < 3; i++) {
			Thread.sleep(300);
			pass(200); // the image loader hands its answers over after a short delay
		}
		View root = activity.getWindow().getDecorView();
		System.out.println("==== screen " + name + " (" + activity.getClass().getSimpleName() + ")");
		System.out.print(visibleText(root));
		// Under the w360dp-h640dp-xhdpi config, the decor view is about 720 by 1280 px.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++screens, name)));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
