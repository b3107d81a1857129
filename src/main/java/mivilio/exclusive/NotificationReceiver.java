/*
 * Decides on each broadcast whether to post a daily notification about new links. It returns early
 * in three cases: notifications are turned off, one was already shown on this day of the month, or
 * the current hour is more than three hours from the stored usual hour. Otherwise it asks the
 * server for the links count. onDataBatch compares that count with the stored one. When the
 * server's count is higher, it posts a notification that opens MainScreenActivity and records
 * today's date.
 */
package mivilio.exclusive;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import java.net.HttpURLConnection;
import java.util.Calendar;

import org.json.JSONArray;

import app.ads.AdController;
import app.tools.AppSettings;
import app.tools.DataCallback;

public class NotificationReceiver extends BroadcastReceiver implements DataCallback{

	private AdController adsManager;
	/**
	 * Kept from onReceive so that onDataBatch can use it when the reply arrives.
	 */
	private Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;

		// Read directly here, because adsManager is created only after these checks pass.
		SharedPreferences preferences = context.getSharedPreferences(AppSettings.sharedKeyPrefix, Context.MODE_PRIVATE);  
		// Notifications are on unless the setting has been stored as false.
		if(!preferences.getBoolean(context.getString(R.string.spShowNotifications), true))
			return;

		Calendar calendar = Calendar.getInstance();
		// Only the day of the month is stored, which limits notifications to one per day. With
		// nothing stored, the default of 0 matches no day.
		if(calendar.get(Calendar.DATE) == preferences.getInt(context.getString(R.string.spLastNotificationShownDate), 0))
			return;

		// only notify within three hours of the user's usual hour
		int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		// Defaults to 19, so with no stored hour the hours 16 through 22 pass. The difference is
		// plain subtraction, so 23 and 1 count as 22 apart.
		float hourDiff = preferences.getFloat(context.getString(R.string.spUseHour), 19) - currentHour;
		if(hourDiff < 0)
			hourDiff *= -1;
		if(hourDiff > 3)
			return;

		adsManager = new AdController(context, new AppConfig(context), false, false, false);	
		ContentValues parameters = new ContentValues();
		parameters.put("request_type", "video_count");
		parameters.put("database_password", "YOUR_DATABASE_PASSWORD");
		adsManager.sendRequest(AppConfig.serverUrl + "get_clips.php", parameters, this, "get categoty list");
	}

	private void showNotification(Context context, int newLinks){
		Calendar calendar = Calendar.getInstance();
		// Recording the day first makes any later broadcast on the same day return early.
		adsManager.editor.putInt(context.getString(R.string.spLastNotificationShownDate), calendar.get(Calendar.DATE)).commit();

		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)   
		.setSmallIcon(R.drawable.icon)
		.setContentTitle(context.getString(R.string.app_name))
		.setSound(soundUri)
		.setAutoCancel(true)
		.setContentText(context.getString(R.string.newLinksNotification).replace("xx", newLinks + ""));
		builder.setOngoing(false);

		Intent notificationIntent = new Intent(context, MainScreenActivity.class);
		// The extra makes MainScreenActivity log that it was opened from the notification.
		notificationIntent.putExtra("fromNotification", true);
		PendingIntent intent = PendingIntent.getActivity(context, 1, notificationIntent, 0);		
		builder.setContentIntent(intent);		

		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The id is fixed at 1, so a new notification replaces an earlier one that is still shown.
		manager.notify(1, builder.build());

	}	

	@Override
	public void onData(JSONArray result) {
	}

	@Override
	public void onDataBatch(JSONArray result, String tag, int responseCode) {
		// Ignores replies with a non-200 code and empty arrays.
		if(responseCode != HttpURLConnection.HTTP_OK || result == null || result.length() <= 0)
			return;

		try {
			int serverLinksCount = result.getJSONObject(0).getInt(context.getString(R.string.spLinksCount));
			// This receiver never writes the stored count. With nothing stored, the default of 0
			// announces every link, so a server count of 10 announces 10.
			int prefLinksCount = adsManager.prefs.getInt(context.getString(R.string.spLinksCount), 0);
			if(prefLinksCount < serverLinksCount)
				showNotification(context, serverLinksCount - prefLinksCount); 
		} catch (Exception e) {
			// Any parse or lookup failure ends without a notification.
			return;
		}
	}

	@Override
	public void onTagDismissed(String tag) {
	}
}
