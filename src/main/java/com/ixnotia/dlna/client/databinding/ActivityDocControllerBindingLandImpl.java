package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_doc_controller variant, which has the same views as layout/. */
public class ActivityDocControllerBindingLandImpl extends ActivityDocControllerBindingImpl {
  public ActivityDocControllerBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
