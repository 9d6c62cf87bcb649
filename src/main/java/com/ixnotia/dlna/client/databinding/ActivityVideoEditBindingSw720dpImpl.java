package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_video_edit variant, which has the same views as layout/. */
public class ActivityVideoEditBindingSw720dpImpl extends ActivityVideoEditBindingImpl {
  public ActivityVideoEditBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
