/*
 * Shows an undecorated, always-on-top 320x240 splash dialog with an image and a status line,
 * optionally followed by a menu. open starts a Splash thread whose run builds the dialog, then
 * polls every 200 ms until run marks the dialog visible; setSplash calls are ignored until then. A
 * double click or an Alt or Meta key press on the splash sets bShowMenu, which cuts short the
 * timed waits and makes close show the modal Menu. close returns the menu's parameter, which stays
 * "" unless a menu action sets it.
 */
package eu.ralvevo.soundmanager.splash;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Ressources;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Splash Screen and menu
 */
public class Splash extends Thread  implements Constants
{
	/**
	 * bIsVisible and bShowMenu are set on other threads than the ones that poll them, so they are
	 * volatile; open polls bIsVisible until run sets it.
	 */
	private static volatile boolean bIsVisible = false;
	private static SplashDialog splashDialog;
	private static Splash splash;
	/**
	 * Only setError assigns this, so once set, isError stays true.
	 */
	private static boolean bError = false;
	private static JFrame mainFrame;
	private static volatile boolean bShowMenu = false;

	public void run()
	{
		splashDialog = new SplashDialog(mainFrame);
		splashDialog.setAlwaysOnTop(true);
		// This is set last, after the dialog exists, so any caller released by open or passing a
		// bIsVisible check finds splashDialog assigned.
		bIsVisible = true;
	}

	public static void open(JFrame frame)
	{
		// A second open while the splash is showing does nothing.
		if (bIsVisible)
			return;
		mainFrame = frame;
		splash = new Splash();
		splash.start();

		while (!bIsVisible) {
			Common.Wait(200);
		}
	}

	public static void setSplash(String s, String sFile, int n)
	{
		setSplash(s, sFile);
		Common.Wait(n);
	}

	public static void setSplash(String s, String sFile)
	{
		if (!bIsVisible)
			return;
		splashDialog.setText(s);
		splashDialog.setImage(sFile);
	}

	public static void setSplash(String s, int n)
	{
		setSplash(s);

		// The loop sleeps about n milliseconds in 1 ms steps and stops early once the menu is
		// requested: n = 1000 returns after roughly a second, or at once after a double click.
		if (n == 0)
			return;
		
		try {
			for (int i=0; i<n; i++) {
				Thread.sleep(1);
				if (bShowMenu)
					break;
			}
		} catch (Exception e) {
		}

	}

	public static void setSplash(String s)
	{
		if (!bIsVisible)
			return;
		splashDialog.setText(s);
		// This variant always resets the image to the default background.
		splashDialog.setImage(Ressources.get(RESICONS) + SPLASHBACKGROUNDIMAGE);
	}

	public static void setError(String s)
	{
		// The message is shown and the caller is held by Common.Wait(3000) before bError is set,
		// so isError turns true only after that pause.
		setSplash("Error: " + s, Ressources.get(RESICONS) + SPLASHBACKGROUNDIMAGE, 3000);
		bError = true;
	}

	public static boolean isError()
	{
		return bError;
	}

	public static String close()
	{
		// The splash is disposed first. If the menu was requested, the modal dialog blocks here
		// until Menu disposes it, so getParam below sees the user's choice.
		splashDialog.dispose();
		if (bShowMenu) {
			JDialog menuDialog = new JDialog();
			menuDialog.setResizable(false);
			menuDialog.add(new Menu());
			menuDialog.setModal(true);
			menuDialog.pack();
			menuDialog.setLocationRelativeTo(null);
			menuDialog.setVisible(true);
		}
		return Menu.getParam();
	}

	/**
	 * Inner dialog created by run; its key and mouse handlers only set the outer bShowMenu flag.
	 */
	private class SplashDialog extends JDialog implements KeyListener, MouseListener
	{
		private static final long serialVersionUID = 1L;
		private SplashPanel  panel;

		private SplashDialog(JFrame frame)
		{
			super(frame);
			setUndecorated(true);
			// The position is centered from the same 320x240 dimension that sets the size.
			Dimension d = new Dimension(320, 240);
			setLocation(Common.getCeneteredCoordinates(d));
			setSize(d.width, d.height);
			setUndecorated(true);
			setContentPane(panel = new SplashPanel());
			setVisible(true);
			toFront();
			addKeyListener(this);
			addMouseListener(this);
			repaint();
		}

		private  void setText(String s)
		{
			panel.setText(s);
		}

		private void setImage(String sFile)
		{
			panel.setImage(sFile);
		}

		private class SplashPanel extends JPanel
		{
			private static final long serialVersionUID = 1L;
			JLabel lblText;
			GIFLabel lblImage;

			private SplashPanel()
			{
				super();
				setLayout(new BorderLayout());
				setBorder(BorderFactory.createEtchedBorder());

				lblImage = new GIFLabel(Ressources.get(RESICONS) + SPLASHBACKGROUNDIMAGE);
				add(lblImage, BorderLayout.CENTER);
				// The status line sits below the image in bold 16-point text, centered, and starts
				// as "...".
				lblText = new MyLabel("...", 16);
				lblText.setHorizontalTextPosition(SwingConstants.CENTER);
				lblText.setHorizontalAlignment(SwingConstants.CENTER);
				add(lblText, BorderLayout.SOUTH);
				
				setVisible(true);
			}

			private void setText(String s)
			{
				lblText.setText(s);
			}

			private void setImage(String sFile)
			{
				lblImage.setImage(sFile);
			}
		}

		public void keyPressed(KeyEvent event)
		{
			// Alt or Meta alone requests the menu; every other key is ignored.
			if (event.getKeyCode() == KeyEvent.VK_ALT || event.getKeyCode() == KeyEvent.VK_META )
				bShowMenu = true;
		}
		public void keyTyped(KeyEvent event) {/* dummy */}
		public void keyReleased(KeyEvent event) {/* dummy */}
		public void mousePressed(MouseEvent e) {/* dummy */}
		public void mouseReleased(MouseEvent e) {/* dummy */}
		public void mouseEntered(MouseEvent e) {/* dummy */}
		public void mouseExited(MouseEvent e) {/* dummy */}

		public void mouseClicked(MouseEvent e) {
            // Only a double click counts; single clicks leave the flag unchanged.
            if (e.getClickCount() == 2)
            	bShowMenu = true;
		}
	}
}
