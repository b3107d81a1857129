package app.tools;

import android.content.Context;

/**
 * Process-level setup, run once from the Application before any activity or receiver: opens the
 * shared preferences and applies the stored interface language, as every AppHelper does.
 */
public class AppInitializer extends AppHelper {

	public AppInitializer(Context context, AppSettings settings) {
		super(context, settings, false, false, false);
	}
}
