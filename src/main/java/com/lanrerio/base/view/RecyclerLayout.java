package com.lanrerio.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnotia.base.databinding.RecyclerLayoutBinding;

/**
 * A list with an empty state and a loading state, of which one is shown at a time. It starts with
 * the list shown.
 */
public class RecyclerLayout extends FrameLayout {
    private final RecyclerLayoutBinding binding;

    public RecyclerLayout(Context context) {
        this(context, null);
    }

    public RecyclerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = RecyclerLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        resetViews();
    }

    public RecyclerView getDataView() {
        return binding.dataView;
    }

    public EmptyLayout getEmptyView() {
        return binding.emptyView;
    }

    public void showDataView() {
        show(binding.dataView);
    }

    public void showEmptyView() {
        show(binding.emptyView);
    }

    public void showLoadingView() {
        show(binding.loadingView);
    }

    /**
     * Sets the text of the empty state; showEmptyView shows it.
     */
    public void setEmptyView(String text) {
        binding.emptyView.setEmptyText(text);
    }

    /**
     * Back to the first state: the list shown, the empty and loading states hidden.
     */
    public void resetViews() {
        showDataView();
    }

    private void show(View view) {
        binding.dataView.setVisibility(view == binding.dataView ? VISIBLE : GONE);
        binding.emptyView.setVisibility(view == binding.emptyView ? VISIBLE : GONE);
        binding.loadingView.setVisibility(view == binding.loadingView ? VISIBLE : GONE);
    }
}
