/*
 * Checks, under Robolectric, how AppHelper records each use and which analytics hits reach which
 * tracker. It builds helpers over the application context, flips switches in the shared
 * preferences, and then reads back the stored values and the label of every hit held by the
 * helper's trackers.
 */
package app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import mivilio.exclusive.R;

/** The use count and usual hour, and which analytics hits are sent. */
@RunWith(RobolectricTestRunner.class)
public class UsageTest {
	Context context = RuntimeEnvironment.getApplication();
	/**
	 * The assertions read the helper's writes from this store, so it has to be the one the helper
	 * opens under AppSettings.sharedKeyPrefix.
	 */
	SharedPreferences prefs = context.getSharedPreferences(AppSettings.sharedKeyPrefix, Context.MODE_PRIVATE);
	/**
	 * The instance initializer of this anonymous subclass sets the step and both tracking ids
	 * before any helper sees the settings.
	 */
	AppSettings settings = new AppSettings() {
		{
			useCountStep = 10;
			advancedAnalyticsId = "advanced";
			basicAnalyticsId = "basic";
		}
	};

	void put(int key, boolean value) {
		// commit writes synchronously, so the switch is in place before the next helper call reads
		// it.
		prefs.edit().putBoolean(context.getString(key), value).commit();
	}

	/**
	 * Appends each hit's label followed by ';', in the order the tracker holds the hits; a hit
	 * with no label contributes "null;".
	 */
	static String labels(Tracker tracker) {
		StringBuilder out = new StringBuilder();
		for (java.util.Map<String, String> hit : tracker.hits)
			out.append(hit.get("label")).append(';');
		return out.toString();
	}

	@Test
	public void recordUseCountsUsesAndAveragesTheHour() {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// With true as the last argument, the constructor records a use: the first two assertions
		// expect a count of 1 and a stored hour equal to the current hour.
		AppHelper helper = new AppHelper(context, settings, false, false, true);
		assertEquals(1, prefs.getInt(context.getString(R.string.spUseCount), 0));
		assertEquals(hour, prefs.getFloat(context.getString(R.string.spUseHour), -1), 0.001);

		// Worked example: with a stored hour of h−4 and the count reaching 2, the new value is
		// ((h−4) + h) / 2 = h−2.
		prefs.edit().putFloat(context.getString(R.string.spUseHour), hour - 4).commit();
		helper.recordUse(1);
		assertEquals(2, prefs.getInt(context.getString(R.string.spUseCount), 0));
		assertEquals(hour - 2, prefs.getFloat(context.getString(R.string.spUseHour), -1), 0.001);
	}

	@Test
	public void logEventHonoursTheOptOutAndTheBasicAndAdvancedSwitches() {
		put(R.string.spSendAnalytics, false);
		AppHelper helper = new AppHelper(context, settings, false, false, false);
		helper.logEvent(helper.MODE_NONE, "c", "opted out");
		// While opted out, the call leaves the helper without an advanced tracker.
		assertNull(helper.advancedTracker);

		put(R.string.spSendAnalytics, true);
		put(R.string.spSendBasicAnalytics, true);
		put(R.string.spSendPackageAnalytics, false);
		helper.logEvent(helper.MODE_ADVANCED, "c", "advanced off");
		helper.logEvent(helper.MODE_BASIC, "c", "basic");
		helper.logEvent(helper.MODE_NONE, "c", "both");
		put(R.string.spSendPackageAnalytics, true);
		helper.logEvent(helper.MODE_ADVANCED, "c", "advanced on");
		// Trace: "advanced off" reaches neither tracker, the MODE_BASIC hit lands only on the
		// advanced tracker, and MODE_NONE goes to both; each tracker starts with "Analysis
		// Started".
		assertEquals("Analysis Started;basic;both;advanced on;", labels(helper.advancedTracker));
		assertEquals("Analysis Started;both;", labels(helper.basicTracker));
		assertEquals("advanced", helper.advancedTracker.trackingId);
	}
}
