// Stand-in for Minecraft's OrderedText (class_5481): text ready to draw.
package net.minecraft;

public interface class_5481 {
}
