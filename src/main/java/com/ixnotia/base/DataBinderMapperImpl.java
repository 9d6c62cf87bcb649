/*
 * Connects two layouts, recycler_layout and refresh_layout, to their binding classes, and turns BR
 * ids back into names. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local constant. The root view's tag must then equal the expected "layout/<name>_0" string, or an
 * exception is thrown. getLayoutId goes the other way, from tag to resource id.
 * collectDependencies returns the androidx baseAdapters mapper as the only dependency.
 */
package com.ixnotia.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.base.databinding.RecyclerLayoutBindingImpl;
import com.ixnotia.base.databinding.RefreshLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_RECYCLERLAYOUT = 1;

  private static final int LAYOUT_REFRESHLAYOUT = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local constants start at 1 to keep 0
   * free for "unknown layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_layout, LAYOUT_RECYCLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_layout, LAYOUT_REFRESHLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id that is not registered gives 0, skips the switch and falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RECYCLERLAYOUT: {
          // The tag must match exactly, so a root tagged "layout/recycler_layout_1" throws
          // IllegalArgumentException.
          if("layout/recycler_layout_0".equals(tag)) {
            // The single root is wrapped in a one-element array, the same form the multi-root
            // overload passes through.
            return new RecyclerLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for recycler_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REFRESHLAYOUT: {
          if("layout/refresh_layout_0".equals(tag)) {
            return new RefreshLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for refresh_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early here makes sure that views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and every view in the array is handed to the
      // binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RECYCLERLAYOUT: {
          if("layout/recycler_layout_0".equals(tag)) {
            return new RecyclerLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for recycler_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REFRESHLAYOUT: {
          if("layout/refresh_layout_0".equals(tag)) {
            return new RefreshLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for refresh_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as a tag that is not registered.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 4 of BR are registered, so any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The map is kept in a nested class, so it is built only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/recycler_layout_0", com.ixnotia.base.R.layout.recycler_layout);
      sKeys.put("layout/refresh_layout_0", com.ixnotia.base.R.layout.refresh_layout);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "statusModel");
      sKeys.put(3, "uiHandler");
      sKeys.put(4, "viewHolder");
    }
  }
}
