package com.syrerex.view;

public final class R {

    private R() {
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] FontResizeView = new int[]{
                com.syrerex.view.R.attr.horizontalLineLength,//横线长度
                com.syrerex.view.R.attr.leftText,//左边显示的文字
                com.syrerex.view.R.attr.leftTextColor,//左边显示文字的颜色
                com.syrerex.view.R.attr.lineColor,//线条颜色
                com.syrerex.view.R.attr.lineStrokeWidth,//线条粗细
                com.syrerex.view.R.attr.maxSize,//字体可调的最大值
                com.syrerex.view.R.attr.middleText,//中间显示的文字
                com.syrerex.view.R.attr.middleTextColor,//中间显示文字的颜色
                com.syrerex.view.R.attr.minSize,//字体可调的最小值
                com.syrerex.view.R.attr.rightText,//右边显示的文字
                com.syrerex.view.R.attr.rightTextColor,//右边显示文字的颜色
                com.syrerex.view.R.attr.sliderColor,//滑块颜色
                com.syrerex.view.R.attr.sliderRadius,//滑块半径
                com.syrerex.view.R.attr.sliderShadowColor,//滑块外面光圈的颜色
                com.syrerex.view.R.attr.standardGrade,//标准字号的等级
                com.syrerex.view.R.attr.totalGrade,//总等级
                com.syrerex.view.R.attr.verticalLineLength,//竖线长度
        };

        public static final int FontResizeView_horizontalLineLength = 0;
        public static final int FontResizeView_leftText = 1;
        public static final int FontResizeView_leftTextColor = 2;
        public static final int FontResizeView_lineColor = 3;
        public static final int FontResizeView_lineStrokeWidth = 4;
        public static final int FontResizeView_maxSize = 5;
        public static final int FontResizeView_middleText = 6;
        public static final int FontResizeView_middleTextColor = 7;
        public static final int FontResizeView_minSize = 8;
        public static final int FontResizeView_rightText = 9;
        public static final int FontResizeView_rightTextColor = 10;
        public static final int FontResizeView_sliderColor = 11;
        public static final int FontResizeView_sliderRadius = 12;
        public static final int FontResizeView_sliderShadowColor = 13;
        public static final int FontResizeView_standardGrade = 14;
        public static final int FontResizeView_totalGrade = 15;
        public static final int FontResizeView_verticalLineLength = 16;
    }

    public static final class string {

        private string() {
        }

        public static final int font_resize_standard = 0x7f140226;//标准字号

    }

    public static final class attr {

        private attr() {
        }

        public static final int horizontalLineLength = 0x7f0402a2;
        public static final int leftText = 0x7f04034a;
        public static final int leftTextColor = 0x7f04034b;
        public static final int lineColor = 0x7f040350;
        public static final int lineStrokeWidth = 0x7f040353;
        public static final int maxSize = 0x7f0403c5;
        public static final int middleText = 0x7f0403d7;
        public static final int middleTextColor = 0x7f0403d8;
        public static final int minSize = 0x7f0403dd;
        public static final int rightText = 0x7f04066d;
        public static final int rightTextColor = 0x7f04066e;
        public static final int sliderColor = 0x7f040735;
        public static final int sliderRadius = 0x7f040736;
        public static final int sliderShadowColor = 0x7f040737;
        public static final int standardGrade = 0x7f04078f;
        public static final int totalGrade = 0x7f04086f;
        public static final int verticalLineLength = 0x7f0408a0;
    }

}
