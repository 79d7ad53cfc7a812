/*
 * Each test constructs the mod, which overwrites the static block fields, then checks load order
 * or how Diamond1UpdateTickProcedure treats bad dependencies and a remote world. The helpers build
 * the map CrystalBlock would pass for ORIGIN, read ORIGIN's growthTimer from its tile entity, and
 * capture standard error around one call.
 */
package net.rensavo.crystalexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.rensavo.crystalexample.block.CrystalBlock;
import net.rensavo.crystalexample.block.Diamond1Block;
import net.rensavo.crystalexample.block.Gold1Block;
import net.rensavo.crystalexample.block.IceCrystal0Block;
import net.rensavo.crystalexample.block.Iron1Block;
import net.rensavo.crystalexample.block.Lapis1Block;
import net.rensavo.crystalexample.procedures.Diamond1UpdateTickProcedure;
import net.rensavo.crystalexample.procedures.Gold1UpdateTickProcedure;
import net.rensavo.crystalexample.procedures.IceCrystalsUpdateTickProcedure;
import net.rensavo.crystalexample.procedures.Iron1UpdateTickProcedure;
import net.rensavo.crystalexample.procedures.Lapis1UpdateTickProcedure;

public class CrystalExampleModTest {
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

	@Test
	public void loadingFindsTheTenElementsInSortidOrderAndCreatesTheFiveBlocks() {
		// Clearing the fields first proves that the construction below sets every one, rather than
		// an earlier test.
		Diamond1Block.block = Gold1Block.block = IceCrystal0Block.block = Iron1Block.block = Lapis1Block.block = null;
		CrystalExampleMod mod = new CrystalExampleMod();
		List<Class<?>> loaded = mod.elements.elements.stream().map(Object::getClass).collect(Collectors.toList());
		// The expected list follows sortid: the block elements' 2, 39, 41, 43 and 47 give ice,
		// iron, gold, lapis, diamond, each followed by its procedure element.
		assertEquals(Arrays.asList(IceCrystal0Block.class, IceCrystalsUpdateTickProcedure.class, Iron1Block.class, Iron1UpdateTickProcedure.class,
				Gold1Block.class, Gold1UpdateTickProcedure.class, Lapis1Block.class, Lapis1UpdateTickProcedure.class, Diamond1Block.class,
				Diamond1UpdateTickProcedure.class), loaded);
		for (Block block : Arrays.asList(Diamond1Block.block, Gold1Block.block, IceCrystal0Block.block, Iron1Block.block, Lapis1Block.block))
			assertTrue(block instanceof CrystalBlock);
	}

	private static Map<String, Object> dependencies(World world) {
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("x", ORIGIN.func_177958_n());
		dependencies.put("y", ORIGIN.func_177956_o());
		dependencies.put("z", ORIGIN.func_177952_p());
		dependencies.put("world", world);
		return dependencies;
	}

	private static double timer(World world) {
		// The tile entity exists because the crystal set at ORIGIN has one; a key never written
		// reads as 0.
		return world.func_175625_s(ORIGIN).getTileData().func_74769_h("growthTimer");
	}

	private static String standardErrorOf(Runnable run) {
		PrintStream original = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Autoflush sends each println to the buffer at once; restoring System.err in finally
		// keeps a throwing call from leaving it redirected.
		System.setErr(new PrintStream(captured, true));
		try {
			run.run();
		} finally {
			System.setErr(original);
		}
		return captured.toString();
	}

	@Test
	public void aMissingDependencyIsReportedAndANullOneIsSilentAndNeitherChangesAnything() {
		new CrystalExampleMod();
		ServerWorld world = new ServerWorld();
		world.func_180501_a(ORIGIN, Diamond1Block.block.func_176223_P(), 3);
		Map<String, Object> dependencies = dependencies(world);
		// Removing x must print exactly one line naming the dependency and the procedure.
		dependencies.remove("x");
		assertEquals("Failed to load dependency x for procedure Diamond1UpdateTick!" + System.lineSeparator(),
				standardErrorOf(() -> Diamond1UpdateTickProcedure.executeProcedure(dependencies)));
		// With x present but null nothing is printed; the timer check below shows that neither
		// call changed the tile data.
		dependencies.put("x", null);
		assertEquals("", standardErrorOf(() -> Diamond1UpdateTickProcedure.executeProcedure(dependencies)));
		assertEquals(0, timer(world), 0);
	}

	@Test
	public void aRemoteWorldGetsNeitherTimerNorGrowth() {
		new CrystalExampleMod();
		// true makes the world remote and it has no tick, so the procedure is called directly 30
		// times, more than the ten a server crystal needs before it can first grow.
		World remote = new World(true);
		remote.func_180501_a(ORIGIN, Diamond1Block.block.func_176223_P(), 3);
		for (int call = 0; call < 30; call++)
			Diamond1UpdateTickProcedure.executeProcedure(dependencies(remote));
		assertEquals(0, timer(remote), 0);
		// field_150350_a is what the world returns for an unset position, so the space above stays
		// empty.
		assertSame(Blocks.field_150350_a, remote.func_180495_p(new BlockPos(0, 65, 0)).func_177230_c());
	}
}
