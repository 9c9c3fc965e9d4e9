// Stand-in for Minecraft's StackReference (class_5630): a handle on the cursor stack.
package net.minecraft;

public interface class_5630 {
}
