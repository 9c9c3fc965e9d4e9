// Stand-in for Minecraft's PersistentStateManager (class_26): saved data by name, one file each in the level's data folder.
package net.minecraft;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Path folder;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(Path folder) {
        this.folder = folder;
    }

    /** Loads the file through the type's reader when one was saved, else makes a new instance. */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String name) {
        return (T) loaded.computeIfAbsent(name, key -> {
            Path file = folder.resolve(key + ".dat");
            if (!Files.exists(file)) return type.constructor().get();
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
                // The registry lookup is passed as null here, while the game passes the world's
                // registries. Files are Java-serialized objects rather than compressed NBT.
                return type.reader().apply((class_2487) in.readObject(), null);
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        });
    }

    /** Writes every dirty entry through its save method. */
    public void save() {
        loaded.forEach((name, data) -> {
            if (!data.dirty) return;
            try {
                Files.createDirectories(folder);
                try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(folder.resolve(name + ".dat")))) {
                    out.writeObject(data.method_75(new class_2487(), null));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.dirty = false;
        });
    }
}
