/*
 * Runs one growth step for a crystal block, given a dependency map that holds a position and a
 * world. Each call first checks the four dependencies. When world.func_201672_e().field_72995_K is
 * false, it adds one to a growthTimer value kept in the tile data at that position. Once the timer
 * is at least 10 and a random draw passes, the first free neighbour in a fixed order gets the
 * Diamond1Block state, turned to face back toward the source block, and the source timer returns
 * to 0. The timer lives in the tile entity, so it carries over from one call to the next and is
 * the only state shared across calls.
 */
package net.rensavo.crystalexample.procedures;

import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IProperty;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.rensavo.crystalexample.CrystalExampleModElements;
import net.rensavo.crystalexample.block.Diamond1Block;

@CrystalExampleModElements.ModElement.Tag
public class Diamond1UpdateTickProcedure extends CrystalExampleModElements.ModElement {
	/**
	 * Hands the shared mod element instance and a fixed number to the parent; the class adds no
	 * fields of its own.
	 */
	public Diamond1UpdateTickProcedure(CrystalExampleModElements instance) {
		super(instance, 48);
	}

	/**
	 * Expects keys x, y and z (Integer or Double) and world (an IWorld). It returns without effect
	 * if any of these is missing or null, and otherwise places at most one crystal per call.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// The checks run in the order x, y, z, world and stop at the first failure, so at most one
		// problem is reported per call.
		if (dependencies.get("x") == null) {
			// A key that is present but mapped to null also aborts the call, yet only an absent
			// key prints the error message.
			if (!dependencies.containsKey("x"))
				System.err.println("Failed to load dependency x for procedure Diamond1UpdateTick!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				System.err.println("Failed to load dependency y for procedure Diamond1UpdateTick!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				System.err.println("Failed to load dependency z for procedure Diamond1UpdateTick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure Diamond1UpdateTick!");
			return;
		}
		// An Integer is widened to double and anything else is cast to Double, so a Long or Float
		// value would throw ClassCastException here.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// A world value that is not an IWorld throws ClassCastException at this cast.
		IWorld world = (IWorld) dependencies.get("world");
		double randomNumber = 0;
		// All timer and growth work is skipped unless field_72995_K of world.func_201672_e() is
		// false; the inner test checks the same condition.
		if (!world.func_201672_e().field_72995_K) {
			if (!world.func_201672_e().field_72995_K) {
				{
					// (int) truncates toward zero, so a Double coordinate of -3.5 becomes block
					// -3, not -4; every BlockPos in this method is built the same way.
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					// Without a tile entity the timer is neither read nor written, so the block
					// can never grow, though the update below is still sent. Example: a stored 9
					// is read, 1 is added and 10 is written back, which the test further down then
					// accepts in the same call.
					if (_tileEntity != null)
						_tileEntity.getTileData()
								.func_74780_a("growthTimer",
										(new Object() {
											// Reads the named value from the tile data at pos. The
											// same helper is declared again for each branch test,
											// and each copy reads the value afresh.
											public double getValue(BlockPos pos, String tag) {
												TileEntity tileEntity = world.func_175625_s(pos);
												if (tileEntity != null)
													return tileEntity.getTileData().func_74769_h(tag);
												// -1 is below the threshold of 10, so a position
												// with no tile entity never triggers growth.
												return -1;
											}
										}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer") + 1));
					// Passes the current state as both the old and the new state, so the block
					// itself is unchanged while the change is signalled.
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			}
			// One draw is shared by all six branches. When it is below 0.25, about one call in
			// four, nothing grows this call and the timer is not reset, so it keeps rising (10,
			// 11, 12, ...) until a later draw passes.
			randomNumber = Math.random();
			// once the timer reaches 10, grow a crystal into the first free (air or cave air) neighbour
			if (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer") >= 10.0
					&& (world.func_180495_p(new BlockPos((int) (x), (int) (y + 1), (int) (z))).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c()
							|| world.func_180495_p(new BlockPos((int) (x), (int) (y + 1), (int) (z))).func_177230_c() == Blocks.field_201941_jj
									.func_176223_P().func_177230_c())
					&& randomNumber >= 0.25) {
				{
					// The branch order sets the priority: above (y+1), below, z-1, z+1, x-1, then
					// x+1. Because the branches are else-if, only the first neighbour matching
					// either checked block gets a crystal, even if several are free.
					BlockPos _bp = new BlockPos((int) (x), (int) (y + 1), (int) (z));
					BlockState _bs = Diamond1Block.block.func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					// carry over the properties the new block shares with the replaced one
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						// Properties are matched by name on the new block's state container; an
						// old property whose name the new block lacks fails the check below and is
						// skipped.
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					// Reads back the state just placed and sets its facing to DOWN, which points
					// toward the source block. If the lookup or cast fails, the exception is
					// dropped, the block keeps the copied properties, and the timer reset below
					// still runs.
					BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y + 1), (int) (z)));
					world.func_180501_a(new BlockPos((int) (x), (int) (y + 1), (int) (z)),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.DOWN), 3);
				} catch (Exception e) {
				}
				// The timer is reset only after a placement, so starting from 0 the tenth
				// following call is the next one that can reach 10 and grow.
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						if (_tileEntity != null)
							_tileEntity.getTileData().func_74780_a("growthTimer", 0);
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			} else if (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer") >= 10.0
					&& (world.func_180495_p(new BlockPos((int) (x), (int) (y - 1), (int) (z))).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c()
							|| world.func_180495_p(new BlockPos((int) (x), (int) (y - 1), (int) (z))).func_177230_c() == Blocks.field_201941_jj
									.func_176223_P().func_177230_c())
					&& randomNumber >= 0.25) {
				{
					// Same steps for the block below; the new crystal faces UP, back toward the
					// source.
					BlockPos _bp = new BlockPos((int) (x), (int) (y - 1), (int) (z));
					BlockState _bs = Diamond1Block.block.func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y - 1), (int) (z)));
					world.func_180501_a(new BlockPos((int) (x), (int) (y - 1), (int) (z)),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.UP), 3);
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						if (_tileEntity != null)
							_tileEntity.getTileData().func_74780_a("growthTimer", 0);
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			} else if (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer") >= 10.0
					&& (world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z - 1))).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c()
							|| world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z - 1))).func_177230_c() == Blocks.field_201941_jj
									.func_176223_P().func_177230_c())
					&& randomNumber >= 0.25) {
				{
					// The z-1 neighbour faces SOUTH, which points along +z back toward the source
					// block.
					BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z - 1));
					BlockState _bs = Diamond1Block.block.func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z - 1)));
					world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z - 1)),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.SOUTH), 3);
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						if (_tileEntity != null)
							_tileEntity.getTileData().func_74780_a("growthTimer", 0);
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			} else if (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer") >= 10.0
					&& (world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z + 1))).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c()
							|| world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z + 1))).func_177230_c() == Blocks.field_201941_jj
									.func_176223_P().func_177230_c())
					&& randomNumber >= 0.25) {
				{
					// The z+1 neighbour faces NORTH, which points along -z back toward the source
					// block.
					BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z + 1));
					BlockState _bs = Diamond1Block.block.func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z + 1)));
					world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z + 1)),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.NORTH), 3);
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						if (_tileEntity != null)
							_tileEntity.getTileData().func_74780_a("growthTimer", 0);
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			} else if (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer") >= 10.0
					&& (world.func_180495_p(new BlockPos((int) (x - 1), (int) (y), (int) (z))).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c()
							|| world.func_180495_p(new BlockPos((int) (x - 1), (int) (y), (int) (z))).func_177230_c() == Blocks.field_201941_jj
									.func_176223_P().func_177230_c())
					&& randomNumber >= 0.25) {
				{
					// The x-1 neighbour faces EAST, which points along +x back toward the source
					// block.
					BlockPos _bp = new BlockPos((int) (x - 1), (int) (y), (int) (z));
					BlockState _bs = Diamond1Block.block.func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					BlockState _bs = world.func_180495_p(new BlockPos((int) (x - 1), (int) (y), (int) (z)));
					world.func_180501_a(new BlockPos((int) (x - 1), (int) (y), (int) (z)),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.EAST), 3);
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						if (_tileEntity != null)
							_tileEntity.getTileData().func_74780_a("growthTimer", 0);
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			} else if (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer") >= 10.0
					&& (world.func_180495_p(new BlockPos((int) (x + 1), (int) (y), (int) (z))).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c()
							|| world.func_180495_p(new BlockPos((int) (x + 1), (int) (y), (int) (z))).func_177230_c() == Blocks.field_201941_jj
									.func_176223_P().func_177230_c())
					&& randomNumber >= 0.25) {
				{
					// Last choice, reached only when none of the other five neighbours matches
					// either checked block. The x+1 neighbour faces WEST, back toward the source.
					BlockPos _bp = new BlockPos((int) (x + 1), (int) (y), (int) (z));
					BlockState _bs = Diamond1Block.block.func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					BlockState _bs = world.func_180495_p(new BlockPos((int) (x + 1), (int) (y), (int) (z)));
					world.func_180501_a(new BlockPos((int) (x + 1), (int) (y), (int) (z)),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.WEST), 3);
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						if (_tileEntity != null)
							_tileEntity.getTileData().func_74780_a("growthTimer", 0);
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			}
		}
	}
}
