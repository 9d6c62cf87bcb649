package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_helper_answer variant, which has the same views as layout/. */
public class ActivityHelperAnswerBindingLandImpl extends ActivityHelperAnswerBindingImpl {
  public ActivityHelperAnswerBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
