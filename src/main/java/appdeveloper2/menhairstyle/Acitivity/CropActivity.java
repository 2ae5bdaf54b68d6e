/*
 * Lets the user crop a picture handed over by MainActivity, rotate it, and pass the cropped bitmap
 * on to EditActivity. onCreate starts loading an interstitial ad, loads MainActivity.myURI into
 * the crop view with a fixed aspect ratio, and seeds bit from MainActivity.photo for rotation.
 * Save puts the crop into the static cropped field and reports RESULT_OK. It then finishes, opens
 * EditActivity and shows the ad if it has loaded.
 */
package appdeveloper2.menhairstyle.Acitivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import appdeveloper2.menhairstyle.MainActivity;
import appdeveloper2.menhairstyle.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropActivity extends AppCompatActivity {
    private CropImageView cropImageView;
    private Bitmap finalEditedBitmapImage;
    private String mImagePath;
    private Bitmap bitmap;
    public static String _url;
    public ImageView ivRotate;
    /**
     * Static, so the crop stays reachable from other classes after this activity has finished.
     */
    public static Bitmap cropped;
    private int angle = 0;
    private InterstitialAd interstitialAdFB;
    private Uri mSaveUri = null;

    ImageView saveButton, backButton;
    private Bitmap bm;
    public static final String IMAGE_PATH = "image-path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        //=================Ads=========================
        loadFBInterstitialAd();

        bit = MainActivity.photo;
        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setImageUriAsync(MainActivity.myURI);
        cropImageView.setFixedAspectRatio(true);

        saveButton = findViewById(R.id.ivSave);
        backButton = findViewById(R.id.Iv_back_creation);
        ivRotate = findViewById(R.id.ivRotate);
        ivRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // angle is set to 90 on each click and applied to the already rotated bit, so
                // turns add up: two clicks give 180 degrees from MainActivity.photo, and four
                // bring it back to the start.
                angle = 90;
                bit = rotateImage(bit, angle);
                // The view then shows bit, which comes from MainActivity.photo rather than from
                // the URI loaded in onCreate.
                cropImageView.setImageBitmap(bit);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropped = cropImageView.getCroppedImage();

                Intent returnIntent = new Intent();
                // getParent() is null unless this activity is embedded in another one; in that
                // case the result goes to the embedding activity instead.
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, returnIntent);
                } else {
                    getParent().setResult(Activity.RESULT_OK, returnIntent);
                }
                finish();

                // finish() above only schedules closing, so this activity can still start
                // EditActivity and show the ad afterwards.
                Intent i = new Intent(CropActivity.this, EditActivity.class);
                startActivity(i);
                showFBInterstitial();
            }
        });

    }

    private Bitmap bit;

    public Bitmap rotateImage(Bitmap src, float degree) {

        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);
        // The filter flag smooths the resampling. At 90 degrees width and height swap, so a
        // 400x300 source gives a 300x400 bitmap.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    private void loadFBInterstitialAd() {

        // The placement ID comes from string resources, and loading begins at once so the ad may
        // be ready by the time Save is pressed.
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loads a new ad after each dismissal, so a later show call has one to display.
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

    private void showFBInterstitial() {
        // Does nothing while the ad has not finished loading, so on a slow network the ad is
        // simply skipped.
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded())
            interstitialAdFB.show();
    }


}
