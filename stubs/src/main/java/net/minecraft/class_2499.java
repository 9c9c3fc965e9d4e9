// Stand-in for Minecraft's NbtList (class_2499): a list of tags.
package net.minecraft;

import java.util.ArrayList;

public final class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public int type() {
        return 9;
    }

    public class_2487 method_10602(int index) {
        return get(index) instanceof class_2487 tag ? tag : new class_2487();
    }
}
