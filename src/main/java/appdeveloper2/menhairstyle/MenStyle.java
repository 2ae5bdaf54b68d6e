/*
 * Shows the hairstyle catalogue as a two-column RecyclerView grid and keeps two interstitial ads,
 * one Facebook and one AdMob, ready for static show methods. onCreate starts loading both ads and
 * turns each resource ID in styleImages into a view-type-1 Style. It then inserts empty
 * view-type-2 items at fixed positions and hands the list to RecyclerViewAdopter, with a
 * GridLayoutManager whose span sizes come from MySpanSizeLookup. Each ad reloads itself after it
 * is closed, and onDestroy clears both static references so the show methods stop using them.
 */
package appdeveloper2.menhairstyle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import appdeveloper2.menhairstyle.Adapter.RecyclerViewAdopter;
import appdeveloper2.menhairstyle.Model.Style;
import appdeveloper2.menhairstyle.View.MySpanSizeLookup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class MenStyle extends AppCompatActivity {

    public static int pos;
    public static Bitmap stylish;
    RecyclerView styleGrid;
    RecyclerViewAdopter styleAdapter;
   ImageView backButton;
    private RecyclerView.LayoutManager mLayoutManager;

    ArrayList<Style> styleList;
    /**
     * Resource IDs of the 28 style images, in grid order before the view-type-2 items are
     * inserted.
     */
    static Integer[] styleImages = {R.mipmap.m1,
            R.mipmap.m2, R.mipmap.m3, R.mipmap.m4, R.mipmap.m5, R.mipmap.m6, R.mipmap.m7, R.mipmap.m8,
            R.mipmap.m9, R.mipmap.m10, R.mipmap.m11, R.mipmap.m12, R.mipmap.m13, R.mipmap.m14, R.mipmap.m15,
            R.mipmap.m16,R.mipmap.m17, R.mipmap.m18,R.mipmap.m19,R.mipmap.m20,R.mipmap.m21,R.mipmap.m22,
            R.mipmap.m23,R.mipmap.m24,R.mipmap.m25,R.mipmap.m26,R.mipmap.m27,R.mipmap.m28
    };



    /**
     * Static so the static show methods can reach them without an instance. Each onCreate replaces
     * both ads, and onDestroy releases them.
     */
    public static InterstitialAd interstitialAdFB;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_style);

        //=================Ads=========================
        loadFBInterstitialAd();
        mInterstitialAdMob = createAdmobFullAd();
        // mInterstitialAdMob must be assigned on the line above first, because loadAdmobAd reads
        // the static field.
        loadAdmobAd();
        //====================Ads====================

        backButton = findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        styleGrid = findViewById(R.id.style_grid);
        styleList = new ArrayList<Style>();

        // Each image becomes a view type 1 item; view type 2 marks the items inserted below, which
        // carry no image.
        for (int i = 0; i < styleImages.length; i++) {
            Style style = new Style();
            style.setStyleImage(styleImages[i]);
            style.setViewType(1);
            styleList.add(style);
        }

        // Inserts go in ascending index order, so each earlier insert is already counted when the
        // next index is used, and every type 2 item ends up at its stated index. After all six
        // inserts the list holds 34 items: 5 style images, then 4 images between each pair of type
        // 2 items at 5, 10, 15, 20, 25 and 30, and 3 images at the end. An index above the current
        // list size would throw IndexOutOfBoundsException.
        Style style5 = new Style();
        style5.setViewType(2);
        styleList.add(5, style5);

        Style style10 = new Style();
        style10.setViewType(2);
        styleList.add(10, style10);

        Style style15 = new Style();
        style15.setViewType(2);
        styleList.add(15, style15);

        Style style20 = new Style();
        style20.setViewType(2);
        styleList.add(20, style20);

        Style style25 = new Style();
        style25.setViewType(2);
        styleList.add(25, style25);

        Style style30 = new Style();
        style30.setViewType(2);
        styleList.add(30, style30);




        // Two spans per row, vertical scrolling, not reversed.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);


        MySpanSizeLookup mySpanSizeLookup = new MySpanSizeLookup(5, 1, 2);

        manager.setSpanSizeLookup(mySpanSizeLookup);

        styleGrid.setLayoutManager(manager);


        styleAdapter = new RecyclerViewAdopter(this, styleList);
        styleGrid.setAdapter(styleAdapter);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy() releases the Facebook ad. Nulling both fields makes showFBInterstitial and
        // showAdmobInterstitial do nothing once this activity is gone.
        interstitialAdFB.destroy();
        interstitialAdFB = null;
        mInterstitialAdMob = null;
    }

    private void loadFBInterstitialAd() {

        // Replaces any ad left in the static field by an earlier instance, and loading starts
        // immediately.
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loads a new ad after each dismissal so the next show call has one ready.
                interstitialAdFB.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAdFB.loadAd();
    }

    /**
     * Static, so callers without this activity's instance can use it. It does nothing until an ad
     * has loaded, and nothing after onDestroy.
     */
    public static void showFBInterstitial() {
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded())
            interstitialAdFB.show();
    }


    /**
     * Builds the AdMob interstitial with the unit ID from resources but does not load it;
     * loadAdmobAd does the loading.
     */
    private com.google.android.gms.ads.InterstitialAd createAdmobFullAd() {
        com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(this);
        ad.setAdUnitId(getString(R.string.interstitial_full_screen));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdClosed() {
                // Requests the next ad as soon as one closes, keeping one ready for
                // showAdmobInterstitial.
                loadAdmobAd();
            }
        });
        return ad;
    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    public static void showAdmobInterstitial() {
        // Skips showing while the field is null or no ad has loaded.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

}
