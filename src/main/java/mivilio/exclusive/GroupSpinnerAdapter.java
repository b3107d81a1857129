/*
 * Array adapter that shows group names and tags each row view with the group id at the same
 * position. ClipsListFragment reads that tag back on selection. The ids array must be at least as
 * long as the names list.
 */
package mivilio.exclusive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class GroupSpinnerAdapter extends ArrayAdapter<String> {
	private String[] groupIds;

	public GroupSpinnerAdapter(Context context, ArrayList<String> groupsNames, String[] groupsIds) {
		super(context, R.layout.spinner_item, groupsNames);
		groupIds = groupsIds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.setTag(groupIds[position]);
		return view;
	}
}
