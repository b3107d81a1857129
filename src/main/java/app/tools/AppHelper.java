/*
 * Keeps one shared preferences store at the centre of app-wide plumbing: remote settings, usage
 * counting, analytics, pending messages, alert and web dialogs, and Facebook invites. The
 * constructor loads preferences first, because nearly every method reads keys through prefs and
 * writes through the shared editor. It then optionally applies the stored language, starts
 * trackers, fetches settings in the background and counts a use. Remote settings go from
 * postSettings, which adds device details through addDeviceInfo and encodes them with buildQuery,
 * into saveSettingsFromJson. checkMessages later turns the stored message fields into dialogs
 * hosted by the activity field, which several public methods replace.
 */
package app.tools;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.widget.Toast;

import com.facebook.AppEventsLogger;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper {
	/**
	 * Static reference overwritten by every constructor call, so it always points at the most
	 * recently built helper.
	 */
	static AppHelper instance;

	public Context context;
	/**
	 * Host for every dialog; set by the constructor only when the context is a FragmentActivity,
	 * and replaced later by checkMessages, checkInternet, setActivity, inviteFriends,
	 * showOtherApps and showRateDialog.
	 */
	public FragmentActivity activity;
	AppSettings settings;
	public SharedPreferences prefs;
	/**
	 * One editor shared by all writers; pending puts from any method are written by whichever
	 * commit runs next.
	 */
	public SharedPreferences.Editor editor;
	/**
	 * Created lazily by initAnalytics; the basic tracker runs without advertising-id collection,
	 * the advanced one with it.
	 */
	Tracker basicTracker;
	Tracker advancedTracker;

	/**
	 * Modes for logEvent: MODE_NONE reaches both trackers, while MODE_BASIC and MODE_ADVANCED
	 * reach only the advanced tracker, and MODE_ADVANCED is also dropped when package analytics is
	 * off.
	 */
	public final int MODE_NONE = 0;
	public final int MODE_BASIC = 1;
	public final int MODE_ADVANCED = 2;

	public AppHelper(Context context, AppSettings settings, boolean initAnalytics, boolean fetchSettings, boolean recordUse) {
		instance = this;
		this.context = context;
		this.settings = settings;
		// Must run first, since applyLanguage, initAnalytics and recordUse all read prefs or write
		// through editor.
		initPrefs();
		applyLanguage();
		if (initAnalytics)
			initAnalytics();
		if (fetchSettings)
			fetchSettings(null, null);
		try {
			// Building the helper from a non-activity context, such as an Application, makes this
			// cast throw; the exception is swallowed and activity stays null until a later setter
			// supplies one.
			activity = (FragmentActivity) context;
		} catch (Exception e) {
		}

		if (recordUse)
			recordUse(1);
	}

	/*
	 * ########### Preferences and logging ###########
	 */

	public int recordUse(int numberOfUses) {
		// Adds numberOfUses to the stored count and commits immediately, so the new count survives
		// even if the hour update below fails.
		int count = prefs.getInt(context.getString(R.string.spUseCount), 0) + numberOfUses;
		editor.putInt(context.getString(R.string.spUseCount), count).commit();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Keeps a running mean of the hour of use; on the first call the default is the current
		// hour, so nothing is averaged. Example: stored 10.0, count now 3, hour 16 gives
		// (10*2+16)/3 = 12.0.
		float average = prefs.getFloat(context.getString(R.string.spUseHour), hour);
		if (average != hour)
			average = (average * (count - 1) + hour) / count;
		editor.putFloat(context.getString(R.string.spUseHour), average).commit();
		return count;
	}

	public void fetchSettings(final ContentValues values, final DataCallback callback) {
		// Posts on a background thread, then parses on the UI thread; the reply must be a JSON
		// array whose first object holds the settings, and the callback receives the whole array
		// only after saving succeeds.
		new AsyncTask<String, Integer, String>() {

			@Override
			protected String doInBackground(String... params) {
				try {
					// With all flags false and null arguments, checkInternet only queries
					// connectivity and shows no dialog or toast.
					if (checkInternet(false, false, null, null, null))
						return postSettings(prefs.getString(context.getString(R.string.spPhpURL), settings.rateUrl), values, callback);
					else
						return null;
				} catch (Exception e) {
					logEvent(MODE_NONE, "Getting Application Data", "Fialed 0- " + e.getMessage());
					return null;
				}
			}

			protected void onPostExecute(String result) {
				super.onPostExecute(result);

				// "no" is what postSettings returns on a non-200 status or an exception, and null
				// means offline or a failure here; both cases only log and never reach the
				// callback.
				if (result != null && !result.equals("no"))
					try {
						JSONArray appsArray = new JSONArray(result);
						JSONObject appData = appsArray.getJSONObject(0);
						saveSettingsFromJson(appData);
						if (callback != null)
							callback.onData(appsArray);

					} catch (JSONException e) {
						Log.e("aaa", "JCTools\ngetAppSettingsFromPHP\n onPostExecute\n " + e.toString());
					}
				else
					Log.e("aaa", "result= no-" + result);
			}
		}.execute("");
	}

	// messages format [responseCode]A---a[response]
	// on failure the response is "null" and the code is 0 when no response code was read
	public void sendRequest(final String url, final ContentValues values, final DataCallback callback, final String tag) {
		// Posts through postWithRetry off the UI thread; the callback always receives onDataBatch
		// with the tag, getting a null array and code 0 when offline, and a null array whenever
		// the code is not 200 or the body is not a JSON array.
		new AsyncTask<String, Integer, String>() {

			@Override
			protected String doInBackground(String... params) {
				try {
					if (checkInternet(false, false, null, null, null))
						return postWithRetry(0, url, values, callback, tag);
					else
						return null;
				} catch (Exception e) {
					logEvent(MODE_NONE, "Getting Application Data", "Fialed 0- " + e.getMessage());
					return null;
				}
			}

			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (result == null) {
					if (callback != null)
						callback.onDataBatch(null, tag, 0);
				} else {
					// Example: "200A---a[{...}]\n" splits into code 200 and the array text;
					// "404A---anull" gives code 404 and the array stays null, because only HTTP_OK
					// bodies are parsed.
					String parts[] = result.split("A---a");
					int responseCode = Integer.parseInt(parts[0]);
					JSONArray responseArray = null;
					if (responseCode == HttpsURLConnection.HTTP_OK)
						try {
							responseArray = new JSONArray(parts[1]);
						} catch (JSONException e) {
							Log.e("aaa", "jcTools\nJson excpetion\n" + e.toString());
						}
					if (callback != null)
						callback.onDataBatch(responseArray, tag, responseCode);
				}
			}

		}.execute("");
	}

	private String postWithRetry(int counter, String url, ContentValues values, DataCallback callback, String tag) {

		// Recursive retry: counter 0 is the first attempt, and any non-200 status or exception
		// then waits 500 ms and calls again with counter 1; a second failure returns the code
		// followed by the text "null". Sleeping is acceptable only because callers run it on a
		// background thread.
		HttpsURLConnection mUrlConnection = null;
		int responseCode = 0;
		try {
			mUrlConnection = (HttpsURLConnection) new URL(url).openConnection();

			// Timeouts are in milliseconds: 10 s to read, 15 s to connect.
			mUrlConnection.setReadTimeout(10000);
			mUrlConnection.setConnectTimeout(15000);
			mUrlConnection.setRequestMethod("POST");
			mUrlConnection.setDoInput(true);
			mUrlConnection.setDoOutput(true);

			// A null map sends a POST with an empty body.
			if (values != null) {
				OutputStream os = mUrlConnection.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
				writer.write(buildQuery(values));
				writer.flush();
				writer.close();
				os.close();
			}
			mUrlConnection.connect();
			responseCode = mUrlConnection.getResponseCode();
			if (responseCode == HttpsURLConnection.HTTP_OK) {
				String line = null;
				InputStream in = mUrlConnection.getInputStream();
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
				StringBuilder result = new StringBuilder();
				while ((line = bufferedReader.readLine()) != null)
					result.append(line + "\n");
				mUrlConnection.disconnect();
				return responseCode + "A---a" + result.toString();
			} else if (counter == 0) {
				Thread.sleep(500);
				return postWithRetry(1, url, values, callback, tag);
			} else
				return responseCode + "A---a" + null;
		} catch (Exception e) {
			if (counter == 0) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
				}
				return postWithRetry(1, url, values, callback, tag);
			} else {
				Log.e("aaa", "jcTools\nconnection exception" + "\ntag = " + tag + "\n" + e.toString());
				// responseCode stays 0 when the failure came before a status was read, such as a
				// connect timeout, producing "0A---anull".
				return responseCode + "A---a" + null;
			}
		}
	}

	private String postSettings(String url, ContentValues values, DataCallback callback) {

		// Single attempt with no retry; device details are always added, and the body is returned
		// as is, or "no" on any failure.
		HttpsURLConnection mUrlConnection = null;
		try {
			Log.e("aaa", "load App Settings - start");
			mUrlConnection = (HttpsURLConnection) new URL(url).openConnection();

			mUrlConnection.setReadTimeout(10000);
			mUrlConnection.setConnectTimeout(15000);
			mUrlConnection.setRequestMethod("POST");
			mUrlConnection.setDoInput(true);
			mUrlConnection.setDoOutput(true);

			OutputStream os = mUrlConnection.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

			// add device information
			values = addDeviceInfo(values);

			writer.write(buildQuery(values));
			writer.flush();
			writer.close();
			os.close();

			mUrlConnection.connect();
			int responseCode = mUrlConnection.getResponseCode();

			if (responseCode == HttpsURLConnection.HTTP_OK) {
				String line = null;
				InputStream in = mUrlConnection.getInputStream();
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
				StringBuilder result = new StringBuilder();
				while ((line = bufferedReader.readLine()) != null) {
					result.append(line + "\n");
				}
				mUrlConnection.disconnect();
				return result.toString();
			} else {
				Log.e("aaa", "PHP error- staus code = " + responseCode);
				return "no";
			}
		} catch (Exception e) {
			Log.e("aaa", "jcTools\nloadGeneralAppSettings\n" + "connection exception\n" + e.toString());
			return "no";
		}
	}

	// saving and updating stored settings
	protected void saveSettingsFromJson(JSONObject appData) throws JSONException {
		// Nothing is stored unless the object carries the app link key; after that every listed
		// key is required, and a missing one makes the getter throw JSONException before the
		// commit at the end, which fetchSettings catches and logs.
		if (appData.has(context.getString(R.string.spApplink))) {

			editor.putString(context.getString(R.string.spApplink), appData.getString(context.getString(R.string.spApplink)));

			editor.putInt(context.getString(R.string.spUsesBeforeRate), appData.getInt(context.getString(R.string.spUsesBeforeRate)));

			// Analytics

			editor.putString(context.getString(R.string.spBasicAnalyticsID), appData.getString(context.getString(R.string.spBasicAnalyticsID)));

			editor.putString(context.getString(R.string.spAdvancedAnalyticsID), appData.getString(context.getString(R.string.spAdvancedAnalyticsID)));

			editor.putBoolean(context.getString(R.string.spSendBasicAnalytics), appData.getBoolean(context.getString(R.string.spSendBasicAnalytics)));

			editor.putBoolean(context.getString(R.string.spSendPackageAnalytics), appData.getBoolean(context.getString(R.string.spSendPackageAnalytics)));

			editor.putInt(context.getString(R.string.spUseCountStep), appData.getInt(context.getString(R.string.spUseCountStep)));

			// Facebook

			editor.putString(context.getString(R.string.spFacebookAppID), appData.getString(context.getString(R.string.spFacebookAppID)));

			// Other Apps + full settings

			editor.putString(context.getString(R.string.spOtherAppsUrl), appData.getString(context.getString(R.string.spOtherAppsUrl)));
			editor.putBoolean(context.getString(R.string.spShowOtherApps), appData.getBoolean(context.getString(R.string.spShowOtherApps)));
			// The whole object is kept as text so fields not mapped here can still be read later.
			editor.putString(context.getString(R.string.spAllAppData), appData.toString());

			// check messages Native and Web
			// Native Message
			if (appData.has("message") && prefs.getInt(context.getString(R.string.spMessageNo), 0) < appData.getInt("messageNo")) {
				editor.putString(context.getString(R.string.spMessageTitle), appData.getString(context.getString(R.string.spMessageTitle)));
				editor.putString(context.getString(R.string.spMessageString), appData.getString(context.getString(R.string.spMessageString)));
				editor.putInt(context.getString(R.string.spMessageNo), appData.getInt(context.getString(R.string.spMessageNo)));
				editor.putInt(context.getString(R.string.spMessageType), appData.getInt(context.getString(R.string.spMessageType)));
			}
			// Web Message
			if (appData.has(context.getString(R.string.spWebMessageURL))
					&& prefs.getInt(context.getString(R.string.spWebMessageNumber), 0) < appData.getInt(context.getString(R.string.spWebMessageNumber))) {
				editor.putInt(context.getString(R.string.spWebMessageNumber), appData.getInt(context.getString(R.string.spWebMessageNumber)));
				editor.putInt(context.getString(R.string.spWebMessageType), appData.getInt(context.getString(R.string.spWebMessageType)));
				editor.putString(context.getString(R.string.spWebMessageURL), appData.getString(context.getString(R.string.spWebMessageURL)));
				editor.putString(context.getString(R.string.spWebMessageOkURL), appData.getString(context.getString(R.string.spWebMessageOkURL)));
				editor.putString(context.getString(R.string.spWebMessageTitle), appData.getString(context.getString(R.string.spWebMessageTitle)));
				editor.putString(context.getString(R.string.spWebMessageString), appData.getString(context.getString(R.string.spWebMessageString)));
				editor.putInt(context.getString(R.string.spWebMessageButtons), appData.getInt(context.getString(R.string.spWebMessageButtons)));

			}

			editor.commit();
		}
	}

	/**
	 * Every value is put as a String because buildQuery casts each one to String. Sends usage
	 * count and average hour, the last message numbers seen, version code, installer, device
	 * model, language, network country and the first account name that looks like an email.
	 */
	private ContentValues addDeviceInfo(ContentValues values) {
		// usage count and hour
		if (values == null)
			values = new ContentValues();
		// The + "" turns numbers into strings for buildQuery.
		values.put(context.getString(R.string.spUseCount), prefs.getInt(context.getString(R.string.spUseCount), 0) + "");
		values.put(context.getString(R.string.spUseHour), prefs.getFloat(context.getString(R.string.spUseHour), 0f) + "");

		// check messages shown
		values.put(context.getString(R.string.spMessageNo), prefs.getInt(context.getString(R.string.spMessageNo), 0) + "");
		values.put(context.getString(R.string.spWebMessageNumber), prefs.getInt(context.getString(R.string.spWebMessageNumber), 0) + "");

		// application key
		values.put("database_password", "YOUR_DATABASE_PASSWORD");

		// add version code and instler name
		try {
			// A lookup failure falls back to version "0" and store "no".
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

			values.put("verssionCode", "" + packageInfo.versionCode);

			String installer = context.getPackageManager().getInstallerPackageName(packageInfo.packageName);
			// The installer name is null when none is recorded, and is sent as "no".
			values.put("store", (installer == null) ? "no" : installer);

		} catch (PackageManager.NameNotFoundException e) {
			values.put("verssionCode", "" + 0);
			values.put("store", "no");
		}

		// manufacturer brand model
		values.put("manufactur", Build.MANUFACTURER);
		values.put("brand", Build.BRAND);
		values.put("model", Build.MODEL);

		// phone language and country
		try {
			// getISO3Language gives a three-letter code such as "eng", while the fallback gives
			// the default locale's two-letter code, so the server may receive either form.
			values.put("language", context.getResources().getConfiguration().locale.getISO3Language());
		} catch (Exception e) {
			values.put("language", Locale.getDefault().getLanguage());
		}

		try {
			TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Network country comes from the mobile network; "no" when no telephony service is
			// available or the call throws.
			if (telMgr != null)
				values.put("country", telMgr.getNetworkCountryIso());
			else
				values.put("country", "no");
		} catch (Exception e) {

			values.put("country", "no");
		}
		// email name

		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		AccountManager accountManager = AccountManager.get(context);
		// The loop stops at the first name matching the email pattern; when none matches, no
		// userEmail key is added.
		Account[] accounts = accountManager.getAccounts();

		for (Account account : accounts)
			if (emailPattern.matcher(account.name).matches()) {
				values.put("userEmail", account.name);
				break;
			}
		return values;
	}

	/**
	 * Builds a form-urlencoded body in valueSet order, and every value must be a String. Example:
	 * a="1 2", b="x&y" gives "a=1+2&b=x%26y".
	 */
	private String buildQuery(ContentValues values) {
		StringBuilder result = new StringBuilder();
		Iterator<Map.Entry<String, Object>> iter = values.valueSet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Object> next = iter.next();

			String key = next.getKey();
			Object value = next.getValue();
			try {
				result.append(URLEncoder.encode(key, "UTF-8"));
				result.append("=");
				result.append(URLEncoder.encode((String) value, "UTF-8"));
				// The separator goes only between entries, so there is no trailing "&"; an empty
				// map gives "".
				if (iter.hasNext()) {
					result.append("&");
				}
			} catch (UnsupportedEncodingException e) {
			}
		}

		return result.toString();
	}

	public boolean checkMessages(FragmentActivity activity, boolean inBackground) {
		// Stored types of -1 mean nothing pending. Returns true when a message was shown or
		// TransparentActivity was launched; when no live activity exists and inBackground is
		// false, nothing happens and it returns false.
		boolean messageChecked = false;
		int messageType = prefs.getInt(context.getString(R.string.spMessageType), -1);
		int webMessageType = prefs.getInt(context.getString(R.string.spWebMessageType), -1);

		if (messageType >= 0 || webMessageType >= 0) {

			if (activity != null)
				this.activity = activity;

			if (this.activity == null || this.activity.isFinishing()) {
				if (inBackground) {
					Intent intent = new Intent();
					intent.setClass(context, TransparentActivity.class);
					// NEW_TASK is required when starting an activity from a non-activity context.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					messageChecked = true;
				}
			} else {
				messageChecked = true;
				// Cases: type 1 shows once and is reset to -1; type 2 shows on every check and
				// stays; type 3 always finishes the host on OK. Types 1 and 2 finish it only when
				// TransparentActivity.visible. Type 0 passes the outer test but shows nothing.
				if (messageType > 0)
					switch (messageType) {

					case 1:
						showMessage(this.activity, prefs.getString(context.getString(R.string.spMessageTitle), ""),
								prefs.getString(context.getString(R.string.spMessageString), ""), TransparentActivity.visible);
						editor.putInt(context.getString(R.string.spMessageType), -1).commit();
						break;
					case 2:
						showMessage(this.activity, prefs.getString(context.getString(R.string.spMessageTitle), ""),
								prefs.getString(context.getString(R.string.spMessageString), ""), TransparentActivity.visible);
						break;

					case 3:
						showMessage(this.activity, prefs.getString(context.getString(R.string.spMessageTitle), ""),
								prefs.getString(context.getString(R.string.spMessageString), ""), true);
						break;
					}

				// Offline, the web message falls back to its title and text as a plain alert with
				// the same type rules; online it opens WebDialog2.
				if (webMessageType > 0)
					if (!checkInternet(false, false, null, null, null)) {

						// without internet the web message is shown as a plain text message
						switch (webMessageType) {

						case 1:
							showMessage(this.activity, prefs.getString(context.getString(R.string.spWebMessageTitle), ""), prefs.getString(context
									.getString(R.string.spWebMessageString), ""), TransparentActivity.visible);
							editor.putInt(context.getString(R.string.spWebMessageType), -1).commit();
							break;
						case 2:
							showMessage(this.activity, prefs.getString(context.getString(R.string.spWebMessageTitle), ""), prefs.getString(context
									.getString(R.string.spWebMessageString), ""), TransparentActivity.visible);
							break;

						case 3:
							showMessage(this.activity, prefs.getString(context.getString(R.string.spWebMessageTitle), ""), prefs.getString(context
									.getString(R.string.spWebMessageString), ""), true);
							break;
						}
					} else {

						logEvent(MODE_ADVANCED, "Web Message Recived", "Web Message Recived No. " + prefs.getInt(context.getString(R.string.spWebMessageNumber), -1));
						// While TransparentActivity is visible, 3 is passed in place of the stored
						// web message type.
						int buttons = TransparentActivity.visible ? 3 : webMessageType;
						WebDialog2 dialog = new WebDialog2(this, prefs.getString(context.getString(R.string.spWebMessageURL), null), prefs.getString(context
								.getString(R.string.spWebMessageTitle), null), prefs.getString(context.getString(R.string.spWebMessageOkURL), null),
								"Web Messamge Shown No." + prefs.getInt(context.getString(R.string.spWebMessageNumber), -1), buttons, prefs.getInt(
										context.getString(R.string.spWebMessageButtons), 1), 0);
						dialog.show(this.activity.getSupportFragmentManager(), "WebMessageDialogFragment");

						// Only type 1 is cleared after showing, making it one-shot; a missing key
						// reads as 1.
						if (prefs.getInt(context.getString(R.string.spWebMessageType), 1) == 1)
							editor.putInt(context.getString(R.string.spWebMessageType), -1).commit();
					}
			}

		}
		return messageChecked;
	}

	private void initPrefs() {
		// Idempotent, so calling it again keeps the same prefs and editor; the file is private to
		// the app.
		if (prefs == null)
			prefs = context.getSharedPreferences(AppSettings.sharedKeyPrefix, Context.MODE_PRIVATE);
		if (editor == null)
			editor = prefs.edit();
	}

	public void logEvent(int logMode, String category, String event) {
		logEvent(logMode, category, event, 1);
	}

	public void logEvent(int logMode, String category, String event, long number) {

		// Everything requires analytics on, with the server value overriding settings;
		// MODE_ADVANCED also requires package analytics. The category argument becomes the hit's
		// action and event its label, while the hit category is always settings.analyticsCategory.
		if (prefs.getBoolean(context.getString(R.string.spSendAnalytics), settings.sendAnalytics)
				&& !(logMode == MODE_ADVANCED && !prefs.getBoolean(context.getString(R.string.spSendPackageAnalytics), settings.sendPackageAnalytics))) {

			// After the gate MODE_ADVANCED is treated as MODE_BASIC, so only MODE_NONE events also
			// reach the basic tracker below.
			if (logMode == MODE_ADVANCED)
				logMode = MODE_BASIC;
			if (advancedTracker == null)
				initAnalytics();
			advancedTracker.send(new HitBuilders.EventBuilder().setCategory(settings.analyticsCategory).setAction(category).setLabel(event).setValue(number).build());
			if (logMode == MODE_NONE && prefs.getBoolean(context.getString(R.string.spSendBasicAnalytics), settings.sendBasicAnalytics)) {
				if (basicTracker == null)
					initAnalytics();
				basicTracker.send(new HitBuilders.EventBuilder().setCategory(settings.analyticsCategory).setAction(category).setLabel(event).setValue(number).build());
			}
		}
	}

	void initAnalytics() {
		boolean initialize = false;
		// Creates each tracker at most once and only while its flags are on; analytics IDs saved
		// from the server override the settings defaults.
		if (advancedTracker == null && prefs.getBoolean(context.getString(R.string.spSendAnalytics), settings.sendAnalytics)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
			analytics.getLogger().setLogLevel(0);
			advancedTracker = analytics.newTracker(prefs.getString(context.getString(R.string.spAdvancedAnalyticsID), settings.advancedAnalyticsId));
			advancedTracker.enableAdvertisingIdCollection(true);
			advancedTracker.enableExceptionReporting(true);
			initialize = true;
		}
		if (basicTracker == null && prefs.getBoolean(context.getString(R.string.spSendBasicAnalytics), settings.sendBasicAnalytics)
				&& prefs.getBoolean(context.getString(R.string.spSendAnalytics), settings.sendAnalytics)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
			analytics.getLogger().setLogLevel(0);
			basicTracker = analytics.newTracker(prefs.getString(context.getString(R.string.spBasicAnalyticsID), settings.basicAnalyticsId));
			basicTracker.enableAdvertisingIdCollection(false);
			basicTracker.enableExceptionReporting(true);
			initialize = true;
		}
		int useCount = prefs.getInt(context.getString(R.string.spUseCount), 0);
		// Only a run that created a tracker activates Facebook app events and logs the start.
		// Example: with step 10, a use count of 30 also logs "Use Count 30", but 31 does not.
		if (initialize) {
			AppEventsLogger.activateApp(context, prefs.getString(context.getString(R.string.spFacebookAppID), settings.facebookAppId));
			logEvent(MODE_NONE, "App Started", "Analysis Started");
			if (useCount % prefs.getInt(context.getString(R.string.spUseCountStep), settings.useCountStep) == 0)
				logEvent(MODE_ADVANCED, "App Started", "Use Count " + useCount);
		}
	}

	public boolean checkInternet(boolean showMessage, boolean showDialog, FragmentActivity activity, String dialogKey, DataCallback callback) {
		// A non-null activity becomes the dialog host first. Only the active network is checked;
		// when offline, the no-internet dialog appears only if requested, not already shown and
		// the host is alive, and the toast only if showMessage is set.
		setActivity(activity);
		boolean connected = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();

		if (ni == null || !ni.isConnected()) {
			if (!NoInternetDialog.noInternetShown && showDialog && (this.activity != null && !this.activity.isFinishing())) {
				new NoInternetDialog(AppHelper.this, this.activity, callback).show(this.activity.getSupportFragmentManager(), dialogKey);
			}
			if (showMessage)
				Toast.makeText(context, R.string.noInternetConection, Toast.LENGTH_LONG).show();
		} else
			connected = true;
		return connected;
	}

	/*
	 * ########### UI Dialogs ###########
	 */

	public void showMessage(FragmentActivity activity, String title, String message, boolean finishActivityOnOk) {
		// OK-only and not cancelable by default, so back and outside taps do not dismiss it.
		showMessage(activity, title, message, finishActivityOnOk, false);
	}

	public void showMessage(FragmentActivity activity, String title, String message, boolean finishActivityOnOk, boolean cancelable) {
		// With null actions, the negative button added for cancelable dialogs just dismisses.
		showAlertDialog(activity, title, message, finishActivityOnOk, cancelable, context.getString(R.string.ok), context.getString(R.string.cancel), null,
				null);
	}

	public void showAlertDialog(final FragmentActivity activity, final String title, final String message, final boolean finishActivityOnPositive,
			boolean isCancelable, String positiveLabel, String negativeLabel, final String actionOnPositive, final String actionOnNegative) {
		// The dialog is built on the activity argument, but finishing acts on the activity field,
		// which may be a different activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setIcon(app.tools.R.drawable.ic_warning);
		builder.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (finishActivityOnPositive && AppHelper.this.activity != null)
					AppHelper.this.activity.finish();
				if (actionOnPositive != null) {
					if (actionOnPositive.equals("Agree")) {
					}

				}
			}
		});
		// Non-cancelable dialogs get no negative button and ignore back and outside touches.
		if (isCancelable)
			builder.setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (actionOnNegative != null && actionOnNegative.equals("Exit") && AppHelper.this.activity != null)
						AppHelper.this.activity.finish();
				}
			});
		else
			builder.setCancelable(false);
		// Dismissal by back or an outside tap follows the negative button's rule, finishing the
		// host only for "Exit".
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				if (actionOnNegative != null && actionOnNegative.equals("Exit") && AppHelper.this.activity != null)
					AppHelper.this.activity.finish();
			}
		});

		builder.create().show();
	}

	/*
	 * ########### Settings ###########
	 */

	public void applyLanguage() {
		// "no" means keep the system language; any other code becomes the default locale and is
		// pushed into the application resources so later string lookups use it.
		String lang = prefs.getString(context.getString(R.string.spInterfaceLangauge), "no");
		if (!lang.equals("no")) {
			Locale locale = new Locale(lang);
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			context.getApplicationContext().getResources().updateConfiguration(config, null);
		}
	}

	/*
	 * ########### Facebook settings ###########
	 */

	private void loginFacebook(final MenuItem item) {
		// Opens the session with a login UI when none is open; once it opens, the callback enables
		// the item, logs the login and calls inviteFriends again, which now finds the open
		// session.
		Session session = Session.getActiveSession();
		if (session == null || !session.isOpened()) {
			Session.StatusCallback statusCallback = new Session.StatusCallback() {

				@Override
				public void call(Session session, SessionState state, Exception exception) {
					if (session != null && session.isOpened()) {
						if (item != null) {
							item.setEnabled(true);
							logEvent(MODE_ADVANCED, "Facebook", "Logedin");
						}

						inviteFriends(AppHelper.this.activity, item);
					}
				}
			};
			Session.openActiveSession(activity, true, statusCallback);
		}
	}

	public void logoutFacebook(MenuItem item) {
		// Closes any active session and always disables the item, so item must not be null.
		Session session = Session.getActiveSession();
		if (session != null) {
			session.close();
		}
		item.setEnabled(false);
	}

	public void inviteFriends(FragmentActivity activity, final MenuItem item) {
		// Shows the Facebook request dialog when a session is open, otherwise starts login, which
		// returns here once logged in.
		this.activity = activity;
		Session session = Session.getActiveSession();
		if (session != null && session.isOpened()) {
			Bundle params = new Bundle();
			params.putString("message", context.getString(R.string.facebookInvitetionMessage));
			WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(AppHelper.this.activity, Session.getActiveSession(), params)).setOnCompleteListener(
					new WebDialog.OnCompleteListener() {

						@Override
						public void onComplete(Bundle values, FacebookException error) {
							if (error != null) {
								if (error instanceof FacebookOperationCanceledException) {
									Toast.makeText(context, context.getString(R.string.facebookCanceld), Toast.LENGTH_SHORT).show();
									logEvent(MODE_ADVANCED, "Facebook", "Friend Invition - canceled");
								} else {
									Toast.makeText(context, context.getString(R.string.internetRequired), Toast.LENGTH_SHORT).show();
								}
							} else {
								if (values != null) {
									int numberOfRequests = 0;
									// Counts recipients by probing "to[0]", "to[1]" and so on
									// until a key is missing. Example: to[0] and to[1] give 2.
									for (int i = 0; values.containsKey("to[" + i + "]"); i++) {
										numberOfRequests++;
									}
									logEvent(MODE_ADVANCED, "Facebook", "Friend Invited", numberOfRequests);
								} else {
									logEvent(MODE_ADVANCED, "Facebook", "Friend Invition - canceled");
									Toast.makeText(context, context.getString(R.string.facebookCanceld), Toast.LENGTH_SHORT).show();
								}
							}
						}
					}).build();
			requestsDialog.show();
		} else {
			loginFacebook(item);
		}
	}

	/*
	 * ########### Special Dialogs ###########
	 */

	public void showOtherApps(FragmentActivity activity) {
		this.activity = activity;
		// Shown only when the stored or default flag allows it and the device is online; offline
		// shows the no-internet toast instead.
		if (prefs.getBoolean(this.activity.getString(R.string.spShowOtherApps), settings.showOtherApps) && checkInternet(true, false, null, null, null)) {
			WebDialog2 f = new WebDialog2(AppHelper.this, prefs.getString(this.activity.getString(R.string.spOtherAppsUrl), settings.otherAppsUrl), "", "",
					"Stop Ads Web Shown", 1, 4, 0);
			f.show(this.activity.getSupportFragmentManager(), "WebMessageDialogFragment");
		}
	}

	public void showRateDialog(FragmentActivity activity, boolean changeUrl) {
		this.activity = activity;
		// The rating dialog appears only when online; otherwise only the no-internet toast
		// appears.
		if (checkInternet(true, false, null, null, null)) {
			RateDialog dialog = new RateDialog(AppHelper.this, this.activity, settings);
			dialog.show(this.activity.getSupportFragmentManager(), "rate");
		}
	}

	public void setActivity(FragmentActivity activity) {
		// Null is ignored so an existing host is kept.
		if (activity != null)
			this.activity = activity;
	}
}
