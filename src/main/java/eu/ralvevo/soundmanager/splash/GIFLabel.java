/*
 * White, opaque, centered Swing label that shows an image loaded from a file-system path, with its
 * text below the image. Unlike GIFButton, it loads images through the AWT toolkit and stores the
 * path as the component name.
 */
package eu.ralvevo.soundmanager.splash;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class GIFLabel extends JLabel
{
	private static final long serialVersionUID = 1L;
	private ImageIcon icon;

	public GIFLabel(String sFile)
	{
		icon = createImageIcon(sFile);
		setIcon(icon);
		setName(sFile);
		setIconTextGap(0);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
		setHorizontalAlignment(SwingConstants.CENTER);
		setBackground(Color.WHITE);
		setOpaque(true);
	}

	public GIFLabel(String sFile, int iFont)
	{
		icon = createImageIcon(sFile);
		setIcon(icon);
		setName(sFile);
		setFont(new Font("SansSerif", Font.PLAIN, iFont));
		setIconTextGap(0);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
		setHorizontalAlignment(SwingConstants.CENTER);
		setBackground(Color.WHITE);
		setOpaque(true);
	}
	
	public void setImage(String sFile)
	{
		icon = createImageIcon(sFile);
		setIcon(icon);
	}

	protected ImageIcon createImageIcon(String path)
	{
		// Toolkit.getImage loads lazily and does not throw on a missing file, so a bad path gives
		// an empty icon and not an exception.
		Image img = Toolkit.getDefaultToolkit().getImage(path);
		return new ImageIcon(img);
	}
}
