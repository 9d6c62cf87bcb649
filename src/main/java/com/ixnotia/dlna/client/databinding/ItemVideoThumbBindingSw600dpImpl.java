package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/item_video_thumb variant, which has the same views as layout/. */
public class ItemVideoThumbBindingSw600dpImpl extends ItemVideoThumbBindingImpl {
  public ItemVideoThumbBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
