/*
 * Reports a click on an item with the clicked view and that item's data.
 */
package com.lanrerio.base.adapter;

import android.view.View;

public interface IItemClickListener {
    void onItemClick(View view, Object data);
}
