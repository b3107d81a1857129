/*
 * Shows a scrollable list of clips from the server, filtered by a spinner-chosen group, a
 * category, or a search string. setupViews sends a groups request, only when not searching, and a
 * full clip load. Both replies arrive in onDataBatch, which tells them apart by their request tag.
 * Clip loads come in three kinds: 0 for a full reload, 1 for newer clips on pull-down, 2 for older
 * clips. The kind travels as the first character of the tag. firstClipId and lastClipId track the
 * lowest and highest ids shown, and the two progress bars act as a lock against overlapping loads.
 */
package mivilio.exclusive;

import android.content.ContentValues;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import app.tools.DataCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClipsListFragment extends ProgressFragment implements
		View.OnTouchListener, AdapterView.OnItemSelectedListener, DataCallback {
	private LinearLayout clipsContainer;
	private View rootView;
	/**
	 * touchStartY 0 means no start point recorded yet. The clip id bounds use 0 for "nothing
	 * loaded". selectedGroupId 0 is the "all" spinner entry.
	 */
	int touchStartY = 0, lastClipId = 0, firstClipId = 0, selectedGroupId = 0;
	private Spinner groupSpinner;
	private OverScrollView scrollView;
	/**
	 * "0" means no category filter, and an empty search string means browsing rather than
	 * searching.
	 */
	private String categoryId = "0";
	private String searchString = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		MainScreenActivity.adsManager.applyLanguage();
		// A freshly inflated view starts with an empty list, so the id bounds must not carry over.
		lastClipId = 0;
		firstClipId = 0;
		rootView = inflater
				.inflate(R.layout.clips_list_fragment, container, false);
		// The tag passed here is the one onTagDismissed matches to call setupViews again.
		if (MainScreenActivity.adsManager.checkInternet(false, true,
				getActivity(), "ClipsListFragment.setupViews", this))
			setupViews();
		return rootView;
	}

	void setupViews() {
		scrollView = ((OverScrollView) rootView.findViewById(R.id.svClipsList));
		scrollView.setFragment(this);
		scrollView.setOnTouchListener(this);
		refreshProgress = (ProgressBar) rootView
				.findViewById(R.id.pbClipsRefresh);
		continueProgress = (ProgressBar) rootView
				.findViewById(R.id.pbClipsContinue);
		clipsContainer = (LinearLayout) rootView.findViewById(R.id.llClips);
		groupSpinner = ((Spinner) rootView.findViewById(R.id.sGroups));
		// Groups only apply when browsing, so the spinner is hidden during a search.
		if (searchString.equals("")) {
			loadGroups(categoryId);
			groupSpinner.setVisibility(View.VISIBLE);
		} else
			groupSpinner.setVisibility(View.GONE);
		loadClips(0);
	}

	/**
	 * Clears any search and refreshes groups only while attached. It neither resets
	 * selectedGroupId nor reloads clips itself.
	 */
	void selectCategory(String id) {
		searchString = "";
		categoryId = id;
		if (getActivity() != null)
			loadGroups(categoryId);
	}

	/**
	 * Only stores the value, which is used at the next setupViews or loadClips.
	 */
	void setSearchString(String nSearchString) {
		searchString = nSearchString;
	}

	void loadGroups(String categoryID) {
		ContentValues parameters = new ContentValues();
		parameters.put("request_type", "groups");
		parameters.put("database_password", "YOUR_DATABASE_PASSWORD");
		parameters.put(getActivity().getString(R.string.dbCategoryId),
				categoryID);

		MainScreenActivity.adsManager.sendRequest(
				AppConfig.serverUrl + "get_clips.php", parameters, this,
				"get groups list");
	}

	/**
	 * Builds parallel lists where index 0 is the "all" entry with id "0", so reply group i sits at
	 * index i+1. For example, 2 groups give 3 entries with ids "0", id0 and id1.
	 */
	void populateGroups(JSONArray groupsData) {
		MainScreenActivity.adsManager.applyLanguage();
		if (groupsData.length() == 0)
			groupSpinner.setVisibility(View.GONE);
		else {
			groupSpinner.setVisibility(View.VISIBLE);
			ArrayList<String> groupsNames = new ArrayList<String>();
			String[] groupsIds = new String[groupsData.length() + 1];
			groupsNames.add(getString(R.string.all));
			groupsIds[0] = "0";
			try {
				for (int i = 0; i < groupsData.length(); i++) {
					groupsNames.add(groupsData.getJSONObject(i).getString(
							getString(R.string.dbGroupName)));
					groupsIds[i + 1] = groupsData.getJSONObject(i).getString(
							getString(R.string.dbGroupId));
				}
				if (groupsData.length() > 1)
					groupSpinner.setVisibility(View.VISIBLE);
			} catch (JSONException e) {
				groupSpinner.setVisibility(View.GONE);
			}

			GroupSpinnerAdapter dataAdapter = new GroupSpinnerAdapter(getActivity(),
					groupsNames, groupsIds);
			groupSpinner.setAdapter(dataAdapter);
			// onItemSelected compares the chosen row's tag with selectedGroupId. Reselecting the
			// current group, or "all" while it is 0, therefore sends no request.
			groupSpinner.setOnItemSelectedListener(this);
		}
	}

	@Override
	void loadClips(int refreshType) {
		// Nothing is sent while either progress bar is visible. onDataBatch hides both bars when a
		// clip reply arrives.
		if (MainScreenActivity.adsManager.checkInternet(false, true,
				getActivity(), "ClipsListFragment.loadClips", this)
				&& refreshProgress.getVisibility() != View.VISIBLE
				&& continueProgress.getVisibility() != View.VISIBLE) {
			switch (refreshType) {
			// Case 0 falls through to case 1, so both show the refresh bar.
			case 0:
				// Clear current clips from screen and refresh all data.
			case 1:
				// Add new clips to clips list on screen.
				refreshProgress.setVisibility(View.VISIBLE);
				break;
			case 2:
				// Load older clips and then add them to list on screen.
				continueProgress.setVisibility(View.VISIBLE);
				break;
			}
			ContentValues parameters = new ContentValues();
			if (searchString.equals(""))
				parameters.put("request_type", "clipList");
			else {
				parameters.put("request_type", "search");
				parameters.put("search_string", searchString);
			}
			parameters.put("database_password", "YOUR_DATABASE_PASSWORD");
			// Type 1 sends the highest id shown. Type 2 sends the lowest id shown together with
			// the fixed text "9999999999".
			if (refreshType == 1) {
				parameters.put(getString(R.string.dbLastClipID),
						lastClipId + "");
				parameters.put(getString(R.string.dbFirstClipID), "0");
			} else if (refreshType == 2) {
				parameters.put(getString(R.string.dbLastClipID),
						"9999999999");
				parameters
						.put(getString(R.string.dbFirstClipID), firstClipId
								+ "");
			} else {
				// Any other type zeroes both bounds, so they are rebuilt only from the reply.
				lastClipId = firstClipId = 0;
				parameters.put(getString(R.string.dbLastClipID), "0");
				parameters.put(getString(R.string.dbFirstClipID), "0");
			}
			// A chosen group takes priority. The category is sent only when no group is chosen and
			// it is not "0".
			if (selectedGroupId != 0)
				parameters.put(getString(R.string.dbVideoGroupId),
						selectedGroupId + "");
			else {
				if (!categoryId.equals("0"))
					parameters.put(getString(R.string.dbCategoryId), categoryId
							+ "");
			}
			// The tag starts with the refresh type. onDataBatch reads only its first character,
			// which works because the types are single digits.
			MainScreenActivity.adsManager.sendRequest(
					AppConfig.serverUrl + "get_clips.php", parameters, this,
					refreshType + " get clips");
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = MotionEventCompat.getActionMasked(event);
		// Pulling down while scrolled to the top loads newer clips.
		if (scrollView.scrollState == 0) {
			if (touchStartY == 0)
				touchStartY = (int) event.getY();
			else {
				if ((refreshProgress.getVisibility() == View.GONE)
						&& touchStartY + 100 < event.getY()) {
					loadClips(1);
					touchStartY = 0;
				}
			}
		} else
			touchStartY = 0;
		switch (action) {
		case MotionEvent.ACTION_UP:
			// Lifting the finger forgets the start point, so each pull gesture is measured on its
			// own.
			touchStartY = 0;
		}
		// Returning false leaves the event for the scroll view to handle as usual.
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
		this.getResources().getDimension(R.dimen.screen_size);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		((TextView) parent.getChildAt(0)).setTextColor(Color.BLUE);
		// The tag is the group id string set by GroupSpinnerAdapter.getView, parsed as an int.
		if (selectedGroupId != Integer.parseInt((String) view.getTag())) {
			MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Groups Spenner",
					"Group ID - " + view.getTag());
			selectedGroupId = Integer.parseInt((String) view.getTag());
			loadClips(0);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onData(JSONArray data) {
	}

	@Override
	public void onDataBatch(JSONArray dataBatch, String tag, int responseCode) {
		// Replies that arrive after detaching, or while the activity is finishing, are dropped.
		if (getActivity() != null && !getActivity().isFinishing()) {
			if (responseCode == HttpURLConnection.HTTP_OK && dataBatch != null) {
				if (tag.equals("get groups list"))
					populateGroups(dataBatch);
				if (tag.endsWith("get clips")) {
					int refreshType = Integer.parseInt(tag.substring(0, 1));
					// An empty reply clears the list and shows a message only for a full reload.
					// Incremental loads just hide the bars.
					if (dataBatch.length() == 0) {
						if (refreshType == 0) {
							MainScreenActivity.adsManager.showMessage(
									getActivity(), getString(R.string.error),
									getString(R.string.noVideos), false);
							clipsContainer.removeAllViews();
						}
						refreshProgress.setVisibility(View.GONE);
						continueProgress.setVisibility(View.GONE);
					} else if (dataBatch.length() == 0 && refreshType == 0) {
						MainScreenActivity.adsManager.showMessage(
								getActivity(), getString(R.string.error),
								getString(R.string.errorMessage), true);
					} else {
						// Each clip raises or lowers the bounds. Starting from 0/0, ids 50 then 48
						// give firstClipId 48 and lastClipId 50.
						if (refreshType == 0)
							clipsContainer.removeAllViews();
						try {
							for (int i = 0; i < dataBatch.length(); i++) {
								JSONObject currentObject = dataBatch
										.getJSONObject(i);
								ClipView clipView = new ClipView(dataBatch
										.getJSONObject(i), getActivity());
								// Only the last view in the batch gets bottom padding.
								if (i == (dataBatch.length() - 1))
									clipView.setPadding(0, 0, 0, 10);
								int currentClipId = Integer
										.parseInt(currentObject
												.getString(getString(R.string.dbClipId)));
								if (currentClipId < firstClipId || firstClipId == 0)
									firstClipId = currentClipId;
								if (currentClipId > lastClipId || lastClipId == 0)
									lastClipId = currentClipId;
								// Newer clips are inserted at index i, so the batch keeps its
								// order above the clips already shown. Other types append at the
								// end.
								if (refreshType != 1)
									clipsContainer.addView(clipView);
								else
									clipsContainer.addView(clipView, i);
							}
							refreshProgress.setVisibility(View.GONE);
							continueProgress.setVisibility(View.GONE);
						} catch (JSONException e) {
						}
					}
				}
			} else {
				// A failed clip request also hides its progress bars.
				if (tag.endsWith("get clips")) {
					refreshProgress.setVisibility(View.GONE);
					continueProgress.setVisibility(View.GONE);
				}
				if ((responseCode == 710 || responseCode == 702))
					MainScreenActivity.adsManager.showMessage(getActivity(),
							getString(R.string.error),
							getString(R.string.errorMessage), true);
				else
					MainScreenActivity.adsManager.showMessage(getActivity(),
							getString(R.string.error),
							getString(R.string.errorMessage), true);
			}
		}
	}

	@Override
	public void onTagDismissed(String tag) {
		// Retries the step named by the tag: the full view setup, or a full reload.
		if (getActivity() != null && !getActivity().isFinishing()) {
			if (tag.equals("ClipsListFragment.setupViews"))
				setupViews();
			else if (tag.equals("ClipsListFragment.loadClips"))
				loadClips(0);
		}
	}
}
