/*
 * Checks that a non-numeric tick count is rejected before the mod loads, by capturing System.out
 * around main and restoring it in finally; the expected text ends with the platform line separator
 * that println adds.
 */
package net.rensavo.crystalexample.example;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GrowCrystalTest {
	@Test
	public void aTickCountThatIsNoNumberPrintsTheUsage() {
		PrintStream original = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			GrowCrystal.main(new String[] { "diamond", "forty" });
		} finally {
			System.setOut(original);
		}
		assertEquals("usage: GrowCrystal <diamond|gold|ice|iron|lapis> <ticks>" + System.lineSeparator(), captured.toString());
	}
}
