package eu.ralvevo.soundmanager;

import eu.ralvevo.soundmanager.gui.MainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helper: the card the program runs on, and a user's hands on its windows. The tests load the
 * classes from target/card/bin, so Ressources takes target/card as the card root.
 */
public final class Card {
	/**
	 * Resolved once, against the working directory at class load.
	 */
	public static final File ROOT = new File("target/card").getAbsoluteFile();

	private Card() {
	}

	/** Lays a fresh copy of stubs/sdcard into the card root; the classes in bin/ stay. */
	public static void copy() throws IOException {
		// ROOT must already exist, because listFiles returns null otherwise and the loop throws.
		for (File f : ROOT.listFiles())
			if (!f.getName().equals("bin"))
				delete(f.toPath());
		Path from = Paths.get("stubs/sdcard");
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path p : (Iterable<Path>) paths::iterator) {
				Path to = ROOT.toPath().resolve(from.relativize(p).toString());
				if (Files.isDirectory(p))
					Files.createDirectories(to);
				else
					Files.copy(p, to, StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/** Starts the program as its users do, on a fresh copy of the card, and returns its window. */
	public static MainFrame start() throws Exception {
		copy();
		MainFrame.main(new String[0]);
		return MainFrame.get();
	}

	public static File file(String path) {
		return new File(ROOT, path);
	}

	public static void delete(Path path) throws IOException {
		try (Stream<Path> paths = Files.walk(path)) {
			// Reverse order puts children before their parents, so each directory is empty when it
			// is deleted.
			for (Path p : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator)
				Files.delete(p);
		}
	}

	/** Writes a WAV file with the plain 44-byte header and the given format. */
	public static File wav(File f, int channels, int rate, int bits, int dataBytes) throws IOException {
		// Example: 2 channels, 44100 Hz, 16 bits give a byte rate of 176400 and a block align of
		// 4. The RIFF size 36 + dataBytes is the file length minus 8.
		java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + dataBytes).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
				.putShort((short) channels).putInt(rate).putInt(rate * channels * bits / 8)
				.putShort((short) (channels * bits / 8)).putShort((short) bits).put("data".getBytes()).putInt(dataBytes);
		for (int i = 0; i < dataBytes; i++)
			b.put((byte) (128 + (i % 50)));
		Files.write(f.toPath(), b.array());
		return f;
	}

	/** Runs Debian's ffmpeg with the given arguments, as a user makes a sound file. */
	public static void ffmpeg(String... args) throws Exception {
		List<String> cmd = new ArrayList<String>(List.of("ffmpeg", "-loglevel", "error"));
		cmd.addAll(List.of(args));
		// inheritIO puts ffmpeg's error output into the test output.
		if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0)
			throw new AssertionError("ffmpeg failed: " + cmd);
	}

	/** Waits up to 20 s for the condition, as a user waits for the screen to change. */
	public static void waitFor(java.util.function.BooleanSupplier condition, String what) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			// The condition is always checked once before the time limit can fail.
			Thread.sleep(100);
		}
	}

	/** The showing dialog whose title is the given one, or null. */
	public static JDialog dialog(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
				return (JDialog) w;
		return null;
	}

	/** Every component of the given type below the container, in layout order. */
	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Depth-first, so a matching container comes before its own children.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(all((Container) child, type));
		}
		return found;
	}

	/** The first button below the container whose text is the given one. */
	public static AbstractButton button(Container c, String text) {
		for (AbstractButton b : all(c, AbstractButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	/** Clicks the button as a user would, on the event thread, and waits for the click. */
	public static void click(AbstractButton b) throws Exception {
		// If a listener opens a modal dialog, this returns only once that dialog is closed. It
		// must not be called on the event thread.
		SwingUtilities.invokeAndWait(b::doClick);
	}

	/**
	 * Answers the next dialog that shows a button with the given text by clicking it, from a
	 * background thread, so the caller may open a modal dialog.
	 */
	public static void answer(String buttonText) {
		// Captured here, because inside the lambda currentThread() would be the helper thread.
		Thread opener = Thread.currentThread();
		Thread t = new Thread(() -> {
			try {
				waitFor(() -> answerable(buttonText) != null, "a dialog with " + buttonText);
				AbstractButton b = answerable(buttonText);
				waitForModalLoop(opener);
				// invokeLater, so that a click opening another modal dialog does not block this
				// helper.
				SwingUtilities.invokeLater(b::doClick);
			} catch (InterruptedException | AssertionError e) {
			}
		});
		// Daemon, so a helper still waiting does not keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}

	static AbstractButton answerable(String buttonText) {
		// Only content panes are searched, so buttons elsewhere in the root pane are not found.
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing())
				for (AbstractButton b : all(((JDialog) w).getContentPane(), AbstractButton.class))
					if (buttonText.equals(b.getText()))
						return b;
		return null;
	}

	/**
	 * Waits until a thread that shows a modal dialog waits in the dialog's modal loop. An answer
	 * that comes before can leave that thread waiting for good: a close then ends no loop, and a
	 * click that the event thread takes first opens its own dialogs under the loop that the event
	 * thread then runs for that thread, so they cannot end. A dialog that the event thread shows can
	 * be answered at once.
	 */
	public static void waitForModalLoop(Thread opener) throws InterruptedException {
		// True at once if the opener is not inside Dialog.show. Otherwise true once it is WAITING
		// inside the modal loop's enter.
		waitFor(() -> !in(opener, "java.awt.Dialog", "show")
				|| opener.getState() == Thread.State.WAITING && in(opener, "java.awt.WaitDispatchSupport", "enter"),
				"the dialog's modal loop");
	}

	static boolean in(Thread t, String className, String method) {
		// A snapshot of the thread's stack. It can be empty if the thread has ended.
		for (StackTraceElement e : t.getStackTrace())
			if (e.getClassName().equals(className) && e.getMethodName().equals(method))
				return true;
		return false;
	}
}
