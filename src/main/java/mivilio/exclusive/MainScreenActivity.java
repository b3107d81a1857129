/*
 * Hosts the app's single screen, with a master pane for the category list. A detail pane is also
 * used when the screen_size dimension is above 4 and the layout provides one. onCreate creates the
 * static AdController and FullScreenAdManager that the list and clip views read through this
 * class, so these must exist before those views are used. Navigation goes through showFragment and
 * the back and home handlers, and each of them requests an interstitial ad. A Facebook
 * UiLifecycleHelper receives each lifecycle call.
 */
package mivilio.exclusive;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;

import org.json.JSONArray;

import app.ads.AdController;
import app.ads.BannerAdView;
import app.ads.FullScreenAdManager;
import app.tools.DataCallback;

public class MainScreenActivity extends AppCompatActivity implements DataCallback{
	private LinearLayout masterLayout, detailLayout;

	ClipsListFragment categoryRequest;
	/**
	 * Static and replaced on every onCreate; the fragments and views in this package read it
	 * directly.
	 */
	static AdController adsManager;
	private CategoryListFragment categoryListFragment;

	private UiLifecycleHelper facebookHelper;
	private MenuItem shareMenuItem;
	private int screenSize;

	static FullScreenAdManager interstitialAds;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Must be created before initViews, which passes it to the banner and the full-screen ad
		// manager, and before the category fragment reads it.
		adsManager = new AdController(this, new AppConfig(this), true, false, true);
		adsManager.applyLanguage();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen_activity);
		initViews();
		facebookHelper.onCreate(savedInstanceState);

		// replace is used instead of add, so the category list is the master pane's only fragment.
		getSupportFragmentManager().beginTransaction().replace(R.id.lLMaster, categoryListFragment).commit();
		// The video background fills the detail pane until showFragment places another fragment
		// there.
		if(screenSize > 4 && detailLayout != null){
			getSupportFragmentManager().beginTransaction().replace(R.id.lLDetail, new VideoBackgroundFragment()).commit();	
		}

		if(getIntent().hasExtra("fromNotification"))
			adsManager.logEvent(adsManager.MODE_BASIC, "Notification", "Application opend from Notification");
		adsManager.fetchSettings(null, this);	
	}

	private void initViews(){	
		categoryListFragment = new CategoryListFragment();
		categoryRequest = new ClipsListFragment();
		masterLayout = ((LinearLayout) findViewById(R.id.lLMaster));
		// The cast drops any fraction, so 4.9 becomes 4, which does not pass the "above 4" check
		// used here and in showFragment.
		screenSize = (int)getResources().getDimension(R.dimen.screen_size);
		if(screenSize > 4)
			detailLayout = ((LinearLayout) findViewById(R.id.lLDetail));
		// When the textDirection string equals "5" and the main layout exists, the panes are
		// reordered with the detail pane first.
		if(screenSize > 4 && getString(R.string.textDirection).equals("5")){
			LinearLayout mainLayout = (LinearLayout) findViewById(R.id.lLMain);
			if(mainLayout != null){
				mainLayout.removeAllViews();
				mainLayout.addView(detailLayout);
				mainLayout.addView(masterLayout);
			}
		}	
		((LinearLayout)findViewById(R.id.lLBannerAds)).addView(new BannerAdView(this, adsManager));
		interstitialAds = new FullScreenAdManager(this, adsManager, true, true);
		// A typeStart ad is requested each time the activity is created.
		interstitialAds.showFullScreenAd(interstitialAds.typeStart, false);

		// Only an opened session becomes the active one; onCreateOptionsMenu reads that session to
		// enable sharing.
		facebookHelper = new UiLifecycleHelper(this, new Session.StatusCallback() {
			@Override
			public void call(Session session, SessionState state, Exception exception) {
				if (session != null && session.isOpened()) {
					Session.setActiveSession(session);
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_screen, menu);
		
		// Items are addressed by position: index 1 is treated as share and index 2 as other apps,
		// so reordering the menu changes which items these lines affect.
		shareMenuItem = menu.getItem(1);
		Session session = Session.getActiveSession();
		if (session == null || !session.isOpened()) {
			shareMenuItem.setEnabled(false);
		}
		
		// With nothing stored, AppConfig.showOtherApps decides.
		if(!adsManager.prefs.getBoolean(getString(R.string.spShowOtherApps), new AppConfig(this).showOtherApps))
			menu.getItem(2).setVisible(false);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
		case android.R.id.home:
			// Home clears the whole back stack, which returns to the category list, and hides the
			// up arrow.
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			interstitialAds.showFullScreenAd(interstitialAds.typeInAppNavigation, false);
			break;
		case R.id.action_settings:
			showFragment(new SettingsFragment(), -1);
			break;
		case R.id.action_exit:
			// Exit only requests the typeEnd ad; this handler does not finish the activity itself.
			interstitialAds.showFullScreenAd(interstitialAds.typeEnd, false);
			break;
		case R.id.action_rate:
			adsManager.showRateDialog(MainScreenActivity.this, false);
			break;
		case R.id.action_other_Apps:
			adsManager.showOtherApps(MainScreenActivity.this);
			break;
		case R.id.action_logout_facebook:
			adsManager.logoutFacebook(item);
			break;
		case R.id.action_invite_friends:
			adsManager.inviteFriends(MainScreenActivity.this, shareMenuItem);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override
	public void onBackPressed(){
		// When the back stack holds 1 entry, the up arrow is hidden first. When it is 0, back never reaches super and
		// only the typeEnd ad request runs.
		if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		}
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			interstitialAds.showFullScreenAd(interstitialAds.typeInAppNavigation, false);
			super.onBackPressed();	
		}else{
			interstitialAds.showFullScreenAd(interstitialAds.typeEnd, false);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Every call makes a typeInAppNavigation ad request first. The fragment goes to the detail pane when there
	 * is one, otherwise to the master pane.
	 */
	public void showFragment(Fragment fragment, int index){
		interstitialAds.showFullScreenAd(interstitialAds.typeInAppNavigation, false);
		// A positive index pops that many entries, and -1 clears the whole stack. Any other value
		// below 1 pops nothing. For example, index 2 with three entries leaves one entry before
		// the new fragment is pushed.
		if(index != -1)
			for(int i = 0; i < index; i++)
				getSupportFragmentManager().popBackStack();
		else
			getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

		// The up arrow is shown because the new fragment is added to the back stack below.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if(screenSize > 4 && detailLayout != null)
			getSupportFragmentManager().beginTransaction().replace(R.id.lLDetail, fragment).addToBackStack("").commit();
		else
			getSupportFragmentManager().beginTransaction().replace(R.id.lLMaster, fragment).addToBackStack("").commit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		facebookHelper.onActivityResult(requestCode, resultCode, data);

		// A canceled result finishes the activity whatever the request code, including the codes
		// for Facebook requests.
		if(resultCode == Activity.RESULT_CANCELED)		
			finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		facebookHelper.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		facebookHelper.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();		
		facebookHelper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		facebookHelper.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		facebookHelper.onSaveInstanceState(outState);
	}

	@Override
	public void onData(JSONArray result) {
		// Every reply delivered to onData triggers a message check.
		adsManager.checkMessages(this, false);	
	}

	@Override
	public void onDataBatch(JSONArray result, String tag, int responseCode) {
	}

	@Override
	public void onTagDismissed(String tag) {
	}
}
