package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_main variant, which has the same views as layout/. */
public class ActivityMainBindingSw720dpImpl extends ActivityMainBindingImpl {
  public ActivityMainBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
