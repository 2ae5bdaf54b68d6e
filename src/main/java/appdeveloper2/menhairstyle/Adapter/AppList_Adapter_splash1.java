/*
 * Shows a scrolling list of apps built from three parallel lists: each row takes a name, an icon
 * URL loaded through Glide and a link, and tapping the row opens that link with an ACTION_VIEW
 * intent. The row count comes from the links list, so names and iconUrls must hold at least as
 * many entries, matched by index.
 */
package appdeveloper2.menhairstyle.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import appdeveloper2.menhairstyle.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder> {
    private Activity activity;
    SparseBooleanArray selectedItems;
    private static LayoutInflater inflater = null;
    ArrayList<String> links = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> iconUrls = new ArrayList<>();

    /**
     * Arguments arrive as links, icon URLs, then names, which is not the field order, so callers
     * must pass them in exactly this order. Each list is kept by reference.
     */
    public AppList_Adapter_splash1(Activity a,ArrayList<String> alllinks,ArrayList<String> alliconUrls, ArrayList<String> allnames)
    {
        activity = a;
        this.links = alllinks;
        this.names  = allnames;
        this.iconUrls = alliconUrls;
        // Only the initial capacity is set here, taken from the link count at construction time.
        selectedItems = new SparseBooleanArray(links.size());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imgIcon;
        public TextView txtname;
        public int position = getAdapterPosition();


        public MyViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.imglogo);
            txtname = view.findViewById(R.id.txtname);
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_appstore_splash, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {

            holder.txtname.setText(names.get(position));
            // The selected state lets a marquee-ellipsized TextView scroll a long name; whether it
            // scrolls depends on the row layout.
            holder.txtname.setSelected(true);

            // The launcher icon stands in until the remote icon arrives, and then the view
            // cross-fades to it.
            Glide.with(activity)
                    .load(iconUrls.get(position))
                    .placeholder(R.mipmap.ic_launcher)
                    .crossFade()
                    .into(holder.imgIcon);

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The position is the one captured when this row was bound, so a row bound at
                    // position 3 opens links.get(3), the fourth link.
                    Uri uri = Uri.parse(links.get(position));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    // If no installed app handles the URI, startActivity throws
                    // ActivityNotFoundException, and the user sees a long toast instead of a
                    // crash.
                    try{
                        activity.startActivity(intent);

                    }catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });

        System.gc();
    }

}
