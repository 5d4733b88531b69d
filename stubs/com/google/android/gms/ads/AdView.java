// Stand-in for Play services ads' AdView (banner): plain, no ad server; a request loads at once (next main-looper turn), the view then
// shows a grey box of the banner's size marked "Ad" and says so through the listener; MobileAds.setLoadError makes it fail instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final Integer error = MobileAds.getLoadError();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (error == null) {
                    float density = getResources().getDisplayMetrics().density;
                    setMinimumWidth((int) (adSize.widthDp * density));
                    setMinimumHeight((int) (adSize.heightDp * density));
                    setBackgroundColor(Color.LTGRAY);
                    TextView label = new TextView(getContext());
                    label.setText("Ad");
                    label.setTextColor(Color.DKGRAY);
                    addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    if (listener != null) listener.onAdLoaded();
                } else if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
