/*
 * Builds and fills item views for a list of AppInfo entries without extending an Android adapter
 * class, so the caller drives it. onCreateViewHolder inflates item_app_info and wraps it in a
 * DynamicHorizontalViewHolder. onBindViewHolder writes the name and icon and wires the click.
 * Clicks are forwarded as positions to the OnItemClickListener set through setOnItemClickListener.
 */
package com.ixnotia.dlna.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerio.base.bean.AppInfo;
import com.lanrerio.base.utils.DensityUtil;
import com.lanrerio.base.utils.GlideUtil;
import com.ixnotia.dlna.client.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicHorizontalAdapter {
    private Context context;
    private List<AppInfo> appInfos;
    private DynamicHorizontalAdapter.OnItemClickListener onItemClickListener;
    /**
     * Icon width and height in pixels, computed once from 55dp when the adapter is created.
     */
    private int imageWH = (int) DensityUtil.dp2px(55);

    public DynamicHorizontalAdapter(Context context) {
        this.context = context;
        appInfos = new ArrayList<>();
    }

    public void setAppInfos(List<AppInfo> appInfos) {
        // Kept by reference with no notification, so views already bound keep showing old data
        // until the caller binds them again.
        this.appInfos = appInfos;
    }

    public void setOnItemClickListener(DynamicHorizontalAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getCount() {
        return appInfos.size();
    }

    public Object getItem(int position) {
        return appInfos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflated against viewGroup for its layout params but not attached to it.
     */
    public DynamicHorizontalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_info, viewGroup, false);
        return new DynamicHorizontalViewHolder(view);
    }

    public void onBindViewHolder(DynamicHorizontalViewHolder holder, int position) {
        AppInfo appInfo = (AppInfo) getItem(position);
        holder.tv_name.setText(appInfo.getName());
        GlideUtil.loadRoundRectImg(context, appInfo.getIcon(), holder.iv_icon, imageWH, imageWH, 25);
        // Each bind sets a new listener, replacing the one from the holder's previous item; it
        // captures this call's position, so the reported position is the one at bind time.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks, and a null one drops them.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    public static class DynamicHorizontalViewHolder {
        public TextView tv_name;
        public ImageView iv_icon;
        public LinearLayout itemLayout;

        public DynamicHorizontalViewHolder(View itemView) {
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            // The root of item_app_info must be a LinearLayout, or this cast throws
            // ClassCastException.
            itemLayout = (LinearLayout) itemView;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
