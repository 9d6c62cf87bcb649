package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_aboutus variant, which has the same views as layout/. */
public class ActivityAboutusBindingSw600dpImpl extends ActivityAboutusBindingImpl {
  public ActivityAboutusBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
