package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_video_edit variant, which has the same views as layout/. */
public class ActivityVideoEditBindingLandImpl extends ActivityVideoEditBindingImpl {
  public ActivityVideoEditBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
