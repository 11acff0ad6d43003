/*
 * Lays out color swatches in a RecyclerView and reports the color the user taps. The colors come
 * either from a caller's list or from getDefaultColors, which resolves twelve color resources into
 * color ints. Each bound swatch gets a newly built rounded rectangle, filled with its color and
 * outlined with the border color. Clicks go to the ColorSelectedListener set through setListener,
 * and they are ignored while none is set.
 */
package com.daltalor.CaptureScreen.Adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.capturescreen688.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {

    private Context context;
    private List<Integer> colors;
    private ColorSelectedListener listener;
    private LayoutInflater inflater;

    /**
     * Uses the twelve-color default palette from getDefaultColors.
     */
    public ColorPickerAdapter(Context context) {
        this(context, getDefaultColors(context));
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept as given, not copied. onBindViewHolder, getItemCount and the click handler
     * all read it directly, so later changes the caller makes to it show up in later binds.
     */
    public ColorPickerAdapter(Context context, List<Integer> colors) {
        this.context = context;
        this.colors = colors;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The order here is the on-screen order of the swatches, so black is at position 5 and white
     * at position 9.
     */
    public static List<Integer> getDefaultColors(Context context) {
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(context, R.color.blue_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.brown_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.green_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.orange_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.red_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.colorBlack));
        colors.add(ContextCompat.getColor(context, R.color.red_orange_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.sky_blue_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.violet_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.White));
        colors.add(ContextCompat.getColor(context, R.color.yellow_color_picker));
        colors.add(ContextCompat.getColor(context, R.color.yellow_green_color_picker));
        return colors;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.list_item_color_picker, parent,false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        // A new drawable is built for each bind, so no two swatches share one mutable background.
        // The corner radius of 10 and the stroke width of 3 are in pixels, not dp.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setColor(colors.get(position));
        gradientDrawable.setStroke(3, ContextCompat.getColor(context, R.color.border_color_picker));
        holder.colorView.setBackground(gradientDrawable);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public interface ColorSelectedListener{
        void onColorSelected(Integer colorValue);
    }

    public void setListener(ColorSelectedListener colorSelectedListener){
        this.listener = colorSelectedListener;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public View colorView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_picker_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setListener is called, or after it is set to null, do
                    // nothing.
                    if (listener != null) {
                        // getAdapterPosition maps the tapped holder back to its index in colors,
                        // so the listener receives the color int itself rather than a position.
                        listener.onColorSelected(colors.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
