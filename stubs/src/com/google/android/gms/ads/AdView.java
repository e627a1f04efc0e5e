// Stand-in for the banner view: a plain solid bar, and every load succeeds at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF6A1B9A);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        // Succeeds at once; Google's AdView loads asynchronously.
        adListener.onAdLoaded();
    }
}
