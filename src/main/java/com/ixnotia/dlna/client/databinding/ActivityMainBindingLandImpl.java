package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_main variant, which has the same views as layout/. */
public class ActivityMainBindingLandImpl extends ActivityMainBindingImpl {
  public ActivityMainBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
