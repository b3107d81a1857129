/*
 * Draws one category row with its name and its counts of total and unseen videos, and opens that
 * category's clip list when tapped. The caller supplies the unseen count. A tap resets it by
 * rewriting the category's seen-count field in the stored category string. It then hands a new
 * ClipsListFragment to the activity, which clears the back stack first.
 */
package mivilio.exclusive;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CategoryItemView extends LinearLayout implements View.OnClickListener{
	/**
	 * Total videos in the category; onClick writes this value back as the seen count.
	 */
	int videosCount = 0;

	MainScreenActivity activity;

	public CategoryItemView(MainScreenActivity activity, String name,
			String id, int previousVideosSeen, int videosCount){
		super(activity);
		this.videosCount = videosCount;
		this.activity = activity;

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View itemLayout = inflater.inflate(R.layout.category_item, null);
		itemLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		TextView nameView = (TextView) itemLayout.findViewById(R.id.tvCategory);
		nameView.setText(name);
		TextView tvNewVideos = (TextView)itemLayout.findViewById(R.id.tvCategoryDetails);

		// Any nonzero difference gives red, including a negative one where the seen count is above
		// the total. Only equal counts give green.
		if(videosCount - previousVideosSeen != 0)
			tvNewVideos.setBackgroundColor(Color.RED);
		else
			tvNewVideos.setBackgroundColor(Color.GREEN);

		// Fills the template so that "yy" becomes the total and "xx" the unseen count; 12 total
		// with 9 seen shows 12 and 3.
		tvNewVideos.setText(activity.getString(R.string.categoryDetails).replace("yy", "" + videosCount).replace("xx", "" + (videosCount - previousVideosSeen)));
		// When the textDirection string equals "5", the data row is rebuilt with the play_ar image
		// ahead of the name.
		if(this.activity.getString(R.string.textDirection).equals("5")){
			LinearLayout linearLayout = (LinearLayout)itemLayout.findViewById(R.id.llCategoryData);
			ImageView imageView = (ImageView) itemLayout.findViewById(R.id.ivSelect);
			imageView.setImageResource(R.drawable.play_ar);
			linearLayout.removeAllViews();
			linearLayout.addView(imageView);
			linearLayout.addView(nameView);
		}	
		// The tag carries the category id, and onClick reads it back from the clicked view.
		setTag(id);
		addView(itemLayout);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {		
		ClipsListFragment clipsList = new ClipsListFragment();
		clipsList.selectCategory((String) v.getTag());

		MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Category Requested", "Category ID -" + v.getTag());

		String categories = MainScreenActivity.adsManager.prefs.getString(activity.getString(R.string.spCategories), AppConfig.clipCatalog);
		String catId = (String) v.getTag();
		// Locates this category's record by its #id#…#eId# start marker; -1 means the stored
		// string holds no such record.
		int recordIndex = categories.indexOf("#id#" + catId + "#eId#");
		TextView tvNewVideos = (TextView)v.findViewById(R.id.tvCategoryDetails);
		tvNewVideos.setBackgroundColor(Color.GREEN);
		// mark all videos of this category as seen
		if(recordIndex != -1){
			// The record runs from its start marker to the #Eid#…#eEId# end marker. That end
			// marker is appended back so the replace below matches the whole record. The +5 covers
			// the five characters of "#eSC#". For example, #sC#2#eSC# with 5 videos becomes
			// #sC#5#eSC#.
			String current =  categories.substring(categories.indexOf("#id#" + catId + "#eId#"), categories.indexOf("#Eid#" + catId + "#eEId#"));
			current += "#Eid#" + catId + "#eEId#";
			String newValue = current.replace(current.substring(current.indexOf("#sC#"), current.indexOf("#eSC#") + 5), "#sC#" + videosCount  + "#eSC#");
			categories = categories.replace(current, newValue);
		}

		// A result of 10 characters or fewer is not saved; an exception event is logged instead.
		if(categories.length() > 10)
			MainScreenActivity.adsManager.editor.putString(activity.getString(R.string.spCategories), categories).commit();
		else
			MainScreenActivity.adsManager.logEvent(MainScreenActivity.adsManager.MODE_BASIC, "Exception", "from click");

		activity.showFragment(clipsList, -1);

	}
}
