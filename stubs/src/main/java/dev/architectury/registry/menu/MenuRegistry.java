// Stand-in for Architectury's MenuRegistry: menus with extra data, and their screens.
package dev.architectury.registry.menu;

import java.util.function.Consumer;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_437;

public final class MenuRegistry {
    public interface ExtendedMenuTypeFactory<T extends class_1703> {
        T create(int id, class_1661 inventory, class_2540 buf);
    }

    public interface ScreenFactory<H extends class_1703, S extends class_437> {
        S create(H menu, class_1661 inventory, class_2561 title);
    }

    public static <T extends class_1703> class_3917<T> ofExtended(ExtendedMenuTypeFactory<T> factory) {
        return new class_3917<>(factory::create);
    }

    @SuppressWarnings("unchecked")
    public static <H extends class_1703, S extends class_437> void registerScreenFactory(class_3917<? extends H> type, ScreenFactory<H, S> factory) {
        ((class_3917<H>) type).screens = factory::create;
    }

    /** The buffer the writer fills travels with the open-menu packet to the client's menu type. */
    public static void openExtendedMenu(class_3222 player, class_3908 provider, Consumer<class_2540> bufWriter) {
        class_2540 buf = new class_2540();
        bufWriter.accept(buf);
        player.openMenu(provider, buf);
    }
}
