package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/item_video_thumb variant, which has the same views as layout/. */
public class ItemVideoThumbBindingLandImpl extends ItemVideoThumbBindingImpl {
  public ItemVideoThumbBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
