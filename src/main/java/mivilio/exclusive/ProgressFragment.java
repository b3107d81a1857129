/*
 * Base fragment holding the two progress bars, with a loadClips that does nothing until a subclass
 * overrides it.
 */
package mivilio.exclusive;

import android.support.v4.app.Fragment;
import android.widget.ProgressBar;

public class ProgressFragment extends Fragment {
	ProgressBar refreshProgress, continueProgress;

	void loadClips(int i) {}
}
