package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_personal_info variant, which has the same views as layout/. */
public class ActivityPersonalInfoBindingLandImpl extends ActivityPersonalInfoBindingImpl {
  public ActivityPersonalInfoBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
