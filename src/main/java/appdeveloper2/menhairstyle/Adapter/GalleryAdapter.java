/*
 * Backs a grid of saved pictures. Each entry in images is a file path, and getView has Glide load
 * that file into a square-cropped ImageView.
 */
package appdeveloper2.menhairstyle.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * One square cell per saved image path; the item id is the position.
 */
public class GalleryAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> images;

    public GalleryAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        // A recycled cell is reused as it is; scale type and height are only set when a new view
        // is created.
        ImageView image = (ImageView) view;
        if (image == null) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The 160 dp row height is converted to pixels, for example density 2.0 gives 320 px;
            // the width fills the column.
            int size = (int) (160 * context.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        // load runs on every bind, recycled or not, so a reused cell shows the path at its new
        // index.
        Glide.with(context).load(new File(images.get(index))).into(image);
        return image;
    }
}
