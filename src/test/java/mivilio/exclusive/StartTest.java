package mivilio.exclusive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsCachedCategories() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(context instanceof App);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		MainScreenActivity activity = (MainScreenActivity) Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(MainScreenActivity.class), launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		LinearLayout list = activity.findViewById(R.id.llCategoryList);
		System.out.println("Title: " + activity.getTitle());
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			System.out.println(((TextView) row.findViewById(R.id.tvCategory)).getText() + " | "
					+ ((TextView) row.findViewById(R.id.tvCategoryDetails)).getText());
		}
		assertEquals(AppConfig.clipCatalog.split("---").length, list.getChildCount());
		ViewGroup banner = activity.findViewById(R.id.lLBannerAds);
		System.out.println("Banner strip children: " + banner.getChildCount());
	}
}
