package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/item_video_thumb variant, which has the same views as layout/. */
public class ItemVideoThumbBindingSw720dpImpl extends ItemVideoThumbBindingImpl {
  public ItemVideoThumbBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
