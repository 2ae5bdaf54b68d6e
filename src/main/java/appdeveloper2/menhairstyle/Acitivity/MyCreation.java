/*
 * Lists the image files saved under Glob.Edit_Folder_name on external storage in a grid, shows a
 * tapped image full screen in a dialog, and runs a periodic rate prompt. onCreate refills the
 * static IMAGE_GALLERY through listAllImages before attaching the adapter. It also calls rateUs,
 * which reads the dialog_count and isRated preferences to decide whether to show showRateDialog
 * after a delay. The dialog's buttons write those preferences back, and that drives later visits.
 * The back button and system back both restart MainActivity as the only activity in a new task.
 */
package appdeveloper2.menhairstyle.Acitivity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import appdeveloper2.menhairstyle.Adapter.GalleryAdapter;
import appdeveloper2.menhairstyle.Glob;
import appdeveloper2.menhairstyle.MainActivity;
import appdeveloper2.menhairstyle.R;

import java.io.File;
import java.util.ArrayList;

public class MyCreation extends AppCompatActivity {

    private GridView lv_my_creation;

    /**
     * Index into IMAGE_GALLERY of the last tapped grid item, set before the full-screen dialog
     * reads it.
     */
    public static int pos; //position
    GalleryAdapter galleryAdapter;
    /**
     * Static, so its contents survive between visits; onCreate clears it before refilling.
     */
    public static ArrayList<String> IMAGE_GALLERY = new ArrayList<String>();
    private String TAG = "My Creation";
    /**
     * Copy of the dialog_count preference; the rate button saves this value back.
     */
    static int dialogCount;



    private ImageView Iv_back_creation;

    boolean reloadPending = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);


        rateUs();

        lv_my_creation = findViewById(R.id.lv_my_creation);
        galleryAdapter = new GalleryAdapter(this, IMAGE_GALLERY);
        // Without the clear, each new visit would append the folder's paths again and duplicate
        // every entry.
        IMAGE_GALLERY.clear();
        File folder = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/" + Glob.Edit_Folder_name + "/");
        listAllImages(folder);
        lv_my_creation.setAdapter(galleryAdapter);


        lv_my_creation.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                pos = position;

                // The dialog is sized to the display's full pixel width and height and has no
                // title or status bar, so the image fills the screen; a touch outside closes it.
                final Dialog imageDialog = new Dialog(MyCreation.this, android.R.style.Theme_Translucent);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                imageDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                imageDialog.setContentView(R.layout.activity_full_screen_view);
                imageDialog.getWindow().setLayout(width, height);
                imageDialog.setCanceledOnTouchOutside(true);

                ImageView mbImg = imageDialog.findViewById(R.id.iv_image);

                // Entries are file paths collected by listAllImages, parsed back into a URI for
                // the ImageView.
                Uri myUri = Uri.parse(IMAGE_GALLERY.get(pos));
                mbImg.setImageURI(myUri);

                imageDialog.show();
            }
        });
        Iv_back_creation = findViewById(R.id.Iv_back_creation);
        Iv_back_creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),
                        MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from
                // MainActivity does not return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Worked cycle with isRated true: a stored count of 1 schedules the dialog, then the count is
     * saved as 2. Visits with 2, 3, 4 and 5 show nothing, and 5 steps to 6, which wraps to 1, so
     * the dialog comes back on every fifth visit. With isRated false the count is never advanced,
     * so a count of 1 schedules the dialog on each visit and any other count never does.
     */
    private void rateUs() {
        dialogCount = Glob.getPref(this, "dialog_count");

        Log.d(TAG, "onCreate: pref" + dialogCount);

        // The check uses the count as read, before the increment below.
        if (dialogCount == 1 && !isFinishing()) {
            Log.d(TAG, "onCreate: pref");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //Do something after 3000ms
                    if (!isFinishing()) {
                        // Checked again because the activity can finish during the three-second
                        // delay, and a dialog cannot be shown on a finished activity's window.
                        showRateDialog();
                    }

                }
            }, 3000);
        }
        if (Glob.getBoolPref(this, "isRated")) {
            dialogCount++;
            if (dialogCount == 6) {
                dialogCount = 1;
            }
            Glob.setPref(this, "dialog_count", dialogCount);
        }
    }



    // Code for Rate dialog Box
    public void showRateDialog() {
        final Dialog rateDialog = new Dialog(this,
                android.R.style.Theme_Translucent);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Not cancelable, so back does not close it; only the three buttons dismiss it.
        rateDialog.setCancelable(false);
        rateDialog.getWindow().setBackgroundDrawableResource(R.color.primarytrans);
        rateDialog.getWindow().setLayout(width, height);
        rateDialog.setContentView(R.layout.rate_dialog);

        TextView btnRate = rateDialog.findViewById(R.id.rate);
        TextView btnRemindLater = rateDialog
                .findViewById(R.id.remindlater);
        TextView btnThanks = rateDialog.findViewById(R.id.nothanks);
        ImageView imgGift = rateDialog.findViewById(R.id.img);

        Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
        imgGift.setAnimation(animBlink);

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoStore();
                ShareActivity.rateCount++;
                // Saves the count that rateUs already advanced on this visit, and setting isRated
                // starts the five-visit cycle traced in rateUs.
                Glob.setPref(MyCreation.this, "dialog_count", dialogCount);
                Glob.setBoolPref(MyCreation.this, "isRated", true);
                rateDialog.dismiss();
            }
        });

        btnRemindLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later calls to showRateDialog display nothing while Glob.dialog stays false.
                Glob.dialog = false;
                Glob.setBoolPref(MyCreation.this, "isRated", false);
                // Count 1 with isRated false makes rateUs schedule this dialog on every later
                // visit; whether it appears then depends only on Glob.dialog.
                Glob.setPref(MyCreation.this, "dialog_count", 1);
                rateDialog.cancel();

            }
        });

        btnThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Count 0 with isRated false: rateUs neither schedules the dialog nor advances the
                // count, so a declined dialog is not shown again.
                Glob.setBoolPref(MyCreation.this, "isRated", false);
                Glob.setPref(MyCreation.this, "dialog_count", 0);
                rateDialog.cancel();
            }
        });

        // The dialog is fully built and its buttons wired before this check, so with Glob.dialog
        // false nothing appears.
        if (Glob.dialog) {
            rateDialog.show();
        }
    }

    public void gotoStore() {
        // Glob.app_link is opened by whichever installed app handles ACTION_VIEW for that URI.
        Uri uri = Uri.parse(Glob.app_link);
        Intent intentComment = new Intent(Intent.ACTION_VIEW, uri);
        intentComment.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            // If no installed app handles the link, startActivity throws ActivityNotFoundException
            // and a toast is shown instead of a crash.
            startActivity(intentComment);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    this,
                    "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(),
                MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Walks the folder listing from its last entry to its first and keeps paths naming a jpg, png
     * or jpeg file larger than 1024 bytes. For example, a 2048-byte x.jpeg is added, while a
     * 900-byte x.png is only logged. listFiles returns null when the folder does not exist or is
     * not a directory, in which case a message is printed and the list stays empty.
     */
    private void listAllImages(File dir) {

        File[] files = dir.listFiles();
        if (files != null) {

            for (int j = files.length - 1; j >= 0; j--) {

                String path = files[j].toString();
                File file = new File(path);

                Log.d("" + file.length(), "" + file.length());

                // Files of 1024 bytes or less are only logged; nothing is deleted.
                if (file.length() > 1024) {

                    if (file.toString().contains(".jpg")
                            || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                        IMAGE_GALLERY.add(path);

                    }

                } else {
                    Log.e("Invalid Image", "Delete Image");
                }

                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }
    }

}
