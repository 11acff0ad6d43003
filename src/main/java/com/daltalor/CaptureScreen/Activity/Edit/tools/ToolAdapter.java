/*
 * Fills a RecyclerView with a fixed set of editing tools, each shown as a label and an icon, and
 * reports which tool the user tapped. The constructor builds the item list once from string and
 * drawable resources. onBindViewHolder copies an item's label and icon into a recycled row. Each
 * row's click handler looks up the item at its current position and passes that item's ToolType to
 * the ToolClickListener given at construction.
 */
package com.daltalor.CaptureScreen.Activity.Edit.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.capturescreen688.R;

import java.util.ArrayList;
import java.util.List;

public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ToolViewHolder>{

    private List<ToolItem> items = new ArrayList<>();
    private ToolClickListener listener;
    Context context;

    /**
     * Labels are resolved through the given context here, so they follow the locale active at
     * construction. The order of the adds below is the on-screen order, so position 0 is SHAPE and
     * position 5 is STICKER.
     */
    public ToolAdapter(Context context, ToolClickListener listener) {
        this.listener = listener;

        items.add(new ToolItem(context.getString(R.string.shapeName), R.drawable.ic_oval, ToolType.SHAPE));
        items.add(new ToolItem(context.getString(R.string.textName), R.drawable.ic_text, ToolType.TEXT));
        items.add(new ToolItem(context.getString(R.string.eraserName), R.drawable.ic_eraser, ToolType.ERASER));
        items.add(new ToolItem(context.getString(R.string.filterName), R.drawable.ic_photo_filter, ToolType.FILTER));
        items.add(new ToolItem(context.getString(R.string.emojiName), R.drawable.ic_insert_emoticon, ToolType.EMOJI));
        items.add(new ToolItem(context.getString(R.string.stickerName), R.drawable.ic_sticker, ToolType.STICKER));
    }
    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_row_editing_tools, viewGroup, false);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ToolViewHolder viewHolder, int position) {
        ToolAdapter.ToolItem item = items.get(position);
        viewHolder.label.setText(item.label); // tên
        viewHolder.icon.setImageResource(item.iconRes); // icon
    }


    /**
     * Called with the tapped row's tool type, not its position.
     */
    public interface ToolClickListener {
        void onToolSelected(ToolType toolType);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ToolItem {
        public String label;
        public int iconRes;
        public ToolType type;

        public ToolItem(String label, int iconRes, ToolType type) {
            this.label = label;
            this.iconRes = iconRes;
            this.type = type;
        }
    }
    public class ToolViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public ToolViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's place in the current layout. It indexes
                    // straight into items because the list is only filled in the constructor.
                    listener.onToolSelected(items.get(getLayoutPosition()).type);
                }
            });
            icon = itemView.findViewById(R.id.imgToolIcon);
            label = itemView.findViewById(R.id.txtTool);
        }
    }
}
