package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_filelist variant, which has the same views as layout/. */
public class ActivityFilelistBindingLandImpl extends ActivityFilelistBindingImpl {
  public ActivityFilelistBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
