package com.melbevik.guopan;

import com.mellerel.util.SdkRManager;

public final class R {

	public static final class anim {
		public static final int qp_image_loading = 2131361792;
	}

	public static final class attr {
	}

	public static final class color {
		public static final int bisque = 2131099648;
		public static final int black = 2131099649;
		public static final int floralwhite = 2131099650;
		public static final int navajowhite = 2131099651;
		public static final int orange = 2131099652;
		public static final int qp_sdk_color_account_background = 2131099659;
		public static final int qp_sdk_color_background = 2131099658;
		public static final int qp_sdk_color_background1 = 2131099657;
		public static final int qp_sdk_color_black = 2131099660;
		public static final int qp_sdk_color_blue = 2131099662;
		public static final int qp_sdk_color_border = 2131099668;
		public static final int qp_sdk_color_fill_background = 2131099669;
		public static final int qp_sdk_color_red = 2131099656;
		public static final int qp_sdk_color_red1 = 2131099655;
		public static final int qp_sdk_color_transparent = 2131099663;
		public static final int qp_sdk_color_white = 2131099661;
		public static final int qp_text_color_blue = 2131099667;
		public static final int qp_text_color_blue_normal = 2131099670;
		public static final int qp_text_content_color = 2131099666;
		public static final int qp_text_hint_color = 2131099664;
		public static final int qp_text_title_color = 2131099665;
		public static final int splash_bg = 2131099653;
		public static final int white = 2131099654;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = SdkRManager.res_Id("activity_horizontal_margin","dimen");
		public static final int activity_vertical_margin = SdkRManager.res_Id("activity_vertical_margin","dimen");
	}

	public static final class drawable {
		public static final int ic_launcher = SdkRManager.res_Id("ic_launcher","drawable");
	}

	public static final class id {
		public static final int game_info = SdkRManager.res_Id("game_info","id");
		public static final int in_game = SdkRManager.res_Id("in_game","id");
		public static final int login_button = SdkRManager.res_Id("login_button","id");
		public static final int logout_button = SdkRManager.res_Id("logout_button","id");
		public static final int out_game = SdkRManager.res_Id("out_game","id");
		public static final int pay_button = SdkRManager.res_Id("pay_button","id");
	}

	public static final class layout {
		public static final int activity_main = SdkRManager.res_Id("activity_main","layout");
	}

	public static final class menu {
		public static final int main = 2131230720;
	}

	public static final class string {
		public static final int action_settings = SdkRManager.res_Id("action_settings","string");
		public static final int app_name = SdkRManager.res_Id("app_name","string");
		public static final int hello_world = SdkRManager.res_Id("hello_world","string");
	}

	public static final class style {
		public static final int AppBaseTheme = SdkRManager.res_Id("AppBaseTheme","style");
		public static final int AppTheme = SdkRManager.res_Id("AppTheme","style");
	}

}
