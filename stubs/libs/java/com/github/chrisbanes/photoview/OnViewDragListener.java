// Stand-in for PhotoView's OnViewDragListener: told of each step of a one-finger drag.
package com.github.chrisbanes.photoview;

public interface OnViewDragListener {
    /** dx/dy: how far the image moved in this step, in view pixels. */
    void onDrag(float dx, float dy);
}
