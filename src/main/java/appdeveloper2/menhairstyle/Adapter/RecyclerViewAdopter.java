/*
 * Shows the hairstyle grid, mixing style rows and banner ad rows according to the view type that
 * each Style model reports: type 1 becomes an image row and type 2 an AdView row. Tapping a style
 * image opens Style_save with that style's image resource under the "img" extra, then shows one of
 * two interstitials through MenStyle. A single click counter shared by all rows decides which
 * interstitial is shown.
 */
package appdeveloper2.menhairstyle.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import appdeveloper2.menhairstyle.MenStyle;
import appdeveloper2.menhairstyle.Model.Style;
import appdeveloper2.menhairstyle.R;
import appdeveloper2.menhairstyle.Style_save;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class RecyclerViewAdopter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Style> mList;
    /**
     * img holds the image of the row bound most recently. count counts style taps across every row
     * since this adapter was created.
     */
    private int img,count = 0;


    public RecyclerViewAdopter(Context cxt, List<Style> list) {
        this.mList = list;
        this.mContext = cxt;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // The value comes from getItemViewType, and only types 1 and 2 produce a holder here.
        switch (viewType) {

            case 1 :

                View styleRow = layoutInflater.inflate(R.layout.stylelist, parent, false);

                return new MyViewHolder(styleRow);


            case 2 :

                View adRow = layoutInflater.inflate(R.layout.list_item_admob, parent, false);
                viewHolder = new ViewHolderAdMob(adRow);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only style rows need binding. An ad row sends its request once, when its holder is
        // built, so binding it again does nothing.
        switch (holder.getItemViewType()) {
            case 1 :
                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                img = mList.get(position).getStyleImage();

                Glide.with(mContext)
                        .load(img)
                        .placeholder(R.drawable.no)
                        .into(myViewHolder.image1);

                myViewHolder.image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Alternate between the two interstitial ad networks
                        count += 1;
                        // For example, the first tap makes count 1, which is odd, so
                        // showAdmobInterstitial runs; the second tap makes it 2, so
                        // showFBInterstitial runs. In both branches the new activity is started
                        // before the interstitial call.
                        if (count % 2 == 0) {
                            Intent newIntent = new Intent(mContext, Style_save.class);
                            newIntent.putExtra("img", mList.get(position).getStyleImage());
                            mContext.startActivity(newIntent);
                            MenStyle.showFBInterstitial();
                        } else {
                            Intent newIntent = new Intent(mContext, Style_save.class);
                            newIntent.putExtra("img", mList.get(position).getStyleImage());
                            mContext.startActivity(newIntent);
                            MenStyle.showAdmobInterstitial();
                        }

                    }
                });
                break;


        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model chooses the row type, so an ad slot is a Style entry whose view type is 2.
        return mList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }



    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image1;

        public MyViewHolder(View v) {
            super(v);
            image1 = v.findViewById(R.id.image1);


        }
    }

    public static class ViewHolderAdMob extends RecyclerView.ViewHolder {

        public AdView mAdView;
        public ViewHolderAdMob(View adRow) {

            super(adRow);
            mAdView = adRow.findViewById(R.id.adView);
            // Each ad holder requests its own ad when it is created, and a recycled holder keeps
            // the ad it already loaded.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }
}
