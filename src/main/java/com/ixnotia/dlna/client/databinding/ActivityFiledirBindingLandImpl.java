package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_filedir variant, which has the same views as layout/. */
public class ActivityFiledirBindingLandImpl extends ActivityFiledirBindingImpl {
  public ActivityFiledirBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
