/*
 * Holds integer resource identifiers as compile-time constants. Any resource lookup that uses one
 * of them gets whatever resource has that id in the built package. A value that no longer matches
 * the generated resource table therefore points at a different resource or at none.
 */
package yuth.photo.battery.saver.amblem.inc;

public final class IntegerRes {
    public static final int abc_config_activityDefaultDur=2131296257;
    public static final int abc_config_activityShortDur=2131296256;
       public static final int abc_max_action_buttons=2131296260;
    public static final int av_animationDuration=2131296262;
    public static final int cancel_button_image_alpha=2131296259;
    public static final int dru_animation_list_search=2131296263;
    public static final int google_play_services_version=2131296261;
    public static final int rcv_animationDurationHide=2131296264;
    public static final int rcv_animationDurationReveal=2131296265;
    public static final int status_bar_notification_info_maxnum=2131296258;
}
