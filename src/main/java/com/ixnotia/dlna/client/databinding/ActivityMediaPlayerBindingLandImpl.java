package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_media_player variant, which has the same views as layout/. */
public class ActivityMediaPlayerBindingLandImpl extends ActivityMediaPlayerBindingImpl {
  public ActivityMediaPlayerBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
