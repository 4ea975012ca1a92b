/*
 * Builds a list of sample-set entries from one directory, keeping only those Element reports
 * valid, sorted with NextGen descriptions first. The lookups walk that order, matching on the
 * description text or the folder, and return null when nothing matches.
 */
package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;
import eu.ralvevo.soundmanager.tools.Element;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class SampleSetList extends LinkedList<Element> implements Constants
{
	static final long serialVersionUID = 19088743L;
	
	public SampleSetList(File path)
	{
		Logger.printDebug("SSL: creating in " + path.getAbsolutePath(), Logger.DEBUGINFO);
		// listFiles returns null if path is not a readable directory, which gives an empty list.
		File[] files = path.listFiles();
		for (int i = 0; files != null && i < files.length; i++)
		{
			Element element = new Element(files[i]);
			if (element.isValid())
			{
				Logger.printDebug("SSL: adding " + element.getDescription(), Logger.DEBUGINFO);
				add(element);
			}
		}
		// Descriptions containing "NextGen" come before the others; within each group the order is
		// case-insensitive alphabetical, so "b NextGen" comes before "A".
		Collections.sort(this, new Comparator<Element>()
		{
			public int compare(Element a, Element b)
			{
				if (a.getDescription().contains("NextGen") && !b.getDescription().contains("NextGen")) return -1;
				else if (!a.getDescription().contains("NextGen") && b.getDescription().contains("NextGen")) return 1;
				else return a.getDescription().compareToIgnoreCase(b.getDescription());
			}
		});
	}
	
	/**
	 * Same order as the list, so array position i matches get(i).
	 */
	public String[] getArray()
	{
		String[] result = new String[size()];
		for (int i = 0; i < size(); i++)
		{
			Element element = get(i);
			result[i] = element.getDescription();
		}
		return result;
	}
	
	/**
	 * Needs an exact description match, as produced by getArray.
	 */
	public File getDir(String sValue)
	{
		for (int i = 0; i < size(); i++)
		{
			Element element = get(i);
			if (element.getDescription().equals(sValue))
			{
				Logger.printDebug("SSL: dir " + element.getDir().getName(), Logger.DEBUGINFO);
				return element.getDir();
			}
		}
		
		return null;
	}
	
	/**
	 * The first description that starts with sValue wins, so a NextGen entry is found before a
	 * plain one with the same leading text.
	 */
	public File getDirNameOnly(String sValue)
	{
		for (int i = 0; i < size(); i++)
		{
			Element element = get(i);
			if (element.getDescription().startsWith(sValue))
			{
				Logger.printDebug("SSL: dir " + element.getDir().getName(), Logger.DEBUGINFO);
				return element.getDir();
			}
		}
		
		return null;
	}
	
	/**
	 * Matches by File.equals, which compares paths, not the folder contents.
	 */
	public String getName(File file)
	{
		for (int i = 0; i < size(); i++)
		{
			Element element = get(i);
			if (element.getDir().equals(file))
			{
				Logger.printDebug("SSL: name for " + element.getDir().getName() + " : " + element.getName(), Logger.DEBUGINFO);
				return element.getName();
			}
		}
		
		return null;
	}
}
