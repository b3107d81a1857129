/*
 * Exercises the main screen's options menu, settings, rating and invite dialogs, back navigation
 * and the offline retry dialog. start() launches through AppRunner and answers the held requests
 * so the server's category list is in place; select() clicks a menu item through the activity
 * shadow and answers again, so any request the item starts has finished before the assertions.
 * setConnected() switches the shadow ConnectivityManager between a connected Wi-Fi network and
 * none, which is what the app's connection check reads. The @After hook resets the default locale
 * and the Facebook session, both held process-wide, so one test's language or login does not carry
 * into the next.
 */
package mivilio.exclusive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.widget.WebDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.tools.RateDialog;
import app.tools.WebDialog2;

/** Settings, the menu, back and no connection. */
@RunWith(RobolectricTestRunner.class)
public class ScreenActionsTest {
	/**
	 * Assigned by start() or by a test's own launch; every helper below reads it.
	 */
	MainScreenActivity activity;

	@After
	public void restoreLocale() {
		// The settings test makes Arabic the default locale, and Locale.setDefault applies to the
		// whole JVM.
		Locale.setDefault(Locale.US);
		// Clears the static active session that the invite test opens.
		Session.setActiveSession(null);
	}

	MainScreenActivity start() throws Exception {
		activity = AppRunner.launch(null).get();
		AppRunner.answer();
		return activity;
	}

	Fragment master() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.lLMaster);
	}

	RoboMenu menu() {
		// A fresh menu filled by onCreateOptionsMenu; the invite test keeps this object and
		// expects the activity to enable and disable its item 1 as the session opens and closes.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	void select(int itemId) {
		// Goes through the activity's options-item handling as a tap would, then answers whatever
		// request the item started.
		shadowOf(activity).clickMenuItem(itemId);
		AppRunner.answer();
	}

	static void setConnected(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) AppRunner.context().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi NetworkInfo, or null for no active network at all.
		shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	@Test
	public void settingsStoreAndApplyTheLanguageAndTheAnalyticsChoice() throws Exception {
		start();
		select(R.id.action_settings);
		Fragment settings = master();
		assertTrue(settings instanceof SettingsFragment);
		((Spinner) activity.findViewById(6666)).setSelection(2);
		AppRunner.idle();
		// Selecting position 2 stores "ar" as the interface language and switches the default
		// locale to Arabic straight away.
		assertEquals("ar", activity.adsManager.prefs.getString(activity.getString(R.string.spInterfaceLangauge), ""));
		assertEquals("ar", Locale.getDefault().getLanguage());
		assertTrue(master() instanceof SettingsFragment);
		// The master pane holds a new SettingsFragment instance, so its views were created again
		// after the language change.
		assertNotSame(settings, master());

		activity.findViewById(R.id.cbAnalytics).performClick();
		// One click leaves the box unchecked, so it starts checked.
		assertFalse(((CheckBox) activity.findViewById(R.id.cbAnalytics)).isChecked());
		assertFalse(activity.adsManager.prefs.getBoolean(activity.getString(R.string.spSendAnalytics), true));
		// The last label among all trackers' hits records the change, showing the choice is
		// reported before analytics is turned off.
		assertEquals("Analytics - Disabled", AppRunner.hits().get(AppRunner.hits().size() - 1));
	}

	@Test
	public void menuItemsUpSettingsOtherAppsAndExit() throws Exception {
		start();
		RoboMenu menu = menu();
		// Item 1 starts disabled while no Facebook session is open.
		assertFalse(menu.getItem(1).isEnabled());
		assertTrue(menu.getItem(2).isVisible());
		select(R.id.action_other_Apps);
		// Other apps shows a WebDialog2 under the same tag that server web messages use.
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("WebMessageDialogFragment") instanceof WebDialog2);

		select(R.id.action_settings);
		assertTrue(master() instanceof SettingsFragment);
		// android.R.id.home is the action bar's up button; it brings the category list back to the
		// master pane.
		select(android.R.id.home);
		assertTrue(master() instanceof CategoryListFragment);

		select(R.id.action_exit);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateDialogStoresTheStarsAndSendsGoodRatingsToTheStore() throws Exception {
		start();
		select(R.id.action_rate);
		// The rate dialog is looked up by its "rate" tag in the support fragment manager.
		RateDialog rate = (RateDialog) activity.getSupportFragmentManager().findFragmentByTag("rate");
		Dialog dialog = rate.getDialog();
		((RatingBar) dialog.findViewById(R.id.rbApp)).setRating(5);
		// First press with 5 stars stores the rating, hides the bar and retitles the dialog with
		// the share text, leaving it open.
		dialog.findViewById(R.id.bRate).performClick();
		assertEquals(View.GONE, dialog.findViewById(R.id.rbApp).getVisibility());
		assertEquals(activity.getString(R.string.rateTitelShare), ((TextView) dialog.findViewById(R.id.tvRateTitel)).getText().toString());
		assertEquals(5, activity.adsManager.prefs.getInt(activity.getString(R.string.spRate), 0));

		dialog.findViewById(R.id.bRate).performClick();
		// The second press opens the store page through startActivityForResult, so the for-result
		// record holds the intent.
		Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("https://store.example/apps/exclusive", store.getDataString());
	}

	@Test
	public void aLowRatingIsStoredAndCloses() throws Exception {
		start();
		select(R.id.action_rate);
		RateDialog rate = (RateDialog) activity.getSupportFragmentManager().findFragmentByTag("rate");
		((RatingBar) rate.getDialog().findViewById(R.id.rbApp)).setRating(2);
		// With 2 stars a single press stores the rating and dismisses the dialog.
		rate.getDialog().findViewById(R.id.bRate).performClick();
		// Lets the fragment removal run, so the tag lookup below returns null.
		AppRunner.idle();
		assertEquals(2, activity.adsManager.prefs.getInt(activity.getString(R.string.spRate), 0));
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("rate"));
	}

	@Test
	public void inviteFriendsLogsInFirstThenLogoutDisablesTheItem() throws Exception {
		start();
		RoboMenu menu = menu();
		select(R.id.action_invite_friends);
		// With no session the invite item only starts a login, so no dialog appears yet.
		assertNull(ShadowDialog.getLatestDialog());
		// Opening the session completes the login, which enables item 1 and leads straight to the
		// requests dialog.
		Session.getActiveSession().open();
		assertTrue(menu.getItem(1).isEnabled());
		WebDialog requests = (WebDialog) ShadowDialog.getLatestDialog();
		// The Facebook requests dialog carries the invitation text as its "message" parameter.
		assertEquals(activity.getString(R.string.facebookInvitetionMessage), requests.params.getString("message"));
		requests.cancel();
		// The cancel callback posts its toast through the main looper, so it must run before the
		// check.
		AppRunner.idle();
		assertEquals(activity.getString(R.string.facebookCanceld), ShadowToast.getTextOfLatestToast());

		// Called directly rather than through select(); item 1 now logs out, closing the session
		// and disabling the item again.
		activity.onOptionsItemSelected(menu.getItem(1));
		assertFalse(Session.getActiveSession().isOpened());
		assertFalse(menu.getItem(1).isEnabled());
	}

	@Test
	public void backPopsTheStackThenTheEndFlowCloses() throws Exception {
		start();
		LinearLayout list = activity.findViewById(R.id.llCategoryList);
		list.getChildAt(0).performClick();
		AppRunner.answer();
		assertTrue(master() instanceof ClipsListFragment);
		// First back pops the clips list; the idle lets the pop finish before the master pane is
		// checked.
		activity.onBackPressed();
		AppRunner.idle();
		assertTrue(master() instanceof CategoryListFragment);
		assertFalse(activity.isFinishing());
		// With the back stack empty, the next back finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void noConnectionAsksToRecheckAndThenRetriesTheStep() throws Exception {
		setConnected(false);
		activity = AppRunner.launch(null).get();
		// Offline, the launch shows a dialog tagged "CategoryListFragment.loadCategories" and the
		// list has no rows.
		DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CategoryListFragment.loadCategories");
		LinearLayout list = activity.findViewById(R.id.llCategoryList);
		assertEquals(0, list.getChildCount());
		// Rechecking while still offline keeps the dialog open and shows the noInternetConection
		// toast.
		dialog.getDialog().findViewById(R.id.bCheckInternet).performClick();
		assertTrue(dialog.getDialog().isShowing());
		assertEquals(activity.getString(R.string.noInternetConection), ShadowToast.getTextOfLatestToast());

		setConnected(true);
		// Once connected, the recheck dismisses the dialog and retries the category load; answer()
		// runs that request and fills the four server categories.
		dialog.getDialog().findViewById(R.id.bCheckInternet).performClick();
		AppRunner.answer();
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("CategoryListFragment.loadCategories"));
		assertEquals(4, list.getChildCount());
	}

	@Test
	public void cancellingWhileOfflineLeavesTheScreen() throws Exception {
		setConnected(false);
		activity = AppRunner.launch(null).get();
		DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CategoryListFragment.loadCategories");
		// Cancelling the offline dialog finishes the activity once the looper has run.
		dialog.getDialog().cancel();
		AppRunner.idle();
		assertTrue(activity.isFinishing());
	}
}
