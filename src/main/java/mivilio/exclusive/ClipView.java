/*
 * Shows one clip from a JSON object: its title, description and date added. The title color
 * depends on whether the clip's id is in the stored list of viewed clips. Tapping the title or the
 * thumbnail opens the clip URL with an ACTION_VIEW intent, marks the clip as viewed and requests
 * an in-app full-screen ad. A missing JSON field ends setup at that point and is logged.
 */
package mivilio.exclusive;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class ClipView extends LinearLayout implements View.OnClickListener{
	
	int clipId;
	JSONObject clipJson;
	/**
	 * Null when the URL field is missing; onClick then opens nothing but still requests the ad.
	 */
	String clipUrl;
	TextView titleView;
	private FragmentActivity activity;
	
	public ClipView(JSONObject clipJson, FragmentActivity activity){
		super(activity);
		this.clipJson = clipJson;
		this.activity = activity;
		try {
			clipUrl = clipJson.getString(this.activity.getString(R.string.dbClipUrl));
			clipId = clipJson.getInt(this.activity.getString(R.string.dbClipId));
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.clip_layout, null);
			layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			addView(layout);
			
			titleView = (TextView) findViewById(R.id.tvClipTitle);
			titleView.setText(clipJson.getString(this.activity.getString(R.string.dbClipTitle)));
			titleView.setOnClickListener(this);
			// Viewed ids are kept in one string, each wrapped in # marks such as "#12#". Because
			// of this, contains matches whole ids only: "#2#" is not found in "#12#".
			String viewedClips = MainScreenActivity.adsManager.prefs.getString(this.activity.getString(R.string.spEvalutedClips), "");
			if(viewedClips.contains("#" + clipJson.getString(this.activity.getString(R.string.dbClipId)) + "#"))
				titleView.setTextColor(this.activity.getResources().getColor(R.color.vLink));
			else
				titleView.setTextColor(this.activity.getResources().getColor(R.color.com_facebook_blue));
			
			TextView description = (TextView) findViewById(R.id.tvClipDescription);
			description.setText(clipJson.getString(this.activity.getString(R.string.dbClipDescription)));
			
			TextView dateAdded = (TextView) findViewById(R.id.tvDateAdded);
			// The template's "xx" is replaced with the date text exactly as received in the JSON.
			dateAdded.setText(this.activity.getString(R.string.addedOn).replace("xx", clipJson.getString(this.activity.getString(R.string.dbDateAdded))));
			dateAdded.setTextColor(this.activity.getResources().getColor(R.color.com_facebook_blue));
			
			ImageView thumbnail = (ImageView) layout.findViewById(R.id.ivThumbnail);
			thumbnail.setOnClickListener(this);
			// When the textDirection string equals "3", the data column is placed ahead of the
			// image column.
			if(this.activity.getString(R.string.textDirection).equals("3")){
				LinearLayout clipAll = (LinearLayout)layout.findViewById(R.id.llClipAll);
				LinearLayout clipImage = (LinearLayout)layout.findViewById(R.id.llClipImage);
				LinearLayout clipData = (LinearLayout)layout.findViewById(R.id.llClipData);
				clipAll.removeAllViews();
				clipAll.addView(clipData);
				clipAll.addView(clipImage);
			}	
		} catch (JSONException e) {
			MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Clip Layout - Exception", e.toString());
		}
	}

	@Override
	public void onClick(View v) {
		if(clipUrl != null){			
			// The title is colored as viewed before the launch, so the color changes even if
			// startActivity throws. The id is stored only after a successful start.
			titleView.setTextColor(this.activity.getResources().getColor(R.color.vLink));
			try{
				this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clipUrl)));
				MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Video Reqested",
						"Video Reqested - id= " + clipId + " name = " + titleView.getText().toString());
				// Appends "#id#" on every open, so a clip opened twice appears twice; this does
				// not affect the contains check in the constructor.
				MainScreenActivity.adsManager.editor.putString(this.activity.getString(R.string.spEvalutedClips), 
						MainScreenActivity.adsManager.prefs.getString(this.activity.getString(R.string.spEvalutedClips), "") + "#" + clipId + "#").commit();
			}catch (Exception e) {
				MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Video Reqested", "Excpetion Stating Video - " + clipUrl + " - " +  e.toString());
			}
		}
		// Runs on every tap, whether or not a clip was opened.
		MainScreenActivity.interstitialAds.showFullScreenAd(MainScreenActivity.interstitialAds.typeInAppFunctional, false);
	}
}
