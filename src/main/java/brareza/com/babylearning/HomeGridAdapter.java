/*
 * Feeds the home grid one cell per learning item, showing the item's name and image resource.
 * Cells are recycled: a new cell is inflated only when the grid passes in no old view. The
 * ViewHolder kept in each cell's tag avoids looking up the two child views again.
 */
package brareza.com.babylearning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import brareza.com.babylearning.items.LearningItem;

public class HomeGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<LearningItem> items;
    LayoutInflater inflater;

    public HomeGridAdapter(Context con, ArrayList<LearningItem> media) {
        context = con;
        items = media;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero cells instead of failing.
        if (items != null && items.size() > 0) return items.size();
        else return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    class ViewHolder {
        private TextView titleView;
        private ImageView iconView;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            // Inflating without a parent drops the layout root's own layout params, so the grid
            // supplies its own.
            view = inflater.inflate(R.layout.inr_home, null);
            holder.titleView = view.findViewById(R.id.headName);
            holder.iconView = view.findViewById(R.id.homeIv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Text and image are set on every call, recycled or not, so a reused cell never keeps the
        // previous item's values.
        holder.titleView.setText(items.get(position).name);
        holder.iconView.setImageResource(items.get(position).imageRes);
        return view;

    }
}
