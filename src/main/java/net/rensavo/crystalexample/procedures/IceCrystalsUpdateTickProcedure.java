/*
 * Advances a per-block growth counter and, once it is high enough, grows an ice crystal into one
 * free neighbouring position. Each call reads coordinates and a world from the dependency map. It
 * adds 1 to the "growthTimer" value kept in the tile entity's data at that position and draws one
 * random number. An if/else-if chain then tries the six neighbours in a fixed order: above, below,
 * z-1, z+1, x-1, x+1. The first neighbour that qualifies receives an IceCrystal0Block state turned
 * to face back toward the source, and the counter is reset to 0.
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
import net.rensavo.crystalexample.block.IceCrystal0Block;

@CrystalExampleModElements.ModElement.Tag
public class IceCrystalsUpdateTickProcedure extends CrystalExampleModElements.ModElement {
	/**
	 * Holds no state of its own; all the work happens in the static executeProcedure, which is
	 * called with a dependency map.
	 */
	public IceCrystalsUpdateTickProcedure(CrystalExampleModElements instance) {
		super(instance, 3);
	}

	/**
	 * Expects "x", "y" and "z" as Integer or Double and "world" as an IWorld. If a key is missing,
	 * the method reports it on standard error and returns. If a key is present with a null value,
	 * it returns silently. In both cases nothing in the world changes.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				System.err.println("Failed to load dependency x for procedure IceCrystalsUpdateTick!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				System.err.println("Failed to load dependency y for procedure IceCrystalsUpdateTick!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				System.err.println("Failed to load dependency z for procedure IceCrystalsUpdateTick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure IceCrystalsUpdateTick!");
			return;
		}
		// An Integer is widened to double; any other type is cast to Double, so a Long or Float
		// value here would throw ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");

		double randomNumber = 0;
		// Everything below runs only when field_72995_K is false; otherwise the call does nothing
		// at all.
		if (!world.func_201672_e().field_72995_K) {
			if (!world.func_201672_e().field_72995_K) {
				{
					// The coordinates are cast to int here and again wherever a neighbour position
					// is built, so every position is derived the same way from x, y and z.
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					// Without a tile entity no increment is written. The reader below then yields
					// -1, which can never reach 10, so such a block never grows.
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a("growthTimer", (new Object() {
							// Local reader that returns the stored double for a tag, or -1 when
							// there is no tile entity at pos. The written value is this read plus
							// one, so a stored 4 becomes 5.
							public double getValue(BlockPos pos, String tag) {
								TileEntity tileEntity = world.func_175625_s(pos);
								if (tileEntity != null)
									return tileEntity.getTileData().func_74769_h(tag);
								return -1;
							}
						}.getValue(new BlockPos((int) (x), (int) (y), (int) (z)), "growthTimer") + 1));
					// Called after the write with the same state as both arguments, so the block
					// itself is unchanged and only the tile data has been modified.
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			}
			// One draw is shared by all six branches. If it is below 0.25, no neighbour grows this
			// call, so once the counter reaches 10 growth happens with probability 0.75 per call.
			// Example: a stored counter of 9 becomes 10 on this call; with a draw of 0.6 and air
			// above, the first branch places a crystal there and resets the counter to 0. With a
			// draw of 0.1 nothing grows, and the next call sees 11.
			randomNumber = (Math.random());
			// once the timer reaches 10, grow a crystal into the first free neighbour (air or cave air)
			if ((new Object() {
				// Re-reads the counter after the increment above, so a stored 9 tests as 10 here.
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (x), (int) (y), (int) (z)), "growthTimer") >= 10)
					&& (((world.func_180495_p(new BlockPos((int) (x), (int) ((y + 1)), (int) (z))))
							.func_177230_c() == (Blocks.field_150350_a.func_176223_P().func_177230_c()))
							|| ((world.func_180495_p(new BlockPos((int) (x), (int) ((y + 1)), (int) (z))))
									.func_177230_c() == (Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25)) {
				{
					// Target is the block directly above the source.
					BlockPos _bp = new BlockPos((int) (x), (int) ((y + 1)), (int) (z));
					// Starts from the crystal block's default state, then copies in values from
					// the replaced state for properties that both states have by name.
					BlockState _bs = (IceCrystal0Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					// For each property of the old state, the loop looks up a property of the same
					// name on the crystal block. The value is copied only when the new state has
					// that property, so properties the crystal lacks are skipped.
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					// Places the crystal first; the facing step below reads the state back from
					// the world, so it depends on this placement having happened.
					world.func_180501_a(_bp, _bs, 3);
				}
				// Turns the crystal above to face DOWN, back at the source. Any exception raised
				// in this step is swallowed, leaving the crystal as it was placed.
				try {
					{
						BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) ((y + 1)), (int) (z)));
						world.func_180501_a(new BlockPos((int) (x), (int) ((y + 1)), (int) (z)),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.DOWN), 3);
					}
				} catch (Exception e) {
				}
				// After the reset, the next growth needs at least ten more increments. The update
				// call mirrors the one issued after the increment.
				if (!world.func_201672_e().field_72995_K) {
					BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z));
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a("growthTimer", 0);
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			} else if ((new Object() {
				// An else-if branch is reached only when every earlier test failed. All branches
				// share the counter and the draw, so only the neighbour check differs between
				// them. The first qualifying neighbour in order wins, and at most one crystal
				// grows per call.
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (x), (int) (y), (int) (z)), "growthTimer") >= 10)
					&& (((world.func_180495_p(new BlockPos((int) (x), (int) ((y - 1)), (int) (z))))
							.func_177230_c() == (Blocks.field_150350_a.func_176223_P().func_177230_c()))
							|| ((world.func_180495_p(new BlockPos((int) (x), (int) ((y - 1)), (int) (z))))
									.func_177230_c() == (Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25)) {
				{
					// Target is the block directly below the source.
					BlockPos _bp = new BlockPos((int) (x), (int) ((y - 1)), (int) (z));
					BlockState _bs = (IceCrystal0Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					{
						// UP points from this lower position back to the source.
						BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) ((y - 1)), (int) (z)));
						world.func_180501_a(new BlockPos((int) (x), (int) ((y - 1)), (int) (z)),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.UP), 3);
					}
				} catch (Exception e) {
				}
				// The reset happens only when a tile entity exists; the crystal has already been
				// placed either way.
				if (!world.func_201672_e().field_72995_K) {
					BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z));
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a("growthTimer", 0);
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			} else if ((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (x), (int) (y), (int) (z)), "growthTimer") >= 10)
					&& (((world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) ((z - 1)))))
							.func_177230_c() == (Blocks.field_150350_a.func_176223_P().func_177230_c()))
							|| ((world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) ((z - 1)))))
									.func_177230_c() == (Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25)) {
				{
					// Target is the z-1 neighbour.
					BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) ((z - 1)));
					BlockState _bs = (IceCrystal0Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					{
						// SOUTH faces toward +z, back at the source one step away.
						BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) ((z - 1))));
						world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) ((z - 1))),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.SOUTH), 3);
					}
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z));
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a("growthTimer", 0);
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			} else if ((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (x), (int) (y), (int) (z)), "growthTimer") >= 10)
					&& (((world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) ((z + 1)))))
							.func_177230_c() == (Blocks.field_150350_a.func_176223_P().func_177230_c()))
							|| ((world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) ((z + 1)))))
									.func_177230_c() == (Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25)) {
				{
					// Target is the z+1 neighbour.
					BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) ((z + 1)));
					BlockState _bs = (IceCrystal0Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					{
						// NORTH faces toward -z, back at the source.
						BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) ((z + 1))));
						world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) ((z + 1))),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.NORTH), 3);
					}
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z));
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a("growthTimer", 0);
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			} else if ((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (x), (int) (y), (int) (z)), "growthTimer") >= 10)
					&& (((world.func_180495_p(new BlockPos((int) ((x - 1)), (int) (y), (int) (z))))
							.func_177230_c() == (Blocks.field_150350_a.func_176223_P().func_177230_c()))
							|| ((world.func_180495_p(new BlockPos((int) ((x - 1)), (int) (y), (int) (z))))
									.func_177230_c() == (Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25)) {
				{
					// Target is the x-1 neighbour.
					BlockPos _bp = new BlockPos((int) ((x - 1)), (int) (y), (int) (z));
					BlockState _bs = (IceCrystal0Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					{
						// EAST faces toward +x, back at the source.
						BlockState _bs = world.func_180495_p(new BlockPos((int) ((x - 1)), (int) (y), (int) (z)));
						world.func_180501_a(new BlockPos((int) ((x - 1)), (int) (y), (int) (z)),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.EAST), 3);
					}
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z));
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a("growthTimer", 0);
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			} else if ((new Object() {
				// Last neighbour tried. If it fails too, no branch runs and the counter keeps its
				// incremented value. It then climbs past 10 on later calls until some neighbour is
				// free and a draw of at least 0.25 comes.
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (x), (int) (y), (int) (z)), "growthTimer") >= 10)
					&& (((world.func_180495_p(new BlockPos((int) ((x + 1)), (int) (y), (int) (z))))
							.func_177230_c() == (Blocks.field_150350_a.func_176223_P().func_177230_c()))
							|| ((world.func_180495_p(new BlockPos((int) ((x + 1)), (int) (y), (int) (z))))
									.func_177230_c() == (Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25)) {
				{
					// Target is the x+1 neighbour.
					BlockPos _bp = new BlockPos((int) ((x + 1)), (int) (y), (int) (z));
					BlockState _bs = (IceCrystal0Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					{
						// WEST faces toward -x, back at the source.
						BlockState _bs = world.func_180495_p(new BlockPos((int) ((x + 1)), (int) (y), (int) (z)));
						world.func_180501_a(new BlockPos((int) ((x + 1)), (int) (y), (int) (z)),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.WEST), 3);
					}
				} catch (Exception e) {
				}
				// Resets the counter just as the other five branches do, so each branch leaves the
				// source ready for a fresh ten-step cycle.
				if (!world.func_201672_e().field_72995_K) {
					BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z));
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
