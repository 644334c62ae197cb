/*
 * Lets the user pick one of ten keyboard themes from a grid and stores the choice in the "myPrefs"
 * shared preferences. ThemeAdapter pairs each grid position with a name and a preview image by
 * index. When a cell is clicked, it writes a theme key string under "KeyboardType" and the index
 * under "KeyboardNo", then rebinds the grid so the tick and the green text move to the chosen
 * cell. Leaving with Back finishes the screen and shows the shared interstitial if one is loaded.
 */
package com.jalvarix.emojikeyboard.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.keyboardfacemo.R;

public class Keyboard_Theame_select extends Activity {

    private ThemeAdapter adapter;
    private GridView gridView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    int selectedKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_theme);

        // This is the same private preferences file the adapter opens, so both read the same
        // "KeyboardNo" value.
        prefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Falls back to 0, the first theme, when nothing has been saved yet.
        selectedKeyboard = prefs.getInt("KeyboardNo", 0);

        // The adapter gets the application context and reads its own copy of the saved index, not
        // this field.
        adapter = new ThemeAdapter(getApplicationContext());
        gridView = (GridView) findViewById(R.id.gridView1);
        gridView.setAdapter(adapter);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. finish is called first, then the ad is shown over the closing
        // screen, and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

            if (SplashScreen.interstitialAd.isLoaded()) {
                SplashScreen.interstitialAd.show();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The item and the item id are both just the position. Which cell is highlighted depends only
     * on the adapter's own selectedKeyboard field.
     */
    public class ThemeAdapter extends BaseAdapter {

        /**
         * themeNames and themeImages are parallel arrays indexed by grid position. getCount uses
         * only themeNames.length while getView indexes both, so the two must keep the same length
         * and order.
         */
        private final String[] themeNames = {"Default", "Dark Black",
                "Light Black", "White", "Green", "Blue", "Galaxy",
                "Multi Blue", "Orange", "Green Leaf"};

        private final int[] themeImages = {R.drawable.theme1,
                R.drawable.theme2, R.drawable.theme3, R.drawable.theme4,
                R.drawable.theme5, R.drawable.theme6, R.drawable.theme7,
                R.drawable.theme8, R.drawable.theme9, R.drawable.theme10};

        private int selectedPosition = 0;
        private int pendingPosition = 0;


        private LayoutInflater inflater;
        private LinearLayout.LayoutParams itemLayoutParams;
        SharedPreferences prefs;
        SharedPreferences.Editor prefsEditor;
        Context context;
        int selectedKeyboard;

        /**
         * Reading the saved index at construction puts the tick on the previously chosen theme
         * when the grid first draws.
         */
        public ThemeAdapter(Context cx) {
            inflater = (LayoutInflater) cx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            prefs = cx.getSharedPreferences("myPrefs", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            context = cx;
            selectedKeyboard = prefs.getInt("KeyboardNo", 0);
        }

        @Override
        public int getCount() {
            return themeNames.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The grid may pass a recycled convertView, so the image, text, tick and colour are all
         * set again on every call. Leaving one out would show values from whichever cell the view
         * last displayed.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = inflater.inflate(R.layout.select_theme_items,
                        null);
            ImageView imageView = (ImageView) convertView
                    .findViewById(R.id.imageView1);
            final TextView textView = (TextView) convertView
                    .findViewById(R.id.TextView01);
            final ImageView imageView2 = (ImageView) convertView
                    .findViewById(R.id.imageView2);

            imageView.setImageResource(themeImages[position]);
            textView.setText(themeNames[position]);
            // A new listener is attached on every bind and captures this call's final position. It
            // replaces any listener left on a recycled view.
            convertView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    // Each branch stores a theme key plus the same position under "KeyboardNo".
                    // For example, clicking the fifth cell (position 4) stores "GREEN_TRANS" and
                    // 4. The stored key is separate from the display name in themeNames.
                    if (position == 0) {
                        prefsEditor.putString("KeyboardType", "DEFAULT");
                        prefsEditor.putInt("KeyboardNo", position);

                        // commit writes synchronously, so the preference is saved before the grid
                        // is refreshed.
                        prefsEditor.commit();
                        selectedKeyboard = position;
                        // notifyDataSetChanged rebinds the visible cells, which moves the tick
                        // from the old cell to this one.
                        notifyDataSetChanged();


                    } else if (position == 1) {
                        prefsEditor.putString("KeyboardType", "DARKBLACK");
                        prefsEditor.putInt("KeyboardNo", position);

                        prefsEditor.commit();
                        selectedKeyboard = position;
                        notifyDataSetChanged();
                    } else if (position == 2) {
                        prefsEditor.putString("KeyboardType", "LIGHTBLACK");
                        prefsEditor.putInt("KeyboardNo", position);

                        prefsEditor.commit();
                        selectedKeyboard = position;
                        notifyDataSetChanged();
                    } else if (position == 3) {
                        prefsEditor.putString("KeyboardType", "WHITE");
                        prefsEditor.putInt("KeyboardNo", position);

                        prefsEditor.commit();
                        selectedKeyboard = position;
                        notifyDataSetChanged();
                    } else if (position == 4) {
                        prefsEditor.putString("KeyboardType", "GREEN_TRANS");
                        prefsEditor.putInt("KeyboardNo", position);

                        prefsEditor.commit();
                        selectedKeyboard = position;
                        notifyDataSetChanged();
                    } else if (position == 5) {
                        prefsEditor.putString("KeyboardType", "BLUE_TRANS");
                        prefsEditor.putInt("KeyboardNo", position);

                        prefsEditor.commit();
                        selectedKeyboard = position;
                        notifyDataSetChanged();
                    } else if (position == 6) {
                        prefsEditor.putString("KeyboardType", "GALAXY");
                        prefsEditor.putInt("KeyboardNo", position);

                        prefsEditor.commit();
                        selectedKeyboard = position;
                        notifyDataSetChanged();
                    } else if (position == 7) {
                        prefsEditor.putString("KeyboardType", "MULTI_BLUE");
                        prefsEditor.putInt("KeyboardNo", position);

                        prefsEditor.commit();
                        selectedKeyboard = position;
                        notifyDataSetChanged();
                    } else if (position == 8) {
                        prefsEditor.putString("KeyboardType", "THEME9");
                        prefsEditor.putInt("KeyboardNo", position);

                        prefsEditor.commit();
                        selectedKeyboard = position;
                        notifyDataSetChanged();
                    } else if (position == 9) {
                        prefsEditor.putString("KeyboardType", "THEME10");
                        prefsEditor.putInt("KeyboardNo", position);
                        prefsEditor.commit();
                        selectedKeyboard = position;
                        notifyDataSetChanged();
                    } else {
                        selectedKeyboard = position;
                        notifyDataSetChanged();
                    }
                }
            });

            // The cell matching selectedKeyboard gets the on tick and green text; every other cell
            // gets the off tick and grey text.
            if (position == selectedKeyboard) {
                imageView2.setImageDrawable(context.getResources().getDrawable(
                        R.drawable.on_tick));

                textView.setTextColor(Color.parseColor("#16A649"));

            } else {
                imageView2.setImageDrawable(context.getResources().getDrawable(
                        R.drawable.off_tick));

                textView.setTextColor(Color.parseColor("#ff696969"));

            }


            return convertView;
        }

    }
}
