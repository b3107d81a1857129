/*
 * Settings screen with a language spinner and an analytics checkbox, both backed by preferences
 * held in MainScreenActivity.adsManager. setupViews loads the stored values into the controls
 * before attaching listeners. A language change stores the new code, reapplies the language and
 * swaps in a new SettingsFragment through the activity. The checkbox stores its state on every
 * change.
 */
package mivilio.exclusive;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

public class SettingsFragment extends Fragment implements AdapterView.OnItemSelectedListener,
		CompoundButton.OnCheckedChangeListener {
	private View rootView;
	private String selectedLanguage = "";
	MainScreenActivity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		MainScreenActivity.adsManager.applyLanguage();
		rootView = inflater
				.inflate(R.layout.settings_fragment, container, false);
		setupViews();
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The language is applied before super.onCreate and again in onCreateView, so the
		// resources this fragment loads use the stored language.
		MainScreenActivity.adsManager.applyLanguage();
		super.onCreate(savedInstanceState);
	}

	protected void setupViews() {
		activity = (MainScreenActivity) getActivity();
		Spinner languageSpinner = ((Spinner) rootView.findViewById(R.id.slanguages));
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.languages,
				R.layout.spinner_item);
		languageSpinner.setAdapter(adapter);
		// With no stored choice the default "no" maps to position 0.
		selectedLanguage = MainScreenActivity.adsManager.prefs.getString(
				getString(R.string.spInterfaceLangauge), "no");
		languageSpinner.setId(6666);
		// An unrecognised stored code leaves the spinner at its adapter's default position.
		if (selectedLanguage.equals("no"))
			languageSpinner.setSelection(0);
		else if (selectedLanguage.equals("en"))
			languageSpinner.setSelection(1);
		else if (selectedLanguage.equals("ar"))
			languageSpinner.setSelection(2);
		// onItemSelected acts only when the position differs from selectedLanguage. An initial
		// selection report for the stored language therefore neither rewrites nor rebuilds.
		languageSpinner.setOnItemSelectedListener(this);
		CheckBox analyticsCheckBox = (CheckBox) rootView.findViewById(R.id.cbAnalytics);
		// Stored true (also the default) sets the checkbox checked. Stored false leaves it as the
		// layout defines it.
		if (MainScreenActivity.adsManager.prefs.getBoolean(
				getString(R.string.spSendAnalytics), true))
			analyticsCheckBox.setChecked(true);
		analyticsCheckBox.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton view, boolean checked) {
		switch (view.getId()) {
		case R.id.cbAnalytics:
			// The event is logged before false is saved and after true is saved, so the stored
			// flag is true at both log calls.
			if (!checked)
				MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Settings",
						"Analytics - Disabled");
			MainScreenActivity.adsManager.editor.putBoolean(
					getString(R.string.spSendAnalytics), checked).commit();
			if (checked)
				MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Settings",
						"Analytics - Enabled");
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		((TextView) parent.getChildAt(0)).setTextColor(Color.BLUE);
		// Positions follow R.array.languages: 0 "no", 1 "en", 2 "ar". A change saves the value,
		// calls applyLanguage and shows a new SettingsFragment so the screen is rebuilt.
		switch (position) {
		case 0:
			if (!selectedLanguage.equals("no")) {
				MainScreenActivity.adsManager.editor.putString(
						getString(R.string.spInterfaceLangauge), "no").commit();
				selectedLanguage = "no";
				MainScreenActivity.adsManager.applyLanguage();
				activity.showFragment(new SettingsFragment(), -1);
			}
			break;
		case 1:
			if (!selectedLanguage.equals("en")) {
				MainScreenActivity.adsManager.editor.putString(
						getString(R.string.spInterfaceLangauge), "en").commit();
				selectedLanguage = "en";
				MainScreenActivity.adsManager.applyLanguage();
				activity.showFragment(new SettingsFragment(), -1);
			}
			break;
		case 2:
			if (!selectedLanguage.equals("ar")) {
				MainScreenActivity.adsManager.editor.putString(
						getString(R.string.spInterfaceLangauge), "ar").commit();
				selectedLanguage = "ar";
				MainScreenActivity.adsManager.applyLanguage();
				activity.showFragment(new SettingsFragment(), -1);
			}
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
