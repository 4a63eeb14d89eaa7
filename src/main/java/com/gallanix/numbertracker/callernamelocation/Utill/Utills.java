/*
 * Static helpers shared by the screens. Two interstitial slots hold preloaded ads: a screen sets
 * intentclass and shows one, and closing the ad starts that screen and reloads the slot, so the
 * slot stays filled across uses. Banner and medium rectangle ads fill a given layout only after
 * they load. The rest are single-call helpers: a network check, a store search, an asset font and
 * a progress dialog that stopLoader closes.
 */
package com.gallanix.numbertracker.callernamelocation.Utill;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.gallanix.numbertracker.callernamelocation.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shared helpers of the screens: network state, the preloaded interstitials and ad slots, the
 * store's developer page, the tab font and the progress loader.
 */
public class Utills {

    /**
     * The screen to open once a shown interstitial is closed; null when nothing waits for it.
     */
    public static Class intentclass;
    /**
     * Each slot is replaced by a fresh instance whenever its ad is closed, so code that kept the
     * old reference still points at the closed ad.
     */
    public static InterstitialAd interstitial_pre1;
    public static InterstitialAd interstitial_pre2;

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, so offline reads as false; a network that exists but is
        // not yet connected also gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void FullScreenAdLoad_pre1(Context context) {
        interstitial_pre1 = loadInterstitial(context, true);
    }

    public static void FullScreenAdLoad_pre2(Context context) {
        interstitial_pre2 = loadInterstitial(context, false);
    }

    /**
     * An empty ad unit id loads nothing. Closing a shown ad opens intentclass, clears it and
     * loads the next ad into the same slot.
     */
    private static InterstitialAd loadInterstitial(Context context, final boolean first) {
        // The application context outlives any screen, so the ad and its listener hold no
        // activity; starting a screen from it needs FLAG_ACTIVITY_NEW_TASK.
        final Context appContext = context.getApplicationContext();
        InterstitialAd interstitial = new InterstitialAd(appContext);
        String adUnitId = appContext.getString(R.string.InterstitialAd);
        // With an empty id the ad also gets no listener, so the close-and-reload cycle for that
        // slot never starts.
        if (!adUnitId.isEmpty()) {
            interstitial.setAdUnitId(adUnitId);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (intentclass != null) {
                        appContext.startActivity(new Intent(appContext, intentclass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        // Cleared after starting, so a later close with nothing set opens no
                        // screen.
                        intentclass = null;
                    }
                    // first picks which static slot is refilled, so each slot reloads only itself.
                    if (first) {
                        FullScreenAdLoad_pre1(appContext);
                    } else {
                        FullScreenAdLoad_pre2(appContext);
                    }
                }
            });
            interstitial.loadAd(new AdRequest.Builder().build());
        }
        return interstitial;
    }

    public static void showGoogleNativeAds(Activity activity, LinearLayout layout) {
        loadAdView(activity, layout, AdSize.MEDIUM_RECTANGLE);
    }

    public static void bannerAdLoadGoogle(Context context, LinearLayout layout) {
        loadAdView(context, layout, AdSize.BANNER);
    }

    /**
     * Fills the screen's own native slot, fbnative.
     */
    public static void loadNativeAdGoogle(Activity activity) {
        // The activity's layout must contain a LinearLayout with the id fbnative, which gets a
        // medium rectangle ad.
        showGoogleNativeAds(activity, activity.findViewById(R.id.fbnative));
    }

    /**
     * The slot shows the ad only once one has loaded; until then it stays empty.
     */
    private static void loadAdView(Context context, final LinearLayout layout, AdSize size) {
        final AdView adView = new AdView(context);
        adView.setAdSize(size);
        // The slot's old contents are removed only when an ad loads, so a failed load leaves
        // whatever was there.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                layout.removeAllViews();
                layout.addView(adView);
            }
        });
        // Each call builds a new AdView; calling again for the same layout replaces the earlier ad
        // once the new one loads.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void MoreApp(Context context) {
        // Opens a store search for the publisher's apps. NEW_TASK lets a non-activity context
        // start it, and a device without a store app only logs the exception.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Gallanix"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static Typeface customTypeface(Context context) {
        // Each call reads the font from assets again and returns a new Typeface.
        return Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
    }

    public static Dialog startLoader(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // Back presses and outside taps cannot close it, so the caller has to pass the returned
        // dialog to stopLoader.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void stopLoader(Dialog dialog) {
        // The showing check makes a second stopLoader call on the same dialog do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
