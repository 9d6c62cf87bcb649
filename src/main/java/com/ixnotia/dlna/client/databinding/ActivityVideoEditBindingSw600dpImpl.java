package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_video_edit variant, which has the same views as layout/. */
public class ActivityVideoEditBindingSw600dpImpl extends ActivityVideoEditBindingImpl {
  public ActivityVideoEditBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
