/*
 * Grows a Lapis1Block crystal from the block at the given coordinates on a tick-driven timer.
 * executeProcedure reads x, y, z and world from the dependency map. Only while
 * world.func_201672_e().field_72995_K is false, it adds 1 to a "growthTimer" double kept in the
 * tile entity's data at that position. Once the timer is at least 10 and a single random draw is
 * at least 0.25, it places one crystal into the first neighbour, in the order y+1, y-1, z-1, z+1,
 * x-1, x+1, whose block matches one of two Blocks constants. It then turns that crystal's "facing"
 * back toward the source and resets the timer to 0.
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
import net.rensavo.crystalexample.block.Lapis1Block;

@CrystalExampleModElements.ModElement.Tag
public class Lapis1UpdateTickProcedure extends CrystalExampleModElements.ModElement {
	/**
	 * Passes the shared element instance and the fixed value 44 to the ModElement constructor;
	 * nothing else is set up here.
	 */
	public Lapis1UpdateTickProcedure(CrystalExampleModElements instance) {
		super(instance, 44);
	}

	/**
	 * Expects "x", "y" and "z" as Integer or Double and "world" as an IWorld; any missing value
	 * ends the call before the world is touched.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is absent prints an error and returns, while a key present with a null value
		// returns silently; the same pattern repeats for y, z and world.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				System.err.println("Failed to load dependency x for procedure Lapis1UpdateTick!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				System.err.println("Failed to load dependency y for procedure Lapis1UpdateTick!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				System.err.println("Failed to load dependency z for procedure Lapis1UpdateTick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure Lapis1UpdateTick!");
			return;
		}
		// Integer values are widened to double; any other non-null value must be a Double for the
		// cast to succeed, so a Long here would throw ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		double randomNumber = 0;
		// Everything below, including the timer increment, runs only when this flag is false; when
		// it is true the call changes nothing.
		if (!world.func_201672_e().field_72995_K) {
			if (!world.func_201672_e().field_72995_K) {
				{
					// The int casts truncate toward zero, so 4.9 becomes 4 and -4.9 becomes -4;
					// every position in this method is built the same way.
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					{
						// The new value is the stored value, read back through getValue, plus 1,
						// so 9 becomes 10. With no tile entity at the position nothing is written
						// and the timer never advances.
						if (_tileEntity != null)
							_tileEntity.getTileData().func_74780_a(("growthTimer"),
									(new Object() {
										// Reads a double tag from the tile entity at pos and
										// returns -1 when there is none, so a position without a
										// tile entity can never pass the >= 10 checks below.
										public double getValue(BlockPos pos, String tag) {
											TileEntity tileEntity = world.func_175625_s(pos);
											if (tileEntity != null)
												return tileEntity.getTileData().func_74769_h(tag);
											return -1;
										}
									}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer")) + 1);
					}
					// Called on the same position after the data write, with the unchanged state
					// passed as both old and new state and flag 3.
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			}
			// Drawn once, after the increment, and shared by all six direction checks, so they
			// pass or fail the 0.25 test together. A draw below 0.25, about one call in four,
			// skips every branch and leaves the timer at 10 or more, so growth is retried on the
			// next call.
			randomNumber = Math.random();
			// Once the timer reaches 10, grow a crystal into the first free neighbouring space
			if ((((new Object() {
				// Re-reads the tag rather than reusing a value, so the comparison sees this call's
				// +1; for example, a stored 9 becomes 10 and passes here in the same call.
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer")) >= 10
					&& ((world.func_180495_p(new BlockPos((int) x, (int) (y + 1), (int) z)).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c())
							|| (world.func_180495_p(new BlockPos((int) x, (int) (y + 1), (int) z))
									.func_177230_c() == Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25))) {
				{
					// For example, with the timer at 10, a draw of 0.6 and a matching block at
					// y+1, this branch places the crystal at (x, y+1, z) and no later branch is
					// evaluated. The state starts from Lapis1Block's default state.
					BlockPos _bp = new BlockPos((int) x, (int) (y + 1), (int) z);
					BlockState _bs = (Lapis1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					// For each property of the neighbour's current state, a property with the same
					// name is looked up on the crystal's state container. Its value is copied only
					// when the crystal state has that property, and the rest are ignored.
					for (java.util.Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty<?> _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					// The crystal replaces the neighbour with flag 3 before the facing step below
					// reads it back.
					world.func_180501_a(_bp, _bs, 3);
				}
				// Reads back the block just placed and sets its "facing" property to DOWN,
				// pointing at the source block beneath. Any exception in this step is discarded,
				// leaving the block as placed above.
				try {
					{
						BlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) (y + 1), (int) z));
						world.func_180501_a(new BlockPos((int) x, (int) (y + 1), (int) z),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing")), (Direction.DOWN)),
								3);
					}
				} catch (Exception e) {
				}
				// Resets the timer only after a crystal was placed, so the next crystal needs ten
				// more increments, from 0 back up to 10.
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						{
							if (_tileEntity != null)
								_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
						}
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			} else if ((((new Object() {
				// Reached only when the y+1 branch failed. Because the timer and random tests are
				// identical in every branch, a later branch can only win when each neighbour tried
				// before it matched neither Blocks constant.
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer")) >= 10
					&& ((world.func_180495_p(new BlockPos((int) x, (int) (y - 1), (int) z)).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c())
							|| (world.func_180495_p(new BlockPos((int) x, (int) (y - 1), (int) z))
									.func_177230_c() == Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25))) {
				{
					// Same placement as the y+1 branch, one block below the source; facing is set
					// to UP so the crystal points at the source above it.
					BlockPos _bp = new BlockPos((int) x, (int) (y - 1), (int) z);
					BlockState _bs = (Lapis1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty<?> _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					{
						BlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) (y - 1), (int) z));
						world.func_180501_a(new BlockPos((int) x, (int) (y - 1), (int) z),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing")), (Direction.UP)), 3);
					}
				} catch (Exception e) {
				}
				// Same reset as in the y+1 branch. Each of the six branches ends with it, and at
				// most one branch runs per call.
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						{
							if (_tileEntity != null)
								_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
						}
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			} else if ((((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer")) >= 10
					&& ((world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z - 1))).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c())
							|| (world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z - 1)))
									.func_177230_c() == Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25))) {
				{
					// Third neighbour tried, at z-1; facing SOUTH points toward increasing z, back
					// at the source.
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) (z - 1));
					BlockState _bs = (Lapis1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty<?> _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					{
						BlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z - 1)));
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) (z - 1)),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing")), (Direction.SOUTH)),
								3);
					}
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						{
							if (_tileEntity != null)
								_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
						}
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			} else if ((((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer")) >= 10
					&& ((world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z + 1))).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c())
							|| (world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z + 1)))
									.func_177230_c() == Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25))) {
				{
					// Fourth neighbour, at z+1; facing NORTH points toward decreasing z, back at
					// the source.
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) (z + 1));
					BlockState _bs = (Lapis1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty<?> _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					{
						BlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z + 1)));
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) (z + 1)),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing")), (Direction.NORTH)),
								3);
					}
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						{
							if (_tileEntity != null)
								_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
						}
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			} else if ((((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer")) >= 10
					&& ((world.func_180495_p(new BlockPos((int) (x - 1), (int) y, (int) z)).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c())
							|| (world.func_180495_p(new BlockPos((int) (x - 1), (int) y, (int) z))
									.func_177230_c() == Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25))) {
				{
					// Fifth neighbour, at x-1; facing EAST points toward increasing x, back at the
					// source.
					BlockPos _bp = new BlockPos((int) (x - 1), (int) y, (int) z);
					BlockState _bs = (Lapis1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty<?> _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					{
						BlockState _bs = world.func_180495_p(new BlockPos((int) (x - 1), (int) y, (int) z));
						world.func_180501_a(new BlockPos((int) (x - 1), (int) y, (int) z),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing")), (Direction.EAST)),
								3);
					}
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						{
							if (_tileEntity != null)
								_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
						}
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			} else if ((((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "growthTimer")) >= 10
					&& ((world.func_180495_p(new BlockPos((int) (x + 1), (int) y, (int) z)).func_177230_c() == Blocks.field_150350_a.func_176223_P()
							.func_177230_c())
							|| (world.func_180495_p(new BlockPos((int) (x + 1), (int) y, (int) z))
									.func_177230_c() == Blocks.field_201941_jj.func_176223_P().func_177230_c())))
					&& (randomNumber >= 0.25))) {
				{
					// Last neighbour tried, at x+1; facing WEST points toward decreasing x. If
					// none of the six neighbours match, nothing is placed and the timer keeps
					// rising by 1 on each call.
					BlockPos _bp = new BlockPos((int) (x + 1), (int) y, (int) z);
					BlockState _bs = (Lapis1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty<?> _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					{
						BlockState _bs = world.func_180495_p(new BlockPos((int) (x + 1), (int) y, (int) z));
						world.func_180501_a(new BlockPos((int) (x + 1), (int) y, (int) z),
								_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing")), (Direction.WEST)),
								3);
					}
				} catch (Exception e) {
				}
				// Final reset, repeating the outer flag check that has already passed on this
				// path.
				if (!world.func_201672_e().field_72995_K) {
					{
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						TileEntity _tileEntity = world.func_175625_s(_bp);
						BlockState _bs = world.func_180495_p(_bp);
						{
							if (_tileEntity != null)
								_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
						}
						world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
					}
				}
			}
		}
	}
}
