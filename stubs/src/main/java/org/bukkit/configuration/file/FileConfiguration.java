/* Stand-in for the Bukkit API, which no registry here serves: only what the plug-ins call (see README.md). */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values by dotted path: "a.b.c" is the key c of the map b of the map a. */
public abstract class FileConfiguration {

    final Map<String, Object> root;
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();

    FileConfiguration(Map<String, Object> root) {
        this.root = root;
    }

    public Options options() {
        return options;
    }

    /** Answers get when the path holds nothing; with copyDefaults, save writes it into the file. */
    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public Object get(String path) {
        Object value = find(path);
        return value != null ? value : defaults.get(path);
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    /** Writes the file, making its folder when it is missing. */
    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            defaults.forEach((path, value) -> {
                if (find(path) == null) {
                    set(path, value);
                }
            });
        }
        String header = options.copyHeader && options.header != null ? "# " + options.header.replace("\n", "\n# ") + "\n" : "";
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), header + saveToString());
    }

    abstract String saveToString();

    private Object find(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void set(String path, Object value) {
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        map.put(keys[keys.length - 1], value);
    }

    public static final class Options {

        private boolean copyDefaults;
        private boolean copyHeader = true;
        private String header;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }

        public Options copyHeader(boolean value) {
            copyHeader = value;
            return this;
        }

        public Options header(String value) {
            header = value;
            return this;
        }
    }
}
