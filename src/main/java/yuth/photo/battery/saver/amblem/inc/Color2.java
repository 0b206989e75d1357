/*
 * Holds 107 named int constants whose values cover 2131165184 through 2131165290, each value in
 * that span used exactly once, so no two names share a number and each number maps back to one
 * name. The fields are sorted by name, not by value, so neither the first nor the last field holds
 * an extreme of the range. Each field is static final with a constant initializer, so each is a
 * compile-time constant: javac copies the number into every class that refers to it, and it can
 * serve as a switch case label.
 */
package yuth.photo.battery.saver.amblem.inc;

/**
 * No constructor is declared, so Java supplies a public no-argument one; final only stops
 * subclassing, and the class holds nothing but static fields.
 */
public final class Color2
{
	public static final int abc_background_cache_hint_selector_material_dark = 2131165275;
	public static final int abc_background_cache_hint_selector_material_light = 2131165276;
	public static final int abc_color_highlight_material = 2131165277;
	/**
	 * Value 2131165187 lies far below its alphabetical neighbours at 2131165277 and 2131165278, so
	 * a lookup by value must scan the whole table rather than rely on field order.
	 */
	public static final int abc_input_method_navigation_guard = 2131165187;
	public static final int abc_primary_text_disable_only_material_dark = 2131165278;
	public static final int abc_primary_text_disable_only_material_light = 2131165279;
	public static final int abc_primary_text_material_dark = 2131165280;
	public static final int abc_primary_text_material_light = 2131165281;
	public static final int abc_search_url_text = 2131165282;
	/**
	 * normal holds 2131165184, the lowest value in the table; selected and pressed follow at
	 * 2131165185 and 2131165186, the reverse of their source order.
	 */
	public static final int abc_search_url_text_normal = 2131165184;
	public static final int abc_search_url_text_pressed = 2131165186;
	public static final int abc_search_url_text_selected = 2131165185;
	public static final int abc_secondary_text_material_dark = 2131165283;
	public static final int abc_secondary_text_material_light = 2131165284;
	/**
	 * Dark and light variants have no fixed order: here dark is 2131165201 and light is
	 * 2131165200, while the background_material pair below holds dark 2131165190 and light
	 * 2131165191, so one variant's value cannot be derived by adding or subtracting one.
	 */
	public static final int accent_material_dark = 2131165201;
	public static final int accent_material_light = 2131165200;
	public static final int app_color = 2131165274;
	public static final int background_floating_material_dark = 2131165192;
	public static final int background_floating_material_light = 2131165193;
	public static final int background_material_dark = 2131165190;
	public static final int background_material_light = 2131165191;
	public static final int bright_foreground_disabled_material_dark = 2131165210;
	public static final int bright_foreground_disabled_material_light = 2131165211;
	public static final int bright_foreground_inverse_material_dark = 2131165212;
	public static final int bright_foreground_inverse_material_light = 2131165213;
	public static final int bright_foreground_material_dark = 2131165208;
	public static final int bright_foreground_material_light = 2131165209;
	public static final int button_material_dark = 2131165202;
	public static final int button_material_light = 2131165203;
	/**
	 * colorAccent, colorPrimary and colorPrimaryDark take the consecutive values 2131165265 to
	 * 2131165267 in source order.
	 */
	public static final int colorAccent = 2131165265;
	public static final int colorPrimary = 2131165266;
	public static final int colorPrimaryDark = 2131165267;
	public static final int common_action_bar_splitter = 2131165251;
	public static final int common_signin_btn_dark_text_default = 2131165242;
	public static final int common_signin_btn_dark_text_disabled = 2131165244;
	public static final int common_signin_btn_dark_text_focused = 2131165245;
	public static final int common_signin_btn_dark_text_pressed = 2131165243;
	public static final int common_signin_btn_default_background = 2131165250;
	public static final int common_signin_btn_light_text_default = 2131165246;
	public static final int common_signin_btn_light_text_disabled = 2131165248;
	public static final int common_signin_btn_light_text_focused = 2131165249;
	public static final int common_signin_btn_light_text_pressed = 2131165247;
	/**
	 * These two text entries, at 2131165285 and 2131165286, sit above all the other
	 * common_signin_btn values, which fill 2131165242 to 2131165250.
	 */
	public static final int common_signin_btn_text_dark = 2131165285;
	public static final int common_signin_btn_text_light = 2131165286;
	public static final int dim_foreground_disabled_material_dark = 2131165216;
	public static final int dim_foreground_disabled_material_light = 2131165217;
	public static final int dim_foreground_material_dark = 2131165214;
	public static final int dim_foreground_material_light = 2131165215;
	public static final int error_color = 2131165268;
	public static final int foreground_material_dark = 2131165188;
	public static final int foreground_material_light = 2131165189;
	public static final int highlighted_text_material_dark = 2131165220;
	public static final int highlighted_text_material_light = 2131165221;
	public static final int hint_foreground_material_dark = 2131165218;
	public static final int hint_foreground_material_light = 2131165219;
	public static final int material_blue_grey_800 = 2131165239;
	public static final int material_blue_grey_900 = 2131165240;
	public static final int material_blue_grey_950 = 2131165241;
	public static final int material_deep_teal_200 = 2131165237;
	public static final int material_deep_teal_500 = 2131165238;
	/**
	 * Among material_grey entries the value falls as the shade number rises, from
	 * material_grey_100 at 2131165235 to material_grey_900 at 2131165230, except material_grey_50
	 * at 2131165236; the blue_grey and deep_teal entries above rise instead.
	 */
	public static final int material_grey_100 = 2131165235;
	public static final int material_grey_300 = 2131165234;
	public static final int material_grey_50 = 2131165236;
	public static final int material_grey_600 = 2131165233;
	public static final int material_grey_800 = 2131165232;
	public static final int material_grey_850 = 2131165231;
	public static final int material_grey_900 = 2131165230;
	public static final int primary_dark_material_dark = 2131165196;
	public static final int primary_dark_material_light = 2131165197;
	public static final int primary_material_dark = 2131165194;
	public static final int primary_material_light = 2131165195;
	public static final int primary_text_default_material_dark = 2131165224;
	/**
	 * The light default is 2131165222, two below its dark twin at 2131165224; the disabled pair at
	 * 2131165226 and 2131165228 repeats that light-first, gap-of-two pattern.
	 */
	public static final int primary_text_default_material_light = 2131165222;
	public static final int primary_text_disabled_material_dark = 2131165228;
	public static final int primary_text_disabled_material_light = 2131165226;
	public static final int ripple_material_dark = 2131165198;
	public static final int ripple_material_light = 2131165199;
	/**
	 * The three progress bar defaults take 2131165269, 2131165270 and 2131165271 in source order.
	 */
	public static final int round_corner_progress_bar_background_default = 2131165269;
	public static final int round_corner_progress_bar_progress_default = 2131165270;
	public static final int round_corner_progress_bar_secondary_progress_default = 2131165271;
	public static final int secondary_text_default_material_dark = 2131165225;
	public static final int secondary_text_default_material_light = 2131165223;
	public static final int secondary_text_disabled_material_dark = 2131165229;
	public static final int secondary_text_disabled_material_light = 2131165227;
	public static final int snackbar_background_color = 2131165272;
	public static final int switch_thumb_disabled_material_dark = 2131165206;
	public static final int switch_thumb_disabled_material_light = 2131165207;
	public static final int switch_thumb_material_dark = 2131165287;
	public static final int switch_thumb_material_light = 2131165288;
	public static final int switch_thumb_normal_material_dark = 2131165204;
	public static final int switch_thumb_normal_material_light = 2131165205;
	/**
	 * The wallet entries fill 2131165252 to 2131165264, plus 2131165289 and 2131165290 for the
	 * last two of the group.
	 */
	public static final int wallet_bright_foreground_disabled_holo_light = 2131165257;
	public static final int wallet_bright_foreground_holo_dark = 2131165252;
	public static final int wallet_bright_foreground_holo_light = 2131165258;
	public static final int wallet_dim_foreground_disabled_holo_dark = 2131165254;
	public static final int wallet_dim_foreground_holo_dark = 2131165253;
	public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131165256;
	public static final int wallet_dim_foreground_inverse_holo_dark = 2131165255;
	public static final int wallet_highlighted_text_holo_dark = 2131165262;
	public static final int wallet_highlighted_text_holo_light = 2131165261;
	public static final int wallet_hint_foreground_holo_dark = 2131165260;
	public static final int wallet_hint_foreground_holo_light = 2131165259;
	public static final int wallet_holo_blue_light = 2131165263;
	public static final int wallet_link_text_light = 2131165264;
	public static final int wallet_primary_text_holo_light = 2131165289;
	public static final int wallet_secondary_text_holo_dark = 2131165290;
	/**
	 * white holds 2131165273 and is not the table's highest value; 2131165290 belongs to
	 * wallet_secondary_text_holo_dark just above.
	 */
	public static final int white = 2131165273;
}
