// Stand-in for Minecraft's ServerCommandSource (class_2168): the player running a command, and its op level.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public record class_2168(class_3222 player, MinecraftServer server, int level) {
    public boolean method_9259(int required) {
        return level >= required;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // Prints; broadcastToOps is ignored, no op gets a copy.
        System.out.println("feedback: " + feedback.get());
    }
}
