package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_aboutus variant, which has the same views as layout/. */
public class ActivityAboutusBindingLandImpl extends ActivityAboutusBindingImpl {
  public ActivityAboutusBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
