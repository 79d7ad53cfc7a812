/*
 * Advances a counter named growthTimer, kept in the tile entity data at (x, y, z), and once it
 * reaches 10 places a Gold1Block in one neighbouring cell. executeProcedure checks its dependency
 * map, increments the counter, then draws one random number that every branch shares. Six branches
 * test the neighbours in a fixed order (y+1, y-1, z-1, z+1, x-1, x+1), and only the first one that
 * passes is used. The placed block is turned to face back toward the source, and the counter is
 * reset to 0, so the next growth starts from zero.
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
import net.rensavo.crystalexample.block.Gold1Block;

/**
 * A ModElement subclass tagged for CrystalExampleModElements; it declares no fields, and all of
 * its behaviour is in the static executeProcedure.
 */
@CrystalExampleModElements.ModElement.Tag
public class Gold1UpdateTickProcedure extends CrystalExampleModElements.ModElement {
	/**
	 * Passes the element container and the fixed value 42 straight to the ModElement superclass;
	 * no per-instance state is kept.
	 */
	public Gold1UpdateTickProcedure(CrystalExampleModElements instance) {
		super(instance, 42);
	}

	/**
	 * Expects the keys x, y, z and world. An absent key logs an error and returns; a key that is
	 * present but null returns silently. In both cases the world is left untouched.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				System.err.println("Failed to load dependency x for procedure Gold1UpdateTick!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				System.err.println("Failed to load dependency y for procedure Gold1UpdateTick!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				System.err.println("Failed to load dependency z for procedure Gold1UpdateTick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure Gold1UpdateTick!");
			return;
		}
		// Coordinates may arrive as Integer or Double, and the ternary unboxes either one into a
		// double. Any other boxed type fails the (double) cast with a ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		double randomNumber = 0;
		// All of the work below runs only when field_72995_K on the world returned by
		// func_201672_e is false; otherwise the call returns having changed nothing.
		if (!world.func_201672_e().field_72995_K) {
			if (!world.func_201672_e().field_72995_K) {
				// The int casts truncate toward zero, so x = 3.7 gives 3 and x = -0.5 gives 0.
				BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
				TileEntity _tileEntity = world.func_175625_s(_bp);
				BlockState _bs = world.func_180495_p(_bp);
				// Writes the stored growthTimer plus one. Without a tile entity the write is
				// skipped, and the helper below reads -1, so no growth branch can ever fire at
				// that position.
				if (_tileEntity != null)
					_tileEntity.getTileData().func_74780_a("growthTimer", ((new Object() {
						// Reads a double from the tile data at pos. It returns -1 when no tile
						// entity exists, which is below the threshold of 10.
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos((int) x, (int) y, (int) z), ("growthTimer"))) + 1));
				// Passes the unchanged state as both the old and the new value, with flag 3, so
				// this call does not alter the block itself.
				world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
			}
			// One value in [0, 1) serves every branch, so a ready timer leads to growth with a
			// chance of 0.75 per call. For example, 0.3 passes all six random tests, while 0.2
			// fails them all and no neighbour is changed.
			randomNumber = Math.random();
			// Upward growth. The timer, read after this call's increment, must be at least 10, and
			// the block at y+1 must equal the block of either Blocks.field_150350_a or
			// Blocks.field_201941_jj. Trace: a stored 9 becomes 10 this call, so with randomNumber
			// 0.6 and a matching block above, this branch runs.
			if (((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), ("growthTimer")) >= 10) && ((((world.func_180495_p(new BlockPos((int) x, (int) (y + 1), (int) z))).func_177230_c() == (Blocks.field_150350_a
					.func_176223_P()).func_177230_c())
					|| ((world.func_180495_p(new BlockPos((int) x, (int) (y + 1), (int) z))).func_177230_c() == (Blocks.field_201941_jj.func_176223_P())
							.func_177230_c())) && (randomNumber >= 0.25)))) {
				{
					// Starts from Gold1Block's default state and copies across each property of
					// the replaced block that Gold1Block also declares under the same name. The
					// result is written with flag 3.
					BlockPos _bp = new BlockPos((int) x, (int) (y + 1), (int) z);
					BlockState _bs = (Gold1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						// Looks up the property by name in Gold1Block's state container; the check
						// below skips any property that Gold1Block does not have.
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				// Re-reads the placed state and sets its facing property to DOWN, pointing back at
				// the source. Any exception from the lookup, the cast or the update is caught and
				// ignored, which leaves the block as it was placed.
				try {
					BlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) (y + 1), (int) z));
					world.func_180501_a(new BlockPos((int) x, (int) (y + 1), (int) z),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.DOWN), 3);
				} catch (Exception e) {
				}
				// Resetting growthTimer to 0 means another ten increments are needed before the
				// next placement. Because only the branch taken runs, at most one neighbour is
				// filled per call.
				if (!world.func_201672_e().field_72995_K) {
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a("growthTimer", 0);
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			} else if (((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), ("growthTimer")) >= 10) && ((((world.func_180495_p(new BlockPos((int) x, (int) (y - 1), (int) z))).func_177230_c() == (Blocks.field_150350_a
					.func_176223_P()).func_177230_c())
					|| ((world.func_180495_p(new BlockPos((int) x, (int) (y - 1), (int) z))).func_177230_c() == (Blocks.field_201941_jj.func_176223_P())
							.func_177230_c())) && (randomNumber >= 0.25)))) {
				{
					// Identical to the upward placement apart from the target cell.
					BlockPos _bp = new BlockPos((int) x, (int) (y - 1), (int) z);
					BlockState _bs = (Gold1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				// Sets facing to UP so the placed block points back at y.
				try {
					BlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) (y - 1), (int) z));
					world.func_180501_a(new BlockPos((int) x, (int) (y - 1), (int) z),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.UP), 3);
				} catch (Exception e) {
				}
				// Clears the counter, as in the upward branch.
				if (!world.func_201672_e().field_72995_K) {
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a("growthTimer", 0);
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			} else if (((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), ("growthTimer")) >= 10) && ((((world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z - 1)))).func_177230_c() == (Blocks.field_150350_a
					.func_176223_P()).func_177230_c())
					|| ((world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z - 1)))).func_177230_c() == (Blocks.field_201941_jj.func_176223_P())
							.func_177230_c())) && (randomNumber >= 0.25)))) {
				{
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) (z - 1));
					BlockState _bs = (Gold1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				// A state without a facing property throws here, and the exception is swallowed.
				try {
					BlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z - 1)));
					world.func_180501_a(new BlockPos((int) x, (int) y, (int) (z - 1)),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.SOUTH), 3);
				} catch (Exception e) {
				}
				if (!world.func_201672_e().field_72995_K) {
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a("growthTimer", 0);
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			} else if (((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), ("growthTimer")) >= 10) && ((((world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z + 1)))).func_177230_c() == (Blocks.field_150350_a
					.func_176223_P()).func_177230_c())
					|| ((world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z + 1)))).func_177230_c() == (Blocks.field_201941_jj.func_176223_P())
							.func_177230_c())) && (randomNumber >= 0.25)))) {
				{
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) (z + 1));
					BlockState _bs = (Gold1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					BlockState _bs = world.func_180495_p(new BlockPos((int) x, (int) y, (int) (z + 1)));
					world.func_180501_a(new BlockPos((int) x, (int) y, (int) (z + 1)),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.NORTH), 3);
				} catch (Exception e) {
				}
				// Counter reset, as in the other branches.
				if (!world.func_201672_e().field_72995_K) {
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a("growthTimer", 0);
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			} else if (((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), ("growthTimer")) >= 10) && ((((world.func_180495_p(new BlockPos((int) (x - 1), (int) y, (int) z))).func_177230_c() == (Blocks.field_150350_a
					.func_176223_P()).func_177230_c())
					|| ((world.func_180495_p(new BlockPos((int) (x - 1), (int) y, (int) z))).func_177230_c() == (Blocks.field_201941_jj.func_176223_P())
							.func_177230_c())) && (randomNumber >= 0.25)))) {
				{
					BlockPos _bp = new BlockPos((int) (x - 1), (int) y, (int) z);
					BlockState _bs = (Gold1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					BlockState _bs = world.func_180495_p(new BlockPos((int) (x - 1), (int) y, (int) z));
					world.func_180501_a(new BlockPos((int) (x - 1), (int) y, (int) z),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.EAST), 3);
				} catch (Exception e) {
				}
				// Counter reset after the x-1 placement.
				if (!world.func_201672_e().field_72995_K) {
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a("growthTimer", 0);
					world.func_201672_e().func_184138_a(_bp, _bs, _bs, 3);
				}
			} else if (((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), ("growthTimer")) >= 10) && ((((world.func_180495_p(new BlockPos((int) (x + 1), (int) y, (int) z))).func_177230_c() == (Blocks.field_150350_a
					.func_176223_P()).func_177230_c())
					|| ((world.func_180495_p(new BlockPos((int) (x + 1), (int) y, (int) z))).func_177230_c() == (Blocks.field_201941_jj.func_176223_P())
							.func_177230_c())) && (randomNumber >= 0.25)))) {
				{
					BlockPos _bp = new BlockPos((int) (x + 1), (int) y, (int) z);
					BlockState _bs = (Gold1Block.block.func_176223_P());
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				try {
					BlockState _bs = world.func_180495_p(new BlockPos((int) (x + 1), (int) y, (int) z));
					world.func_180501_a(new BlockPos((int) (x + 1), (int) y, (int) z),
							_bs.func_206870_a((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing"), Direction.WEST), 3);
				} catch (Exception e) {
				}
				// Counter reset after the x+1 placement; with no branch taken, nothing below
				// changes the world.
				if (!world.func_201672_e().field_72995_K) {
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
