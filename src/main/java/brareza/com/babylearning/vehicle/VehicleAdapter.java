/*
 * Feeds a GridView with one image per learning item, taken from each item's smallImageRes. Cell
 * views are recycled through a ViewHolder kept in the view's tag, so findViewById runs only when a
 * new cell is inflated.
 */
package brareza.com.babylearning.vehicle;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import brareza.com.babylearning.R;
import brareza.com.babylearning.items.LearningItem;

/**
 * Grid adapter showing the small image of each item.
 */
public class VehicleAdapter extends BaseAdapter {


	private ArrayList<LearningItem> items;
	Fragment                        fragment;
	LayoutInflater           inflater;
	private Context          context;

	public VehicleAdapter(Context context, ArrayList<LearningItem> catalog, Fragment fragment) {
		this.context = context;
		this.fragment = fragment;
		this.items = catalog;

		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list and an empty list both report zero cells, so getView is never asked for a
		// position.
		return (items!=null && items.size()>0) ? items.size():0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so an item click's position and id are equal.
		return position;
	}

	class ViewHolder {
		private ImageView image;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder holder = null;

		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.inr_vehicle_adapter, null);
			holder.image = (ImageView) view.findViewById(R.id.inrVehicleImg);
			view.setTag(holder);
		}
		else {
			// A recycled view already carries its holder from the inflate branch, so only the
			// image needs resetting below.
			holder = (ViewHolder) view.getTag();
		}

		holder.image.setImageResource(items.get(position).smallImageRes);
		return view;

	}

}
