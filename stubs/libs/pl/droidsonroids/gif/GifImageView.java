package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for android-gif-drawable's GifImageView. The served library decodes GIFs in a native
 * library that the JVM host (Robolectric) can't load, so here the view is a plain ImageView: a
 * GIF set as its image or background shows its first frame, without the animation.
 */
public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
