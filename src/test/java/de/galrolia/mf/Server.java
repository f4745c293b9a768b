package de.galrolia.mf;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.StandInServer;

/**
 * Runs the stand-in server in the tests' working folder (target/it) on the packaged plugin jar,
 * as the README's run command does; time passes only by "wait" lines.
 */
public class Server {

	public static final File DATA = new File("plugins/Minefighter");

	/** ppt 1, set up, with the lobby at 0 70 0 and the team spawns at x 10, 20, 30, 40. */
	public static final String[] READY = { "config.yml", "Minefighter: {isconfigured: true, PlayersPerTeam: 1}",
			"locs.yml", "lobby: {world: world, X: 0, Y: 70, Z: 0}\nblue: {world: world, X: 10, Y: 64, Z: 0}\n"
					+ "green: {world: world, X: 20, Y: 64, Z: 0}\nred: {world: world, X: 30, Y: 64, Z: 0}\n"
					+ "yellow: {world: world, X: 40, Y: 64, Z: 0}\n" };

	public final ByteArrayOutputStream output = new ByteArrayOutputStream();
	public StandInServer server;

	/** Starts on a new plugin folder holding these files, given as name and text. */
	public Server(String... files) throws Exception {
		delete(DATA);
		DATA.mkdirs();
		Files.copy(new File("../Minefighter.jar").toPath(), new File("plugins/Minefighter.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
		for (int i = 0; i < files.length; i += 2) {
			write(files[i], files[i + 1]);
		}
		restart();
	}

	/** Stops the server and starts it again on the same plugin folder. */
	public void restart() throws Exception {
		if (server != null) {
			server.stop();
		}
		server = new StandInServer(new PrintStream(output, true, "UTF-8"), false);
		server.start();
	}

	/** Runs the lines and returns what they printed. */
	public String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.line(line);
		}
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	/** A new server on these files that runs the lines and stops. */
	public static String play(String[] files, String... lines) throws Exception {
		Server s = new Server(files);
		String out = s.run(lines);
		s.server.stop();
		return out;
	}

	public static void write(String name, String text) throws IOException {
		Files.write(new File(DATA, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
	}

	public static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), "missing: " + part + "\n" + out);
		}
	}

	public static void lacks(String out, String... parts) {
		for (String part : parts) {
			assertFalse(out.contains(part), "unexpected: " + part + "\n" + out);
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		for (File child : children == null ? new File[0] : children) {
			delete(child);
		}
		file.delete();
	}
}
