// Stand-in for PhotoView's OnScaleChangedListener: told of each step of a pinch zoom.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    /** scaleFactor: this step's factor; focusX/focusY: the pinch centre in view pixels. */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
