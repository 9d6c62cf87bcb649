package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/fragment_remote_control variant, which has the same views as layout/. */
public class FragmentRemoteControlBindingLandImpl extends FragmentRemoteControlBindingImpl {
  public FragmentRemoteControlBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
