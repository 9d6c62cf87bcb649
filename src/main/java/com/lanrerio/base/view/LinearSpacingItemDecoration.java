/*
 * A RecyclerView decoration that adds the gap above every item except the first. The dp value is
 * converted to pixels once, when the decoration is built.
 */
package com.lanrerio.base.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.base.utils.DensityUtil;

/**
 * Puts a gap of the given dp between the items of a vertical list.
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public LinearSpacingItemDecoration(float dp) {
        // The converted value is cast to int, which drops any fraction.
        this.spacing = (int) DensityUtil.dp2px(dp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 and views with no adapter position (NO_POSITION is -1) get no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing;
        }
    }
}
