/*
 * Nine compile-time int constants cover 2131099648 through 2131099656, each value once, listed by
 * name rather than by value; javac copies them into every class that reads them, so those classes
 * must be recompiled after any change.
 */
package yuth.photo.battery.saver.amblem.inc;

public final class Bool
{
	public static final int abc_action_bar_embed_tabs = 2131099648;
	public static final int abc_action_bar_embed_tabs_pre_jb = 2131099649;
	public static final int abc_action_bar_expanded_action_views_exclusive = 2131099650;
	public static final int abc_allow_stacked_button_bar = 2131099652;
	public static final int abc_config_actionMenuItemAllCaps = 2131099654;
	public static final int abc_config_allowActionMenuItemTextWithIcon = 2131099653;
	public static final int abc_config_closeDialogWhenTouchOutside = 2131099655;
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131099651;
	public static final int isTablet = 2131099656;
}
