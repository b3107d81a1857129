/*
 * Lists categories from a delimited string kept in preferences and refreshes that string from the
 * server. loadCategories first draws the stored string, or the built-in catalog when nothing is
 * stored, and sends the request. The reply in onDataBatch then rebuilds the string: element 0
 * carries a links count and each later element carries one category. A known category keeps its
 * seen count. Submitting a search opens a clip list filtered by the query.
 */
package mivilio.exclusive;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tools.DataCallback;

public class CategoryListFragment extends Fragment implements SearchView.OnQueryTextListener, DataCallback{
	private LinearLayout categoryList;
	private View rootView; 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		rootView = inflater.inflate(R.layout.category_list_fragment, container, false);
		// Loads only when the check returns true. onTagDismissed matches this same tag string to
		// retry the load.
		if(MainScreenActivity.adsManager.checkInternet(false, true, getActivity(), "CategoryListFragment.loadCategories", this))
			loadCategories();
		
		return rootView;
	}

	void loadCategories(){	
		categoryList = (LinearLayout) rootView.findViewById(R.id.llCategoryList);
		
		ContentValues parameters = new ContentValues();
		parameters.put("request_type", "categories");
		parameters.put("database_password", "YOUR_DATABASE_PASSWORD");
		SearchView searchView = (SearchView)rootView.findViewById(R.id.svCategories);
		searchView.setOnQueryTextListener(this);
		// The reply is handled in onDataBatch, while showCategories below draws whatever is stored
		// at this point.
		MainScreenActivity.adsManager.sendRequest(AppConfig.serverUrl + "get_clips.php", parameters, this, "get categoty list");

		showCategories();
	}

	/**
	 * When a record lacks a marker or holds a count that is not a number, it is logged and
	 * skipped, and the loop goes on with the next record.
	 */
	void showCategories(){
		categoryList = (LinearLayout) rootView.findViewById(R.id.llCategoryList);
		// categories are stored as "---"-separated records with #id#, #n#, #c# and #sC# fields
		String categoryString = MainScreenActivity.adsManager.prefs.getString(getString(R.string.spCategories), AppConfig.clipCatalog);
		String[] categories = categoryString.split("---");
		// Clears the old rows so that a second call, such as the redraw after a server refresh,
		// does not duplicate them.
		categoryList.removeAllViews();
		String categoryID = "";
		String categoryName = "";
		String seenCategoryVideos = "";
		String categoryVideos = "";

		for(String category : categories){
			try{
				// Each field is the text between its start and end markers; for example, #c#12#eC#
				// gives "12".
				categoryID = category.substring(category.indexOf("#id#") + 4, category.indexOf("#eId#"));
				categoryName = category.substring(category.indexOf("#n#") + 3, category.indexOf("#eN#"));
				categoryVideos = category.substring(category.indexOf("#c#") + 3, category.indexOf("#eC#"));
				seenCategoryVideos = category.substring(category.indexOf("#sC#") + 4, category.indexOf("#eSC#"));

				CategoryItemView categoryView = new CategoryItemView((MainScreenActivity)getActivity(), categoryName, categoryID, Integer.parseInt(seenCategoryVideos), Integer.parseInt(categoryVideos));
				categoryList.addView(categoryView);
			}catch(Exception e){
				if(category != null)
					MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Exception", "categoryID = " + category + "categories = " + MainScreenActivity.adsManager.prefs.getString(getString(R.string.spCategories), AppConfig.clipCatalog));
				else
					MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Exception", "categoryID = null");
			}			
		}
	}

	@Override
	public void onData(JSONArray result) {
	}
	
	@Override
	public void onDataBatch(JSONArray result, String tag, int responseCode) {
		// Ignores replies that arrive after the activity is gone, replies with a non-200 code, and
		// empty arrays.
		if(getActivity() == null || getActivity().isFinishing() || responseCode != HttpURLConnection.HTTP_OK || 	result == null || result.length() <= 0)
			return;
		
		try {
			// Element 0 holds only the links count; categories start at index 1.
			int serverLinksCount = result.getJSONObject(0).getInt(getString(R.string.spLinksCount));
			int prefLinksCount = MainScreenActivity.adsManager.prefs.getInt(getString(R.string.spLinksCount), -1);
			// The first count seen is stored without a message. After that, only a rise is stored
			// and announced with the difference; 40 stored and 43 from the server shows 3.
			if(prefLinksCount == -1)
				MainScreenActivity.adsManager.editor.putInt(getString(R.string.spLinksCount), serverLinksCount).commit();
			else if(prefLinksCount < serverLinksCount){
				MainScreenActivity.adsManager.editor.putInt(getString(R.string.spLinksCount), serverLinksCount).commit();
				MainScreenActivity.adsManager.showMessage(getActivity(), getString(R.string.newLinks), (serverLinksCount - prefLinksCount) + " " + getString(R.string.newLinksMessage) + " " + getString(R.string.app_name), false);
			}
			
			// A reply holding only the count leaves the categories untouched.
			if(result.length() == 1)
				return;
			String categories = MainScreenActivity.adsManager.prefs.getString(getString(R.string.spCategories), AppConfig.clipCatalog);
			String idString = "";
			String newCategories = "";
			String current = "";
			// The new string holds only the categories in this reply, in reply order. A stored
			// category that is absent from the reply is dropped.
			for(int i = 1; i < result.length(); i++){
				JSONObject category = result.getJSONObject(i);
				String categoryId = category.getString(getString(R.string.dbCategoryId));
				int recordIndex = categories.indexOf("#id#" + categoryId + "#eId#");
				// A new category gets a fresh record with seen count 0, so all of its videos show
				// as unseen.
				if(recordIndex != -1){
					// A known category keeps its stored record and seen count, while its count and
					// name take the server values. The +4 covers the four-character end markers
					// #eC# and #eN#.
					idString =  categories.substring(categories.indexOf("#id#" + categoryId + "#eId#"), categories.indexOf("#Eid#" + categoryId + "#eEId#"));
					idString += "#Eid#" + categoryId + "#eEId#";
					current = idString.replace(idString.substring(idString.indexOf("#c#"), idString.indexOf("#eC#") + 4), "#c#" + category.getString(getString(R.string.dbCategoryCount)) + "#eC#");
					current = current.replace(current.substring(current.indexOf("#n#"), current.indexOf("#eN#") + 4), "#n#" + category.getString(getString(R.string.dbCategoryName)) + "#eN#");
				}
				else
					current = "#id#" + categoryId + "#eId#" +
							"#n#" + category.getString(getString(R.string.dbCategoryName)) + "#eN#" + 
							"#c#" + category.getString(getString(R.string.dbCategoryCount)) + "#eC#" + 
							"#sC#" + 0 + "#eSC#" + 
							"#Eid#" + categoryId + "#eEId#";

				// Joins records with "---" and puts no separator before the first record.
				if(!newCategories.equals(""))
					newCategories += "---";
				newCategories += current;	
			}				

			// Saves and redraws only when the result is longer than 10 characters; otherwise the
			// stored string stays as it was.
			if(newCategories.length() > 10){
				MainScreenActivity.adsManager.editor.putString(getString(R.string.spCategories), newCategories).commit();
				showCategories();
			}else
				MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Exception", "from get Data");
		} catch (JSONException e) {
			MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Exception", e.toString());
		}
	}
	
	@Override
	public void onTagDismissed(String tag) {
		if(getActivity() == null || getActivity().isFinishing())
			return;
		// Reruns the load only for the tag that was passed to checkInternet in onCreateView.
		if(tag.equals("CategoryListFragment.loadCategories"))
			loadCategories();
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Returning false lets the SearchView do its default action, so typing does not filter the
		// list.
		return false;
	}
	
	@Override
	public boolean onQueryTextSubmit(String query) {
		// Each submit logs the query, then opens a ClipsListFragment that uses it as the search
		// string. showFragment with -1 clears the back stack first.
		MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Search", query);
		ClipsListFragment search = new ClipsListFragment();
		search.setSearchString(query);
		((MainScreenActivity)getActivity()).showFragment(search, -1);
		return false;
	}
}
