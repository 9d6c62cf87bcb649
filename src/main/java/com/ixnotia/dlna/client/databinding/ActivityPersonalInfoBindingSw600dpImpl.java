package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_personal_info variant, which has the same views as layout/. */
public class ActivityPersonalInfoBindingSw600dpImpl extends ActivityPersonalInfoBindingImpl {
  public ActivityPersonalInfoBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
