/*
 * Shows the scrollable text of activity_cheat, starts the StartApp SDK with auto interstitials,
 * and routes five button taps to a sibling screen or to an external link. The four screens share
 * this switch, so any screen can open any other, itself included.
 */
package com.allato.guide6;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class CheatActivity extends AppCompatActivity {

    final String ads = "http://offers.example/?u=AFFILIATE_USER_ID&o=AFFILIATE_OFFER_ID&t=teenytitansttgo&cid=cheat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.enableAutoInterstitial();
        // The layout must be set before findViewById, or textView would be null.
        setContentView(R.layout.activity_cheat);
        // Requires a theme that supplies an action bar, because getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().hide();
        TextView textView = findViewById(R.id.textView);
        textView.setMovementMethod(new ScrollingMovementMethod());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.review_button:
                Intent reviewc = new Intent(getApplicationContext(), InfoActivity.class);
                startActivity(reviewc);
                break;
            case R.id.guide_button:
                Intent guidec = new Intent(getApplicationContext(), GuideActivity.class);
                startActivity(guidec);
                break;
            case R.id.tips_button:
                Intent tipsc = new Intent(getApplicationContext(), TipActivity.class);
                startActivity(tipsc);
                break;
            case R.id.cheats_button:
                // Opening this same class pushes a fresh instance onto the back stack unless the
                // manifest sets another launch mode.
                Intent cheatsc = new Intent(getApplicationContext(), CheatActivity.class);
                startActivity(cheatsc);
                break;
            case R.id.ads_button:
                // This is an implicit view intent, so startActivity throws
                // ActivityNotFoundException if no installed app handles the link.
                Intent adsc = new Intent(Intent.ACTION_VIEW);
                adsc.setData(Uri.parse(ads));
                startActivity(adsc);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
