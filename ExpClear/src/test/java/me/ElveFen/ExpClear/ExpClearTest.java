/*
 * Exercises the ExpClear plugin's expclear command through a Server harness that loads the plugin
 * from the test class loader into a temporary folder. Players are joined with a level and
 * permissions, then commands are dispatched, and levels plus captured console text are asserted.
 */
package me.ElveFen.ExpClear;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExpClearTest{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Server start() throws Exception{
		// Redirected before the Server is built so startup lines such as "enabled." land in the
		// buffer.
		System.setOut(new PrintStream(out));
		return new Server(getClass().getClassLoader(), tmp.getRoot().toPath());
	}

	private String text(){
		// Drops each section sign and its following code, so "§aWiping" reads "Wiping".
		return out.toString().replaceAll("\u00a7.", "");
	}

	@Test
	public void clearsOwnLevels() throws Exception{
		Path yml = tmp.newFolder("ExpClear").toPath().resolve("config.yml");
		// Written before start; the later check shows the custom value kept and the missing
		// explevels key added beside it.
		Files.writeString(yml, "Config.messages.clearing: Wiping\n");
		Server s = start();
		Player steve = s.join("Steve", 30, "expclear.use");
		s.dispatch(steve, "expclear");
		s.stop();
		assertEquals(0, steve.getLevel());
		assertTrue(text().contains("enabled.\n[Steve] [ExpClear] Wiping 30 Exp-Levels...\n[Steve] [ExpClear] Your experience has been cleared.\n[ExpClear] disabled."));
		assertTrue(Files.readString(yml).contains("Wiping\nConfig.messages.explevels: Exp-Levels"));
	}

	@Test
	public void clearsOthers() throws Exception{
		Server s = start();
		Player alex = s.join("Alex", 12), carl = s.join("Carl", 5), op = s.join("Op", 30, "expclear.use", "expclear.use.others");
		// Lowercase "alex" still clears Alex, so lookup ignores case.
		s.dispatch(s.join("Bob", 7, "expclear.use.others"), "expclear", "alex");
		s.dispatch(op, "expclear", "Carl");
		// An unknown name gets only the usage line, leaving Op at 30.
		s.dispatch(op, "expclear", "nobody");
		assertEquals(0, alex.getLevel() + carl.getLevel());
		assertEquals(30, op.getLevel());
		assertTrue(text().contains("[Bob] [ExpClear] alexs experience cleared.\n[Alex] [ExpClear] Your experience has been cleared. (12 Exp-Levels)\n[Op] [ExpClear] Clearing 5 Exp-Levels...\n[Op] [ExpClear] Carls"));
		assertTrue(text().endsWith("(5 Exp-Levels)\n[Op] /expclear [player]\n"));
	}

	@Test
	public void tooManyArgumentsSendsUsage() throws Exception{
		Server s = start();
		s.dispatch(s.join("Steve", 30, "expclear.use"), "expclear", "a", "b");
		assertTrue(text().endsWith("[Steve] ExpClear failed. Too much arguments.\n[Steve] /expclear [player]\n"));
	}
}
