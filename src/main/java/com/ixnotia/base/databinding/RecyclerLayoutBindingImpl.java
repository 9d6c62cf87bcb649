/*
 * Concrete binding for recycler_layout, a layout with no binding expressions, so its bookkeeping
 * runs but never writes to a view. The public constructor maps the three tagged views out of the
 * inflated hierarchy and hands them to the parent. invalidateAll then marks the binding dirty and
 * requests a rebind, and executeBindings later only clears the dirty flag.
 */
package com.ixnotia.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrerio.base.view.EmptyLayout;
import com.lanrerio.base.view.LoadingLayout;

public class RecyclerLayoutBindingImpl extends RecyclerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no id-only views, so
        // mapBindings relies on binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll; every
     * access synchronizes on this.
     */
    private long mDirtyFlags = -1L;

    public RecyclerLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three tagged views are expected: bindings[0] is the RecyclerView, [1] the LoadingLayout
        // and [2] the EmptyLayout, matching the casts below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (RecyclerView) bindings[0]
            , (EmptyLayout) bindings[2]
            , (LoadingLayout) bindings[1]
            );
        // Clears the tags mapBindings used to find each view.
        this.dataView.setTag(null);
        this.emptyView.setTag(null);
        this.loadingView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables or observed fields to
                // track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and returns true without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views; resetting the flags is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
}
