/*
 * Opens the main badge box page for a server player, but only when the player carries a badge box.
 * That covers either hand, any inventory slot, or an equipped slot of the curios or accessories
 * mods when those are loaded. The same BadgeBoxPage.main() is given to the menu provider and
 * encoded into the extra buffer with the page codec. The mod checks use reflection and return
 * false on any failure, so a missing or changed API only means an item equipped there is not
 * counted.
 */
package net.alrinix.pokebadges.network;

import dev.architectury.platform.Platform;
import dev.architectury.registry.menu.MenuRegistry;

import java.lang.reflect.Method;
import java.util.Optional;

import net.alrinix.pokebadges.BadgeBoxMenuProvider;
import net.alrinix.pokebadges.BadgeBoxPage;
import net.alrinix.pokebadges.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public final class OpenBadgeBoxHandler {
    private OpenBadgeBoxHandler() {
    }

    public static void handle(class_3222 sp) {
        // When no badge box is found, the request is ignored without any message.
        if (!playerHasBadgeBoxAnywhere(sp)) return;

        MenuRegistry.openExtendedMenu(sp, new BadgeBoxMenuProvider(BadgeBoxPage.main()), buf -> {
            BadgeBoxPage.STREAM_CODEC.encode(buf, BadgeBoxPage.main());
        });
    }

    private static boolean playerHasBadgeBoxAnywhere(class_3222 sp) {
        var badgeBox = ModItems.BADGE_BOX.get();
        if (sp.method_5998(class_1268.field_5808).method_31574(badgeBox)) return true;
        if (sp.method_5998(class_1268.field_5810).method_31574(badgeBox)) return true;

        var inv = sp.method_31548();
        // Hands and inventory are checked first, so players carrying the box normally never reach
        // the reflective lookups.
        for (int i = 0; i < inv.method_5439(); i++) {
            if (inv.method_5438(i).method_31574(badgeBox)) return true;
        }

        // Optional accessory mods are queried reflectively so they stay soft dependencies
        if (Platform.isModLoaded("curios") && tryHasEquippedInCurios(sp, badgeBox)) {
            return true;
        }
        if (Platform.isModLoaded("accessories") && tryHasEquippedInAccessories(sp, badgeBox)) {
            return true;
        }

        return false;
    }

    /**
     * Fetches the curios helper and asks findFirstCurio for the item. A present Optional means the
     * item is equipped. A null helper, a result that is not an Optional, or any thrown error count
     * as not equipped.
     */
    private static boolean tryHasEquippedInCurios(class_1309 entity, class_1792 item) {
        try {
            Class<?> curiosApiCls = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            Method getCuriosHelper = curiosApiCls.getMethod("getCuriosHelper");
            Object helper = getCuriosHelper.invoke(null);
            if (helper == null) return false;
            Method findFirstCurio = helper.getClass().getMethod("findFirstCurio", class_1309.class, class_1792.class);
            Object res = findFirstCurio.invoke(helper, entity, item);
            if (!(res instanceof Optional<?>)) return false;
            return ((Optional<?>) res).isPresent();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Tries isEquipped first and trusts it only when it returns a Boolean. If that method is
     * absent or returns something else, the code falls back to getFirstEquipped and reads its
     * result by its shape. An exception thrown by isEquipped itself skips the fallback and ends in
     * false.
     */
    private static boolean tryHasEquippedInAccessories(class_1309 entity, class_1792 item) {
        try {
            Class<?> capCls = Class.forName("io.wispforest.accessories.api.AccessoriesCapability");
            Method get = capCls.getMethod("get", class_1309.class);
            Object cap = get.invoke(null, entity);
            if (cap == null) return false;

            try {
                Method isEquipped = cap.getClass().getMethod("isEquipped", class_1792.class);
                Object res = isEquipped.invoke(cap, item);
                if (res instanceof Boolean b) return b;
            } catch (NoSuchMethodException ignored) {
            }

            Method getFirstEquipped = cap.getClass().getMethod("getFirstEquipped", class_1792.class);
            Object res = getFirstEquipped.invoke(cap, item);
            if (res == null) return false;

            // A stack result counts when it is non-empty. An Optional counts when it holds a
            // non-empty stack or any other non-null value.
            if (res instanceof class_1799 st) return !st.method_7960();

            if (res instanceof Optional<?>) {
                Object value = ((Optional<?>) res).orElse(null);
                if (value instanceof class_1799 st) return !st.method_7960();
                return value != null;
            }

            // For any other result object, a stack() accessor returning a non-empty stack means
            // equipped. If there is no such accessor, or it returns something other than a stack,
            // the non-null result alone counts as equipped.
            try {
                Method stackMethod = res.getClass().getMethod("stack");
                Object stack = stackMethod.invoke(res);
                if (!(stack instanceof class_1799 st)) return true;
                return !st.method_7960();
            } catch (NoSuchMethodException ignored) {
                return true;
            }
        } catch (Throwable ignored) {
            return false;
        }
    }
}
