/*
 * Feeds a ViewPager one page per saved capture name. Each page is inflated fresh and filled by
 * Glide from the save directory or, when the file is not there, from the public Pictures
 * directory.
 */
package com.daltalor.CaptureScreen.Adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.capturescreen688.R;
import com.bumptech.glide.Glide;
import com.daltalor.CaptureScreen.Utils.FileUtils;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> paths;

    public ImagePagerAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page View itself as its key, so a page matches only the
        // exact view created for it.
        return (view == object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pairs with the addView call in instantiateItem. The pager calls this for the pages it
        // drops, so only the pages it keeps exist as views.
        container.removeView((View)object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_viewpager, container, false);

        ImageView imageView = view.findViewById(R.id.img_viewpager);
        String path = paths.get(position);
        // Looks for the save directory's "<name>.jpg" first and uses the Pictures directory only
        // when that file is missing.
        String filePath = FileUtils.getSaveDirectory()+"/"+path+".jpg";

        if(FileUtils.fileExists(filePath))
            Glide.with(context)
                    .load(filePath)
                    .placeholder(R.drawable.ic_launcher512)
                    .into(imageView);
        else {
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()+"/"+path+".jpg";
            Glide.with(context)
                    .load(filePath)
                    .placeholder(R.drawable.ic_launcher512)
                    .into(imageView);
        }

        container.addView(view);

        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The object here is a page View, which never equals any String in paths, so this returns
        // POSITION_NONE. Each notifyDataSetChanged therefore makes the pager rebuild every page it
        // holds, which picks up removed or changed names.
        if(paths.contains(object)){
            return paths.indexOf(object);
        }
        else {
            return POSITION_NONE;
        }
    }
    /**
     * The position is not used; all pages are refreshed through getItemPosition.
     */
    public void refresh(int position){
        notifyDataSetChanged();

    }
}
