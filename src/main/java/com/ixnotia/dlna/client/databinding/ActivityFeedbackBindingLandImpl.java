package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_feedback variant, which has the same views as layout/. */
public class ActivityFeedbackBindingLandImpl extends ActivityFeedbackBindingImpl {
  public ActivityFeedbackBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
