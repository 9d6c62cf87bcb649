package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_logout variant, which has the same views as layout/. */
public class ActivityLogoutBindingLandImpl extends ActivityLogoutBindingImpl {
  public ActivityLogoutBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
