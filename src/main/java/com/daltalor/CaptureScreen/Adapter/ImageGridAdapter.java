/*
 * Shows saved captures, identified by file name without extension. They appear as a grid of
 * thumbnails or, when detailed is set, as rows with a title and a subtitle built from parts of the
 * name. Each bind loads the image with Glide from the FileUtils save directory, falling back to
 * the public Pictures directory. It then colors the row by whether its name is in selectedPaths.
 * Taps and long taps add names to selectedPaths and forward the position to the
 * ImageSelectionListener, and a long tap starts a selection only when none exists.
 */
package com.daltalor.CaptureScreen.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.capturescreen688.R;
import com.bumptech.glide.Glide;
import com.daltalor.CaptureScreen.Utils.FileUtils;

import java.util.ArrayList;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    private Context context;
    private ArrayList<String> paths;
    private ImageSelectionListener listener;
    /**
     * Holds file names, not positions, so a selection matches its item by name after paths is
     * replaced.
     */
    private ArrayList<String> selectedPaths;
    /**
     * While true, a tap adds the item to the selection; while false, a tap only reports the
     * position. The caller sets it through setSelectionMode, clearSelection resets it, and a long
     * tap does not set it.
     */
    private boolean selectionMode;
    /**
     * Fixed at construction. It picks the row layout here and decides which text fields
     * onBindViewHolder fills.
     */
    private boolean detailed;

    public ImageGridAdapter(Context context, ArrayList<String> paths,
                            ImageSelectionListener listener, boolean selectionMode, boolean detailed) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
        this.selectedPaths = new ArrayList<>();
        this.selectionMode = selectionMode;
        this.detailed = detailed;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(detailed)
            view = LayoutInflater.from(context).inflate(R.layout.item_image_linear, parent,false);
        else
            view = LayoutInflater.from(context).inflate(R.layout.item_images, parent,false);
        return new ImageViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        String filename = paths.get(position);

        // Names are stored without an extension, so ".jpg" is appended. For the name "x", the save
        // directory's "x.jpg" is tried first, and the Pictures directory is used only when that
        // file does not exist.
        String filePath = FileUtils.getSaveDirectory()+"/"+filename+".jpg";

        if(FileUtils.fileExists(filePath)){
            Glide.with(context)
                    .load(filePath)
                    .placeholder(R.drawable.ic_launcher512)
                    .into(holder.thumbnail);
        }else{
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()+"/"+filename+".jpg";
            Glide.with(context)
                    .load(filePath)
                    .placeholder(R.drawable.ic_launcher512)
                    .into(holder.thumbnail);
        }
        // The name must have at least 8 "_" parts for detailed rows and 5 for grid cells, or
        // indexing throws. For example, "a_b_c_d_e_f_g_h" gives "e - d - c | fh : gm : h" (detailed)
        // or "a - e - d - c" (grid).
        String[] separated = filename.split("_");
        Log.e(ImageGridAdapter.class.getName(), "onBindViewHolder: "+filename );
        if(detailed){
            // Detailed rows are titled by position, so the first row reads "IMG 0".
            holder.title.setText("IMG " + position);
            String des = separated[4]+" - "+separated[3]+" - "+separated[2]+" | "+separated[5]+"h : "+separated[6]+"m : "+separated[7] ;
            holder.subtitle.setText(des);
            holder.title.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
            holder.subtitle.setTextColor(ContextCompat.getColor(context,R.color.gray));
        }else{
            String des = separated[0]+" - "+separated[4]+" - "+separated[3]+" - "+separated[2] ;
            holder.title.setText(des);
        }
        // Every bind resets the background, and in detailed mode the text colors too, before the
        // selection check. A recycled holder may still carry the highlight of an item it showed
        // before.
        holder.container.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        for (String p : selectedPaths){
            if(p.equals(filename)){
                if(detailed) {
                    holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                    holder.subtitle.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                }
                holder.container.setBackgroundColor(context.getResources().getColor(R.color.MediumPurple));
            }
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Leaves selection mode, empties the selection and rebinds all rows so every highlight is
     * removed.
     */
    public void clearSelection(){
        selectionMode = false;
        selectedPaths.clear();
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * setPaths and replacePaths both swap in the new list and rebind every row. selectedPaths is
     * kept, so names that are still present stay highlighted.
     */
    public void setPaths(ArrayList<String> paths){
        this.paths = paths;
        notifyDataSetChanged();
    }
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail, checkmark;
        private TextView title;
        private TextView subtitle;
        boolean selected;
        private LinearLayout container;

        public ImageViewHolder(View itemView) {
            super(itemView);
            selected = false;
            container = itemView.findViewById(R.id.ln_container);
            thumbnail = itemView.findViewById(R.id.img_item2);
            title = itemView.findViewById(R.id.tv_item);
            subtitle = itemView.findViewById(R.id.tv_size);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectionMode){
                        for (String path : selectedPaths){
                            // Compares the stored names with the name at the holder's current
                            // adapter position. A match ends the scan with selected set to true.
                            if (path.equals(paths.get(getAdapterPosition()))){
                                selected = true;
                                break;
                            }
                            else
                                selected = false;
                        }
                        // Only a new name is added; the listener then hears of it and every row is
                        // rebound so the highlight appears. Tapping an already selected item
                        // changes nothing, since no branch removes a name.
                        if(!selected){
                            selectedPaths.add(paths.get(getAdapterPosition()));
                            listener.onItemClick(getAdapterPosition());
                            notifyDataSetChanged();
                        }
                    }
                    else
                        listener.onItemClick(getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long tap does nothing while selection mode is on or any item is selected.
                    // The empty branch just falls through to return true.
                    if(selectionMode || selectedPaths.size() != 0){

                    }
                    else {
                        listener.onItemLongClick(getAdapterPosition());
                        selectedPaths.add(paths.get(getAdapterPosition()));
                        notifyDataSetChanged();
                    }
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not fire after it.
                    return true;
                }
            });

        }
    }

    public void replacePaths(ArrayList<String> paths){
        this.paths = paths;
        notifyDataSetChanged();
    }

    public interface ImageSelectionListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }
}
