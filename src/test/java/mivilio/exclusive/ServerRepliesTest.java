/*
 * Checks how the server's replies change preferences, dialogs, notifications and ads on the
 * device. Each test first arranges state, such as values in the "Exclusive" preferences, an
 * altered clips or settings file served through AppRunner.serve(), or held requests, then launches
 * or sends a broadcast and calls answer() so every request runs to the end before asserting.
 * serveSettingsWith() merges extra JSON keys over the default settings file, so a test can add one
 * message or option without keeping its own data file. Since launch() clears ownData, a test that
 * launches twice must serve again before the second launch to keep its own data.
 */
package mivilio.exclusive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.startapp.android.publish.StartAppAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Iterator;

import app.tools.WebDialog2;

/** What the server's replies change on the device. */
@RunWith(RobolectricTestRunner.class)
public class ServerRepliesTest {
	Context context = AppRunner.context();
	/**
	 * The same file name and mode that AppRunner writes the server address into, so values put
	 * here reach the app and the values it stores can be read back.
	 */
	SharedPreferences prefs = context.getSharedPreferences("Exclusive", Context.MODE_PRIVATE);

	/** Serves the default clips and the default settings with the given keys added. */
	void serveSettingsWith(String extraKeys) throws Exception {
		// Keys in extraKeys overwrite same-named keys of the default settings; new keys are added.
		JSONObject settings = new JSONObject(new String(Files.readAllBytes(new File(AppRunner.DATA, "settings.json").toPath()), "UTF-8"));
		JSONObject extra = new JSONObject(extraKeys);
		for (Iterator<String> keys = extra.keys(); keys.hasNext();) {
			String key = keys.next();
			settings.put(key, extra.get(key));
		}
		// A new temp file on each call, so every serve gets its own file.
		File file = File.createTempFile("settings", ".json");
		Files.write(file.toPath(), settings.toString().getBytes("UTF-8"));
		AppRunner.serve(new File(AppRunner.DATA, "clips.json"), file);
	}

	@Test
	public void aGrownLinkCountTellsHowManyNewLinks() throws Exception {
		// A stored count of 7 against the 11 links in the served data gives a dialog about 11 - 7
		// = 4 new links, and 11 is stored afterwards.
		prefs.edit().putInt(context.getString(R.string.spLinksCount), 7).commit();
		AppRunner.launch(null);
		AppRunner.answer();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("4 new links were added to Exclusive", shadowOf(dialog).getMessage().toString());
		assertEquals(11, prefs.getInt(context.getString(R.string.spLinksCount), 0));
	}

	@Test
	public void aRefreshKeepsSeenCountsSoOnlyNewClipsShowAsNew() throws Exception {
		File clips = File.createTempFile("clips", ".json");
		// REPLACE_EXISTING is needed because createTempFile has already created the empty target
		// file.
		Files.copy(new File(AppRunner.DATA, "clips.json").toPath(), clips.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		AppRunner.serve(clips, new File(AppRunner.DATA, "settings.json"));
		MainScreenActivity activity = AppRunner.launch(null).get();
		AppRunner.answer();
		((android.widget.LinearLayout) activity.findViewById(R.id.llCategoryList)).getChildAt(0).performClick();
		AppRunner.answer();
		String added = "{\"id\": 12, \"category\": 20, \"group\": 2, \"url\": \"u\", \"title\": \"t\", \"description\": \"d\", \"added\": \"a\"},";
		Files.write(clips.toPath(), new String(Files.readAllBytes(clips.toPath()), "UTF-8").replace("\"clips\": [", "\"clips\": [" + added).getBytes("UTF-8"));
		// Serving again is needed: the first launch cleared ownData, so without it the second
		// launch would serve the defaults.
		AppRunner.serve(clips, new File(AppRunner.DATA, "settings.json"));
		activity = AppRunner.launch(null).get();
		AppRunner.answer();
		// Eight clips in category 20 now, seven of them already counted, so the first row reads "1
		// new of 8" with its details drawn red.
		assertTrue(AppRunner.describeCategories(activity).startsWith("مسلسلات كوميدى - مصرى | 1 new of 8 (red)\n"));
	}

	@Test
	public void aWrongPasswordShowsTheErrorAndItsOkLeaves() throws Exception {
		File clips = File.createTempFile("clips", ".json");
		// The clips file now carries a different password from the settings, so the search request
		// is answered with an error.
		Files.write(clips.toPath(), new String(Files.readAllBytes(new File(AppRunner.DATA, "clips.json").toPath()), "UTF-8")
				.replace("YOUR_DATABASE_PASSWORD", "another").getBytes("UTF-8"));
		AppRunner.serve(clips, new File(AppRunner.DATA, "settings.json"));
		MainScreenActivity activity = AppRunner.launch(null).get();
		((android.support.v7.widget.SearchView) activity.findViewById(R.id.svCategories)).setQuery("nile", true);
		AppRunner.answer();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context.getString(R.string.errorMessage), shadowOf(dialog).getMessage().toString());
		// The clips progress bar is hidden again once the error is shown.
		assertEquals(android.view.View.GONE, activity.findViewById(R.id.pbClipsRefresh).getVisibility());
		// The positive button of the error dialog finishes the activity.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRunner.idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theReceiverAsksNothingWhenNotificationsAreOffOrFarFromTheUsualHour() throws Exception {
		// With requests held, an empty queue after the broadcast shows the receiver decided not to
		// ask the server.
		AppRunner.holdRequests();
		Calendar now = Calendar.getInstance();
		// First case: notifications are off while the hour and the day would both allow a check.
		prefs.edit().putBoolean(context.getString(R.string.spShowNotifications), false)
				.putFloat(context.getString(R.string.spUseHour), now.get(Calendar.HOUR_OF_DAY))
				.putInt(context.getString(R.string.spLastNotificationShownDate), now.get(Calendar.DATE) % 28 + 1).commit();
		context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		AppRunner.idle();
		assertTrue(AppRunner.requests.isEmpty());
		prefs.edit().putBoolean(context.getString(R.string.spShowNotifications), true)
				.putFloat(context.getString(R.string.spUseHour), (now.get(Calendar.HOUR_OF_DAY) + 12) % 24).commit();
		context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		AppRunner.idle();
		assertTrue(AppRunner.requests.isEmpty());
	}

	@Test
	public void theNotificationTellsNewLinksAndOpensTheApp() throws Exception {
		AppRunner.serve(new File(AppRunner.DATA, "clips.json"), new File(AppRunner.DATA, "settings.json"));
		AppRunner.holdRequests();
		Calendar now = Calendar.getInstance();
		// A stored count of 9 against the 11 served links makes the notification read "2 new
		// links".
		prefs.edit().putInt(context.getString(R.string.spLinksCount), 9)
				.putFloat(context.getString(R.string.spUseHour), now.get(Calendar.HOUR_OF_DAY))
				.putInt(context.getString(R.string.spLastNotificationShownDate), now.get(Calendar.DATE) % 28 + 1).commit();
		context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		AppRunner.answer();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("2 new links", shadowOf(notification).getContentText().toString());
		// The tap opens MainScreenActivity with fromNotification set to true.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainScreenActivity.class.getName(), tap.getComponent().getClassName());
		assertTrue(tap.getBooleanExtra("fromNotification", false));
		// Today's day is stored as the last-shown day, and that is what stops the second unlock
		// below.
		assertEquals(now.get(Calendar.DATE), prefs.getInt(context.getString(R.string.spLastNotificationShownDate), 0));

		// Once a day: a second unlock on the same day asks nothing.
		manager.cancelAll();
		context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		AppRunner.answer();
		assertNull(shadowOf(manager).getNotification(1));
	}

	@Test
	public void aNativeMessageOfTypeOneShowsOnce() throws Exception {
		// The message has number 3 and type 1; after reset(), the second launch serving the same
		// message must show no dialog.
		String message = "{\"message\": \"Welcome\", \"messageTitle\": \"News\", \"messageNo\": 3, \"messageType\": 1}";
		serveSettingsWith(message);
		AppRunner.launch(null);
		AppRunner.answer();
		assertEquals("Welcome", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.reset();
		// Served again because the first launch cleared ownData.
		serveSettingsWith(message);
		AppRunner.launch(null);
		AppRunner.answer();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aWebMessageOpensInAWebDialog() throws Exception {
		serveSettingsWith("{\"webMessageURL\": \"https://apps.example/news.php\", \"webMessageOkURL\": \"https://appvendor.example/ok.php\", \"webMessageTitle\": \"News\","
				+ " \"webMessageString\": \"Read the news\", \"webMessageNumber\": 2, \"webMessageType\": 2, \"webMessageButtons\": 3}");
		MainScreenActivity activity = AppRunner.launch(null).get();
		AppRunner.answer();
		DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WebMessageDialogFragment");
		assertTrue(dialog instanceof WebDialog2);
		assertTrue(dialog.getDialog().isShowing());

		// A failed load is retried once with a single query, and the retry that loads shows the page.
		WebView page = dialog.getView().findViewById(R.id.wvWebMessage);
		// The WebView's own client is called directly; -2 is WebViewClient.ERROR_HOST_LOOKUP.
		WebViewClient client = shadowOf(page).getWebViewClient();
		client.onReceivedError(page, -2, "lookup failed", shadowOf(page).getLastLoadedUrl());
		client.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		String retried = shadowOf(page).getLastLoadedUrl();
		// The retry must be the message address with exactly one '?', so a second query is never
		// appended; the URL doubles as the failure message.
		assertTrue(retried, retried.startsWith("https://apps.example/news.php?") && retried.indexOf('?') == retried.lastIndexOf('?'));
		client.onPageFinished(page, retried);
		// The page becomes visible only after the retried load finishes.
		assertEquals(View.VISIBLE, page.getVisibility());

		// Vendor links and a vendor OK address open inside the dialog.
		assertFalse(client.shouldOverrideUrlLoading(page, "https://appvendor.example/more.php"));
		// The OK button loads the OK address with a query in the same page and leaves the dialog
		// added.
		dialog.getView().findViewById(R.id.bMessageOk).performClick();
		AppRunner.idle();
		assertTrue(dialog.isAdded());
		assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://appvendor.example/ok.php?"));
	}

	@Test
	public void adSettingsAreStoredThenSliderAndBannerFollow() throws Exception {
		// slidersShown is a static counter, so it is compared with its value before the launch,
		// not with a fixed number.
		int sliders = StartAppAd.slidersShown;
		MainScreenActivity activity = AppRunner.launch(null).get();
		// Before the server answers, the stop-ads link is hidden.
		assertFalse(activity.findViewById(R.id.tvStopAds).isShown());
		AppRunner.answer();
		JSONObject settings = new JSONObject(new String(Files.readAllBytes(new File(AppRunner.DATA, "settings.json").toPath()), "UTF-8"));
		// Every settings key except "password" must be stored under the same name in the
		// preferences.
		for (Iterator<String> keys = settings.keys(); keys.hasNext();) {
			String key = keys.next();
			if (!key.equals("password"))
				assertTrue(key, prefs.contains(key));
		}
		// The banner network priority is stored exactly as served.
		assertEquals("m-f-s-mm", prefs.getString(context.getString(R.string.spBannerAdNetworkPriority), ""));
		assertEquals(sliders + 1, StartAppAd.slidersShown);
		assertTrue(activity.findViewById(R.id.tvStopAds).isShown());
	}
}
