package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/** Class that holds a list of the available turrets. */
public class TurretList extends LinkedList<Turret> implements Constants
{
	static final long serialVersionUID = 19088743L;
	
	/** Current selected turret. */
	private Turret current = null;
	
	/**
	 * An iSlot other than the three slot constants loads nothing and leaves an empty, unselected
	 * list.
	 */
	public TurretList(File someFile, int iSlot)
	{
        Logger.printDebug("TL: creating in "+someFile.getAbsolutePath(), Logger.DEBUGINFO);

		switch(iSlot)
		{
			case Turret.TURRETSTD:
				// Both rotation slots read the same "rotation" folder. Only the type passed
				// differs.
				loadTurret(new File(someFile.getAbsoluteFile()+RESTURRET), iSlot, Turret.TYPETURRETSTD);
			break;
			case Turret.TURRETALT:
				loadTurret(new File(someFile.getAbsoluteFile()+RESTURRET), iSlot, Turret.TYPETURRETALT);
			break;
			case Turret.ELEVATION:
				loadTurret(new File(someFile.getAbsoluteFile()+RESELEV), iSlot, Turret.TYPEELEVATION);				
			break;
		}

		// Sorting happens after loading, so the current turret is found by reference through
		// indexOf, not by load position.
		Collections.sort(this, new Comparator<Turret>() {
			public int compare(Turret o1, Turret o2)
			{
				return o1.getDescription().compareToIgnoreCase(o2.getDescription());				
			}});
	}
	
	private void loadTurret(File someFolder, int iSlot, int iType)
	{
		// listFiles returns null when the folder is missing or unreadable; the loop below then
		// adds nothing.
		File[] files = someFolder.listFiles();
		
		long lSize = 0;
		
		// size of the sample in the current set, used to find the current turret
		try
		{
			File file = null;
			
			switch(iType)
			{
			case Turret.TYPETURRETSTD:
				file = SampleSet.get().get("turret");
				break;
			case Turret.TYPETURRETALT:
				file = SampleSet.get().get("turalt");
				break;
			case Turret.TYPEELEVATION:
				file = SampleSet.get().get("gunelev");
				break;
			}
			
			// lSize stays 0 when the current set has no such sample. Any zero-length file would
			// then match it.
			if (null != file)
				lSize = file.length();
			
		}catch(IOException e)
		{
			Logger.printDebug("TL: no sample in the current set", Logger.DEBUGINFO);
		}
				
        for(int i=0; files != null && i < files.length; i++)
        {
        	if(!files[i].getName().endsWith("_.wav")&&
              files[i].getName().endsWith(".wav")&&
              !files[i].getName().startsWith("."))
        	{
				Turret elem = null;
				try
				{
					elem = new Turret(files[i], iType);
				}catch(Exception e)
				{
					Logger.printDebug("TL: adding "+files[i].getName()+" failed", Logger.DEBUGINFO);
					continue;
				}
	        	if(elem.isSuitableFor(iSlot))
	        	{
	        		add(elem);
	        		// Matching is by file length alone. When several files share that length, the
	        		// last one scanned becomes current.
	        		if(files[i].length() == lSize)
	    				current = elem;
	        	}        	
        	}
        }       	
	}
	
	/** Returns array of Descriptions of the turrets listed. */
	public String[] getArray()
	{
		String[] str = new String[size()];

		for(int i=0; i < size(); i++)
		{
			Turret elem = get(i);
			str[i] = elem.getDescription();
		}
        
        return str;
	}

	/** Returns index of the current turret that had been retreived while scanning the files. */
	public int getCurrentIndex()
	{
		return indexOf(current);
	}
}
