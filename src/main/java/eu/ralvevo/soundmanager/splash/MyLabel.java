/*
 * Swing label in bold SansSerif whose constructors combine optional text (default "DUMMY"), font
 * size (default 10) and horizontal centering.
 */
package eu.ralvevo.soundmanager.splash;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class MyLabel extends JLabel
{
	private static final long serialVersionUID = 1L;
	/**
	 * This default size is used only by the two constructors that take no size argument.
	 */
	private int iFont = 10;
public MyLabel()
{
	super("DUMMY");
	setFont(new Font("SansSerif", Font.BOLD, iFont));
}

public MyLabel(String sText)
{
	super(sText);
	setFont(new Font("SansSerif", Font.BOLD, iFont));
}

public MyLabel(String sText, int iFontSize)
{
	super(sText);
	setFont(new Font("SansSerif", Font.BOLD, iFontSize));
}

public MyLabel(int iFontSize)
{
	super("DUMMY");
	setFont(new Font("SansSerif", Font.BOLD, iFontSize));
}

public MyLabel(String sText, int iFontSize, boolean bCenter)
{
	super(sText);
	if (bCenter)
		setHorizontalAlignment(SwingConstants.CENTER);
	setFont(new Font("SansSerif", Font.BOLD, iFontSize));
}

public MyLabel(int iFontSize, boolean bCenter)
{
	super("DUMMY");
	if (bCenter)
		setHorizontalAlignment(SwingConstants.CENTER);
	setFont(new Font("SansSerif", Font.BOLD, iFontSize));
}

/**
 * Setting the minimum, maximum and preferred size to one value pins the label at x by y pixels
 * under layouts that honor these hints.
 */
public void setDimensions(int x, int y)
{
	Dimension dim = new Dimension(x, y);
	setMinimumSize(dim);
	setMaximumSize(dim);
	setPreferredSize(dim);
}
}
