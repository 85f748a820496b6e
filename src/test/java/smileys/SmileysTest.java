/*
 * Runs the stub Server on scripted console lines and checks what the Smileys plugin prints. Each
 * test may first write config.yml or server.properties into a fresh temporary folder, which run
 * uses as the server folder. It then calls check, which captures System.out and asserts that the
 * output contains one expected fragment.
 */
package smileys;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.junit.*;
import org.junit.rules.*;

public class SmileysTest {
	static final String WARN = "[Steve] §cLOL U TRIED TO GET PAST THE PERMISSION MAN?\n";
	static final String NO_FACE = "[Steve] That face does not exist, or you already have it\n";

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * A new buffer is made for each call, so each check sees only what its own run printed. The
	 * expected text can span several printed lines, which also tests their order.
	 */
	void check(String expected, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The joined lines have no stop line, so run's loop ends when the scanner runs out of
		// input and onDisable still runs.
		new Server().run(dir.getRoot(), new Scanner(String.join("\n", lines)));
		assertTrue(out.toString("UTF-8").contains(expected));
	}

	Path config(String text) throws Exception {
		// The folder has to match the plugins/<name>/config.yml path that run passes to the
		// plugin, so the plugin loads this text as its config.
		return Files.write(dir.newFolder("plugins", "Smileys").toPath().resolve("config.yml"), text.getBytes("UTF-8"));
	}

	@Test
	public void settings() throws Exception {
		Path config = config("':D': XD");
		check("<Steve> XD", "Steve say :D");
		String text = new String(Files.readAllBytes(config), "UTF-8");
		// After the run, the saved config still holds the custom :D mapping beside the added
		// default faces and an empty FacesWPerms list.
		assertTrue(text.contains("from\n:D: XD\n:): ☺\n:(: ☹\n:'(: :'(\nFaces:\n- :)\n- :D\n- :(\n- :'(\nFacesWPerms: []"));
	}

	@Test
	public void menuAndBook() throws Exception {
		check("3: SKULL_ITEM :'( [:'(]\nSteve gets WRITTEN_BOOK Smileys by Smiley Inc. pages [ :) :D :( :'(,", "Steve say /smiley x");
	}

	@Test
	public void menuClickAndLockedFace() throws Exception {
		config("FacesWPerms: [':(']");
		check("]\n<Steve> ☺\nSteve closes Faces\nSteve opens Faces\n  0", "Steve say /smiley", "Steve click 9", "Steve click 0", "Steve say /smiley");
		// The second run reuses the folder, so it starts from the config the first run saved; the
		// locked :( is printed unconverted between two warnings.
		check(WARN + "<Steve> :(\n" + WARN, "Steve say /smiley", "Steve click 2");
	}

	@Test
	public void buyAndLockedFace() throws Exception {
		config("FacesWPerms: [':)']\n':)Price': 5");
		// Trace: the first buy fails at balance 0, and buying :( gives NO_FACE. After money 5, the
		// buy pays 5 and grants smileys.:). The repeat buy gives NO_FACE, and :) then converts in
		// chat.
		check("[Steve] You do not have enough money to buy this face!\n" + NO_FACE + "Steve pays 5.0\nPermission grants smileys.:) to Steve\n" + NO_FACE + "<Steve> ☺",
				"Steve say /smiley buy :)", "Steve say /smiley buy :(", "Steve money 5", "Steve say /smiley buy :)", "Steve say /smiley buy :)", "Steve say :)");
	}

	@Test
	public void chat() throws Exception {
		check("<Steve> hi ☹ ☺", "Steve say hi :( :)");
	}

	@Test
	public void sign() throws Exception {
		check("Sign: ☺|☹|☺|☹", "Steve sign :)|:(|:)|:(");
	}

	@Test
	public void book() throws Exception {
		check("holds BOOK_AND_QUILL pages [☺, a ☹]", "Steve book :)|a :(");
	}

	@Test
	public void motd() throws Exception {
		Files.write(dir.newFile("server.properties").toPath(), "motd=Hi :)".getBytes());
		check("MOTD: Hi ☺");
	}
}
