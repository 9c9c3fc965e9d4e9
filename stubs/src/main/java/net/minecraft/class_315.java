// Stand-in for Minecraft's GameOptions (class_315): the language and the advanced tooltips switch.
package net.minecraft;

public class class_315 {
    public boolean field_1827;
    public String field_1883 = "en_us";
}
