/*
 * Runs every test once for each of the five crystal kinds, after @Before has rebuilt the mod. Each
 * test places the kind's crystal at ORIGIN in a fresh ServerWorld, ticks it, and checks the
 * origin's timer and the six neighbours; NEIGHBOURS and FACINGS are parallel arrays, so one index
 * names both a position and the facing expected there.
 */
package net.rensavo.crystalexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.rensavo.crystalexample.block.CrystalBlock;
import net.rensavo.crystalexample.block.Diamond1Block;
import net.rensavo.crystalexample.block.Gold1Block;
import net.rensavo.crystalexample.block.IceCrystal0Block;
import net.rensavo.crystalexample.block.Iron1Block;
import net.rensavo.crystalexample.block.Lapis1Block;

@RunWith(Parameterized.class)
public class CrystalGrowthTest {
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
	// The neighbours in the order the procedures try them, and the facing a crystal grown there gets.
	private static final BlockPos[] NEIGHBOURS = { new BlockPos(0, 65, 0), new BlockPos(0, 63, 0), new BlockPos(0, 64, -1), new BlockPos(0, 64, 1),
			new BlockPos(-1, 64, 0), new BlockPos(1, 64, 0) };
	/**
	 * Each facing points from the new crystal back to its parent: growth above at y 65 faces DOWN,
	 * growth at z -1 faces SOUTH.
	 */
	private static final Direction[] FACINGS = { Direction.DOWN, Direction.UP, Direction.SOUTH, Direction.NORTH, Direction.EAST, Direction.WEST };

	@Parameters(name = "{0}")
	public static Object[][] kinds() {
		// Suppliers rather than blocks: parameters are built before @Before constructs the mod, so
		// the fields are read only when a test calls get.
		return new Object[][] { { "diamond", (Supplier<Block>) () -> Diamond1Block.block }, { "gold", (Supplier<Block>) () -> Gold1Block.block },
				{ "ice", (Supplier<Block>) () -> IceCrystal0Block.block }, { "iron", (Supplier<Block>) () -> Iron1Block.block },
				{ "lapis", (Supplier<Block>) () -> Lapis1Block.block } };
	}

	@Parameter(0)
	public String kind;
	@Parameter(1)
	public Supplier<Block> crystal;
	/**
	 * A plain block with no tile entity and no update tick, used only to occupy neighbours.
	 */
	private final Block stone = new Block();
	private ServerWorld world;

	@Before
	public void startMod() {
		new CrystalExampleMod();
	}

	private void newWorldWithCrystal() {
		world = new ServerWorld();
		world.func_180501_a(ORIGIN, crystal.get().func_176223_P(), 3);
	}

	private double timer() {
		return world.func_175625_s(ORIGIN).getTileData().func_74769_h("growthTimer");
	}

	// A grown crystal resets its parent's timer; a 1 in 4 miss per tick never lasts 100 ticks.
	private void tickUntilTheCrystalGrows() {
		for (int tick = 0; tick < 100; tick++) {
			world.tick();
			if (timer() == 0)
				return;
		}
	}

	private Block blockAt(BlockPos pos) {
		return world.func_180495_p(pos).func_177230_c();
	}

	private void assertGrownAt(int neighbour) {
		BlockState state = world.func_180495_p(NEIGHBOURS[neighbour]);
		assertSame(crystal.get(), state.func_177230_c());
		assertEquals(FACINGS[neighbour], state.func_206871_b().get(CrystalBlock.FACING));
	}

	@Test
	public void aLoneCrystalGrowsAboveOnItsTenthTickOrLater() {
		newWorldWithCrystal();
		// Nine ticks leave the timer at 9, one per tick, with nothing grown yet; the tenth tick is
		// the first that can grow.
		for (int tick = 0; tick < 9; tick++)
			world.tick();
		assertEquals(9, timer(), 0);
		for (BlockPos neighbour : NEIGHBOURS)
			assertSame(Blocks.field_150350_a, blockAt(neighbour));
		tickUntilTheCrystalGrows();
		assertGrownAt(0);
		assertEquals(0, timer(), 0);
	}

	@Test
	public void growthTakesTheFirstFreeNeighbourInOrderFacingBack() {
		// Example: for free = 2, above and below are stone, so the crystal must grow at z -1
		// facing SOUTH and leave the three later neighbours as air.
		for (int free = 0; free < NEIGHBOURS.length; free++) {
			newWorldWithCrystal();
			for (int taken = 0; taken < free; taken++)
				world.func_180501_a(NEIGHBOURS[taken], stone.func_176223_P(), 3);
			tickUntilTheCrystalGrows();
			assertGrownAt(free);
			for (int later = free + 1; later < NEIGHBOURS.length; later++)
				assertSame(Blocks.field_150350_a, blockAt(NEIGHBOURS[later]));
		}
	}

	@Test
	public void caveAirIsFreeButAnEnclosedCrystalOnlyCountsOn() {
		newWorldWithCrystal();
		// The crystal must grow into the second Blocks field placed above, just as into an empty
		// position.
		world.func_180501_a(NEIGHBOURS[0], Blocks.field_201941_jj.func_176223_P(), 3);
		tickUntilTheCrystalGrows();
		assertGrownAt(0);

		newWorldWithCrystal();
		for (BlockPos neighbour : NEIGHBOURS)
			world.func_180501_a(neighbour, stone.func_176223_P(), 3);
		// With all six neighbours stone, 30 ticks raise the timer to 30 and replace nothing, so
		// without growth the timer is never reset.
		for (int tick = 0; tick < 30; tick++)
			world.tick();
		assertEquals(30, timer(), 0);
		for (BlockPos neighbour : NEIGHBOURS)
			assertSame(stone, blockAt(neighbour));
	}
}
