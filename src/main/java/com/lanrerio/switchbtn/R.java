package com.lanrerio.switchbtn;

public final class R {
    private R() {}

    public static final class attr {
        public static int sbImageChecked = 0x7f0405d8;
        public static int sbImageNormal = 0x7f0405d9;
        public static int sbImageThumb = 0x7f0405da;
        public static int sbIsChecked = 0x7f0405db;
        public static int sbIsDebug = 0x7f0405dc;
        public static int sbIsNeedToggleAnim = 0x7f0405dd;
        public static int sbMarginBottom = 0x7f0405de;
        public static int sbMarginLeft = 0x7f0405df;
        public static int sbMarginRight = 0x7f0405e0;
        public static int sbMarginTop = 0x7f0405e1;
        public static int sbMargins = 0x7f0405e2;

        private attr() {}
    }

    public static final class color {
        public static int lib_sb_color_checked_view = 0x7f0600ff;
        public static int lib_sb_color_normal_view = 0x7f060100;
        public static int lib_sb_color_thumb_view = 0x7f060101;
        public static int lib_sb_stroke_color_checked_view = 0x7f060102;
        public static int lib_sb_stroke_color_normal_view = 0x7f060103;
        public static int lib_sb_stroke_color_thumb_view = 0x7f060104;

        private color() {}
    }

    public static final class dimen {
        public static int lib_sb_corner = 0x7f070237;
        public static int lib_sb_margins = 0x7f070238;
        public static int lib_sb_stroke_width_checked_view = 0x7f070239;
        public static int lib_sb_stroke_width_normal_view = 0x7f07023a;
        public static int lib_sb_stroke_width_thumb_view = 0x7f07023b;

        private dimen() {}
    }

    public static final class drawable {
        public static int lib_sb_layer_checked_view = 0x7f08019c;
        public static int lib_sb_layer_normal_view = 0x7f08019d;
        public static int lib_sb_layer_thumb_view = 0x7f08019e;

        private drawable() {}
    }

    public static final class id {
        public static int lib_sb_view_checked = 0x7f090198;
        public static int lib_sb_view_normal = 0x7f090199;
        public static int lib_sb_view_thumb = 0x7f09019a;

        private id() {}
    }

    public static final class styleable {
        public static int LibSwitchButton_sbImageChecked = 0;
        public static int LibSwitchButton_sbImageNormal = 1;
        public static int LibSwitchButton_sbImageThumb = 2;
        public static int LibSwitchButton_sbIsChecked = 3;
        public static int LibSwitchButton_sbIsDebug = 4;
        public static int LibSwitchButton_sbIsNeedToggleAnim = 5;
        public static int LibSwitchButton_sbMarginBottom = 6;
        public static int LibSwitchButton_sbMarginLeft = 7;
        public static int LibSwitchButton_sbMarginRight = 8;
        public static int LibSwitchButton_sbMarginTop = 9;
        public static int LibSwitchButton_sbMargins = 10;
        public static int[] LibSwitchButton = { 0x7f0405d8, 0x7f0405d9, 0x7f0405da, 0x7f0405db, 0x7f0405dc, 0x7f0405dd, 0x7f0405de, 0x7f0405df, 0x7f0405e0, 0x7f0405e1, 0x7f0405e2 };

        private styleable() {}
    }
}
