// Stand-in for Minecraft's RegistryWrapper (class_7225): the registry lookup handed to saved data.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
