// Stand-in for Minecraft's LivingEntity (class_1309); the player stand-in holds what the mod calls.
package net.minecraft;

public abstract class class_1309 {
}
