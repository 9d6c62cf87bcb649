package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_login variant, which has the same views as layout/. */
public class ActivityLoginBindingSw600dpImpl extends ActivityLoginBindingImpl {
  public ActivityLoginBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
