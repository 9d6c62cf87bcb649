package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_main variant, which has the same views as layout/. */
public class ActivityMainBindingSw600dpImpl extends ActivityMainBindingImpl {
  public ActivityMainBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
