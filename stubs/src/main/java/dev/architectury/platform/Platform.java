// Stand-in for Architectury's Platform: which mods the loader found.
package dev.architectury.platform;

import java.util.HashSet;
import java.util.Set;

public final class Platform {
    public static final Set<String> MODS = new HashSet<>();

    public static boolean isModLoaded(String id) {
        return MODS.contains(id);
    }
}
