package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw720dp/activity_logout variant, which has the same views as layout/. */
public class ActivityLogoutBindingSw720dpImpl extends ActivityLogoutBindingImpl {
  public ActivityLogoutBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
