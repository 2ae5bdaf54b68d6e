/*
 * Lists each sticker view on the canvas as a thumbnail of its current bitmap and draws a border
 * around the row at the selected index. Callers choose that row with setPos. Because setPos does
 * not notify, the list has to be redrawn, for example through notifyDataSetChanged, before the
 * change shows.
 */
package appdeveloper2.menhairstyle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import appdeveloper2.menhairstyle.R;
import appdeveloper2.menhairstyle.TextStickerDemo.StickerImageView;

import java.util.ArrayList;

public class StickerLayerAdapter extends BaseAdapter {

    Context context;
    ArrayList<StickerImageView> stickerViews;
    /**
     * Defaults to 0, so the first layer is highlighted until setPos is called.
     */
    private int pos;


    public StickerLayerAdapter(Context context, ArrayList<StickerImageView> images){
        this.stickerViews =images;
        this.context =context;
    }
    @Override
    public int getCount() {
        return stickerViews.size();
    }

    @Override
    public Object getItem(int i) {
        return stickerViews.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Any int is accepted. A value outside 0 to count-1 leaves every row without a border.
     */
    public void setPos(int p){
        pos = p;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if(view ==null) {
            // The item is inflated with no parent, so layout params on the item's root element are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.sticker_layer_item, null);

            viewHolder = new ViewHolder();
            viewHolder.image = view.findViewById(R.id.ivStickerLayerItem);
            viewHolder.mainLayout = view.findViewById(R.id.flmain);


            // Storing the holder as the tag lets a recycled view skip the view lookups on later
            // binds.
            view.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder)view.getTag();
        }

        viewHolder.image = view.findViewById(R.id.ivStickerLayerItem);
        // The bitmap is read from the sticker view on every bind, so the thumbnail reflects edits
        // made since the last redraw.
        viewHolder.image.setImageBitmap(stickerViews.get(index).getImageBitmap());

        if(pos == index){
            viewHolder.mainLayout.setBackgroundResource(R.drawable.image_border);
        }else{
            // Clearing the background matters for recycled views, which may still carry the border
            // from the row they showed before.
            viewHolder.mainLayout.setBackgroundResource(0);
        }


        return view;
    }

    public class ViewHolder{
        ImageView image;
        LinearLayout mainLayout;

    }

}
