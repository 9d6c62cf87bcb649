package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_help_center variant, which has the same views as layout/. */
public class ActivityHelpCenterBindingLandImpl extends ActivityHelpCenterBindingImpl {
  public ActivityHelpCenterBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
