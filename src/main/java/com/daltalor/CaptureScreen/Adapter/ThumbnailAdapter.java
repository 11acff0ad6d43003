/*
 * Shows a strip of capture thumbnails and keeps one selected index, which is drawn with a
 * highlight background. Taps and removals are reported to a ThumbnailListener. Images load through
 * Glide from the save directory, or from the public Pictures directory when the file is missing
 * there, with a different placeholder for each source. selectedPosition changes on taps, removeAt
 * and setSelectedPosition, but only setSelectedPosition redraws the rows.
 */
package com.daltalor.CaptureScreen.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.capturescreen688.R;
import com.bumptech.glide.Glide;
import com.daltalor.CaptureScreen.Utils.FileUtils;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {

    private Context context;
    private ArrayList<String> paths;
    private ThumbnailListener listener;
    int selectedPosition;
    /**
     * 10000 serves as the "no pending position" value. setPendingPosition stores a real position,
     * and the first bind of that position puts 10000 back.
     */
    int pendingPosition;

    public ThumbnailAdapter(Context context, ArrayList<String> paths, ThumbnailListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
        selectedPosition = 0;
        pendingPosition = 10000;
    }
    public int getSelectedPosition() {return selectedPosition;}
    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent,false);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        // Loading is the same on both branches. The pending branch differs only in resetting
        // pendingPosition once that position has been bound.
        if(pendingPosition == position){
            String path = paths.get(position);

            String filePath = FileUtils.getSaveDirectory() + "/" + path + ".jpg";

            if (FileUtils.fileExists(filePath))
                Glide.with(context)
                        .load(filePath)
                        .placeholder(R.drawable.bt_bat_dau)
                        .into(holder.thumbnail);
            else {
                filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + path + ".jpg";
                Glide.with(context)
                        .load(filePath)
                        .placeholder(R.drawable.ic_launcher512)
                        .into(holder.thumbnail);
            }
            pendingPosition = 10000;

        }else{

            String path = paths.get(position);
            String filePath = FileUtils.getSaveDirectory() + "/" + path + ".jpg";

            if (FileUtils.fileExists(filePath))
                Glide.with(context)
                        .load(filePath)
                        .placeholder(R.drawable.bt_bat_dau)
                        .into(holder.thumbnail);

            else {
                filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + path + ".jpg";
                Glide.with(context)
                        .load(filePath)
                        .placeholder(R.drawable.ic_launcher512)
                        .into(holder.thumbnail);
            }

        }

        // Every bind sets the background one way or the other, so a recycled cell does not keep
        // the highlight of another position.
        if(position == selectedPosition){
            holder.container.setBackgroundColor(Color.parseColor("#FFA000"));
        }else {
            holder.container.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        FrameLayout container;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.fr_container);

            thumbnail = itemView.findViewById(R.id.img_item);
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new index is stored before the listener runs, so getSelectedPosition
                    // already returns it inside onItemClick. Nothing is rebound here, so the
                    // highlight moves only on a later redraw.
                    selectedPosition = getAdapterPosition();
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
    public interface ThumbnailListener {
        void onItemRemoved(int position);
        void onItemClick(int position);
    }

    /**
     * Removes the name, then moves the selection to the previous item, or keeps 0 when the first
     * item was removed. Removing at 3 selects 2, and removing at 0 selects 0. The listener is told
     * afterwards, and this method does not notify the adapter itself.
     */
    public void removeAt(int position) {
        paths.remove(position);
        if(position == 0)
            selectedPosition = 0;
        else
            selectedPosition = position - 1;
        listener.onItemRemoved(position);
    }

    public void setPendingPosition(int position){
        pendingPosition = position;
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference only; no rows are rebound here.
     */
    public void setPaths(ArrayList<String> paths){
        this.paths = paths;
    }
}
