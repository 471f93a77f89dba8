/*
 * Turns a list of strings into cells, each showing one string in a HindiTextView. A ViewHolder
 * stored as the view's tag lets a recycled cell skip inflating and the view lookup, so only its
 * text changes per position.
 */
package brareza.com.babylearning.anaram;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import brareza.com.babylearning.R;
import brareza.com.babylearning.view.HindiTextView;

public class AnaramAdapter extends BaseAdapter {
    private ArrayList<String> items;
    LayoutInflater inflater;
    private Context context;

    public AnaramAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        int size = 0;
        // A null or empty list yields zero cells instead of failing.
        if (this.items != null && this.items.size() > 0) {
            size = this.items.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        // New cells inflate the layout and cache their text view in the tag; recycled cells take
        // the cached holder back from convertView.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.inr_anaram_adapter, null);
            holder.textView = (HindiTextView) view.findViewById(R.id.inrAnaramTv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position));
        return view;
    }

    class ViewHolder {
        private HindiTextView textView;
    }

}
