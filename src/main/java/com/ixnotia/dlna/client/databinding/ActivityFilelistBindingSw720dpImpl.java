package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_filelist variant, which has the same views as layout/. */
public class ActivityFilelistBindingSw720dpImpl extends ActivityFilelistBindingImpl {
  public ActivityFilelistBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
