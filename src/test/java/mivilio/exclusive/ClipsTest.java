/*
 * Drives the clips screen end to end under Robolectric. Each test launches through AppRunner
 * against the backend, calls answer() after every user action so the held background requests and
 * the work their replies start are finished, and then reads the rows drawn into llClips.
 * openFirstCategory() is the shared entry path: it taps row 0 of the category list and returns the
 * fragment now in the master pane. titles() flattens the shown titles into one string so a whole
 * list is compared at once. Tests that need changed data write an altered copy of the default
 * clips file and call AppRunner.serve() before launching, which makes launch() keep that data
 * instead of serving the defaults.
 */
package mivilio.exclusive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** A category's clips, its groups, newer and older clips, search, opening a clip. */
@RunWith(RobolectricTestRunner.class)
public class ClipsTest {
	/**
	 * Set by openFirstCategory() or by a test's own launch; master() and titles() read through it,
	 * so they only work after a launch.
	 */
	MainScreenActivity activity;

	/** Opens the first category of the server's list, as a tap on its row does. */
	ClipsListFragment openFirstCategory() throws Exception {
		// launch() leaves background work held, so this first answer() is what lets the server's
		// category list arrive before row 0 is tapped.
		activity = AppRunner.launch(null).get();
		AppRunner.answer();
		LinearLayout list = activity.findViewById(R.id.llCategoryList);
		// The click only queues the clips request; the second answer() runs it so the returned
		// fragment already has its rows.
		list.getChildAt(0).performClick();
		AppRunner.answer();
		// The cast throws ClassCastException if the tap did not put a clips list into the master
		// pane, so a broken navigation fails here at once.
		return (ClipsListFragment) master();
	}

	Fragment master() {
		// Reads whichever fragment sits in lLMaster at the moment of the call, so it reflects the
		// latest replace or back-stack pop.
		return activity.getSupportFragmentManager().findFragmentById(R.id.lLMaster);
	}

	String titles() {
		// Each title is followed by ';', so no clips give "" and three give "A;B;C;", letting one
		// assertEquals check order and count together.
		StringBuilder out = new StringBuilder();
		LinearLayout clips = activity.findViewById(R.id.llClips);
		for (int i = 0; i < clips.getChildCount(); i++)
			out.append(((TextView) clips.getChildAt(i).findViewById(R.id.tvClipTitle)).getText()).append(';');
		return out.toString();
	}

	@Test
	public void openingACategoryMarksItSeenAndListsItsClips() throws Exception {
		openFirstCategory();
		// The categories preference must contain the complete entry for category 20, its name and
		// both numbers included, once the category has been opened.
		assertTrue(activity.adsManager.prefs.getString(activity.getString(R.string.spCategories), "").contains("#id#20#eId##n#مسلسلات كوميدى - مصرى#eN##c#7#eC##sC#7#eSC#"));
		View clip = ((LinearLayout) activity.findViewById(R.id.llClips)).getChildAt(0);
		assertEquals("Family house 2, episode 4", ((TextView) clip.findViewById(R.id.tvClipTitle)).getText().toString());
		assertEquals("The finale.", ((TextView) clip.findViewById(R.id.tvClipDescription)).getText().toString());
		assertEquals("Added on 2015-07-04", ((TextView) clip.findViewById(R.id.tvDateAdded)).getText().toString());
		// An unviewed clip's title uses com_facebook_blue; the tap test below checks that it turns
		// to vLink.
		assertEquals(activity.getResources().getColor(R.color.com_facebook_blue), ((TextView) clip.findViewById(R.id.tvClipTitle)).getCurrentTextColor());
		Spinner groups = activity.findViewById(R.id.sGroups);
		// The "All" entry at position 0 followed by the category's two groups, Season 1 then
		// Season 2 in the default data.
		assertEquals(3, groups.getCount());
		assertEquals("All", groups.getItemAtPosition(0));
		assertEquals("Season 2", groups.getItemAtPosition(2));
	}

	@Test
	public void choosingAGroupReloadsItsClips() throws Exception {
		// Groups served in reverse, so that each group id differs from its spinner position.
		File clips = new File(Files.createTempDirectory("clips").toFile(), "clips.json");
		// The replace matches only the exact spelling of the groups array in the default file; if
		// that spelling changes nothing is swapped and the position check below fails.
		Files.write(clips.toPath(), new String(Files.readAllBytes(new File(AppRunner.DATA, "clips.json").toPath()), "UTF-8")
				.replace("[{\"id\": 1, \"name\": \"Season 1\"}, {\"id\": 2, \"name\": \"Season 2\"}]",
						"[{\"id\": 2, \"name\": \"Season 2\"}, {\"id\": 1, \"name\": \"Season 1\"}]").getBytes("UTF-8"));
		// Serving before openFirstCategory() sets ownData, so launch() uses this reversed file
		// rather than the defaults.
		AppRunner.serve(clips, new File(AppRunner.DATA, "settings.json"));
		openFirstCategory();
		Spinner groups = activity.findViewById(R.id.sGroups);
		assertEquals("Season 2", groups.getItemAtPosition(1));
		// Position 2 now holds Season 1 with id 1, so the reload must ask by group id rather than
		// by spinner position to get the three Family house episodes.
		groups.setSelection(2);
		AppRunner.answer();
		assertEquals("Family house, episode 3;Family house, episode 2;Family house, episode 1;", titles());
		// Position 1 is now Season 2, id 2, which holds the four Family house 2 episodes.
		groups.setSelection(1);
		AppRunner.answer();
		assertEquals("Family house 2, episode 4;Family house 2, episode 3;Family house 2, episode 2;Family house 2, episode 1;", titles());
		// Position 0, "All", returns to the unfiltered list, the same five clips the first load
		// shows.
		groups.setSelection(0);
		AppRunner.answer();
		assertEquals("Family house 2, episode 4;Family house 2, episode 3;Family house 2, episode 2;Family house 2, episode 1;Family house, episode 3;", titles());
	}

	@Test
	public void pullingDownAtTheTopLoadsNewerClipsOnTop() throws Exception {
		// A private copy, so the file can be changed between the first load and the pull without
		// touching the shared data directory.
		File data = Files.createTempDirectory("clips").toFile();
		File clips = new File(data, "clips.json");
		Files.copy(new File(AppRunner.DATA, "clips.json").toPath(), clips.toPath());
		AppRunner.serve(clips, new File(AppRunner.DATA, "settings.json"));
		openFirstCategory();
		// Clip 12 is dated after every default clip and is put first in the clips array of
		// category 20, group 2.
		String added = "{\"id\": 12, \"category\": 20, \"group\": 2, \"url\": \"https://videos.example/watch/12\", \"title\": \"Special\", \"description\": \"Extra.\", \"added\": \"2015-07-09\"},";
		// The test relies on the running server returning this rewritten file to the next request,
		// with no new serve() call.
		Files.write(clips.toPath(), new String(Files.readAllBytes(clips.toPath()), "UTF-8").replace("\"clips\": [", "\"clips\": [" + added).getBytes("UTF-8"));
		View scroll = activity.findViewById(R.id.svClipsList);
		long now = SystemClock.uptimeMillis();
		// All events share one timestamp: a down at y=10, then twelve moves from 30 to 250 in
		// steps of 20, a 240-pixel drag while the view is at its top.
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		for (int y = 30; y <= 250; y += 20)
			scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
		AppRunner.answer();
		// Only the new clip is added, on top; the five clips of the first load keep their order
		// below it.
		assertEquals("Special;Family house 2, episode 4;Family house 2, episode 3;Family house 2, episode 2;Family house 2, episode 1;Family house, episode 3;", titles());
	}

	@Test
	public void scrollingToTheBottomLoadsOlderClipsBelow() throws Exception {
		openFirstCategory();
		OverScrollView scroll = activity.findViewById(R.id.svClipsList);
		// 10000 is far beyond the content height, so the view ends at its bottom, which starts the
		// older-clips request that answer() then runs.
		scroll.scrollTo(0, 10000);
		AppRunner.answer();
		// The two remaining Family house episodes are appended after the five of the first load.
		assertEquals("Family house 2, episode 4;Family house 2, episode 3;Family house 2, episode 2;Family house 2, episode 1;Family house, episode 3;Family house, episode 2;Family house, episode 1;", titles());
	}

	@Test
	public void searchListsMatchesWithoutGroupsAndSaysWhenNothingMatches() throws Exception {
		// Search starts from the category screen, so this test launches directly instead of
		// opening a category first.
		activity = AppRunner.launch(null).get();
		AppRunner.answer();
		((SearchView) activity.findViewById(R.id.svCategories)).setQuery("ramadan", true);
		AppRunner.answer();
		assertEquals("Ramadan nights 2;Ramadan nights 1;", titles());
		// Search results are listed without the group spinner.
		assertEquals(View.GONE, activity.findViewById(R.id.sGroups).getVisibility());

		// Takes the first results off the back stack before the second query is entered.
		activity.getSupportFragmentManager().popBackStackImmediate();
		((SearchView) activity.findViewById(R.id.svCategories)).setQuery("nothing like this", true);
		AppRunner.answer();
		assertEquals("", titles());
		// An empty result shows no rows and an alert whose text is the noVideos string.
		assertEquals(activity.getString(R.string.noVideos), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void tappingAClipOpensItsUrlAndMarksItViewed() throws Exception {
		openFirstCategory();
		TextView title = ((LinearLayout) activity.findViewById(R.id.llClips)).getChildAt(1).findViewById(R.id.tvClipTitle);
		title.performClick();
		// Robolectric records the started intent instead of opening it; row 1 is the clip with id
		// 9.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://videos.example/watch/9", opened.getDataString());
		// Viewed clip ids are stored wrapped in '#', so a single tap on clip 9 leaves exactly
		// "#9#".
		assertEquals("#9#", activity.adsManager.prefs.getString(activity.getString(R.string.spEvalutedClips), ""));
		assertEquals(activity.getResources().getColor(R.color.vLink), title.getCurrentTextColor());
	}
}
