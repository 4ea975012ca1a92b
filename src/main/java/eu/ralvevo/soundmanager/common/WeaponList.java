/*
 * Builds the weapons offered for one slot by scanning three folders under a base directory, one
 * per weapon type, and keeping each ".wav" file that is not hidden, does not end in "_.wav",
 * yields a Weapon and suits the slot. While scanning, it marks as current the weapon whose file
 * length equals that of the matching sample in the current sample set. The list is then sorted by
 * description, and getArray and getCurrentIndex read it in that sorted order.
 */
package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/** Class that holds a list of the available weapons. */
public class WeaponList extends LinkedList<Weapon> implements Constants
{
	static final long serialVersionUID = 19088743L;
	
	/**
	 * Stays null when no file length matches, so getCurrentIndex returns -1; when several files
	 * match, the last one scanned wins.
	 */
	private Weapon current;
	
	
	public WeaponList(File someFile, int iSlot)
	{
        Logger.printDebug("WL: creating in "+someFile.getAbsolutePath(), Logger.DEBUGINFO);
        
		// Each folder holds one weapon type. A missing folder adds nothing.
		loadWeapons(new File(someFile.getAbsoluteFile()+RESGUNS), iSlot, Weapon.TYPEGUN);
		loadWeapons(new File(someFile.getAbsoluteFile()+RESAAGUNS), iSlot, Weapon.TYPEAA);
		loadWeapons(new File(someFile.getAbsoluteFile()+RESMGS), iSlot, Weapon.TYPEMG);

		// Sorting runs after current is set, which works because indexOf finds the same object at
		// its new position.
		Collections.sort(this, new Comparator<Weapon>() {
			public int compare(Weapon o1, Weapon o2)
			{
				return o1.getDescription().compareToIgnoreCase(o2.getDescription());				
			}});
	}
	
	private void loadWeapons(File someFolder, int iSlot, int iType)
	{
		File[] files = someFolder.listFiles();
		
        for(int i=0; files != null && i < files.length; i++)
        {
        	// Files ending in "__.wav" also end in "_.wav", so they are skipped here too.
        	if(!files[i].getName().endsWith("_.wav")&&
              files[i].getName().endsWith(".wav")&&
              !files[i].getName().startsWith("."))
        	{
				Weapon elem = null;
				try
				{
					elem = new Weapon(files[i], iType);
				}catch(Exception e)
				{
					Logger.printDebug("WL: adding "+files[i].getName()+" failed", Logger.DEBUGINFO);
					continue;
				}
				
	        	if(elem.isSuitableFor(iSlot))
	        	{
	        		this.add(elem);
	        		
	        		// Each sample name counts only for its own slot; for example, a 5000-byte file
	        		// in the MAINGUN slot matching a 5000-byte "gun" sample becomes current. On an
	        		// IOException the weapon has already been added and only the current check is
	        		// lost.
	        		try
	        		{
	        			// the weapon whose file size matches the sample of the current set is the current one
	        			if(files[i].length() == SampleSet.get().get("gun").length() && iSlot == Weapon.MAINGUN)
	        			{
	        				System.out.println(files[i].getName()+" "+files[i].length()+" "+SampleSet.get().get("gun").length());
	        				current = elem;
	        			}
	        			else if(files[i].length() == SampleSet.get().get("gunloop").length() && iSlot == Weapon.MAINGUN)
	        			{
	        				System.out.println(files[i].getName()+" "+files[i].length()+" "+SampleSet.get().get("gunloop").length());
	        				current = elem;
	        			}
	        			else if(files[i].length() == SampleSet.get().get("mgloop").length() && iSlot == Weapon.MAINMG)
	        			{
	        				System.out.println(files[i].getName()+" "+files[i].length()+" "+SampleSet.get().get("mgloop").length());
	        				current = elem;
	        			}
	        			else if(files[i].length() == SampleSet.get().get("mg2loop").length() && iSlot == Weapon.AUXMG)
	        			{
	        				System.out.println(files[i].getName()+" "+files[i].length()+" "+SampleSet.get().get("mg2loop").length());
	        				current = elem;
	        			}
	        			
	        		} catch(IOException e)
	        		{
	        			Logger.printDebug("TL: no sample in the current set", Logger.DEBUGINFO);
	        		}
	        	}
        	}
        }       	
	}
	
	/** Returns Array of the gun's Descriptions listed. */
	public String[] getArray()
	{
		// Entries follow list order, so getCurrentIndex gives the matching position in this array.
		String[] str = new String[size()];

		for(int i=0; i < size(); i++)
		{
			Weapon elem = get(i);
			str[i] = elem.getDescription();			
		}
        
        return str;
	}

	/** Returns index of the current gun. */
	public int getCurrentIndex()
	{
		return indexOf(current);
	}
}
