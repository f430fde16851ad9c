/*
 * Checks a server plug-in by loading it into a StandInServer and typing commands as a player or at
 * the console. The run helper prints all replies into a buffer and collects messages logged to the
 * Minecraft logger. It enables the plug-in from the test class path with a chosen plugins folder,
 * dispatches each line in order, disables the plug-in and returns the printed lines. The first
 * test checks the replies that depend on permissions and the default config. The second test
 * checks that a config which turns features off is kept and answered before permissions are
 * checked.
 */
package me.meldenia.serverinformer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Loads the plug-in as the stand-in server does and types its commands as a player or the console. */
class ServerInformerTest {
	/**
	 * Filled by the logging handler during run; the test compares it with the expected enable and
	 * disable messages.
	 */
	private final List<String> log = new ArrayList<>();

	private List<String> run(String folder, String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Steve holds all three permissions; Alex holds none.
		StandInServer server = new StandInServer(new PrintStream(bytes, true, StandardCharsets.UTF_8),
			"Steve=si.player.website,si.player.store,si.player.teamspeak", "Alex");
		Logger logger = Logger.getLogger("Minecraft");
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		logger.addHandler(handler);
		server.enable(getClass().getClassLoader(), new File(folder));
		for (String line : lines) {
			server.dispatch(line);
		}
		server.disable();
		// The Minecraft logger is shared across the JVM, so a handler left on it would add later
		// runs' messages to this list.
		logger.removeHandler(handler);
		return bytes.toString(StandardCharsets.UTF_8).lines().toList();
	}

	@Test
	void enablingWritesTheConfigAndEachCommandAnswersByPermission() throws Exception {
		Path config = Path.of("target/plugins-default/ServerInformer/config.yml");
		// Removes any earlier copy so enabling copies the default config again; an existing file
		// would be kept.
		Files.deleteIfExists(config);
		List<String> out = run("target/plugins-default", "Steve: /website", "Steve: /store", "Steve: /teamspeak",
			"Steve: /ts", "Alex: /website", "Alex: /store", "Alex: /ts", "website", "store", "teamspeak");
		// Each refused command is followed by "/label", because execute prints usage when
		// onCommand returns false. For /ts, the refusal names /teamspeak, but the usage line
		// repeats the typed label ts.
		assertEquals(List.of("[Steve] §aHello Steve, our website is §ehttps://www.example.com",
			"[Steve] §aHello Steve, our store is §ehttps://store.example.com",
			"[Steve] §aHello Steve, our TeamSpeak server is §ets.example.com",
			"[Steve] §aHello Steve, our TeamSpeak server is §ets.example.com",
			"[Alex] §cSorry Alex, you may not use /website.", "[Alex] /website",
			"[Alex] §cSorry Alex, you may not use /store.", "[Alex] /store",
			"[Alex] §cSorry Alex, you may not use /teamspeak.", "[Alex] /ts",
			"[console] §aHello console, our website is §ehttps://www.example.com",
			"[console] §aHello console, our store is §ehttps://store.example.com",
			"[console] §aHello console, our TeamSpeak server is §ets.example.com"), out);
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
		assertEquals(List.of("ServerInformer v1.0 has been enabled!", "ServerInformer has been disabled!"), log);
	}

	@Test
	void aKeptConfigSwitchesFeaturesOffBeforePermissionIsAsked() throws Exception {
		Path config = Path.of("target/plugins-off/ServerInformer/config.yml");
		// One YAML section per feature: enabled is false, and the notenabled text starts with &7,
		// which is translated to §7.
		String off = ":\n  enabled: false\n  messages:\n    notenabled: '&7%player%, off'\n";
		Files.createDirectories(config.getParent());
		Files.writeString(config, "website" + off + "store" + off + "teamspeak" + off);
		List<String> out = run("target/plugins-off", "Alex: /website", "Alex: /store", "Alex: /teamspeak", "website",
			"store", "ts");
		assertEquals(List.of("[Alex] §7Alex, off", "[Alex] /website", "[Alex] §7Alex, off", "[Alex] /store",
			"[Alex] §7Alex, off", "[Alex] /teamspeak", "[console] §7console, off", "[console] /website",
			"[console] §7console, off", "[console] /store", "[console] §7console, off", "[console] /ts"), out);
		// An unchanged file shows that enabling did not overwrite a config that was already there.
		assertEquals("website" + off + "store" + off + "teamspeak" + off, Files.readString(config));
	}
}
