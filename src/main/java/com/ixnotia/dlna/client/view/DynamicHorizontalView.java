/*
 * Horizontally scrolling grid that lays out adapter-bound items in up to ten rows of fixed-size
 * cells inside one vertical container. setDatas hands the list to the adapter and sizes a row at
 * 2.5 screen widths. It derives a row count from the total item width and spreads leftover width
 * across the rows. It then fills rows in turn, starting a new row once the running width reaches
 * the row width. setAdapter must come first, or setDatas only clears the view.
 */
package com.ixnotia.dlna.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lanrerio.base.bean.AppInfo;
import com.lanrerio.base.utils.DensityUtil;
import com.lanrerio.base.utils.LogUtil;
import com.ixnotia.dlna.client.adapter.DynamicHorizontalAdapter;

import java.util.List;

public class DynamicHorizontalView extends HorizontalScrollView {

	private DynamicHorizontalAdapter adapter;
	private LinearLayout container;
	//显示的最大行数
	private int maxRows = 10;
	/**
	 * Cell height; imageWH is the cell width and margin is the gap after each cell and below each
	 * row, all in pixels.
	 */
	private int itemH = (int) DensityUtil.dp2px(80);
	private int imageWH = (int)DensityUtil.dp2px(55);
	private int maxRowWidth = DensityUtil.getRealScreenWidth();
	private int margin = (int) DensityUtil.dp2px(10);

	public DynamicHorizontalView(Context context) {
		super(context);
		init(context);
	}

	public DynamicHorizontalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DynamicHorizontalView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);

		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(container, params);
	}

	public void setAdapter(DynamicHorizontalAdapter adapter) {
		this.adapter = adapter;
	}

	public void setDatas(List<AppInfo> appInfos) {
		container.removeAllViews();
		if(adapter != null) adapter.setAppInfos(appInfos);
		if(adapter == null || adapter.getCount() == 0) return;

		//一行的宽度为2.5倍屏幕宽度
		maxRowWidth = DensityUtil.getRealScreenWidth() * 2;
		// Recomputed on each call so widening from an earlier call does not carry over.
		maxRowWidth += DensityUtil.getRealScreenWidth()/2;

		//data总宽度
		int dataTotalWidth = (imageWH+ margin) * adapter.getCount();
		if(dataTotalWidth <= 0)  return;
		//一共显示多少行
		int dataRows = dataTotalWidth / maxRowWidth ;
		//最后一行剩余不足一个ITEM但不少于其1/3时，多加一行
		if(dataTotalWidth % maxRowWidth  < imageWH && dataTotalWidth % maxRowWidth  >= imageWH/3) {
			// Example with 110 px cells and 20 px margins on a 1080 px screen: a row is 2700, and
			// 50 items total 6500, giving 2 rows with 1100 left over, too much for the extra row.
			dataRows ++;
		}
		int rows = dataRows ==0 ? 1: dataRows;
		//行数 超出最大显示行数，使用最大
		rows =  Math.min(rows, maxRows);
		LogUtil.d("lanrerio", "setDatas1---"+ dataTotalWidth + "---" + rows + "---"+ maxRowWidth);
		//只有一行时，该行宽度容纳全部数据
		maxRowWidth = rows == 1 && dataTotalWidth > maxRowWidth ?dataTotalWidth :maxRowWidth;
		LogUtil.d("lanrerio", "setDatas2---"+ dataTotalWidth + "---" + rows + "---"+ maxRowWidth);
		//每行宽度
		if(dataTotalWidth > maxRowWidth ) {
			//把剩余宽度平均分到每一行
			int pageMore = dataTotalWidth % maxRowWidth;
			if(pageMore != 0){
				// Continuing the example, 1100 spread over 2 rows widens each to 3250, which holds
				// exactly 25 slots of 130.
				maxRowWidth += (int)((pageMore *1.0f)/rows) ;
			}
		}
		LogUtil.d("lanrerio", "setDatas3---"+ dataTotalWidth + "---" + rows + "---"+ maxRowWidth);
		int pos = 0;
		//行循环
		for(int row = 0; row < rows; row++) {
			LinearLayout rowLayout = new LinearLayout(getContext());
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			int curRowWidth = 0;
			//列循环
			for (int col = pos; col < adapter.getCount(); col++) {
				DynamicHorizontalAdapter.DynamicHorizontalViewHolder holder = adapter
						.onCreateViewHolder(rowLayout, 0);
				adapter.onBindViewHolder(holder, col);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						imageWH, itemH);
				params.rightMargin = margin;
				rowLayout.addView(holder.itemLayout, params);
				pos++;
				curRowWidth +=imageWH+ margin;
				// A row can overrun maxRowWidth by up to one slot, and items left after the last
				// permitted row are not shown.
				if(curRowWidth >= maxRowWidth){
					//当前行显示完成，退出当前循环，添加下一行
					break;
				}
			}
			FrameLayout.LayoutParams rowParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, itemH);
			rowParams.bottomMargin = margin;
			container.addView(rowLayout, rowParams);
		}
		container.requestLayout();
	}

	public void dispose() {
	}

}
