/*
 * Inflates the video background layout without attaching it to the container, and holds no state.
 */
package mivilio.exclusive;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class VideoBackgroundFragment extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	    return inflater.inflate(R.layout.video_background_fragment, container, false);
	}
}
