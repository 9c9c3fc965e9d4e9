// Stand-in for Minecraft's ScreenHandlerType (class_3917): builds the client's menu, and names its screen.
package net.minecraft;

public final class class_3917<T extends class_1703> {
    public interface Factory<T> {
        T create(int syncId, class_1661 inventory, class_2540 extraData);
    }

    public interface Screens<T> {
        class_437 create(T menu, class_1661 inventory, class_2561 title);
    }

    public final Factory<T> factory;
    public Screens<T> screens;

    public class_3917(Factory<T> factory) {
        this.factory = factory;
    }
}
