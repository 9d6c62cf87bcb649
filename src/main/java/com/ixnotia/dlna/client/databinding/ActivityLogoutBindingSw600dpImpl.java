package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_logout variant, which has the same views as layout/. */
public class ActivityLogoutBindingSw600dpImpl extends ActivityLogoutBindingImpl {
  public ActivityLogoutBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
