package mivilio.exclusive;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/** Starts the backend stand-in, points the app at it and launches the app as Android does. */
class AppRunner {
	static final File DATA = new File(System.getProperty("stubs.data", "stubs/data"));
	static BackendServer server;
	static final List<Runnable> requests = new ArrayList<Runnable>();

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Set by a test that serves its own data files before launching. */
	static boolean ownData;

	/** Starts a backend built from the given data files and points the app at it. */
	static void serve(File clips, File settings) throws Exception {
		if (server != null)
			server.stop();
		server = new BackendServer(clips, settings);
		ownData = true;
		pointAtServer();
	}

	static void pointAtServer() {
		AppConfig.serverUrl = server.url();
		context().getSharedPreferences("Exclusive", Context.MODE_PRIVATE).edit()
				.putString(context().getString(R.string.spPhpURL), server.url() + "application_data.php").commit();
	}

	static ActivityController<MainScreenActivity> launch(Intent extras) throws Exception {
		if (!ownData)
			serve(new File(DATA, "clips.json"), new File(DATA, "settings.json"));
		pointAtServer();
		ownData = false;
		Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		if (extras != null)
			launch.putExtras(extras);
		@SuppressWarnings("unchecked")
		Class<MainScreenActivity> launcher = (Class<MainScreenActivity>) Class.forName(launch.getComponent().getClassName());
		holdRequests();
		GoogleAnalytics.getInstance(context()).trackers.clear();
		ActivityController<MainScreenActivity> controller = Robolectric.buildActivity(launcher, launch).setup();
		idle();
		return controller;
	}

	/** Runs the main looper, layout passes included. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Holds the app's background work until answer() runs it, so a test sees each step. */
	static void holdRequests() {
		requests.clear();
		ShadowPausedAsyncTask.overrideExecutor(requests::add);
	}

	/** Runs the held requests against the backend, and what their replies start, to the end. */
	static void answer() {
		idle();
		while (!requests.isEmpty()) {
			requests.remove(0).run();
			idle();
		}
	}

	/** The labels of the analytics hits that the app sent since it was launched. */
	static List<String> hits() {
		List<String> labels = new ArrayList<String>();
		for (Tracker tracker : GoogleAnalytics.getInstance(context()).trackers)
			for (Map<String, String> hit : tracker.hits)
				labels.add(hit.get("label"));
		return labels;
	}

	static String describeCategories(MainScreenActivity activity) {
		StringBuilder out = new StringBuilder();
		LinearLayout list = activity.findViewById(R.id.llCategoryList);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView details = row.findViewById(R.id.tvCategoryDetails);
			int colour = ((ColorDrawable) details.getBackground()).getColor();
			out.append(((TextView) row.findViewById(R.id.tvCategory)).getText()).append(" | ").append(details.getText())
					.append(colour == android.graphics.Color.RED ? " (red)" : " (green)").append('\n');
		}
		return out.toString();
	}
}
