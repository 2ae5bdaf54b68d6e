/*
 * Lets the user pick one sticker image from five categories and hands it back to the activity that
 * started this one. Each category is a hard-coded list of drawable resource ids. Tapping a
 * category card rebuilds that list, wraps it in a fresh StickerAdapter on the single grid, and
 * swaps in an item-click listener bound to the same list. Tapping a grid item stores the chosen
 * drawable id in the static stickerAllId, sets RESULT_OK and finishes, so the caller reads that
 * static field rather than Intent extras. The hair category is shown on start.
 */
package appdeveloper2.menhairstyle.Acitivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import appdeveloper2.menhairstyle.Adapter.StickerAdapter;
import appdeveloper2.menhairstyle.R;

import java.util.ArrayList;

public class Stickermain_activity extends AppCompatActivity implements View.OnClickListener{
    ImageView backButton;
    GridView stickerGrid;
    TextView titleText;
    /**
     * Per-category drawable id lists. Each stays null until its builder method runs, and the
     * matching click listener reads it by grid position, so a list must be built before its
     * adapter and listener are installed.
     */
    ArrayList<Integer> capIds;
    ArrayList<Integer> glassIds;
    ArrayList<Integer> mustacheIds;
    ArrayList<Integer> beardIds;
    ArrayList<Integer> hairIds;
    /**
     * Replaced with a new instance on every category switch instead of being refilled with new
     * data.
     */
    StickerAdapter stickerAdapter;
    CardView capCard, glassCard, mustacheCard, beardCard, hairCard;
    // Drawable id of the sticker the user picked, read by the caller after RESULT_OK
    public static Integer stickerAllId;


    /**
     * Startup follows the same steps as the hair branch of onClick. Views are bound first because
     * every later step uses the grid and title fields. Then the hair list is built, handed to the
     * adapter, and its click listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickermain_activity);
        bind();
        hair();
        stickerAdapter = new StickerAdapter(Stickermain_activity.this , hairIds);
        stickerGrid.setAdapter(stickerAdapter);
        // The adapter above needs hairIds already built, and this listener indexes that same list
        // object, so grid position n returns the id the adapter received at index n.
        hairClick();
        titleText.setText("Hair Style");


    }

    /**
     * Looks up every view from the inflated layout, so it must run after setContentView. The five
     * category cards all route to this activity's onClick, while the back arrow gets its own
     * anonymous listener.
     */
    private void bind() {
        titleText = this.findViewById(R.id.textsticker_name);
        stickerGrid = this.findViewById(R.id.cd_gridview_sticker);
        backButton = this.findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes without calling setResult, so the caller receives the default
                // RESULT_CANCELED and stickerAllId keeps whatever value an earlier pick left in
                // it.
                finish();
            }
        });
        hairCard = this.findViewById(R.id.hair);
        hairCard.setOnClickListener(this);
        beardCard = this.findViewById(R.id.beard);
        beardCard.setOnClickListener(this);
        mustacheCard = this.findViewById(R.id.mustache);
        mustacheCard.setOnClickListener(this);
        glassCard = this.findViewById(R.id.glass);
        glassCard.setOnClickListener(this);
        capCard = this.findViewById(R.id.cap);
        capCard.setOnClickListener(this);

    }

    /**
     * Dispatches on the tapped card's id. Every branch runs the same four steps in order: set the
     * title, rebuild that category's list, attach a new adapter over it, then replace the grid's
     * single item-click listener. After a switch, only the newest category's list answers taps.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.hair:
                titleText.setText("Hair style");
                // A new ArrayList is built on each tap, so repeated taps on the same card replace
                // the old list rather than appending duplicate ids to it.
                hair();
                stickerAdapter = new StickerAdapter(Stickermain_activity.this , hairIds);
                stickerGrid.setAdapter(stickerAdapter);
                hairClick();
                break;
            case R.id.beard:
                titleText.setText("Beard");
                beard();
                stickerAdapter = new StickerAdapter(Stickermain_activity.this , beardIds);
                stickerGrid.setAdapter(stickerAdapter);
                beardClick();
                break;
            case R.id.mustache:
                titleText.setText("Mustache");
                mustache();
                stickerAdapter = new StickerAdapter(Stickermain_activity.this , mustacheIds);
                stickerGrid.setAdapter(stickerAdapter);
                mustacheClick();
                break;
            case R.id.glass:
                titleText.setText("Glass");
                glass();
                stickerAdapter = new StickerAdapter(Stickermain_activity.this , glassIds);
                stickerGrid.setAdapter(stickerAdapter);
                glassClick();
                break;
            case R.id.cap:
                titleText.setText("Cap");
                cap();
                stickerAdapter = new StickerAdapter(Stickermain_activity.this , capIds);
                stickerGrid.setAdapter(stickerAdapter);
                capClick();
                break;
                // Ids other than the five cards leave the grid, title and listener unchanged.
                default:
                    break;
        }

    }
    /**
     * Rebuilds hairIds from scratch with 39 hair drawables. Because the adapter and hairClick
     * share this list, reordering these lines changes which id each grid position returns.
     */
    public void hair(){
        hairIds = new ArrayList<>();
        hairIds.add(R.drawable.hair1);
        hairIds.add(R.drawable.hair2);
        hairIds.add(R.drawable.hair3);
        hairIds.add(R.drawable.hair4);
        hairIds.add(R.drawable.hair5);
        hairIds.add(R.drawable.hair6);
        hairIds.add(R.drawable.hair7);
        hairIds.add(R.drawable.hair8);
        hairIds.add(R.drawable.hair9);
        hairIds.add(R.drawable.hair10);
        hairIds.add(R.drawable.hair11);
        hairIds.add(R.drawable.hair12);
        hairIds.add(R.drawable.hair13);
        hairIds.add(R.drawable.hair14);
        hairIds.add(R.drawable.hair15);
        hairIds.add(R.drawable.hair16);
        hairIds.add(R.drawable.hair17);
        hairIds.add(R.drawable.hair18);
        hairIds.add(R.drawable.hair19);
        hairIds.add(R.drawable.hair20);
        hairIds.add(R.drawable.hair21);
        hairIds.add(R.drawable.hair22);
        hairIds.add(R.drawable.hair23);
        hairIds.add(R.drawable.hair24);
        hairIds.add(R.drawable.hair25);
        hairIds.add(R.drawable.hair26);
        hairIds.add(R.drawable.hair27);
        hairIds.add(R.drawable.hair28);
        hairIds.add(R.drawable.hair29);
        hairIds.add(R.drawable.hair30);
        hairIds.add(R.drawable.hair31);
        hairIds.add(R.drawable.hair32);
        hairIds.add(R.drawable.hair33);
        hairIds.add(R.drawable.hair34);
        hairIds.add(R.drawable.hair35);
        hairIds.add(R.drawable.hair36);
        hairIds.add(R.drawable.hair37);
        hairIds.add(R.drawable.hair38);
        hairIds.add(R.drawable.hair39);
    }
    /**
     * Replaces any previous listener on the grid. A tap at position p stores hairIds.get(p); for
     * example, position 2 stores R.drawable.hair3.
     */
    private void hairClick(){
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The static field is the hand-off to the caller; no Intent data is attached to
                // the result.
                stickerAllId = hairIds.get(position);
                // Set before finish() so the caller gets RESULT_OK along with the freshly written
                // stickerAllId.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Builds 30 beard drawables, b_1 through b_30, in the order beardClick will index them.
     */
    public void beard(){
        beardIds = new ArrayList<>();
        beardIds.add(R.drawable.b_1);
        beardIds.add(R.drawable.b_2);
        beardIds.add(R.drawable.b_3);
        beardIds.add(R.drawable.b_4);
        beardIds.add(R.drawable.b_5);
        beardIds.add(R.drawable.b_6);
        beardIds.add(R.drawable.b_7);
        beardIds.add(R.drawable.b_8);
        beardIds.add(R.drawable.b_9);
        beardIds.add(R.drawable.b_10);
        beardIds.add(R.drawable.b_11);
        beardIds.add(R.drawable.b_12);
        beardIds.add(R.drawable.b_13);
        beardIds.add(R.drawable.b_14);
        beardIds.add(R.drawable.b_15);
        beardIds.add(R.drawable.b_16);
        beardIds.add(R.drawable.b_17);
        beardIds.add(R.drawable.b_18);
        beardIds.add(R.drawable.b_19);
        beardIds.add(R.drawable.b_20);
        beardIds.add(R.drawable.b_21);
        beardIds.add(R.drawable.b_22);
        beardIds.add(R.drawable.b_23);
        beardIds.add(R.drawable.b_24);
        beardIds.add(R.drawable.b_25);
        beardIds.add(R.drawable.b_26);
        beardIds.add(R.drawable.b_27);
        beardIds.add(R.drawable.b_28);
        beardIds.add(R.drawable.b_29);
        beardIds.add(R.drawable.b_30);


    }
    /**
     * Works like hairClick but is bound to beardIds, so position 0 stores R.drawable.b_1 and
     * position 29 stores R.drawable.b_30.
     */
    private void beardClick(){
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                stickerAllId = beardIds.get(position);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
    /**
     * Builds the mustache list. Grid position p maps to the p-th add call here, counting from
     * zero, not to the number in the drawable name.
     */
    public void mustache(){
        mustacheIds = new ArrayList<>();
        mustacheIds.add(R.drawable.m_1);
        mustacheIds.add(R.drawable.m_2);
        mustacheIds.add(R.drawable.m_3);
        mustacheIds.add(R.drawable.m_4);
        mustacheIds.add(R.drawable.m_5);
        mustacheIds.add(R.drawable.m_6);
        mustacheIds.add(R.drawable.m_7);
        mustacheIds.add(R.drawable.m_8);
        mustacheIds.add(R.drawable.m_9);
        mustacheIds.add(R.drawable.m_10);
        mustacheIds.add(R.drawable.m_11);
        mustacheIds.add(R.drawable.m_12);
        mustacheIds.add(R.drawable.m_13);
        mustacheIds.add(R.drawable.m_14);
        mustacheIds.add(R.drawable.m_15);
        mustacheIds.add(R.drawable.m_16);
        mustacheIds.add(R.drawable.m_17);
        mustacheIds.add(R.drawable.m_18);
        mustacheIds.add(R.drawable.m_19);
        mustacheIds.add(R.drawable.m_20);
        mustacheIds.add(R.drawable.m_21);
        mustacheIds.add(R.drawable.m_22);
        mustacheIds.add(R.drawable.m_23);
        mustacheIds.add(R.drawable.m_24);
        mustacheIds.add(R.drawable.m_25);
        mustacheIds.add(R.drawable.m_26);
        mustacheIds.add(R.drawable.m_27);
        mustacheIds.add(R.drawable.m_29);
        mustacheIds.add(R.drawable.m_30);
    }
    /**
     * Bound to mustacheIds. The position comes straight from the grid and is used unchecked as the
     * list index, so the adapter must expose exactly this list's items in this order.
     */
    private void mustacheClick(){
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                stickerAllId = mustacheIds.get(position);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Builds 50 glasses drawables, g_1 through g_50, the longest of the five lists.
     */
    public void glass(){
        glassIds = new ArrayList<>();
        glassIds.add(R.drawable.g_1);
        glassIds.add(R.drawable.g_2);
        glassIds.add(R.drawable.g_3);
        glassIds.add(R.drawable.g_4);
        glassIds.add(R.drawable.g_5);
        glassIds.add(R.drawable.g_6);
        glassIds.add(R.drawable.g_7);
        glassIds.add(R.drawable.g_8);
        glassIds.add(R.drawable.g_9);
        glassIds.add(R.drawable.g_10);
        glassIds.add(R.drawable.g_11);
        glassIds.add(R.drawable.g_12);
        glassIds.add(R.drawable.g_13);
        glassIds.add(R.drawable.g_14);
        glassIds.add(R.drawable.g_15);
        glassIds.add(R.drawable.g_16);
        glassIds.add(R.drawable.g_17);
        glassIds.add(R.drawable.g_18);
        glassIds.add(R.drawable.g_19);
        glassIds.add(R.drawable.g_20);
        glassIds.add(R.drawable.g_21);
        glassIds.add(R.drawable.g_22);
        glassIds.add(R.drawable.g_23);
        glassIds.add(R.drawable.g_24);
        glassIds.add(R.drawable.g_25);
        glassIds.add(R.drawable.g_26);
        glassIds.add(R.drawable.g_27);
        glassIds.add(R.drawable.g_28);
        glassIds.add(R.drawable.g_29);
        glassIds.add(R.drawable.g_30);
        glassIds.add(R.drawable.g_31);
        glassIds.add(R.drawable.g_32);
        glassIds.add(R.drawable.g_33);
        glassIds.add(R.drawable.g_34);
        glassIds.add(R.drawable.g_35);
        glassIds.add(R.drawable.g_36);
        glassIds.add(R.drawable.g_37);
        glassIds.add(R.drawable.g_38);
        glassIds.add(R.drawable.g_39);
        glassIds.add(R.drawable.g_40);
        glassIds.add(R.drawable.g_41);
        glassIds.add(R.drawable.g_42);
        glassIds.add(R.drawable.g_43);
        glassIds.add(R.drawable.g_44);
        glassIds.add(R.drawable.g_45);
        glassIds.add(R.drawable.g_46);
        glassIds.add(R.drawable.g_47);
        glassIds.add(R.drawable.g_48);
        glassIds.add(R.drawable.g_49);
        glassIds.add(R.drawable.g_50);

    }
    /**
     * Bound to glassIds. Position 49, the last cell, stores R.drawable.g_50.
     */
    private void glassClick(){
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                stickerAllId = glassIds.get(position);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Builds 40 cap drawables, c_1 through c_40, in the order capClick will index them.
     */
    public void cap(){
        capIds = new ArrayList<>();
        capIds.add(R.drawable.c_1);
        capIds.add(R.drawable.c_2);
        capIds.add(R.drawable.c_3);
        capIds.add(R.drawable.c_4);
        capIds.add(R.drawable.c_5);
        capIds.add(R.drawable.c_6);
        capIds.add(R.drawable.c_7);
        capIds.add(R.drawable.c_8);
        capIds.add(R.drawable.c_9);
        capIds.add(R.drawable.c_10);
        capIds.add(R.drawable.c_11);
        capIds.add(R.drawable.c_12);
        capIds.add(R.drawable.c_13);
        capIds.add(R.drawable.c_14);
        capIds.add(R.drawable.c_15);
        capIds.add(R.drawable.c_16);
        capIds.add(R.drawable.c_17);
        capIds.add(R.drawable.c_18);
        capIds.add(R.drawable.c_19);
        capIds.add(R.drawable.c_20);
        capIds.add(R.drawable.c_21);
        capIds.add(R.drawable.c_22);
        capIds.add(R.drawable.c_23);
        capIds.add(R.drawable.c_24);
        capIds.add(R.drawable.c_25);
        capIds.add(R.drawable.c_26);
        capIds.add(R.drawable.c_27);
        capIds.add(R.drawable.c_28);
        capIds.add(R.drawable.c_29);
        capIds.add(R.drawable.c_30);
        capIds.add(R.drawable.c_31);
        capIds.add(R.drawable.c_32);
        capIds.add(R.drawable.c_33);
        capIds.add(R.drawable.c_34);
        capIds.add(R.drawable.c_35);
        capIds.add(R.drawable.c_36);
        capIds.add(R.drawable.c_37);
        capIds.add(R.drawable.c_38);
        capIds.add(R.drawable.c_39);
        capIds.add(R.drawable.c_40);


    }
    /**
     * Bound to capIds. Like the other four handlers, it ends the activity on the first tap, so
     * each launch returns at most one sticker.
     */
    private void capClick(){
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                stickerAllId = capIds.get(position);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
