// Stand-in for Minecraft's ComponentType (class_9331): the name of a kind of item data.
package net.minecraft;

public record class_9331<T>(String name) {
}
