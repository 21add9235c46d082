package com.torvelor;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int cb_checkModel = 0x7f030062;
		public static final int cb_checkedDrawable = 0x7f030063;
		public static final int cb_checkedStrokeColor = 0x7f030064;
		public static final int cb_checkedTextColor = 0x7f030065;
		public static final int cb_drawTextGapWidth = 0x7f030066;
		public static final int cb_drawableHeight = 0x7f030067;
		public static final int cb_drawableWidth = 0x7f030068;
		public static final int cb_lineHeight = 0x7f030069;
		public static final int cb_strokeModel = 0x7f03006a;
		public static final int cb_strokeWidth = 0x7f03006b;
		public static final int cb_tagRadius = 0x7f03006c;
		public static final int cb_textGapWidth = 0x7f03006d;
		public static final int cb_textPadding = 0x7f03006e;
		public static final int cb_textPaddingButtom = 0x7f03006f;
		public static final int cb_textPaddingLeft = 0x7f030070;
		public static final int cb_textPaddingRight = 0x7f030071;
		public static final int cb_textPaddingTop = 0x7f030072;
		public static final int cb_textSize = 0x7f030073;
		public static final int cb_unCheckedDrawable = 0x7f030074;
		public static final int cb_unCheckedStrokeColor = 0x7f030075;
		public static final int cb_unCheckedTextColor = 0x7f030076;
	}

	public static final class id {
		private id() {
		}

		public static final int FILL_FILL = 0x7f080009;
		public static final int GONE = 0x7f08000d;
		public static final int GONE_STROKE = 0x7f08000e;
		public static final int MULTI = 0x7f080011;
		public static final int SIMPLE = 0x7f080018;
		public static final int STROKE = 0x7f080019;
		public static final int STROKE_FILL = 0x7f08001a;

	}

	public static final class styleable {
		private styleable() {
		}

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_checkModel}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030062
		 */
		public static final int CheckBoxGroupView_cb_checkModel = 0;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_checkedDrawable}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030063
		 */
		public static final int CheckBoxGroupView_cb_checkedDrawable = 1;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_checkedStrokeColor}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030064
		 */
		public static final int CheckBoxGroupView_cb_checkedStrokeColor = 2;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_checkedTextColor}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030065
		 */
		public static final int CheckBoxGroupView_cb_checkedTextColor = 3;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_drawTextGapWidth}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030066
		 */
		public static final int CheckBoxGroupView_cb_drawTextGapWidth = 4;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_drawableHeight}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030067
		 */
		public static final int CheckBoxGroupView_cb_drawableHeight = 5;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_drawableWidth}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030068
		 */
		public static final int CheckBoxGroupView_cb_drawableWidth = 6;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_lineHeight}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030069
		 */
		public static final int CheckBoxGroupView_cb_lineHeight = 7;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_strokeModel}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f03006a
		 */
		public static final int CheckBoxGroupView_cb_strokeModel = 8;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_strokeWidth}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f03006b
		 */
		public static final int CheckBoxGroupView_cb_strokeWidth = 9;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_tagRadius}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f03006c
		 */
		public static final int CheckBoxGroupView_cb_tagRadius = 10;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_textGapWidth}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f03006d
		 */
		public static final int CheckBoxGroupView_cb_textGapWidth = 11;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_textPadding}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f03006e
		 */
		public static final int CheckBoxGroupView_cb_textPadding = 12;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_textPaddingButtom}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f03006f
		 */
		public static final int CheckBoxGroupView_cb_textPaddingButtom = 13;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_textPaddingLeft}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030070
		 */
		public static final int CheckBoxGroupView_cb_textPaddingLeft = 14;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_textPaddingRight}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030071
		 */
		public static final int CheckBoxGroupView_cb_textPaddingRight = 15;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_textPaddingTop}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030072
		 */
		public static final int CheckBoxGroupView_cb_textPaddingTop = 16;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_textSize}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030073
		 */
		public static final int CheckBoxGroupView_cb_textSize = 17;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_unCheckedDrawable}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030074
		 */
		public static final int CheckBoxGroupView_cb_unCheckedDrawable = 18;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_unCheckedStrokeColor}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030075
		 */
		public static final int CheckBoxGroupView_cb_unCheckedStrokeColor = 19;

		/**
		 * 
		 * <p>
		 * This symbol is the offset where the {@link com.torvelor.R.attr#cb_unCheckedTextColor}
		 * attribute's value can be found in the {@link #CheckBoxGroupView} array.
		 * </p>
		 * Constant value:0x7f030076
		 */
		public static final int CheckBoxGroupView_cb_unCheckedTextColor = 20;

		/** Attributes that can be used with a CheckBoxGroupView. */
		public static final int[] CheckBoxGroupView = { 0x7f030062, 0x7f030063,
				0x7f030064, 0x7f030065, 0x7f030066, 0x7f030067, 0x7f030068,
				0x7f030069, 0x7f03006a, 0x7f03006b, 0x7f03006c, 0x7f03006d,
				0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f030071, 0x7f030072,
				0x7f030073, 0x7f030074, 0x7f030075, 0x7f030076 };
	}
}
