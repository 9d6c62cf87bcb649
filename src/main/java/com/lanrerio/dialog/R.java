package com.lanrerio.dialog;

public final class R {
    private R() {}

    public static final class anim {
        public static int dialog_bottom_in=2130771998;
        public static int dialog_bottom_out=2130771999;
        public static int dialog_center_in=2130772000;
        public static int dialog_center_out=2130772001;
        public static int dialog_fade_in=2130772002;
        public static int dialog_fade_out=2130772003;
        public static int dialog_left_in=2130772004;
        public static int dialog_left_out=2130772005;
        public static int dialog_right_in=2130772006;
        public static int dialog_right_out=2130772007;
        public static int dialog_top_in=2130772010;
        public static int dialog_top_out=2130772011;

        private anim() {}
    }
    public static final class attr {
        public static int baselineColor=2130968718;
        public static int invalidateTime=2130969293;
        public static int maxValue=2130969500;
        public static int space=2130970134;
        public static int waveColor=2130970449;
        public static int waveStokeWidth=2130970455;

        private attr() {}
    }
    public static final class color {
        public static int black=2131099716;
        public static int blue=2131099731;
        public static int d_btntext_blue_selector=2131099788;
        public static int gray=2131099875;
        public static int light_blue=2131099909;
        public static int light_gray=2131099910;
        public static int red=2131100678;
        public static int transparent=2131100734;
        public static int transulent=2131100736;
        public static int white=2131100742;

        private color() {}
    }
    public static final class drawable {
        public static int d_25btn_blue_selector=2131230879;
        public static int d_333_shape_bg=2131230880;
        public static int d_btn_4747_selector=2131230882;
        public static int d_btn_4747_selector10=2131230883;
        public static int d_btn_blue_selector=2131230884;
        public static int d_btn_drakgray_selector=2131230885;
        public static int d_btn_gray_selector=2131230886;
        public static int d_btn_halfblack_selector=2131230887;
        public static int d_btn_roundblue_selector=2131230888;
        public static int d_custom_dialog_bg=2131230894;
        public static int d_custom_dialog_btn_selector=2131230895;
        public static int d_custom_dialog_graybg=2131230896;
        public static int d_custom_dialog_topround5_bg=2131230897;
        public static int d_custom_dialog_topround_bg=2131230898;
        public static int d_delbtn_selector=2131230900;
        public static int d_device_admin_bg=2131230901;
        public static int d_dynamic_del_dialog_bg=2131230903;
        public static int d_edittext_bg=2131230904;
        public static int d_edittext_bg15=2131230905;
        public static int d_gallery_edit_mask=2131230913;
        public static int d_label_input_bg=2131230924;
        public static int d_listview_bg=2131230925;
        public static int d_listview_gray_selector=2131230926;
        public static int d_listview_graybg=2131230927;
        public static int d_loading_anim=2131230928;
        public static int d_loading_shape=2131230929;
        public static int d_pwd_show_selector=2131230941;
        public static int d_radiobtn_blue_selector=2131230942;
        public static int d_round_bg15=2131230943;
        public static int d_shape_his=2131230949;
        public static int d_shape_his_no=2131230950;
        public static int d_share_dialog_bg=2131230951;
        public static int d_tabitem_selector=2131230958;
        public static int d_white_dialog_bg=2131230960;
        public static int ic_close=2131230989;
        public static int ic_edit_adjust=2131231002;
        public static int ic_edit_control=2131231003;
        public static int ic_edit_del=2131231004;
        public static int ic_head_default=2131231032;
        public static int ic_item_selected=2131231039;
        public static int ic_record_ing=2131231092;
        public static int ic_record_nor=2131231093;

        private drawable() {}
    }
    public static final class id {
        public static int btn_camera=2131296366;
        public static int btn_cancel=2131296367;
        public static int btn_okay=2131296369;
        public static int btn_photo=2131296370;
        public static int btn_record=2131296371;
        public static int calendarList=2131296377;
        public static int content=2131296416;
        public static int et_input=2131296494;
        public static int iv_close=2131296607;
        public static int iv_head=2131296620;
        public static int iv_select=2131296643;
        public static int lv_content=2131296685;
        public static int no=2131296759;
        public static int pb_loading=2131296804;
        public static int recyclerView=2131296859;
        public static int rl_bottom=2131296876;
        public static int rv_children=2131296906;
        public static int text=2131297000;
        public static int tv_check_in_check_out=2131297046;
        public static int tv_class=2131297047;
        public static int tv_content=2131297048;
        public static int tv_date=2131297051;
        public static int tv_day=2131297053;
        public static int tv_loading=2131297080;
        public static int tv_month=2131297085;
        public static int tv_name=2131297086;
        public static int tv_state=2131297106;
        public static int tv_time=2131297109;
        public static int tv_title=2131297110;
        public static int tvcancel=2131297116;
        public static int tvok=2131297117;
        public static int v_split=2131297133;
        public static int waveView=2131297152;
        public static int yes=2131297191;

        private id() {}
    }
    public static final class layout {
        public static int dialog_calendar_day=2131492955;
        public static int dialog_calendar_list=2131492956;
        public static int dialog_calendar_month=2131492957;
        public static int dialog_calendar_range=2131492958;
        public static int dialog_choice=2131492959;
        public static int dialog_choice_child=2131492960;
        public static int dialog_choice_child_item=2131492961;
        public static int dialog_input=2131492971;
        public static int dialog_list=2131492972;
        public static int dialog_list_item=2131492973;
        public static int dialog_loading=2131492974;
        public static int dialog_media=2131492975;
        public static int dialog_protocol=2131492978;
        public static int dialog_recorder=2131492979;

        private layout() {}
    }
    public static final class style {
        public static int AnimBottom=2131951619;
        public static int AnimCenter=2131951620;
        public static int AnimLeft=2131951621;
        public static int AnimRight=2131951622;
        public static int AnimTop=2131951623;
        public static int AppBaseTheme=2131951633;
        public static int AppTheme=2131951636;
        public static int CustomDialog=2131951930;
        public static int CustomDialog1=2131951931;
        public static int DialogFadeInOut=2131951933;
        public static int LoadDialogStyle=2131951952;

        private style() {}
    }
    public static final class styleable {
        public static int WaveView_baselineColor;
        public static int WaveView_invalidateTime=1;
        public static int WaveView_maxValue=2;
        public static int WaveView_space=3;
        public static int WaveView_waveColor=4;
        public static int WaveView_waveStokeWidth=5;
        public static int[] WaveView={
            2130968718, 2130969293, 2130969500, 2130970134,
            2130970449, 2130970455
        };

        private styleable() {}
    }
}
