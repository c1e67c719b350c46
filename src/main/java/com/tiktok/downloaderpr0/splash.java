/*
 * Shows a splash screen with an animated logo and tap-to-start label while a full-screen
 * interstitial ad loads in the background. onCreate sets up the ad first so it can load during the
 * animations. Tapping the label opens the main screen, then shows the ad only if it loaded and is
 * still valid. Each dismissal requests another ad, and the ad is released when the activity is
 * destroyed.
 */
package com.tiktok.downloaderpr0;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class splash extends AppCompatActivity {

    private final String TAG = splash.class.getSimpleName();

    private ImageView logo ;
    private TextView text;
    private InterstitialAd interstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);


        // The ad network is initialized before the interstitial is created and loaded.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
                // Requests a fresh ad after dismissal so a later call to showInterstitial has one
                // ready.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });


        // Loading is asynchronous; the result arrives through onAdLoaded or onError above.
        interstitialAd.loadAd();




        logo = findViewById(R.id.logo);
        text = findViewById(R.id.tap_to_start);


        logo.startAnimation(AnimationUtils.loadAnimation(splash.this,R.anim.logo_anim));


        text.startAnimation(AnimationUtils.loadAnimation(splash.this,R.anim.a_tab));

        // start click
        text.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                // The main screen starts whether or not an ad is ready; with no loaded ad,
                // showInterstitial does nothing.
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                showInterstitial();

            }
        });

    }

    private void showInterstitial() {
        // Check if ad is already expired or invalidated, and do not show ad if that is the case.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // An invalidated ad is skipped, and no reload is requested here.
            if (interstitialAd.isAdInvalidated()) {
                return;
            }
            interstitialAd.show();

        }
    }


    @Override
    protected void onDestroy() {
        // The null check skips the release when the field was never assigned.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
