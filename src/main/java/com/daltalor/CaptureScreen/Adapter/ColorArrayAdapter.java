/*
 * Shows a list of strings in item_color rows and marks the row at selectedIndex with a visible
 * tick icon.
 */
package com.daltalor.CaptureScreen.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.capturescreen688.R;

import java.util.List;

public class ColorArrayAdapter extends ArrayAdapter<String> {
    private Context context;
    private int selectedIndex;
    private List<String> items;

    public ColorArrayAdapter(Context context, int resource, List<String> objects, int selectedIndex) {
        super(context, resource, objects);
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.items = objects;
    }

    /**
     * An index outside 0..size-1, such as -1, matches no row, so no tick is shown.
     */
    private boolean isSelected(int position) {
        return position == selectedIndex;
    }

    /**
     * Only stores the index, so rows already on screen keep their old tick until the list redraws
     * them.
     */
    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        // Reuses the recycled row when the list offers one and inflates a new row only otherwise.
        if(convertView==null)
            view = inflater.inflate(R.layout.item_color,null);
        else
            view = convertView;



        ImageView icon =  view.findViewById(R.id.tick_icon);
        TextView textView =  view.findViewById(R.id.text1);
        textView.setText(items.get(position));
        if (isSelected(position)) {
            icon.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set on every bind because a reused row may still show the tick from
            // its earlier position. INVISIBLE keeps the tick's space in the row.
            icon.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
