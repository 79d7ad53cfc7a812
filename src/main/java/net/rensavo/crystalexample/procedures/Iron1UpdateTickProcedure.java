/*
 * Runs one growth tick for an Iron1 block: it reads a position and a world from a dependency map,
 * adds one to a growthTimer value kept in the tile entity's data at that position, and once that
 * value reaches 10 may place a new Iron1 block on one neighbouring side. One random number drawn
 * per tick gates growth. The six neighbours are tried in a fixed order (above, below, z - 1, z +
 * 1, x - 1, x + 1), and only the first one that qualifies is used. A neighbour qualifies when it
 * holds the block of either Blocks constant field_150350_a or field_201941_jj. After a placement,
 * the new block takes the matching properties of the block it replaced, its facing is turned back
 * toward the source, and the source's timer returns to 0.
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
import net.rensavo.crystalexample.block.Iron1Block;

/**
 * Callers use the static executeProcedure without an instance. The class keeps no fields, so every
 * value it needs lives in the dependency map or in the world's tile data.
 */
@CrystalExampleModElements.ModElement.Tag
public class Iron1UpdateTickProcedure extends CrystalExampleModElements.ModElement {
	public Iron1UpdateTickProcedure(CrystalExampleModElements instance) {
		super(instance, 40);
	}

	/**
	 * Expects the keys x, y and z (each an Integer or a Double) and world (an IWorld). It returns
	 * with no effect when any of them is missing or null. Results appear only as changes to the
	 * tile data at (x, y, z) and to at most one neighbouring block.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but mapped to null ends the call silently; only an absent key
		// prints the error. The checks run in the order x, y, z, world, so only the first failure
		// is reported.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				System.err.println("Failed to load dependency x for procedure Iron1UpdateTick!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				System.err.println("Failed to load dependency y for procedure Iron1UpdateTick!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				System.err.println("Failed to load dependency z for procedure Iron1UpdateTick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure Iron1UpdateTick!");
			return;
		}
		// Integer values are widened to double, and any other type is cast to Double. A Long or
		// Float value would therefore throw ClassCastException here.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		double randomNumber = 0;
		// All work happens only when the world's field_72995_K flag is false. When it is true the
		// tick does nothing, not even the timer increment.
		if ((world.func_201672_e().field_72995_K)) {
		} else {
			if (!world.func_201672_e().field_72995_K) {
				{
					// Step one adds 1 to growthTimer at the block's own position. The (int) casts
					// truncate toward zero, so x = -2.5 maps to -2 rather than -3, and every
					// position in this method is built the same way. Without a tile entity the
					// write is skipped.
					BlockPos _pos = new BlockPos((int) x, (int) y, (int) z);
					TileEntity _tileEntity = world.func_175625_s(_pos);
					BlockState _bs = world.func_180495_p(_pos);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74780_a(("growthTimer"), ((new Object() {
							public double getValue(BlockPos pos, String tag) {
								TileEntity tileEntity = world.func_175625_s(pos);
								if (tileEntity != null)
									return tileEntity.getTileData().func_74769_h(tag);
								return -1;
							}
						}.getValue(new BlockPos((int) x, (int) y, (int) z), ("growthTimer"))) + 1));
					world.func_201672_e().func_184138_a(_pos, _bs, _bs, 3);
				}
				// Drawn once per tick from [0, 1) and shared by all six neighbour checks. When it
				// is below 0.25, no branch can grow. Otherwise the first qualifying neighbour
				// grows, which gives a 75% chance per tick once the timer is at least 10.
				randomNumber = Math.random();
				// Upward case. The timer is re-read after the increment, so a stored 9 becomes 10
				// and passes on this same tick. A missing tile entity reads as -1 and never
				// passes. The cell above is compared by block, not by state, so any state of the
				// two listed blocks counts as free.
				if ((((new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) x, (int) y, (int) z), ("growthTimer"))) >= 10)
						&& (((world.func_180495_p(new BlockPos((int) (x), (int) (y + 1), (int) (z)))).func_177230_c() == (Blocks.field_150350_a.func_176223_P()
								.func_177230_c())
								|| (world.func_180495_p(new BlockPos((int) (x), (int) (y + 1), (int) (z)))).func_177230_c() == (Blocks.field_201941_jj
										.func_176223_P().func_177230_c()))
						&& (randomNumber >= 0.25)))) {
					{
						// Builds the Iron1 default state and copies onto it each property of the
						// replaced state whose name the new block also defines, keeping the old
						// value. Old properties the new block lacks are skipped.
						BlockPos _bp = new BlockPos((int) (x), (int) (y + 1), (int) (z));
						BlockState _bs = Iron1Block.block.func_176223_P();
						BlockState _bso = world.func_180495_p(_bp);
						for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
							// The lookup is by the old property's name (func_177701_a), so only
							// equal names are needed for a match. The value then set comes from
							// the old block, not from the Iron1 default.
							IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
							if (_bs.func_196959_b(_property))
								_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						}
						world.func_180501_a(_bp, _bs, 3);
					}
					{
						BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y + 1), (int) (z)));
						// The new block's "facing" is set to point back at the source block, so
						// the block placed above faces DOWN.
						// If the placed block has no usable "facing" property, the exception is
						// swallowed and the block keeps the state set just above.
						try {
							_bs = _bs.func_206870_a(((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing"))), Direction.DOWN);
							world.func_180501_a(new BlockPos((int) (x), (int) (y + 1), (int) (z)), _bs, 3);
						} catch (Exception e) {
						}
					}
					// Resets the source timer to 0 after a growth. Because each tick adds 1 before
					// checking, the earliest next growth is ten ticks later.
					if (!world.func_201672_e().field_72995_K) {
						{
							BlockPos _pos = new BlockPos((int) x, (int) y, (int) z);
							TileEntity _tileEntity = world.func_175625_s(_pos);
							BlockState _bs = world.func_180495_p(_pos);
							if (_tileEntity != null)
								_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
							world.func_201672_e().func_184138_a(_pos, _bs, _bs, 3);
						}
					}
				} else {
					// Reached only when the upward case fails. It repeats the same timer and
					// random checks, so a timer under 10 or a random value under 0.25 makes this
					// and every later branch fail too. The cell below must hold one of the same
					// two blocks.
					if ((((new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos((int) x, (int) y, (int) z), ("growthTimer"))) >= 10) && ((world
							.func_180495_p(new BlockPos((int) (x), (int) (y - 1), (int) (z))).func_177230_c() == (Blocks.field_150350_a.func_176223_P()
									.func_177230_c())
							|| (world.func_180495_p(new BlockPos((int) (x), (int) (y - 1), (int) (z))).func_177230_c() == (Blocks.field_201941_jj.func_176223_P()
									.func_177230_c())))
							&& (randomNumber >= 0.25)))) {
						{
							// This is the same property copy as in the upward case, applied at y -
							// 1.
							BlockPos _bp = new BlockPos((int) (x), (int) (y - 1), (int) (z));
							BlockState _bs = Iron1Block.block.func_176223_P();
							BlockState _bso = world.func_180495_p(_bp);
							for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
								IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
								if (_bs.func_196959_b(_property))
									_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
							}
							world.func_180501_a(_bp, _bs, 3);
						}
						{
							BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y - 1), (int) (z)));
							try {
								// A block grown below faces UP, back toward the source. As above,
								// a missing facing property leaves it in its copied state.
								_bs = _bs.func_206870_a(((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing"))), Direction.UP);
								world.func_180501_a(new BlockPos((int) (x), (int) (y - 1), (int) (z)), _bs, 3);
							} catch (Exception e) {
							}
						}
						// Resets the timer after a downward growth, so the next growth again needs
						// ten ticks.
						if (!world.func_201672_e().field_72995_K) {
							{
								BlockPos _pos = new BlockPos((int) x, (int) y, (int) z);
								TileEntity _tileEntity = world.func_175625_s(_pos);
								BlockState _bs = world.func_180495_p(_pos);
								if (_tileEntity != null)
									_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
								world.func_201672_e().func_184138_a(_pos, _bs, _bs, 3);
							}
						}
					} else {
						// Third case, checking z - 1. The helper again reads at (x, y, z), and it
						// sees the same incremented value because nothing has written to the
						// source's tile data since.
						if ((((new Object() {
							public double getValue(BlockPos pos, String tag) {
								TileEntity tileEntity = world.func_175625_s(pos);
								if (tileEntity != null)
									return tileEntity.getTileData().func_74769_h(tag);
								return -1;
							}
						}.getValue(new BlockPos((int) x, (int) (y), (int) z), ("growthTimer"))) >= 10)
								&& ((world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z - 1))).func_177230_c() == (Blocks.field_150350_a.func_176223_P()
										.func_177230_c())
										|| (world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z - 1))).func_177230_c() == (Blocks.field_201941_jj
												.func_176223_P().func_177230_c())))
								&& (randomNumber >= 0.25)))) {
							{
								// Same property copy, applied at z - 1.
								BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z - 1));
								BlockState _bs = Iron1Block.block.func_176223_P();
								BlockState _bso = world.func_180495_p(_bp);
								for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
									IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
									if (_bs.func_196959_b(_property))
										_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
								}
								world.func_180501_a(_bp, _bs, 3);
							}
							{
								BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z - 1)));
								try {
									// A block grown at z - 1 faces SOUTH, the +z direction back to
									// the source.
									_bs = _bs.func_206870_a(((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing"))), Direction.SOUTH);
									world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z - 1)), _bs, 3);
								} catch (Exception e) {
								}
							}
							// Resets the timer after growth toward z - 1.
							if (!world.func_201672_e().field_72995_K) {
								{
									BlockPos _pos = new BlockPos((int) x, (int) y, (int) z);
									TileEntity _tileEntity = world.func_175625_s(_pos);
									BlockState _bs = world.func_180495_p(_pos);
									if (_tileEntity != null)
										_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
									world.func_201672_e().func_184138_a(_pos, _bs, _bs, 3);
								}
							}
						} else {
							// Fourth case, checking z + 1, with the same timer threshold of 10 and
							// random threshold of 0.25.
							if ((((new Object() {
								public double getValue(BlockPos pos, String tag) {
									TileEntity tileEntity = world.func_175625_s(pos);
									if (tileEntity != null)
										return tileEntity.getTileData().func_74769_h(tag);
									return -1;
								}
							}.getValue(new BlockPos((int) x, (int) (y), (int) z), ("growthTimer"))) >= 10)
									&& ((world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z + 1))).func_177230_c() == (Blocks.field_150350_a
											.func_176223_P().func_177230_c())
											|| (world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z + 1))).func_177230_c() == (Blocks.field_201941_jj
													.func_176223_P().func_177230_c())))
									&& (randomNumber >= 0.25)))) {
								{
									// Same property copy, applied at z + 1.
									BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z + 1));
									BlockState _bs = Iron1Block.block.func_176223_P();
									BlockState _bso = world.func_180495_p(_bp);
									for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
										IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
										if (_bs.func_196959_b(_property))
											_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
									}
									world.func_180501_a(_bp, _bs, 3);
								}
								{
									BlockState _bs = world.func_180495_p(new BlockPos((int) (x), (int) (y), (int) (z + 1)));
									try {
										// A block grown at z + 1 faces NORTH, the -z direction
										// back to the source.
										_bs = _bs.func_206870_a(((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing"))), Direction.NORTH);
										world.func_180501_a(new BlockPos((int) (x), (int) (y), (int) (z + 1)), _bs, 3);
									} catch (Exception e) {
									}
								}
								// Resets the timer after growth toward z + 1.
								if (!world.func_201672_e().field_72995_K) {
									{
										BlockPos _pos = new BlockPos((int) x, (int) y, (int) z);
										TileEntity _tileEntity = world.func_175625_s(_pos);
										BlockState _bs = world.func_180495_p(_pos);
										if (_tileEntity != null)
											_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
										world.func_201672_e().func_184138_a(_pos, _bs, _bs, 3);
									}
								}
							} else {
								// Fifth case, checking x - 1. It is reached only when above, below
								// and both z neighbours are occupied, or when a shared check has
								// already failed.
								if ((((new Object() {
									public double getValue(BlockPos pos, String tag) {
										TileEntity tileEntity = world.func_175625_s(pos);
										if (tileEntity != null)
											return tileEntity.getTileData().func_74769_h(tag);
										return -1;
									}
								}.getValue(new BlockPos((int) x, (int) (y), (int) z), ("growthTimer"))) >= 10)
										&& ((world.func_180495_p(new BlockPos((int) (x - 1), (int) (y), (int) (z))).func_177230_c() == (Blocks.field_150350_a
												.func_176223_P().func_177230_c())
												|| (world.func_180495_p(new BlockPos((int) (x - 1), (int) (y), (int) (z))).func_177230_c() == (Blocks.field_201941_jj
														.func_176223_P().func_177230_c())))
										&& (randomNumber >= 0.25)))) {
									{
										// Same property copy, applied at x - 1.
										BlockPos _bp = new BlockPos((int) (x - 1), (int) (y), (int) (z));
										BlockState _bs = Iron1Block.block.func_176223_P();
										BlockState _bso = world.func_180495_p(_bp);
										for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
											IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
											if (_bs.func_196959_b(_property))
												_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
										}
										world.func_180501_a(_bp, _bs, 3);
									}
									{
										BlockState _bs = world.func_180495_p(new BlockPos((int) (x - 1), (int) (y), (int) (z)));
										try {
											// A block grown at x - 1 faces EAST, the +x direction
											// back to the source.
											_bs = _bs.func_206870_a(((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing"))), Direction.EAST);
											world.func_180501_a(new BlockPos((int) (x - 1), (int) (y), (int) (z)), _bs, 3);
										} catch (Exception e) {
										}
									}
									// Resets the timer after growth toward x - 1.
									if (!world.func_201672_e().field_72995_K) {
										{
											BlockPos _pos = new BlockPos((int) x, (int) y, (int) z);
											TileEntity _tileEntity = world.func_175625_s(_pos);
											BlockState _bs = world.func_180495_p(_pos);
											if (_tileEntity != null)
												_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
											world.func_201672_e().func_184138_a(_pos, _bs, _bs, 3);
										}
									}
								} else {
									// Last case, checking x + 1. When it also fails, the tick ends
									// with the timer left incremented, so it keeps rising past 10
									// until a neighbour qualifies on a lucky tick. For example, a
									// timer at 10 becomes 14 after four more ticks without growth.
									if ((((new Object() {
										public double getValue(BlockPos pos, String tag) {
											TileEntity tileEntity = world.func_175625_s(pos);
											if (tileEntity != null)
												return tileEntity.getTileData().func_74769_h(tag);
											return -1;
										}
									}.getValue(new BlockPos((int) x, (int) (y), (int) z), ("growthTimer"))) >= 10)
											&& ((world.func_180495_p(new BlockPos((int) (x + 1), (int) (y), (int) (z))).func_177230_c() == (Blocks.field_150350_a
													.func_176223_P().func_177230_c())
													|| (world.func_180495_p(new BlockPos((int) (x + 1), (int) (y), (int) (z))).func_177230_c() == (Blocks.field_201941_jj
															.func_176223_P().func_177230_c())))
											&& (randomNumber >= 0.25)))) {
										{
											// Same property copy, applied at x + 1.
											BlockPos _bp = new BlockPos((int) (x + 1), (int) (y), (int) (z));
											BlockState _bs = Iron1Block.block.func_176223_P();
											BlockState _bso = world.func_180495_p(_bp);
											for (Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
												IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
												if (_bs.func_196959_b(_property))
													_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
											}
											world.func_180501_a(_bp, _bs, 3);
										}
										{
											BlockState _bs = world.func_180495_p(new BlockPos((int) (x + 1), (int) (y), (int) (z)));
											try {
												// A block grown at x + 1 faces WEST, the -x
												// direction back to the source.
												_bs = _bs.func_206870_a(((DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a(("facing"))), Direction.WEST);
												world.func_180501_a(new BlockPos((int) (x + 1), (int) (y), (int) (z)), _bs, 3);
											} catch (Exception e) {
											}
										}
										// Final reset. Every growth branch ends by setting the
										// source timer to 0 and then calling func_184138_a with
										// the source's unchanged state.
										if (!world.func_201672_e().field_72995_K) {
											{
												BlockPos _pos = new BlockPos((int) x, (int) y, (int) z);
												TileEntity _tileEntity = world.func_175625_s(_pos);
												BlockState _bs = world.func_180495_p(_pos);
												if (_tileEntity != null)
													_tileEntity.getTileData().func_74780_a(("growthTimer"), (0));
												world.func_201672_e().func_184138_a(_pos, _bs, _bs, 3);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
