// Stand-in for the GifView library (com.cunoraz:gifview), which is not served; shows the
// resource as a still background, without decoding the animation.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view that shows a drawable resource. */
public class GifView extends View {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the drawable resource resId. */
    public void setGifResource(int resId) {
        setBackgroundResource(resId);
    }
}
