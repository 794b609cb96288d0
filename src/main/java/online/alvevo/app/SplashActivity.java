/*
 * Picks which mode the app opens in and hands that choice to MainActivity. On start it reads a
 * role string from a private preferences file. A non-empty value skips the chooser entirely;
 * otherwise buildUI draws a scrolling screen with a store button and two staff cards built by
 * makeCard. Every path ends in launch, which passes the role as an intent extra and closes this
 * screen. Only the staff cards save their role, so a saved rider or vendor goes straight through
 * on the next start, while a store choice is asked again.
 */
package online.alvevo.app;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("alvevo", MODE_PRIVATE);
        String saved = prefs.getString("role", "");

        // The empty default means no role was ever saved. Returning here stops buildUI from
        // setting a layout on an activity that launch is already finishing.
        if (!saved.isEmpty()) { launch(saved); return; }

        buildUI();
    }

    /**
     * Builds the whole view tree in code rather than from a layout resource. The order of the
     * addView calls on main sets the top-to-bottom order on screen, and the ScrollView wrapper
     * lets the column scroll when it is taller than the display.
     */
    void buildUI() {
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.parseColor("#0d0d1a"));
        LinearLayout main = new LinearLayout(this);
        main.setOrientation(LinearLayout.VERTICAL);
        main.setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding and margin values in this file are raw pixels, so spacing varies across screen
        // densities; setTextSize values, by contrast, are read as sp.
        main.setPadding(48, 80, 48, 60);

        // Logo
        TextView logo = new TextView(this);
        logo.setText("ShopHub");
        logo.setTextSize(34);
        logo.setTextColor(Color.WHITE);
        logo.setTypeface(null, android.graphics.Typeface.BOLD);
        logo.setGravity(Gravity.CENTER);

        TextView tagline = new TextView(this);
        tagline.setText("Pakistan's Smart Store");
        tagline.setTextSize(14);
        tagline.setTextColor(Color.parseColor("#64748b"));
        tagline.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        tlp.setMargins(0, 4, 0, 48);
        tagline.setLayoutParams(tlp);

        // ── STORE BUTTON (big, prominent) ──
        LinearLayout storeBtn = new LinearLayout(this);
        storeBtn.setOrientation(LinearLayout.VERTICAL);
        storeBtn.setGravity(Gravity.CENTER);
        storeBtn.setPadding(32, 32, 32, 32);
        GradientDrawable storeBg = new GradientDrawable();
        storeBg.setColor(Color.parseColor("#10b981"));
        storeBg.setCornerRadius(24);
        storeBtn.setBackground(storeBg);
        LinearLayout.LayoutParams sbp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        sbp.setMargins(0, 0, 0, 40);
        storeBtn.setLayoutParams(sbp);

        TextView storeEmoji = new TextView(this);
        storeEmoji.setText("\ud83d\uded2");
        storeEmoji.setTextSize(40);
        storeEmoji.setGravity(Gravity.CENTER);

        TextView storeTitle = new TextView(this);
        storeTitle.setText("Shop Now");
        storeTitle.setTextSize(22);
        storeTitle.setTextColor(Color.WHITE);
        storeTitle.setTypeface(null, android.graphics.Typeface.BOLD);
        storeTitle.setGravity(Gravity.CENTER);

        TextView storeSub = new TextView(this);
        storeSub.setText("Browse & order products \u2014 No login needed");
        storeSub.setTextSize(13);
        storeSub.setTextColor(Color.parseColor("#d1fae5"));
        storeSub.setGravity(Gravity.CENTER);

        storeBtn.addView(storeEmoji);
        storeBtn.addView(storeTitle);
        storeBtn.addView(storeSub);
        // Unlike the staff cards, this path writes nothing to preferences. The store role is
        // therefore never remembered, and the chooser appears again on the next start.
        storeBtn.setOnClickListener(v -> launch("store"));

        // Divider text
        TextView div = new TextView(this);
        div.setText("\u2500\u2500 Staff Login \u2500\u2500");
        div.setTextSize(13);
        div.setTextColor(Color.parseColor("#334155"));
        div.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams divp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        divp.setMargins(0, 0, 0, 24);
        div.setLayoutParams(divp);

        main.addView(logo);
        main.addView(tagline);
        main.addView(storeBtn);
        main.addView(div);
        // Each card's last argument is the role string that is stored and sent to MainActivity.
        // The accent colour must be a string Color.parseColor accepts, or the call throws
        // IllegalArgumentException.
        main.addView(makeCard("\ud83c\udfcd\ufe0f", "Rider",   "Delivery partner login",  "#ff3d5a", "rider"));
        main.addView(makeCard("\ud83c\udfea", "Vendor",  "Supplier & vendor login",  "#06b6d4", "vendor"));

        TextView footer = new TextView(this);
        footer.setText("shophub.example \u00a9 2026");
        footer.setTextSize(11);
        footer.setTextColor(Color.parseColor("#1e293b"));
        footer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams fp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        fp.setMargins(0, 32, 0, 0);
        footer.setLayoutParams(fp);
        main.addView(footer);

        scroll.addView(main);
        setContentView(scroll);
    }

    /**
     * Returns a tappable row made of an icon, a two-line text column and an arrow, tinted by the
     * given accent colour. Tapping it saves the role and then launches.
     */
    View makeCard(String emoji, String title, String desc, String color, String role) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding(24, 20, 24, 20);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#13131f"));
        bg.setCornerRadius(20);
        bg.setStroke(1, Color.parseColor("#1e1e2e"));
        card.setBackground(bg);
        LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        cp.setMargins(0, 0, 0, 12);
        card.setLayoutParams(cp);

        TextView icon = new TextView(this);
        icon.setText(emoji); icon.setTextSize(26); icon.setGravity(Gravity.CENTER);
        int c = Color.parseColor(color);
        GradientDrawable ib = new GradientDrawable();
        ib.setShape(GradientDrawable.OVAL);
        // Reuses the accent's RGB at alpha 40 of 255 to draw a faint circle; for #ff3d5a this
        // gives argb(40, 255, 61, 90).
        ib.setColor(Color.argb(40, Color.red(c), Color.green(c), Color.blue(c)));
        icon.setBackground(ib);
        LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(72, 72);
        ip.setMargins(0, 0, 16, 0);
        icon.setLayoutParams(ip);

        LinearLayout text = new LinearLayout(this);
        text.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 makes the text column take all the width left after the fixed
        // 72-pixel icon and the arrow, which pushes the arrow to the right edge.
        text.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
        TextView tv = new TextView(this); tv.setText(title); tv.setTextSize(16); tv.setTextColor(Color.WHITE); tv.setTypeface(null, android.graphics.Typeface.BOLD);
        TextView dv = new TextView(this); dv.setText(desc); dv.setTextSize(12); dv.setTextColor(Color.parseColor("#64748b"));
        text.addView(tv); text.addView(dv);

        TextView arrow = new TextView(this);
        arrow.setText("\u203a"); arrow.setTextSize(22); arrow.setTextColor(Color.parseColor(color));

        card.addView(icon); card.addView(text); card.addView(arrow);
        card.setOnClickListener(v -> {
            // apply() writes asynchronously and returns at once, so launch does not wait on disk.
            // The stored value is what onCreate checks on the next start.
            getSharedPreferences("alvevo", MODE_PRIVATE).edit().putString("role", role).apply();
            launch(role);
        });
        return card;
    }

    /**
     * Every route out of this screen passes through here, and the role extra tells MainActivity
     * which mode to show.
     */
    void launch(String role) {
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("role", role);
        startActivity(i);
        // finish removes this screen from the back stack, so pressing Back in MainActivity does
        // not return to the chooser.
        finish();
    }
}
