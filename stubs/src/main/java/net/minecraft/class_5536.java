// Stand-in for Minecraft's ClickType (class_5536): left and right mouse clicks.
package net.minecraft;

public enum class_5536 {
    field_27013,
    field_27014
}
