// Stand-in for PhotoView's OnMatrixChangedListener: told when the displayed image moves or scales.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    /** rect: the image's bounds on the view after the change. */
    void onMatrixChanged(RectF rect);
}
