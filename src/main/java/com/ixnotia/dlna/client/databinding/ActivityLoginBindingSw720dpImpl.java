package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_login variant, which has the same views as layout/. */
public class ActivityLoginBindingSw720dpImpl extends ActivityLoginBindingImpl {
  public ActivityLoginBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
