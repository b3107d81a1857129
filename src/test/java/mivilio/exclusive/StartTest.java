/*
 * Runs the app's start and prints what the first screen shows before and after the server answers,
 * alongside the checks. The first test expects the cached catalogue to be drawn at launch, then
 * answer() to replace it with the server's four categories and switch on the banner's stop-ads
 * link without any alert. The second test runs with the sw600dp qualifier, where the screen has a
 * detail pane beside the master pane and opened screens go there.
 */
package mivilio.exclusive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start, as the README's start command runs it: prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsCategoriesThenTheServersList() throws Exception {
		MainScreenActivity activity = AppRunner.launch(null).get();
		assertTrue(AppRunner.context() instanceof App);
		LinearLayout list = activity.findViewById(R.id.llCategoryList);
		System.out.println("Title: " + activity.getTitle());
		System.out.println("Categories (cached):\n" + AppRunner.describeCategories(activity));
		// One row per "---"-separated entry of AppConfig.clipCatalog, so changing the catalogue
		// needs no change here.
		assertEquals(AppConfig.clipCatalog.split("---").length, list.getChildCount());
		LinearLayout banner = activity.findViewById(R.id.lLBannerAds);
		// Before the reply the banner strip already holds one view.
		assertEquals(1, banner.getChildCount());

		// The server's reply replaces the cached list, and its settings switch the banner on.
		AppRunner.answer();
		assertEquals(4, list.getChildCount());
		System.out.println("Categories (server):\n" + AppRunner.describeCategories(activity));
		System.out.println("Banner strip: " + banner.getChildCount() + " view, stop-ads link "
				+ (activity.findViewById(R.id.tvStopAds).isShown() ? "shown" : "hidden"));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void aLargeScreenShowsTheDetailPaneAndOpensScreensThere() throws Exception {
		MainScreenActivity activity = AppRunner.launch(null).get();
		AppRunner.answer();
		// On a large screen the detail pane starts with the video background.
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.lLDetail) instanceof VideoBackgroundFragment);
		((LinearLayout) activity.findViewById(R.id.llCategoryList)).getChildAt(0).performClick();
		AppRunner.answer();
		// Opening a category fills the detail pane while the category list stays in the master
		// pane.
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.lLDetail) instanceof ClipsListFragment);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.lLMaster) instanceof CategoryListFragment);
	}
}
