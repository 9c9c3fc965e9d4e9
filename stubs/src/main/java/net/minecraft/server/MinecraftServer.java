// Stand-in for Minecraft's MinecraftServer: overworld, nether and end on a world folder, the players and the commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer implements Executor {
    private final List<class_3218> levels = new ArrayList<>();
    public final List<class_3222> players = new ArrayList<>();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** The game's folders: data for the overworld, DIM-1 for the nether, DIM1 for the end. */
    public MinecraftServer(Path world) {
        for (String folder : new String[] {"data", "DIM-1/data", "DIM1/data"}) {
            levels.add(new class_3218(this, world.resolve(folder)));
        }
    }

    public class_3218 method_30002() {
        return levels.get(0);
    }

    public Iterable<class_3218> method_3738() {
        return levels;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public void save() {
        levels.forEach(level -> level.method_17983().save());
    }
}
