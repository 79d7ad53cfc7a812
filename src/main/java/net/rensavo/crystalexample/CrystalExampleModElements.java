/*
 * The constructor does the discovery: it reads class names from the code source, builds each
 * tagged ModElement subclass through its constructor taking this instance, sorts by sortid, then
 * calls initElements on each. Elements add block factories to the shared blocks list, which the
 * caller invokes afterwards.
 */
package net.rensavo.crystalexample;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;

/**
 * Finds every class of the mod that carries {@link ModElement.Tag}, creates it and lets it add
 * its parts, such as its block, in sortid order.
 */
public class CrystalExampleModElements {
	private static final String PACKAGE = "net/rensavo/crystalexample";
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Block>> blocks = new ArrayList<>();

	public CrystalExampleModElements() {
		try {
			for (String className : classNames()) {
				Class<?> clazz = Class.forName(className);
				// A tagged class that is no ModElement is skipped rather than failing the cast.
				if (clazz.isAnnotationPresent(ModElement.Tag.class) && ModElement.class.isAssignableFrom(clazz))
					elements.add((ModElement) clazz.getConstructor(CrystalExampleModElements.class).newInstance(this));
			}
		} catch (Exception e) {
			throw new IllegalStateException("Failed to load the mod elements", e);
		}
		// Sorting before init makes initElements, and so the order of the blocks list, follow
		// sortid; equal sortids keep discovery order because Collections.sort is stable.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	// The names of the classes under PACKAGE on the mod's own code source, a folder or a jar.
	private static List<String> classNames() throws Exception {
		Path source = Paths.get(CrystalExampleModElements.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// For a jar, a zip file system is opened and closed after the walk; for a folder the
		// resource is null, which try-with-resources skips on close.
		try (FileSystem jar = Files.isDirectory(source) ? null : FileSystems.newFileSystem(source, (ClassLoader) null)) {
			Path root = jar == null ? source : jar.getPath("/");
			try (Stream<Path> files = Files.walk(root.resolve(PACKAGE))) {
				// Example: on a folder root, net/rensavo/crystalexample/block/Gold1Block.class
				// becomes net.rensavo.crystalexample.block.Gold1Block.
				return files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
						.map(name -> name.substring(0, name.length() - ".class".length()).replace(root.getFileSystem().getSeparator(), "."))
						.collect(Collectors.toList());
			}
		}
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final CrystalExampleModElements elements;
		protected final int sortid;

		public ModElement(CrystalExampleModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		@Override
		public int compareTo(ModElement other) {
			return Integer.compare(sortid, other.sortid);
		}
	}
}
