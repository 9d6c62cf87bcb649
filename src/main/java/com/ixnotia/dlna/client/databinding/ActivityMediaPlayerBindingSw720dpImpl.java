package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_media_player variant, which has the same views as layout/. */
public class ActivityMediaPlayerBindingSw720dpImpl extends ActivityMediaPlayerBindingImpl {
  public ActivityMediaPlayerBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
