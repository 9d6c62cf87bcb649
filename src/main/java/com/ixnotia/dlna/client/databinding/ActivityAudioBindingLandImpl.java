package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/activity_audio variant, which has the same views as layout/. */
public class ActivityAudioBindingLandImpl extends ActivityAudioBindingImpl {
  public ActivityAudioBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
