package com.ixnotia.dlna.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout-land/layout_projection_view variant, which has the same views as layout/. */
public class LayoutProjectionViewBindingLandImpl extends LayoutProjectionViewBindingImpl {
  public LayoutProjectionViewBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
