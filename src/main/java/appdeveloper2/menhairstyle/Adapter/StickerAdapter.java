/*
 * Feeds a grid or list of drawable resource ids into the stickerlist layout, one image per cell,
 * and reuses the view passed back in when there is one.
 */
package appdeveloper2.menhairstyle.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import appdeveloper2.menhairstyle.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Integer> sticker ;

    public StickerAdapter(Context context, ArrayList<Integer> s){
        this.sticker =s;
        this.context =context;
    }
    @Override
    public int getCount() {
        return sticker.size();
    }

    @Override
    public Object getItem(int i) {
        return sticker.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the index, so ids follow positions rather than the stickers themselves.
        return i;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {

        // A recycled view is reused as it is, and its image is always replaced below, so stale
        // stickers never show.
        if(view ==null) {
            view = LayoutInflater.from(context).inflate(R.layout.stickerlist, parent, false);
        }
        ImageView image = view.findViewById(R.id.image1);
        // The resource is shown at once, and then Glide reloads the same id, showing the "no"
        // drawable as its placeholder.
        image.setImageResource(sticker.get(index));
        Glide.with(context).load(sticker.get(index)).placeholder(R.drawable.no).into(image);
        return view;
    }
}
