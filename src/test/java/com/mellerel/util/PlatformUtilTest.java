/*
 * Checks PlatformUtil.get_platform twice: once against an empty folder, then after
 * META-INF/platform is written there. Each read loads the class through a new loader, so no static
 * state from the earlier read carries over.
 */
package com.mellerel.util;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The channel config as a package that carries META-INF/platform sees it, and without one.
 */
public class PlatformUtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsMetaInfPlatformOrFallsBackTo112() throws Exception {
		File dir = folder.newFolder();
		// Without the file, plat_form falls back to "112" and the other two stay null.
		assertArrayEquals(new String[] { "112", null, null }, platform(dir));

		File file = new File(dir, "META-INF/platform");
		file.getParentFile().mkdirs();
		// "plat_form:205" gives "205", the blank line and "note" add nothing, "game_id:77:x" gives
		// "77" (the text before the second colon), and "key:k1" gives "k1".
		Files.write(file.toPath(), "plat_form:205\n\nnote\ngame_id:77:x\nkey:k1\n".getBytes(StandardCharsets.UTF_8));
		assertArrayEquals(new String[] { "205", "77", "k1" }, platform(dir));
	}

	/** Loads PlatformUtil afresh, with dir on its class path, and reads the config. */
	private static String[] platform(File dir) throws Exception {
		URL classes = PlatformUtil.class.getProtectionDomain().getCodeSource().getLocation();
		URL android = Context.class.getProtectionDomain().getCodeSource().getLocation();
		// dir comes first so its META-INF/platform is found; the platform parent keeps app and
		// Android classes from leaking in through the test's own loader.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL(), classes, android },
				ClassLoader.getPlatformClassLoader())) {
			Class<?> util = loader.loadClass(PlatformUtil.class.getName());
			Object platform = util.getMethod("get_platform", loader.loadClass(Context.class.getName()))
					.invoke(null, (Object) null);
			String[] values = new String[3];
			String[] getters = { "getPlat_form", "getGame_id", "getKey" };
			for (int i = 0; i < 3; i++) {
				// The result's class belongs to the new loader and cannot be cast to the test's
				// copy, so its getters are called by reflection.
				values[i] = (String) platform.getClass().getMethod(getters[i]).invoke(platform);
			}
			return values;
		}
	}
}
