/*
 * Asks the ProgressFragment given to setFragment to load more clips when scrolling nears the
 * child's bottom. setFragment must be called before any scroll.
 */
package mivilio.exclusive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class OverScrollView extends ScrollView{
	private ProgressFragment fragment;
	/**
	 * 0 at the top, 1 mid-scroll, and 2 after a load starts or while continueProgress is visible.
	 * State 2 blocks further loads until the state changes.
	 */
	int scrollState = 0;

	public OverScrollView(Context context) {
		super(context);
	}

	public OverScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OverScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);       
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);             

		View view = getChildAt(0);
		view.refreshDrawableState();
		int bottom = view.getBottom();
		int currentBottom = getHeight() + getScrollY();
		// The remaining distance to the child's bottom. With bottom 2000, height 800, scroll 1150
		// and top 0, it is 50, which is below 100 and so loads.
		int diffBottom = (bottom - (currentBottom + view.getTop()));

		// near the bottom: load more clips once
		if(fragment.continueProgress.getVisibility() == View.VISIBLE){
			scrollState = 2;
		}else if(diffBottom < 100){
			if(scrollState != 2){
				scrollState = 2;
				fragment.loadClips(2);
			}
		}else if(getScrollY() == 0){
			scrollState = 0;
		}else{
			scrollState = 1;
		}
	}

	void setFragment(ProgressFragment fragment){
		this.fragment = fragment;
	}
}
