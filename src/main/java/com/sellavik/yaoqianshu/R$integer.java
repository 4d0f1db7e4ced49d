/*
 * Integer resource IDs, packed like view IDs but with type byte 0x09, for Resources.getInteger.
 */
package com.sellavik.yaoqianshu;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f090001;
  public static final int abc_config_activityShortDur = 0x7f090002;
  public static final int abc_max_action_buttons = 0x7f090000;
}
