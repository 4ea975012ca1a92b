/*
 * Swing button whose GIF icon is loaded from the classpath at the stored path prefix plus a file
 * name plus ".gif". The constructors differ in whether an icon is set at once and where the text
 * sits: centered over the icon, or below it in a SansSerif font of the given size.
 */
package eu.ralvevo.soundmanager.splash;

import java.awt.Font;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class GIFButton extends JButton
{
	private static final long serialVersionUID = 1L;
	private ImageIcon icon;
	/**
	 * This prefix goes before every name passed to setImage: "/icons/" with "play" gives
	 * "/icons/play.gif".
	 */
	private String sPath;

	public GIFButton(String sFile, String sPath)
	{
		super();
		this.sPath = sPath;
		setImage(sFile);
		setIconTextGap(0);
		setMargin(new Insets(1,1,1,1));
		setFocusPainted(false);
		setVerticalTextPosition(SwingConstants.CENTER);
		setHorizontalTextPosition(SwingConstants.CENTER);
	}
	
	public GIFButton(String sPath)
	{
		super();
		this.sPath = sPath;
		setMargin(new Insets(1,1,1,1));
		setFocusPainted(false);
		setVerticalTextPosition(SwingConstants.CENTER);
		setHorizontalTextPosition(SwingConstants.CENTER);
	}
	
	public GIFButton(String sFile, String sPath, int iFont)
	{
		super();
		this.sPath = sPath;
		setImage(sFile);
		setIconTextGap(0);
		setMargin(new Insets(1,1,1,1));
		setFocusPainted(false);
		setFont(new Font("SansSerif", Font.PLAIN, iFont ));
        setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
	}

	public void setImage(String sFile)
	{
		icon = createImageIcon(sPath + sFile + ".gif");
		setIcon(icon);
	}

	protected ImageIcon createImageIcon(String path)
	{
		// getResource resolves a leading slash from the classpath root and any other path relative
		// to this class's package. A missing resource yields null, so setIcon removes the icon and
		// nothing is thrown.
		URL imgURL = GIFButton.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			return null;
		}
	}
}
