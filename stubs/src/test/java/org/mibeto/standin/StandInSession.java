package org.mibeto.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * For the plug-ins' tests: the stand-in server (stubs/target/server.jar) run on the calling module's
 * classes as a user runs it, with its data folder in a folder of the test's.
 */
public final class StandInSession {

    private final Path plugin;
    private final Process process;
    private final Writer input;
    private final BufferedReader output;

    /** Starts the server; the plug-in's data folder is dir/NAME. */
    public StandInSession(Path dir) throws IOException {
        plugin = dir.resolve("plugin");
        Files.createSymbolicLink(plugin, Path.of("target/classes").toAbsolutePath());
        process = new ProcessBuilder("java", "-jar", "../stubs/target/server.jar", plugin.toString())
                .redirectErrorStream(true).start();
        input = new OutputStreamWriter(process.getOutputStream());
        output = new BufferedReader(new InputStreamReader(process.getInputStream()));
    }

    /** A whole session: starts the server, types the lines, ends the input and returns all it printed. */
    public static String run(Path dir, String... lines) throws IOException {
        return new StandInSession(dir).end(lines);
    }

    /** A whole session as run does, with only what the player and the world printed: no log lines of the server. */
    public static String played(Path dir, String... lines) throws IOException {
        return run(dir, lines).replaceAll("(?m)^\\[INFO\\] .*\n", "");
    }

    /** Types the lines, then returns what is printed up to the first line that holds text. */
    public String typeUntil(String text, String... lines) throws IOException {
        type(lines);
        StringBuilder read = new StringBuilder();
        for (String line; !read.toString().contains(text) && (line = output.readLine()) != null;) {
            read.append(line).append('\n');
        }
        return read.toString();
    }

    /** Types the lines, ends the input and returns what is printed until the server exits; the link to the classes goes. */
    public String end(String... lines) throws IOException {
        type(lines);
        input.close();
        StringBuilder read = new StringBuilder();
        for (String line; (line = output.readLine()) != null;) {
            read.append(line).append('\n');
        }
        Files.delete(plugin);
        return read.toString();
    }

    private void type(String... lines) throws IOException {
        for (String line : lines) {
            input.write(line + "\n");
        }
        input.flush();
    }
}
