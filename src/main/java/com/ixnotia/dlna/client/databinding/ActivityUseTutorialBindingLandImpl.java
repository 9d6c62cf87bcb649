package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_use_tutorial variant, which has the same views as layout/. */
public class ActivityUseTutorialBindingLandImpl extends ActivityUseTutorialBindingImpl {
  public ActivityUseTutorialBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
