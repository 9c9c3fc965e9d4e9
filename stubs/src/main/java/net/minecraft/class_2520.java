// Stand-in for Minecraft's NbtElement (class_2520): a tag with its type id (9 list, 10 compound).
package net.minecraft;

import java.io.Serializable;

public interface class_2520 extends Serializable {
    int type();
}
