/*
 * Shows the hairstyle grid without ads: one image row per Style, loaded by resource id through
 * Glide. A tap opens Style_save with that style's image id under the "img" extra, and no click
 * counting or interstitials are involved.
 */
package appdeveloper2.menhairstyle.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import appdeveloper2.menhairstyle.Model.Style;
import appdeveloper2.menhairstyle.R;
import appdeveloper2.menhairstyle.Style_save;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<Style> style ;
    /**
     * Because the field is static, every instance shares one value. Each bind overwrites it, so it
     * holds the image of the last-bound row, not the tapped one.
     */
    public static int img;

    public StyleAdapter(Context c, ArrayList<Style> s) {
        this.context = c;
        this.style = s;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stylelist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ImageView image = holder.image;
        img = style.get(position).getStyleImage();
        // The "no" drawable shows until Glide has decoded the resource.
        Glide.with(context).load(img).placeholder(R.drawable.no).into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent newIntent = new Intent(context,Style_save.class);
                // On tap the list is read again using the position captured at bind, so the extra
                // is the image at that index, not the static img.
                newIntent.putExtra("img",style.get(position).getStyleImage());
                context.startActivity(newIntent);

            }

        });

    }


    @Override
    public int getItemCount() {
        return style.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image1);
        }
    }
}
