/*
 * Concrete binding for refresh_layout, whose root is a BezierRadarHeader alongside a
 * RecyclerLayout and a ClassicsFooter. Construction maps the three tagged views, keeps the header
 * and footer in private fields and passes the RecyclerLayout to the parent. invalidateAll then
 * marks the binding dirty and schedules a rebind. Because the layout has no expressions,
 * executeBindings only resets the dirty flag.
 */
package com.ixnotia.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrerio.base.view.RecyclerLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;

public class RefreshLayoutBindingImpl extends RefreshLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views exist, so only binding tags are used for
        // mapping.
        sViewsWithIds = null;
    }
    @NonNull
    private final BezierRadarHeader mboundView0;
    @NonNull
    private final ClassicsFooter mboundView2;

    /**
     * All bits are set initially, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RefreshLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three tagged views are expected: index 0 is the header root, 1 the RecyclerLayout and 2
        // the footer.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private RefreshLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (RecyclerLayout) bindings[1]
            );
        this.mboundView0 = (BezierRadarHeader) bindings[0];
        // Tags are cleared once mapping is done, so the views no longer carry binding markers.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ClassicsFooter) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerLayout.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil can find it later.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
