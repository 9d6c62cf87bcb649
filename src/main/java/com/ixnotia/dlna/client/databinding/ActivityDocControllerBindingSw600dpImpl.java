package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-sw600dp/activity_doc_controller variant, which has the same views as layout/. */
public class ActivityDocControllerBindingSw600dpImpl extends ActivityDocControllerBindingImpl {
  public ActivityDocControllerBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
