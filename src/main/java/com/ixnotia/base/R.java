package com.ixnotia.base;

public final class R {
	private R(){}

	public static final class anim {
		private anim(){}
		public static int in_from_left=0x7f010033;
		public static int in_from_right=0x7f010034;
		public static int out_to_left=0x7f010044;
		public static int out_to_right=0x7f010045;
	}

	public static final class attr {
		private attr(){}
		public static int basic_bgRound=0x7f03008f;
		public static int basic_bottomLeftRadius=0x7f030090;
		public static int basic_bottomRightRadius=0x7f030091;
		public static int basic_circle_background_color=0x7f030092;
		public static int basic_circle_circle_starting_degree=0x7f030093;
		public static int basic_circle_finished_color=0x7f030094;
		public static int basic_circle_finished_stroke_width=0x7f030095;
		public static int basic_circle_inner_bottom_text=0x7f030096;
		public static int basic_circle_inner_bottom_text_color=0x7f030097;
		public static int basic_circle_inner_bottom_text_size=0x7f030098;
		public static int basic_circle_inner_drawable=0x7f030099;
		public static int basic_circle_max=0x7f03009a;
		public static int basic_circle_multiple_color=0x7f03009b;
		public static int basic_circle_multiple_direction=0x7f03009c;
		public static int basic_circle_multiple_is_fill=0x7f03009d;
		public static int basic_circle_multiple_max=0x7f03009e;
		public static int basic_circle_multiple_progress=0x7f03009f;
		public static int basic_circle_multiple_round_is_need=0x7f0300a0;
		public static int basic_circle_multiple_starting_degree=0x7f0300a1;
		public static int basic_circle_multiple_stroke_width=0x7f0300a2;
		public static int basic_circle_prefix_text=0x7f0300a3;
		public static int basic_circle_progress=0x7f0300a4;
		public static int basic_circle_show_text=0x7f0300a5;
		public static int basic_circle_suffix_text=0x7f0300a6;
		public static int basic_circle_text=0x7f0300a7;
		public static int basic_circle_text_color=0x7f0300a8;
		public static int basic_circle_text_size=0x7f0300a9;
		public static int basic_circle_unfinished_color=0x7f0300aa;
		public static int basic_circle_unfinished_stroke_width=0x7f0300ab;
		public static int basic_contentView=0x7f0300ac;
		public static int basic_divider_column=0x7f0300ad;
		public static int basic_divider_row=0x7f0300ae;
		public static int basic_emptyView=0x7f0300af;
		public static int basic_errorView=0x7f0300b0;
		public static int basic_loadingView=0x7f0300b1;
		public static int basic_noLoginView=0x7f0300b2;
		public static int basic_noNetworkView=0x7f0300b3;
		public static int basic_radiusRound=0x7f0300b4;
		public static int basic_topLeftRadius=0x7f0300b5;
		public static int basic_topRightRadius=0x7f0300b6;
		public static int direction=0x7f030207;
		public static int draw_color=0x7f030215;
		public static int itemHeight=0x7f0302d5;
		public static int itemWidth=0x7f0302f1;
		public static int round_radius=0x7f0305d5;
		public static int round_type=0x7f0305d6;
	}

	public static final class drawable {
		private drawable(){}
		public static int bg_buttom=0x7f080081;
		public static int d_cricle_progress=0x7f0800ad;
		public static int shape_toast=0x7f08022c;
	}

	public static final class id {
		private id(){}
		public static int bottom=0x7f090068;
		public static int circle=0x7f090092;
		public static int data_view=0x7f0900b2;
		public static int empty_view=0x7f0900de;
		public static int iv_empty=0x7f090167;
		public static int iv_goback=0x7f090169;
		public static int iv_right1=0x7f090180;
		public static int iv_right2=0x7f090181;
		public static int left=0x7f090192;
		public static int leftbottom=0x7f090195;
		public static int lefttop=0x7f090196;
		public static int ll_right=0x7f0901aa;
		public static int loading_view=0x7f0901ac;
		public static int pb_loading=0x7f090224;
		public static int pb_loadmore=0x7f090225;
		public static int recycler_layout=0x7f09025c;
		public static int right=0x7f090264;
		public static int rightbottom=0x7f090268;
		public static int righttop=0x7f090269;
		public static int rl_titlebar=0x7f090283;
		public static int round=0x7f090287;
		public static int top=0x7f090304;
		public static int tv_empty=0x7f090329;
		public static int tv_loading=0x7f090338;
		public static int tv_loadmore=0x7f090339;
		public static int tv_right1=0x7f09034f;
		public static int tv_subtitle=0x7f090354;
		public static int tv_title=0x7f090356;
	}

	public static final class layout {
		private layout(){}
		public static int empty_layout=0x7f0c0074;
		public static int loading_layout=0x7f0c008a;
		public static int recycler_layout=0x7f0c00d1;
		public static int refresh_layout=0x7f0c00d2;
		public static int refresh_layout_footer=0x7f0c00d3;
		public static int titlebar_back=0x7f0c00da;
	}

	public static final class styleable {
		private styleable(){}
		public static int Basic_CircleMultipleProgressView_basic_circle_multiple_color=0;
		public static int Basic_CircleMultipleProgressView_basic_circle_multiple_direction=1;
		public static int Basic_CircleMultipleProgressView_basic_circle_multiple_is_fill=2;
		public static int Basic_CircleMultipleProgressView_basic_circle_multiple_max=3;
		public static int Basic_CircleMultipleProgressView_basic_circle_multiple_progress=4;
		public static int Basic_CircleMultipleProgressView_basic_circle_multiple_round_is_need=5;
		public static int Basic_CircleMultipleProgressView_basic_circle_multiple_starting_degree=6;
		public static int Basic_CircleMultipleProgressView_basic_circle_multiple_stroke_width=7;
		public static int[] Basic_CircleMultipleProgressView={
			0x7f03009b, 0x7f03009c, 0x7f03009d, 0x7f03009e,
			0x7f03009f, 0x7f0300a0, 0x7f0300a1, 0x7f0300a2
		};
		public static int Basic_CircleProgressView_basic_circle_background_color=0;
		public static int Basic_CircleProgressView_basic_circle_circle_starting_degree=1;
		public static int Basic_CircleProgressView_basic_circle_finished_color=2;
		public static int Basic_CircleProgressView_basic_circle_finished_stroke_width=3;
		public static int Basic_CircleProgressView_basic_circle_inner_bottom_text=4;
		public static int Basic_CircleProgressView_basic_circle_inner_bottom_text_color=5;
		public static int Basic_CircleProgressView_basic_circle_inner_bottom_text_size=6;
		public static int Basic_CircleProgressView_basic_circle_inner_drawable=7;
		public static int Basic_CircleProgressView_basic_circle_max=8;
		public static int Basic_CircleProgressView_basic_circle_prefix_text=9;
		public static int Basic_CircleProgressView_basic_circle_progress=10;
		public static int Basic_CircleProgressView_basic_circle_show_text=11;
		public static int Basic_CircleProgressView_basic_circle_suffix_text=12;
		public static int Basic_CircleProgressView_basic_circle_text=13;
		public static int Basic_CircleProgressView_basic_circle_text_color=14;
		public static int Basic_CircleProgressView_basic_circle_text_size=15;
		public static int Basic_CircleProgressView_basic_circle_unfinished_color=16;
		public static int Basic_CircleProgressView_basic_circle_unfinished_stroke_width=17;
		public static int[] Basic_CircleProgressView={
			0x7f030092, 0x7f030093, 0x7f030094, 0x7f030095,
			0x7f030096, 0x7f030097, 0x7f030098, 0x7f030099,
			0x7f03009a, 0x7f0300a3, 0x7f0300a4, 0x7f0300a5,
			0x7f0300a6, 0x7f0300a7, 0x7f0300a8, 0x7f0300a9,
			0x7f0300aa, 0x7f0300ab
		};
		public static int Basic_FlowLayout_basic_divider_column=0;
		public static int Basic_FlowLayout_basic_divider_row=1;
		public static int[] Basic_FlowLayout={
			0x7f0300ad, 0x7f0300ae
		};
		public static int Basic_MultipleStatusView_basic_contentView=0;
		public static int Basic_MultipleStatusView_basic_emptyView=1;
		public static int Basic_MultipleStatusView_basic_errorView=2;
		public static int Basic_MultipleStatusView_basic_loadingView=3;
		public static int Basic_MultipleStatusView_basic_noLoginView=4;
		public static int Basic_MultipleStatusView_basic_noNetworkView=5;
		public static int[] Basic_MultipleStatusView={
			0x7f0300ac, 0x7f0300af, 0x7f0300b0, 0x7f0300b1,
			0x7f0300b2, 0x7f0300b3
		};
		public static int Basic_RoundView_basic_bgRound=0;
		public static int Basic_RoundView_basic_bottomLeftRadius=1;
		public static int Basic_RoundView_basic_bottomRightRadius=2;
		public static int Basic_RoundView_basic_radiusRound=3;
		public static int Basic_RoundView_basic_topLeftRadius=4;
		public static int Basic_RoundView_basic_topRightRadius=5;
		public static int[] Basic_RoundView={
			0x7f03008f, 0x7f030090, 0x7f030091, 0x7f0300b4,
			0x7f0300b5, 0x7f0300b6
		};
		public static int HorizontalListView_itemHeight=0;
		public static int HorizontalListView_itemWidth=1;
		public static int[] HorizontalListView={
			0x7f0302d5, 0x7f0302f1
		};
		public static int RoundImageView_round_radius=0;
		public static int RoundImageView_round_type=1;
		public static int[] RoundImageView={
			0x7f0305d5, 0x7f0305d6
		};
		public static int TriangleView_direction=0;
		public static int TriangleView_draw_color=1;
		public static int[] TriangleView={
			0x7f030207, 0x7f030215
		};
	}

	public static final class xml {
		private xml(){}
		public static int data_extraction_rules=0x7f150002;
		public static int network_security_config=0x7f150003;
		public static int provider_paths=0x7f150004;
	}

}
